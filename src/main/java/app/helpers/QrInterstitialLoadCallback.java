/*
 * Receives the outcome of an interstitial load for QRScannerActivity. On success it stores the ad
 * in the activity's public interstitialAd field and attaches QrInterstitialCallback, passing
 * itself so that callback reaches the same activity; on failure it leaves the field null.
 */
package app.helpers;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import ixtadex.QRScannerActivity;

public class QrInterstitialLoadCallback extends InterstitialAdLoadCallback {
	public final QRScannerActivity activity;
	public QrInterstitialLoadCallback(QRScannerActivity act) {
		activity = act;
	}
	@Override
	public void onAdFailedToLoad(LoadAdError p1) {
		// When onAdFailedToLoad runs, the QR activity keeps no ad reference.
		activity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd t) {
		InterstitialAd interstitialAd = t;
		activity.interstitialAd = interstitialAd;
		// The callback is attached as soon as the ad arrives, so any later show of this ad reports
		// to QrInterstitialCallback.
		interstitialAd.setFullScreenContentCallback(new QrInterstitialCallback(this));
	}

}
