/*
 * Dismisses the confirmation dialog and does nothing else, so the CompoundInterest screen stays
 * open.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import calculator.CompoundInterest;

public class DialogNoListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogNoListener(CompoundInterest activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
