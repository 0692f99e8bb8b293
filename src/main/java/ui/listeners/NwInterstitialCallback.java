/*
 * Reacts to the full-screen ad of an NW_Activity. Once the ad is shown, the activity's
 * interstitialAd is cleared. A failure to show is only logged, and dismissing the ad finishes the
 * activity.
 */
package ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class NwInterstitialCallback extends FullScreenContentCallback {

    public final NwAdLoadCallback owner;

    public NwInterstitialCallback(NwAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }


    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
