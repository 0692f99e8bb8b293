/*
 * Takes the result of an interstitial load for MainActivity. On success it stores the ad in the
 * activity's interstitialAd field and attaches a MainAdDismissCallback, which loads a fresh ad
 * after the shown one is dismissed. On failure it sets the field to null, so callers see no ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public class MainAdLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public MainAdLoadCallback(MainActivity mainActivity){
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // Passing this gives the dismiss callback access to the activity through the owner's
        // activity field.
        activity.interstitialAd.setFullScreenContentCallback(new MainAdDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }
}
