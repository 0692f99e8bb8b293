package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.PanjaHoraActivity;

public class PanjaHoraDialogShowAdListener implements View.OnClickListener {
    public final PanjaHoraActivity activity;
    public final Dialog dialog;

    public PanjaHoraDialogShowAdListener(PanjaHoraActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismissing runs first, so the dialog closes even if the next call throws. With no
     * interstitial left the activity finishes at once.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
        PanjaHoraActivity panjaHoraActivity = this.activity;
        if (panjaHoraActivity.interstitialAd != null) {
            panjaHoraActivity.interstitialAd.show(panjaHoraActivity);
        } else {
            panjaHoraActivity.finish();
        }
    }
}
