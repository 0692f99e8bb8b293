/*
 * Confirms leaving: dismisses the dialog, then shows the interstitial held in
 * activity.adInterstitial, whose dismissal callback, set in AdLoadListener, finishes the activity.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import calculator.CompoundInterest;

public class DialogYesListener implements View.OnClickListener {
    public final CompoundInterest activity;
    public final Dialog dialog;

    public DialogYesListener(CompoundInterest activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.adInterstitial.show(activity);
    }
}
