package app.ui;

import eltazo.Main_cash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadHandler extends InterstitialAdLoadCallback {

    public final Main_cash activity;

    public InterstitialLoadHandler(Main_cash activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        //  Handle the error
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd o) {
        // The callback is attached as soon as the ad is
        // stored, so show and dismiss events reach FullScreenAdCallback.
        activity.interstitialAd = o;
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}
