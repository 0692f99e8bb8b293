/*
 * Keeps the CompoundInterest activity's adInterstitial in step with the ad's life: cleared when
 * loading fails, set when an ad loads, and cleared again once the ad is shown, so a shown ad is
 * not shown a second time. Closing the shown ad finishes the activity.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import calculator.CompoundInterest;

public class AdLoadListener extends InterstitialAdLoadCallback {
    public final CompoundInterest activity;

    public AdLoadListener(CompoundInterest activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.adInterstitial = interstitialAd;
        // The callback is attached at load time, before DialogYesListener can show the ad, so the
        // ad's dismissal finishes the activity.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "The ad failed to show.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                activity.adInterstitial = null;
            }
        });
    }
}
