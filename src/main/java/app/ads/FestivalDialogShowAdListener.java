package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.FestivalActivity;

public class FestivalDialogShowAdListener implements View.OnClickListener {
    public final FestivalActivity activity;
    public final Dialog dialog;

    public FestivalDialogShowAdListener(FestivalActivity festivalActivity, Dialog dialog) {
        this.activity = festivalActivity;
        this.dialog = dialog;
    }

    /**
     * Dismissing runs first, so the dialog closes even if the next call throws. With no
     * interstitial left the activity finishes at once.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
        FestivalActivity festivalActivity = this.activity;
        if (festivalActivity.interstitialAd != null) {
            festivalActivity.interstitialAd.show(festivalActivity);
        } else {
            festivalActivity.finish();
        }
    }
}
