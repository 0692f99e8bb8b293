/*
 * Reloads the saved time zones into activity.zoneList off the UI thread, then signals the handler
 * so the list can be redrawn. Rows of time_zoness are read newest first by uid. Each row becomes a
 * map holding the zone id, the weekday and date, the 12-hour time with an AM/PM marker, the offset
 * text from activity.timeDifference, and the zone's short name. All of these are formatted for the
 * current instant in that zone. Any exception ends the reload silently, but the handler message is
 * still sent.
 */
package ui.listeners;

import android.database.Cursor;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import dorvovia.Clock_Activity;

public class ZoneUpdateThread extends Thread {

    public final Handler handler;
    public final Clock_Activity activity;

    public ZoneUpdateThread(Clock_Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            System.out.println("feedback_update_thread starts");
            String sql = "select * from time_zoness order by uid desc  ";
            Cursor c = activity.database.rawQuery(sql, null);
            // The list is cleared before the loop, so after an exception it holds only the rows
            // processed so far.
            activity.zoneList.clear();
            if (c.getCount() != 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("zoon_id", "" + c.getString(c.getColumnIndexOrThrow("zoon_id")));

                    Calendar cal = Calendar.getInstance();
                    Date date = cal.getTime();
                    // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so
                    // an unknown zoon_id is formatted as GMT rather than failing.
                    TimeZone tz = TimeZone.getTimeZone("" + c.getString(c.getColumnIndexOrThrow("zoon_id")));
                    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
                    dayFormat.setTimeZone(tz);
                    System.out.println("World_Clock : day." + dayFormat.format(date));
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM-yyyy");
                    format2.setTimeZone(tz);
                    System.out.println("World_Clock : date." + format2.format(date));
                    // Stored as the full weekday name, a vertical bar, then the day, the
                    // abbreviated month and the four-digit year.
                    map.put("zoon_date", dayFormat.format(date) + " | " + format2.format(date));
                    format2 = new SimpleDateFormat("hh:mm a");
                    format2.setTimeZone(tz);
                    System.out.println("World_Clock : date." + format2.format(date));
                    map.put("zoon_time", "" + format2.format(date));
                    map.put("zoon_time_diff", "" + activity.timeDifference("" + c.getString(c.getColumnIndexOrThrow("zoon_id"))));
                    format2 = new SimpleDateFormat("z");
                    format2.setTimeZone(tz);
                    System.out.println("World_Clock : ooo." + format2.format(date));
                    map.put("zoon_gmt", "" + format2.format(date));
                    activity.zoneList.add(map);
                }
            }
            c.close();
            System.out.println("feedback_update_thread ends");
        } catch (Exception inn) {
        }
        // Sent after the try block, so the receiving handler runs whether or not loading
        // succeeded.
        handler.sendEmptyMessage(0);
    }
}
