/*
 * Ties an ad's full-screen lifecycle to the activity held by adHolder. Once the ad shows, the
 * activity's interstitialAd reference is cleared, and when the ad is dismissed, the activity is
 * finished.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ActivityFinishingAdCallback extends FullScreenContentCallback {
    public final UpavasamAdCallback adHolder;

    public ActivityFinishingAdCallback(UpavasamAdCallback adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Finishing happens only on dismissal, so a failed show leaves the activity open.
        adHolder.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adHolder.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
