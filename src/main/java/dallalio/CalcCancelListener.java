/*
 * Dismisses the confirmation dialog it was built with and does nothing else; the calculator
 * argument is not kept.
 */
package dallalio;

import age.age_diff;

import android.app.Dialog;
import android.view.View;

public class CalcCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public CalcCancelListener(age_diff calculator, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
