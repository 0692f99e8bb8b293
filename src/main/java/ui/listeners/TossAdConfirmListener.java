/*
 * Dismisses the dialog, then shows the Toss_Activity's interstitial ad, which TossAdLoadCallback
 * must already have set.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import dorvovia.Toss_Activity;

public class TossAdConfirmListener implements View.OnClickListener {

    public final Toss_Activity activity;
    public final Dialog dialog;

    public TossAdConfirmListener(Toss_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.interstitialAd.show(activity);
    }
}
