package calendar.dbupdate;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram.AlarmManager_morn;

import app.ads.CalendarUtils;
import app.ads.RegionalDatabaseHelper;

import java.io.IOException;

/**
 * Prepares the regional database on its own thread, then posts message 0 to the handler, or 1 when
 * the database cannot be created.
 */
public class MorningDbUpdateThread extends Thread {

    public final Handler handler;
    public final AlarmManager_morn manager;

    public MorningDbUpdateThread(AlarmManager_morn alarmManager, Handler handler) {
        this.manager = alarmManager;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            Context context = manager.context;
            // This early return sends no handler message, so no notification follows.
            if(context == null) return;
            RegionalDatabaseHelper helper = new RegionalDatabaseHelper(context);
            try {
                helper.createDatabase();
            } catch (Error e) {
                Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
                // Reported as message 1, on which the handler posts no notification.
                handler.sendEmptyMessage(1);
                return;
            }
            try {
                RegionalDatabaseHelper.database = SQLiteDatabase.openDatabase(RegionalDatabaseHelper.databasePath + "regional_telugu", null, SQLiteDatabase.CREATE_IF_NECESSARY);
                helper.close();
                helper.getReadableDatabase();
            } catch (SQLException sqlex) {
                Log.e("DataAdapter", "open >>" + sqlex.toString());
                // The outer catch receives this, so the db_move flag stays unset, but the message
                // is still sent.
                throw sqlex;
            }
            helper.close();
            // Remember that the database was moved for this app version
            AlarmManager_morn.sharedPreference.putInt2(manager.context, "db_move" + CalendarUtils.getVersionCode(manager.context), 1);
            System.out.println("feedback_update_thread ends");
        } catch (Exception ignored) {
        }
        handler.sendEmptyMessage(0);
    }
}
