package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the main screen's interstitial. MainAdLoadCallback attaches a new one
 * to each loaded ad.
 */
public class MainAdDismissCallback extends FullScreenContentCallback {

    public final MainAdLoadCallback owner;

    public MainAdDismissCallback(MainAdLoadCallback mainAdLoadCallback){

        this.owner = mainAdLoadCallback;

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        // Unlike the other screens, dismissal keeps the activity open and loads the next
        // interstitial, so one can be ready for a later show.
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * The reference is cleared as soon as the ad shows, so the same ad is not shown again. A
     * failed show leaves it set.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
