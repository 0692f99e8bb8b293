/*
 * Keeps the festival activity's interstitialAd field matched to the latest load result: null after
 * a failure, the ad after success.
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.FestivalActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FestivalAdLoadCallback extends InterstitialAdLoadCallback {
    public final FestivalActivity activity;

    public FestivalAdLoadCallback(FestivalActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        this.activity.interstitialAd = null;
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // The full-screen callback reaches the activity through this loader and finishes it once
        // the ad is dismissed.
        interstitialAd.setFullScreenContentCallback(new FestivalFullScreenCallback(this));
    }
}
