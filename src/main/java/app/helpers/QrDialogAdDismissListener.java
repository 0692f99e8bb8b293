package app.helpers;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import ixtadex.QRScannerActivity;

/**
 * Click listener that dismisses the dialog, then shows the QR activity's stored interstitial
 * ad.
 */
public class QrDialogAdDismissListener implements OnClickListener {
	public final Dialog dialog;
	public final QRScannerActivity activity;

	public QrDialogAdDismissListener(QRScannerActivity act, Dialog dialog) {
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
