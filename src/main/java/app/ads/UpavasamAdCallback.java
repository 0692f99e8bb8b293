/*
 * Receives the interstitial load result for the activity. On success, it stores the ad in the
 * activity's interstitialAd and attaches an ActivityFinishingAdCallback built from this callback.
 * On failure, it clears that field, so the dismiss listener finishes the activity instead of
 * showing an ad.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.UpavasamActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class UpavasamAdCallback extends InterstitialAdLoadCallback {
    public final UpavasamActivity activity;

    public UpavasamAdCallback(UpavasamActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError){
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad){
        activity.interstitialAd = ad;
        activity.interstitialAd.setFullScreenContentCallback(new ActivityFinishingAdCallback(this));
    }
}
