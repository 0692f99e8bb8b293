/*
 * Receives push messages, turns their data map into JSON and branches on its "type" field. "home"
 * and "promotion" messages only raise a notification, "install" messages raise a simple one, and
 * "shown" and "normal" messages are first stored as rows in the noti_cal table of the local myDB
 * database, whose new row id becomes the notification id. A message is dropped when both its text
 * and its title equal the pair last saved in preferences; otherwise that pair is replaced before
 * dispatch. A refreshed registration token is kept in the "pref" preferences under "token".
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.ads.NotificationHelper;
import app.ads.PrefsHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class
            .getSimpleName();
    /**
     * Opened anew for each data message in handleDataMessage and closed at its end.
     */
    public SQLiteDatabase db;
    public PrefsHelper prefsHelper;
    /**
     * Reassigned on every "shown" or "normal" message to the id of the row just stored, and passed
     * as that notification's id.
     */
    public int lastNotificationId;
    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.e(TAG, "From: " + remoteMessage.getFrom());
        Map<String, String> map;
        // Only data payloads are handled; a message with an empty data map is logged and ignored,
        // and any exception from handling is only logged.
        if (remoteMessage.getData().size() > 0) {
            try {
                Log.e("Data Payload: ", remoteMessage.getData().toString());
                map = remoteMessage.getData();
                // Each map entry becomes a string value, so every field read later with getString
                // is a string.
                JSONObject json = new JSONObject(map);
                Log.e("JSON_OBJECT", json.toString());
                handleDataMessage(json);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception: ", e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");
        Log.e(TAG, "sendRegistrationToServer");
        System.out.println("sendRegistrationToServer");
        // commit writes synchronously, so the token is on disk before the method returns.
        SharedPreferences.Editor editor = this.getSharedPreferences("pref", MODE_PRIVATE).edit();
        editor.putString("token", token);
        editor.commit();
    }

    public void handleDataMessage(JSONObject json) {
        // Lifts all StrictMode checks for the current thread before the disk work below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        notificationHelper = new NotificationHelper(this);
        prefsHelper = new PrefsHelper();


        String ntype;
        // Defaults to empty, so a missing "type" key is only logged; such a message matches no
        // branch below but is still recorded as the last message.
        String type = "";
        try {
            type = json.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {


            // All eight keys must be present: getString throws JSONException on a missing key,
            // which skips the rest of the method, including opening the database.
            String message = json.getString("message");
            String title = json.getString("title");
            String date = json.getString("date");
            String time = json.getString("time");
            String bm = json.getString("bm");
            ntype = json.getString("ntype");
            String url = json.getString("url");
            String pac = json.getString("pac");


            // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative; it is used only for "install" and "promotion" notifications, which are
            // never stored.
            int noti_id = (int) System.currentTimeMillis();

            db = openOrCreateDatabase("myDB", MODE_PRIVATE, null);

            // Created on demand so the insert below always finds the table; isshow falls back to
            // its default of 0 and isclose is written as '0'.
            String CREATE_TABLE_NOTI_CAL = "CREATE TABLE IF NOT EXISTS " + "noti_cal" + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message" +
                    " VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);";
            db.execSQL(CREATE_TABLE_NOTI_CAL);

            // Skip the message when it repeats the last received one
            if (!prefsHelper.getString2(getApplicationContext(), "old_msg").equals(message)
                    || !prefsHelper.getString2(getApplicationContext(), "old_tit").equals(title)) {

                // Saved before the type check, so a message of unknown type, or one hidden by the
                // notiS_onoff setting, still counts as the last one for the next comparison.
                prefsHelper.putString2(getApplicationContext(), "old_msg", message);
                prefsHelper.putString2(getApplicationContext(), "old_tit", title);

                // "home" notifications always pass id 0 and target MainActivity; an ntype other
                // than "bt" or "bi" shows nothing.
                if (type.equals("home")) {

                    if (ntype.equals("bt")) {

                        notificationHelper.showCustomNotification(0, title, message, url, "bt", bm, prefsHelper.getInt2(this, "sund_chk1"), MainActivity.class);
                    } else {
                        if (ntype.equals("bi")) {

                            notificationHelper.showCustomNotification(0, title, message, url, "bi", bm, prefsHelper.getInt2(this, "sund_chk1"), MainActivity.class);
                        }
                    }

                } else if (type.equals("shown")) {

                    // Only the fixed type literal is concatenated into the SQL; the fields from
                    // the message are bound as arguments.
                    db.execSQL("INSERT INTO " + "noti_cal" + "(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','" + "shown" + "',?,?,?);",
                            new Object[]{title, message, date, time, bm, ntype, url});

                    prefsHelper.putInt2(this, "typee", 0);

                    // Fetches all ids and keeps the one on the final cursor row as the new entry's
                    // id.
                    Cursor cur = db.rawQuery("select id from " + "noti_cal", null);

                    cur.moveToLast();
                    lastNotificationId = cur.getInt(0);
                    cur.close();

                    // The row is stored whether or not notiS_onoff allows showing it.
                    if (prefsHelper.getBoolean2(this, "notiS_onoff")) {

                        if (ntype.equals("bt")) {

                            notificationHelper.showCustomNotification(lastNotificationId, title, message, url, "bt", bm, prefsHelper.getInt2(this, "sund_chk1"), NotificationTextActivity.class);
                        } else {
                            if (ntype.equals("bi")) {

                                notificationHelper.showCustomNotification(lastNotificationId, title, message, url, "bi", bm, prefsHelper.getInt2(this, "sund_chk1"), NotificationTextActivity.class);

                            }
                        }
                    }
                } else if (type.equals("normal")) {

                    // Stored exactly as for "shown", but shown through showActivityNotification
                    // rather than showCustomNotification.
                    db.execSQL("INSERT INTO " + "noti_cal" + "(title,message,date,time,isclose,type,bm,ntype,url) values (?,?,?,?,'0','" + "normal" + "',?,?,?);",
                            new Object[]{title, message, date, time, bm, ntype, url});


                    prefsHelper.putInt2(this, "typee", 0);

                    Cursor cur = db.rawQuery("select id from " + "noti_cal", null);

                    cur.moveToLast();
                    lastNotificationId = cur.getInt(0);
                    cur.close();

                    if (prefsHelper.getBoolean2(this, "notiS_onoff")) {


                        if (ntype.equals("bt")) {

                            notificationHelper.showActivityNotification(lastNotificationId, title, message, url, "bt", bm, prefsHelper.getInt2(this, "sund_chk1"), NotificationTextActivity.class);


                        } else {
                            if (ntype.equals("bi")) {

                                notificationHelper.showActivityNotification(lastNotificationId, title, message, url, "bi", bm, prefsHelper.getInt2(this, "sund_chk1"), NotificationTextActivity.class);

                            }
                        }
                    }
                } else if (type.equals("install")) {

                    if (prefsHelper.getBoolean2(this, "notiS_onoff")) {

                        // "install" always passes "bi", whatever ntype holds.
                        notificationHelper.showNotification(noti_id, title, url, "bi", bm, prefsHelper.getInt2(this, "sund_chk1"));

                    }
                } else if (type.equals("promotion")) {

                    // Unlike the other branches, this one ignores notiS_onoff and shows the
                    // promotion only when the package named by "pac" is absent; getPackageInfo
                    // throwing NameNotFoundException is how absence is detected.
                    boolean appinstaled = false;

                    PackageManager pm = getPackageManager();
                    try {
                        pm.getPackageInfo(pac, PackageManager.GET_ACTIVITIES);
                        appinstaled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        appinstaled = false;
                    }
                    if (!appinstaled) {

                        if (ntype.equals("bt")) {

                            notificationHelper.showNotification(noti_id, title, url, "bt", bm, prefsHelper.getInt2(this, "sund_chk1"));

                        } else {
                            if (ntype.equals("bi")) {

                                notificationHelper.showNotification(noti_id, title, url, "bi", bm, prefsHelper.getInt2(this, "sund_chk1"));
                            }
                        }
                    }

                }
            }
            // Reached whenever all fields parsed, including when the message was dropped as a
            // repeat.
            db.close();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
