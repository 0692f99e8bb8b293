package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MuhurthActivity;

public class MuhurthDialogClickListener implements View.OnClickListener {
    public final MuhurthActivity activity;
    public final Dialog dialog;

    public MuhurthDialogClickListener(MuhurthActivity parent, Dialog dialog ) {
        this.activity = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then shows the stored ad, which is non-null only after a successful
        // load and before the ad is shown. Without it the activity finishes at once.
        dialog.dismiss();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.finish();
        }
    }
}
