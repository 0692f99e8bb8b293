/*
 * Takes the result of an interstitial load for SisuNameActivity. On success it stores the ad in
 * the activity's interstitialAd field and attaches a SisuAdDismissCallback, which finishes the
 * activity once the ad is dismissed. On failure it sets the field to null, so the save handler
 * finishes at once.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.SisuNameActivity;

public class SisuAdLoadCallback extends InterstitialAdLoadCallback {

    public final SisuNameActivity activity;

    public SisuAdLoadCallback(SisuNameActivity sisuNameActivity){
        super();
        this.activity = sisuNameActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // Passing this gives the dismiss callback access to the activity through the owner's
        // activity field.
        activity.interstitialAd.setFullScreenContentCallback(new SisuAdDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }
}
