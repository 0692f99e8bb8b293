/*
 * Records the result of loading an interstitial ad on the Toss_Activity. A failed load leaves
 * interstitialAd null. A successful load stores the ad and attaches a TossInterstitialCallback,
 * which finishes the activity when the ad is dismissed and clears the reference once the ad is
 * shown.
 */
package ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dorvovia.Toss_Activity;

public class TossAdLoadCallback extends InterstitialAdLoadCallback {

    public final Toss_Activity activity;

    public TossAdLoadCallback(Toss_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error
        activity.interstitialAd = null;
    }


    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.setFullScreenContentCallback(new TossInterstitialCallback(this));
    }
}
