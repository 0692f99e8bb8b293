package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.UpavasamActivity;

/**
 * Closes the dialog, then passes the activity to interstitialAd.show, or finishes the activity
 * when there is no interstitial.
 */
public class UpavasamDismissListener implements View.OnClickListener {
    public final UpavasamActivity activity;
    public final Dialog dialog;

    public UpavasamDismissListener(UpavasamActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // interstitialAd is set by UpavasamAdCallback and is null after a failed load.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.finish();
        }
    }
}
