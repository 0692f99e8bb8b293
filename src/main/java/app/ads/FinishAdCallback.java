package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The field named activity holds a VasthuluAdLoadCallback. The real activity is activity.activity,
 * finished on dismissal.
 */
public class FinishAdCallback extends FullScreenContentCallback {
    public final VasthuluAdLoadCallback activity;

    public FinishAdCallback(VasthuluAdLoadCallback callback) {
        this.activity = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        activity.activity.finish();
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
        activity.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
