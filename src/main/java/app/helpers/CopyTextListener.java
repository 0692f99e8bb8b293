/*
 * Click handler that places the stored text on the system clipboard as a plain-text clip, then
 * confirms with a "Copied.." toast.
 */
package app.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import ixtadex.QRScannerActivity;

public class CopyTextListener implements OnClickListener {
	public final QRScannerActivity activity;
	public final String text;
	public CopyTextListener(QRScannerActivity act, String res){
		this.activity = act;
		this.text = res;
	}

	@Override
	public void onClick(View p1) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label only describes the clip. The clip becomes the primary clip and replaces
		// whatever was copied before.
		ClipData clip = ClipData.newPlainText("text label", text);
		clipboard.setPrimaryClip(clip);
		AppUtils.showToast(activity,"Copied..");
	}
}
