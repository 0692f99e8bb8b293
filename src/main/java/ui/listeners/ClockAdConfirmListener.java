/*
 * Dismisses the dialog, then shows the activity's interstitial ad with the activity as host;
 * interstitialAd must already be set, which ClockAdLoadCallback does on a successful load.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import dorvovia.Clock_Activity;

public class ClockAdConfirmListener implements View.OnClickListener {

    public final Clock_Activity activity;
    public final Dialog dialog;

    public ClockAdConfirmListener(Clock_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.interstitialAd.show(activity);
    }
}
