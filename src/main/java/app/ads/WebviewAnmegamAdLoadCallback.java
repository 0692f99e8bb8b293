/*
 * Keeps the Anmegam webview activity's interstitialAd field matched to the latest load result:
 * null after a failure, the loaded ad after success. WebviewAnmegamDialogShowAdListener reads the
 * field, and WebviewAnmegamFullScreenCallback clears it once the ad shows.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.WebviewAnmegamContentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public class WebviewAnmegamAdLoadCallback extends InterstitialAdLoadCallback {
    public final WebviewAnmegamContentActivity activity;

    public WebviewAnmegamAdLoadCallback(WebviewAnmegamContentActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        // This leaves interstitialAd null until a later load succeeds, and
        // WebviewAnmegamDialogShowAdListener needs it non-null when clicked.
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the ad, then attaches a WebviewAnmegamFullScreenCallback that reaches the
     * activity through this loader.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        this.activity.interstitialAd.setFullScreenContentCallback(new WebviewAnmegamFullScreenCallback(this));
    }
}
