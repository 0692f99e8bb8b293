/*
 * Only dismisses its dialog when clicked; the activity argument is ignored.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import dorvovia.NW_Activity;

public class NwDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public NwDismissListener(NW_Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
