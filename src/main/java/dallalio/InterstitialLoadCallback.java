/*
 * Stores a loaded interstitial ad on the age_diff screen and attaches an InterstitialCallback.
 * That callback clears the ad once it is shown and finishes the screen after dismissal or a failed
 * show. A load failure leaves the field null.
 */
package dallalio;

import age.age_diff;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final age_diff owner;

    public InterstitialLoadCallback(age_diff calculator) {
        owner = calculator;
    }

    @Override
    public void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd ad = loaded;
        owner.interstitialAd = ad;

        ad.setFullScreenContentCallback(new InterstitialCallback(this));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.interstitialAd = null;

    }
}
