/*
 * Click listener that dismisses its dialog, then shows the activity's stored interstitial on that
 * activity.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.WebviewAnmegamContentActivity;

public class WebviewAnmegamDialogShowAdListener implements View.OnClickListener {
    public final WebviewAnmegamContentActivity activity;
    public final Dialog dialog;

    public WebviewAnmegamDialogShowAdListener(WebviewAnmegamContentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        WebviewAnmegamContentActivity webviewAnmegamContentActivity = this.activity;
        // There is no null check here, so interstitialAd must be set when the click arrives; it is
        // null after a failed load or once an ad has shown.
        webviewAnmegamContentActivity.interstitialAd.show(webviewAnmegamContentActivity);
    }
}
