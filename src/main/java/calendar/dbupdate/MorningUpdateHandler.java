/*
 * Receives the result code the morning database update thread posts and, on the looper given at
 * construction, shows the morning notification for code 0 when the manager still has a context.
 */
package calendar.dbupdate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.alaram.AlarmManager_morn;

public class MorningUpdateHandler extends Handler {
    public final AlarmManager_morn manager;

    public MorningUpdateHandler(AlarmManager_morn alarmManager, Looper looper) {
        super(looper);
        manager = alarmManager;
    }

    @Override
    public void handleMessage(Message message) {
        // Run directly, not posted, so it executes synchronously within handleMessage.
        new Runnable() {
            public void run() {
                System.out.println("onPostExecute");
                if(manager.context!=null && message.what == 0) {
                    AlarmManager_morn.showNotification(manager.context);
                }
            }}.run();
    }
}
