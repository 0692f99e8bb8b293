/*
 * Click handler that closes the dialog passed in; the QRScannerActivity argument is accepted but
 * not kept.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import ixtadex.QRScannerActivity;

public class QrDialogDismissListener implements OnClickListener {
	public final Dialog dialog;

	public QrDialogDismissListener(QRScannerActivity act, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
