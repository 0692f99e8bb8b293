/*
 * Receives the result of an interstitial load for MuhurthActivity. On success it stores the ad in
 * the activity's interstitialAd field and attaches a MuhurthAdCallback that reaches the activity
 * through this loader. On failure it clears the field, so a null field tells clickers that no ad
 * is ready.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MuhurthActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MuhurthAdLoadCallback extends InterstitialAdLoadCallback {
    public final MuhurthActivity activity;

    public MuhurthAdLoadCallback(MuhurthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new MuhurthAdCallback(MuhurthAdLoadCallback.this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
