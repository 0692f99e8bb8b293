package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MonthActivity;

public class MonthSaveClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MonthActivity activity;

    public MonthSaveClickListener(MonthActivity monthActivity,final Dialog dialog)
    {
        this.dialog = dialog;
        this.activity = monthActivity;
    }

    /**
     * The dialog closes first, then the interstitial shows, and dismissing the ad finishes the
     * activity. With no interstitial left the activity finishes at once.
     */
    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.finish();
        }
    }
}
