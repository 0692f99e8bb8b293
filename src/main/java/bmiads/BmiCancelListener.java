/*
 * Closes the dialog when its cancel button is tapped and leaves the Bmirange screen open.
 */
package bmiads;

import android.app.Dialog;
import android.view.View;

import bmi.Bmirange;

public class BmiCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public BmiCancelListener(Bmirange activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
