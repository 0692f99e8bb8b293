/*
 * Receives the result of an interstitial ad load for an audio_play screen and keeps the ad in that
 * activity's interstitialAd field. A failed load clears the field. A successful load stores the ad
 * and attaches full-screen callbacks: showing the ad clears the field, so the same ad is shown at
 * most once, and dismissing it finishes the activity.
 */
package audioads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import cybetec.audio_play;

public class AudioAdLoadCallback extends InterstitialAdLoadCallback {
    public final audio_play activity;

    public AudioAdLoadCallback(audio_play activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("TAG", "The ad failed to show.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                activity.interstitialAd = null;
            }
        });
    }
}
