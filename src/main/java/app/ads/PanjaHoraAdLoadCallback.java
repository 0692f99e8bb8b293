/*
 * Keeps the PanjaHora activity's interstitialAd field matched to the latest load result: null
 * after a failure, the loaded ad after success.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.PanjaHoraActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PanjaHoraAdLoadCallback extends InterstitialAdLoadCallback {
    public final PanjaHoraActivity activity;

    public PanjaHoraAdLoadCallback(PanjaHoraActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        // A failed load also drops any earlier ad, so PanjaHoraDialogShowAdListener then finishes
        // the activity at once instead of showing one.
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the ad, then attaches a PanjaHoraFullScreenCallback bound to this loader.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        this.activity.interstitialAd.setFullScreenContentCallback(new PanjaHoraFullScreenCallback(this));
    }
}
