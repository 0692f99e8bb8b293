/*
 * Receives the evening alarm and reads a flag stored under "db_move" plus the app's version code.
 * Unless the flag is 1, it starts an EveningDbUpdateThread with an EveningUpdateHandler bound to
 * the main looper. When the flag is 1, AlarmManager_morn.showNotification builds and posts the
 * notification.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import calendar.dbupdate.EveningDbUpdateThread;
import calendar.dbupdate.EveningUpdateHandler;

/** The evening alarm: the same as AlarmManager_morn, through the evening update thread. */
public class AlarmManager_eve extends BroadcastReceiver {
    public static PrefsHelper sharedPreference = new PrefsHelper();
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (sharedPreference.getInt2(context, "db_move" + CalendarUtils.getVersionCode(context)) != 1) {
            new EveningDbUpdateThread(this, new EveningUpdateHandler(this, Looper.getMainLooper())).start();
        } else {
            showNotification(context);
        }
    }

    /**
     * Delegates so that both alarms post the same notification.
     */
    public static void showNotification(Context context) {
        AlarmManager_morn.showNotification(context);
    }
}
