/*
 * Click handler that dismisses the dialog first and then shows the interstitial ad stored on the
 * activity, a field the ad load and show callbacks set and clear.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import eltazo.Main_cash;

    public class DialogConfirmListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Main_cash activity;

        public DialogConfirmListener(Main_cash activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            activity.interstitialAd.show(activity);

        }
    }
