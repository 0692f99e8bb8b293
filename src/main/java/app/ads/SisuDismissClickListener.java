/*
 * Closes the dialog it was given on click and leaves the activity and any loaded interstitial
 * untouched, unlike SisuSaveClickListener, which goes on to show an ad or finish.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.SisuNameActivity;

public class SisuDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SisuDismissClickListener(SisuNameActivity sisuNameActivity,final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
