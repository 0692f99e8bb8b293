package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.VasthuluActivity;

public class VasthuluDialogShowAdListener implements View.OnClickListener {
    public final VasthuluActivity activity;
    public final Dialog dialog;

    public VasthuluDialogShowAdListener(VasthuluActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismissing runs first, so the dialog closes even if the next call throws. With no
     * interstitial left the activity finishes at once.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
        VasthuluActivity vasthuluActivity = this.activity;
        if (vasthuluActivity.interstitialAd != null) {
            vasthuluActivity.interstitialAd.show(vasthuluActivity);
        } else {
            vasthuluActivity.finish();
        }
    }
}
