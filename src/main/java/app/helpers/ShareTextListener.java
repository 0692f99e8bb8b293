/*
 * Click handler that shares the stored text, with two newlines appended, through a system chooser
 * titled "Share via".
 */
package app.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Objects;

import ixtadex.QRScannerActivity;

public class ShareTextListener implements OnClickListener {
    public final String text;
	public final QRScannerActivity activity;

	public ShareTextListener(QRScannerActivity act, String txt) {
        this.text =txt;
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Throws at once when the listener was built without an activity, before any intent is
		// created.
		Objects.requireNonNull(activity);
        share(activity, text+"\n\n", "Share via");
	}
	
	private static void share(Activity a,String text, String title) {
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
	    sharingIntent.setType("text/*"); 
	    sharingIntent.putExtra(Intent.EXTRA_TEXT, text); 
	    a.startActivity(Intent.createChooser(sharingIntent, title));
	}
}
