package app.stopwatch;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import stop_watch.Main_stop;

/**
 * Click listener that dismisses the dialog, then shows the activity's stored interstitial ad.
 */
public class DialogAdDismissListener implements OnClickListener {
	public final Dialog dialog;
	public final Main_stop activity;

	public DialogAdDismissListener(Main_stop act, Dialog dialog) {
		activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the ad call runs.
		dialog.dismiss();
		activity.interstitialAd.show(activity);
	}
}
