package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.SisuNameActivity;

public class SisuSaveClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SisuNameActivity activity;

    public SisuSaveClickListener(SisuNameActivity sisuNameActivity,final Dialog dialog)
    {
        this.dialog = dialog;
        this.activity = sisuNameActivity;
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
