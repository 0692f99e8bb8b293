/*
 * Dismisses its dialog, then shows the activity's stored interstitial. It has no finish fallback
 * for a missing ad, so interstitialAd must be non-null on click.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.WebviewActivity;

public class WebviewDialogShowAdListener implements View.OnClickListener {
    public final WebviewActivity activity;
    public final Dialog dialog;

    public WebviewDialogShowAdListener(WebviewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        WebviewActivity webviewActivity = this.activity;
        webviewActivity.interstitialAd.show(webviewActivity);
    }
}
