/*
 * Records the result of loading an interstitial ad on the NW_Activity. A failure leaves
 * interstitialAd null. A success stores the ad and attaches an NwInterstitialCallback, which
 * finishes the activity when the ad is dismissed and clears the reference once it is shown.
 */
package ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import dorvovia.NW_Activity;

public class NwAdLoadCallback extends InterstitialAdLoadCallback {

    public final NW_Activity activity;

    public NwAdLoadCallback(NW_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.setFullScreenContentCallback(new NwInterstitialCallback(this));
    }
}
