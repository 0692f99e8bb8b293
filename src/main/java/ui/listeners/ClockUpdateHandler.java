/*
 * Refreshes the on-screen zone list whenever a message arrives, such as the one ZoneUpdateThread
 * sends after reloading activity.zoneList. On the UI thread, it hides the list view when the list
 * is empty and shows it otherwise, then tells the adapter that the data changed. The message
 * contents are ignored.
 */
package ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import dorvovia.Clock_Activity;

public class ClockUpdateHandler extends Handler {

    public final Clock_Activity activity;

    public ClockUpdateHandler(Clock_Activity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                System.out.println("onPostExecute");
                if (activity.zoneList.size() == 0) {
                    activity.zoneListView.setVisibility(View.GONE);
                } else {
                    activity.zoneListView.setVisibility(View.VISIBLE);
                }
                // This code already runs on the UI thread, so runOnUiThread runs this at once,
                // after the visibility change.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        activity.runOnUiThread(runnable);
    }

}
