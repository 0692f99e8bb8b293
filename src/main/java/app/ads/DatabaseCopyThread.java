/*
 * Prepares the regional database off the UI thread, then tells a handler it is done. The helper
 * creates the database, the file is opened into the helper's shared static database field, a
 * per-version flag goes into the activity's preferences, and message 0 is sent. An Exception in
 * these steps is caught, so the message still goes out; an Error from creation ends run before it.
 */
package app.ads;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

import java.io.IOException;

public class DatabaseCopyThread extends Thread{

    public final MainActivity activity;
    public final Handler handler;

    public DatabaseCopyThread(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void run() {
        try {
            System.out.println("feedback_update_thread starts");

            RegionalDatabaseHelper regionalDatabase = new RegionalDatabaseHelper(activity);
            try {
                regionalDatabase.createDatabase();
            } catch (Error e) {
                Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
                throw new Error("UnableToCreateDatabase");
            }
            try {
                RegionalDatabaseHelper.database = SQLiteDatabase.openDatabase(RegionalDatabaseHelper.databasePath + "regional_telugu", null, SQLiteDatabase.CREATE_IF_NECESSARY);
                regionalDatabase.close();
                regionalDatabase.getReadableDatabase();
            } catch (SQLException e) {
                Log.e("DataAdapter", "open >>" + e.toString());
                throw e;
            }
            regionalDatabase.close();
            // The key ends in the version code, so each app version keeps its own flag; for
            // example, version 12 uses db_move12.
            this.activity.prefs.putInt2(this.activity.getApplicationContext(), "db_move" + CalendarUtils.getVersionCode(this.activity), 1);
            System.out.println("feedback_update_thread ends");

        } catch (Exception e) {
        }
        handler.sendEmptyMessage(0);
    }
}
