/*
 * Full-screen callbacks for an interstitial loaded by QrInterstitialLoadCallback, reaching
 * QRScannerActivity through that owner. Dismissal finishes the activity, showing nulls its ad
 * field, and a failure to show only logs, leaving the activity open.
 */
package app.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class QrInterstitialCallback extends FullScreenContentCallback {
	public final QrInterstitialLoadCallback owner;

	public QrInterstitialCallback(QrInterstitialLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		Log.d("TAG", "The ad was dismissed.");
		// Finishing here closes QRScannerActivity as soon as the user leaves the ad.
		owner.activity.finish();
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		Log.d("TAG", "The ad failed to show.");
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Clears the QR activity's stored ad reference when the ad is shown.
		owner.activity.interstitialAd = null;
		Log.d("TAG", "The ad was shown.");
	}

}
