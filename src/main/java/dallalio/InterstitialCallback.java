package dallalio;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    /** Called when the ad is shown. */
    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the reference once the ad is shown keeps a later back press from offering the
        // same ad again.
        owner.owner.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    /** Called when ad fails to show. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure drops the ad and finishes the calculator, as a dismissed ad does.
        Log.d("TAG", "The ad failed to show.");
        owner.owner.interstitialAd = null;
        owner.owner.finish();
    }

    /** Called when ad is dismissed. */
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Dismissing the ad finishes the calculator, which completes the back navigation.
        owner.owner.finish();


    }

}
