/*
 * Click listener that only dismisses its dialog; the activity argument is accepted, but only the
 * dialog is stored.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.FestivalActivity;

public class FestivalDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public FestivalDialogDismissListener(FestivalActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
