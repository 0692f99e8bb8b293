/*
 * Click handler that dismisses the dialog given at construction; the activity argument is accepted
 * but not stored.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import ixtadex.QRScannerActivity;

public class CloseDialogListener implements OnClickListener {
	public final Dialog dialog;
	public CloseDialogListener(QRScannerActivity act,  Dialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
