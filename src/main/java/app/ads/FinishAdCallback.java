package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Finishes the loader's activity on dismissal.
 */
public class FinishAdCallback extends FullScreenContentCallback {
    public final VasthuluAdLoadCallback loader;

    public FinishAdCallback(VasthuluAdLoadCallback callback) {
        this.loader = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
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
        // Clears the shown ad so the field never holds one already displayed.
        loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
