/*
 * On any message, posts work to the UI thread that gives the activity a new RegionalDatabaseHelper
 * and then calls onDatabaseReady; the message content is ignored.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public class MainActivityHandler extends Handler {
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                System.out.println("onPostExecute");
                // The helper is assigned before onDatabaseReady runs, so that method sees the new
                // helper.
                activity.regionalDatabase = new RegionalDatabaseHelper(activity);
                activity.onDatabaseReady();
            }
        });
    }
}
