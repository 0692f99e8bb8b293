/*
 * Handles full-screen events for the notification image interstitial through the loader that
 * attached it. Showing clears interstitialAd, a failed show is only logged, and dismissal finishes
 * the activity, first starting MainActivity when notiVia equals "noti_via".
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class NotificationImageFullScreenCallback extends FullScreenContentCallback {
    public final NotificationImageAdLoadCallback loader;

    public NotificationImageFullScreenCallback(NotificationImageAdLoadCallback notificationImageAdLoadCallback) {
        this.loader = notificationImageAdLoadCallback;
    }

    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        String notiVia = this.loader.activity.notiVia;
        // A null notiVia or any other value, even "noti_via " with a trailing space, takes the
        // plain finish path.
        if (notiVia == null || !notiVia.equals("noti_via")) {
            this.loader.activity.finish();
            return;
        }
        // MainActivity is started before this activity finishes.
        this.loader.activity.startActivity(new Intent(this.loader.activity, MainActivity.class));
        this.loader.activity.finish();
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    public void onAdShowedFullScreenContent() {
        this.loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
