package dallalio;

import age.age_diff;

import i.d.b.b.a.LoadAdError;
import i.d.b.b.a.c0.InterstitialAd;
import i.d.b.b.a.c0.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final age_diff owner;

    public InterstitialLoadCallback(age_diff calculator) {
        owner = calculator;
    }

    @Override
    public void onAdLoaded(Object loaded) {
        // The loaded ad arrives as Object and is cast before it is stored.
        InterstitialAd ad = (InterstitialAd) loaded;
        owner.interstitialAd = ad;

        // Registers the callback that clears the reference when the ad is shown and finishes the
        // owner when it is dismissed.
        ad.setFullScreenContentCallback(new InterstitialCallback(this));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the field is cleared, so back press exits without the dialog.
        owner.interstitialAd = null;

    }
}
