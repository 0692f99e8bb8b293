/*
 * Holds one dialog, given at construction, and dismisses it on any click of the view it is set on.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the dialog.
 */
public final class DismissOnClickListener implements View.OnClickListener {
	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}

	public DismissOnClickListener(Dialog dialog) {
		this.dialog = dialog;
	}
}
