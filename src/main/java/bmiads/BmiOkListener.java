/*
 * Closes the dialog and shows the Bmirange activity's loaded interstitial; BmiAdLoadCallback then
 * finishes the activity when the ad is dismissed.
 */
package bmiads;

import android.app.Dialog;
import android.view.View;

import bmi.Bmirange;

public class BmiOkListener implements View.OnClickListener {
    public final Bmirange activity;
    public final Dialog dialog;

    public BmiOkListener(Bmirange activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.interstitialAd.show(activity);
    }
}
