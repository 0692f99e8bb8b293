package app.stopwatch;

import i.d.b.b.a.c0.a;
import i.d.b.b.a.c0.b_2;
import i.d.b.b.a.m_2;

import stop_watch.Main_stop;

public class InterstitialLoadCallback extends b_2 {
	public final Main_stop activity;
	public InterstitialLoadCallback(Main_stop act) {
		activity = act;
	}
	@Override
	public void a(m_2 p1) {
		// When a runs, the activity keeps no ad reference.
		activity.interstitialAd = null;
	}

	@Override
	public void b(Object t) {
		a interstitialAd = (a) t;
		// Store the ad before registering the callback, which reaches the activity through this
		// owner.
		activity.interstitialAd = interstitialAd;
		interstitialAd.c(new InterstitialCallback(this));
	}

}
