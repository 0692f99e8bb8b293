package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the Sisu screen's interstitial. SisuAdLoadCallback attaches them.
 */
public class SisuAdDismissCallback extends FullScreenContentCallback {

    public final SisuAdLoadCallback owner;

    public SisuAdDismissCallback(SisuAdLoadCallback sisuAdLoadCallback) {
        this.owner = sisuAdLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Dismissing the ad closes the activity. No new ad is loaded.
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * The reference is cleared once the ad shows. A failed show neither clears it nor finishes the
     * activity.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
