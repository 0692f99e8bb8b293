/*
 * Click listener that only dismisses its dialog; of the two constructor arguments, only the dialog
 * is stored.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.VasthuluActivity;

public class VasthuluDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public VasthuluDialogDismissListener(VasthuluActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
