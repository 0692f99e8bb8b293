/*
 * Reacts to interstitial ad display events through the load handler that created it. When the ad
 * shows, the activity's stored ad is cleared, and dismissing the ad finishes the activity.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

        public final InterstitialLoadHandler owner;

        public FullScreenAdCallback(InterstitialLoadHandler owner) {
            this.owner = owner;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            owner.activity.interstitialAd = null;
            Log.d("TAG", "The ad was shown.");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            Log.d("TAG", "The ad was dismissed.");
            // Because of this, closing an ad shown by the confirm listener also ends the activity.
            owner.activity.finish();
        }
    }
