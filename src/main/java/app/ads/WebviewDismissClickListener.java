/*
 * Closes the dialog it was built with when clicked; the click affects only the dialog, and the
 * WebviewAnmegamContentActivity keeps running.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.WebviewAnmegamContentActivity;

public class WebviewDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public WebviewDismissClickListener(WebviewAnmegamContentActivity webviewAnmegamContentActivity, final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
