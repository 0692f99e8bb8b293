/*
 * Click handler that closes the dialog passed in; the Main_stop argument is accepted but not
 * stored.
 */
package app.stopwatch;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import stop_watch.Main_stop;

public class DialogDismissListener implements OnClickListener {
	public final Dialog dialog;

	public DialogDismissListener(Main_stop act, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
