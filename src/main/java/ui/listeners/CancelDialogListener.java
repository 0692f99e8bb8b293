/*
 * Cancels the dialog whose button was clicked; the activity passed to the constructor is not used.
 */
package ui.listeners;

import android.content.DialogInterface;

import dorvovia.Clock_Activity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(Clock_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
