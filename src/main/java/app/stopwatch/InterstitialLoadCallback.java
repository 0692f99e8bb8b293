/*
 * Receives the outcome of an interstitial load for Main_stop. On success it stores the ad in the
 * activity's public interstitialAd field and attaches InterstitialCallback, passing itself so that
 * callback reaches the same activity; on failure it leaves the field null.
 */
package app.stopwatch;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import stop_watch.Main_stop;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	public final Main_stop activity;
	public InterstitialLoadCallback(Main_stop act) {
		activity = act;
	}
	@Override
	public void onAdFailedToLoad(LoadAdError p1) {
		// When onAdFailedToLoad runs, the activity keeps no ad reference.
		activity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd t) {
		InterstitialAd interstitialAd = t;
		activity.interstitialAd = interstitialAd;
		// The callback is attached as soon as the ad arrives, so any later show of this ad reports
		// to InterstitialCallback.
		interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
	}

}
