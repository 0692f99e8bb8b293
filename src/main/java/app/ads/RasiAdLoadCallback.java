/*
 * Takes the result of an interstitial load for RasiphalaluMain. On success it stores the ad in the
 * activity's interstitialAd field and attaches a RasiAdDismissCallback, which finishes the
 * activity once the ad is dismissed. On failure it sets the field to null, so the confirm handler
 * finishes at once.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.RasiphalaluMain;

public class RasiAdLoadCallback extends InterstitialAdLoadCallback {

    public final RasiphalaluMain activity;

    public RasiAdLoadCallback(RasiphalaluMain rasiphalaluMain){
        super();
        this.activity = rasiphalaluMain;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // Passing this gives the dismiss callback access to the activity through the owner's
        // activity field.
        activity.interstitialAd.setFullScreenContentCallback(new RasiAdDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }
}
