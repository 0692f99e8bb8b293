/*
 * Full-screen callbacks for an interstitial loaded by InterstitialLoadCallback, reaching Main_stop
 * through that owner. Dismissal finishes the activity, showing nulls its ad field, and a failure
 * to show only logs, leaving the activity open.
 */
package app.stopwatch;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
	public final InterstitialLoadCallback owner;

	public InterstitialCallback(InterstitialLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		Log.d("TAG", "The ad was dismissed.");
		// Finishing here closes Main_stop as soon as the user leaves the ad.
		owner.activity.finish();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		Log.d("TAG", "The ad failed to show.");
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Clears the activity's stored ad reference when the ad is shown.
		owner.activity.interstitialAd = null;
		Log.d("TAG", "The ad was shown.");
	}

}
