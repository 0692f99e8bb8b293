package app.helpers;

import android.util.Log;

import i.d.b.b.a.a;
import i.d.b.b.a.l_2;

public class QrInterstitialCallback extends l_2 {
	public final QrInterstitialLoadCallback owner;

	public QrInterstitialCallback(QrInterstitialLoadCallback activity) {
		owner = activity;
	}

	@Override
	public void a() {
		Log.d("TAG", "The ad was dismissed.");
		// After logging, finishes the QR activity reached through the owning load callback.
		owner.activity.finish();
	}

	@Override
	public void b(a adError) {
		Log.d("TAG", "The ad failed to show.");
	}

	@Override
	public void c() {
		// Clears the QR activity's stored ad reference when c runs.
		owner.activity.interstitialAd = null;
		Log.d("TAG", "The ad was shown.");
	}

}
