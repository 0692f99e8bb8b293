/*
 * Stores today's date under "rate_date" when the rate dialog closes by any route that did not pass
 * through RateDateClickListener.
 */
package app.ads;

import android.content.DialogInterface;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public class RateDateDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;
    public final int[] flag;

    public RateDateDismissListener(MainActivity activity,int[] flag)
    {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // flag is the same one-element array given to RateDateClickListener, and 0 means that
        // handler has not run.
        if(flag[0] == 0)
        activity.prefs.putString2(activity, "rate_date", CalendarUtils.todayDate());
    }

}
