package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * One is created per loaded ad in MuhurthAdLoadCallback.onAdLoaded. Dismissal finishes MuhurthActivity.
 */
public class MuhurthAdCallback extends FullScreenContentCallback {
    public final MuhurthAdLoadCallback host;

    public MuhurthAdCallback(MuhurthAdLoadCallback callback) {
        this.host = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        host.activity.finish();
    }

    // Called when fullscreen content failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    // Called when fullscreen content is shown.
    @Override
    public void onAdShowedFullScreenContent() {
        // Drops the shown ad so the field holds only an ad that has not been shown yet.
        host.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
