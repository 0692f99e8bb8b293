/*
 * Keeps the Vasthulu activity's interstitialAd field matched to the latest load result: null after
 * a failure, the loaded ad after success.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.VasthuluActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class VasthuluAdLoadCallback extends InterstitialAdLoadCallback {
    public final VasthuluActivity activity;

    public VasthuluAdLoadCallback(VasthuluActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also drops any earlier ad, so VasthuluDialogShowAdListener then finishes
        // the activity at once instead of showing one.
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the ad, then attaches a FinishAdCallback bound to this loader.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FinishAdCallback(this));
    }
}
