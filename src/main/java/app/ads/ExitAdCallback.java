package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

/**
 * Created per loaded ad in DayAdLoadCallback.onAdLoaded; DayActivity is reached through that loader.
 */
public class ExitAdCallback extends FullScreenContentCallback {
    public final DayAdLoadCallback loader;

    public ExitAdCallback(DayAdLoadCallback callback) {
        this.loader = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // When opened from the "daily_noti" notification, MainActivity is started before finishing
        // so the user lands there. Otherwise the activity just finishes.
        if (loader.activity.notiType != null
                && loader.activity.notiType.equals("daily_noti")) {
            Intent homeIntent = new Intent(loader.activity, MainActivity.class);
            loader.activity.startActivity(homeIntent);
            loader.activity.finish();
        } else
            loader.activity.finish();
    }

    // Called when fullscreen content failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    // Called when fullscreen content is shown.
    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the field means later readers see no ad to show again.
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
