/*
 * Receives the result of an interstitial load for DayActivity. On success it stores the ad in the
 * activity's interstitialAd field and attaches an ExitAdCallback, which reaches the activity
 * through this object's activity field. On failure it clears that field, so null means no ad is
 * ready.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;

public class DayAdLoadCallback extends InterstitialAdLoadCallback {
    public final DayActivity activity;

    public DayAdLoadCallback(DayActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new ExitAdCallback(DayAdLoadCallback.this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
