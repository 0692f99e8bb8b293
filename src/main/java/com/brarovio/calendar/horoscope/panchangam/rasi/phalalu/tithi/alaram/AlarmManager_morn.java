/*
 * Runs when the morning alarm fires. A flag read through PrefsHelper, under a key that includes
 * the version code, decides between two paths: starting MorningDbUpdateThread, which gets this
 * receiver and a MorningUpdateHandler on the main looper, or posting the notification at once.
 * showNotification is static and needs only a Context, so AlarmManager_eve reuses it. It opens
 * RegionalDatabaseHelper, reads one row of regional_main for today and closes cursor and database
 * before returning.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Html;
import android.widget.RemoteViews;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import app.ads.CalendarUtils;
import app.ads.NotificationHelper;
import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;
import calendar.dbupdate.MorningDbUpdateThread;
import calendar.dbupdate.MorningUpdateHandler;

/**
 * The morning alarm set by the home: copies the calendar database first when this app version has
 * not copied it yet, then posts today's panchangam.
 */
public class AlarmManager_morn extends BroadcastReceiver {
    public static PrefsHelper sharedPreference = new PrefsHelper();
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The key changes with every version code, e.g. version 12 reads "db_move12", so after an
        // update the flag reads unset and the update thread runs once more.
        if (sharedPreference.getInt2(context, "db_move" + CalendarUtils.getVersionCode(context)) != 1) {
            new MorningDbUpdateThread(this, new MorningUpdateHandler(this, Looper.getMainLooper())).start();
        } else {
            showNotification(context);
        }
    }

    /** Today's row of the calendar database as a notification whose tap opens that day. */
    public static void showNotification(Context context) {
        RegionalDatabaseHelper database = new RegionalDatabaseHelper(context);
        // The row is found by string equality, so the date column must be stored in the same
        // format that CalendarUtils.todayDate() returns; no match means no notification.
        Cursor cursor = database.getReadableDatabase().rawQuery("select date, varamu, tidulu, nakshatralu from regional_main where date = ?",
                new String[]{CalendarUtils.todayDate()});
        if (cursor.moveToFirst()) {
            // Html.fromHtml turns the markup into plain text, and trim then drops the newlines
            // that block markup such as paragraphs leaves at the ends.
            String text = cursor.getString(0) + "  " + cursor.getString(1) + "\n" + Html.fromHtml(cursor.getString(2)).toString().trim()
                    + "\n" + Html.fromHtml(cursor.getString(3)).toString().trim();
            RemoteViews small = new RemoteViews(context.getPackageName(), R.layout.notification_shown_st);
            small.setImageViewResource(R.id.image, R.drawable.calendar_logo);
            small.setTextViewText(R.id.title, text);
            RemoteViews big = new RemoteViews(context.getPackageName(), R.layout.notification_shown_bi);
            big.setImageViewResource(R.id.image, R.drawable.calendar_logo);
            big.setTextViewText(R.id.title, text);
            big.setImageViewResource(R.id.imgg, R.drawable.calendar_logo);
            // The date is read here, before the cursor is closed below.
            new NotificationHelper(context).showCustomViewsNotification(small, big, cursor.getString(0),
                    sharedPreference.getInt2(context, "sund_chk1"), DayActivity.class);
        }
        // Reached whether or not a row matched, so cursor and database are closed on both paths.
        cursor.close();
        database.close();
    }
}
