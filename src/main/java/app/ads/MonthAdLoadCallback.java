/*
 * Takes the result of an interstitial load for MonthActivity. On success it stores the ad in the
 * activity's interstitialAd field and attaches a MonthAdDismissCallback, which finishes the
 * activity once the ad is dismissed. On failure it sets the field to null, so the save handler
 * finishes at once.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MonthActivity;

public class MonthAdLoadCallback extends InterstitialAdLoadCallback {

    public final MonthActivity activity;

    public MonthAdLoadCallback(MonthActivity mainActivity){
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // Passing this gives the dismiss callback access to the activity through the owner's
        // activity field.
        activity.interstitialAd.setFullScreenContentCallback(new MonthAdDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }
}
