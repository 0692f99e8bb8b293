package app.helpers;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

import ixtadex.QRScannerActivity;

public class QrInterstitialLoadCallback extends b_2 {
	public final QRScannerActivity activity;
	public QrInterstitialLoadCallback(QRScannerActivity act) {
		activity = act;
	}
	@Override
	public void a(m_2 p1) {
		// When a runs, the QR activity keeps no ad reference.
		activity.interstitialAd = null;
	}

	@Override
	public void b(Object t) {
		a interstitialAd = (a) t;
		// Store the ad before registering the callback, which reaches the QR activity through this
		// owner.
		activity.interstitialAd = interstitialAd;
		interstitialAd.c(new QrInterstitialCallback(this));
	}

}
