/*
 * On click, sets the shared one-element flag, closes the rate dialog and stores
 * CalendarUtils.todayDate() under "rate_date".
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public class RateDateClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final MainActivity activity;
    public final int[] flag;

    public RateDateClickListener(MainActivity activity,int[] flag, Dialog dialog)
    {
        this.dialog = dialog;
        this.activity = activity;
        this.flag = flag;

    }

    @Override
    public void onClick(final View v) {
        // The flag is set before dismiss, so RateDateDismissListener, which shares this array,
        // sees 1 when it runs and does not write the date a second time.
        flag[0] = 1;
        dialog.dismiss();
        activity.prefs.putString2(activity, "rate_date", CalendarUtils.todayDate());

    }
}
