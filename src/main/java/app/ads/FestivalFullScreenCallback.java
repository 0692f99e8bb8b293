/*
 * Handles a festival interstitial's full-screen events through the loader that attached it.
 * Showing clears the activity's interstitialAd so later null checks see no ad, dismissal finishes
 * the activity, and a failed show is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FestivalFullScreenCallback extends FullScreenContentCallback {
    public final FestivalAdLoadCallback loader;

    public FestivalFullScreenCallback(FestivalAdLoadCallback callback) {
        this.loader = callback;
    }

    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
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
