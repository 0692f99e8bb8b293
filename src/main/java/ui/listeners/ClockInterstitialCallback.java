package ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reacts to screen events of the ad that was loaded for Clock_Activity.
 */
public class ClockInterstitialCallback extends FullScreenContentCallback {

    public final ClockAdLoadCallback owner;

    public ClockInterstitialCallback(ClockAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Dismissing the ad also closes the activity.
        owner.activity.finish();
    }

    /**
     * Called when ad fails to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure is only logged; the activity stays open.
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Called when the ad is shown.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("TAG", "The ad was shown.");
        owner.activity.interstitialAd = null;
    }
}
