/*
 * Closes the confirmation dialog, then shows the calculator's interstitial ad. It reads
 * calculator.interstitialAd at click time, so that field must hold a loaded ad when the button is
 * pressed.
 */
package dallalio;

import age.age_diff;

import android.app.Dialog;
import android.view.View;

public class CalcOkListener implements View.OnClickListener {

    public final Dialog dialog;
    public final age_diff calculator;

    public CalcOkListener(age_diff calculator, Dialog dialog) {
        this.calculator = calculator;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        calculator.interstitialAd.show(calculator);
    }


}
