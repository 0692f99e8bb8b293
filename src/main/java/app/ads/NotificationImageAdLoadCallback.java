/*
 * Tracks the interstitial load for the notification image screen in the activity's interstitialAd
 * field: null after a failure, the ad after success. A loaded ad gets a
 * NotificationImageFullScreenCallback. That callback clears the field when the ad shows and, on
 * dismissal, finishes the activity, opening MainActivity first when notiVia is "noti_via".
 */
package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.NotificationImageActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class NotificationImageAdLoadCallback extends InterstitialAdLoadCallback {
    public final NotificationImageActivity activity;

    public NotificationImageAdLoadCallback(NotificationImageActivity activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        this.activity.interstitialAd = null;
    }

    /**
     * Stores the ad first, so the full-screen callback can find it through the loader.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        this.activity.interstitialAd.setFullScreenContentCallback(new NotificationImageFullScreenCallback(this));
    }
}
