package app.stopwatch;

import android.util.Log;

import i.d.b.b.a.a;
import i.d.b.b.a.l_2;

public class InterstitialCallback extends l_2 {
	public final InterstitialLoadCallback owner;

	public InterstitialCallback(InterstitialLoadCallback activity) {
		owner = activity;
	}

	@Override
	public void a() {
		Log.d("TAG", "The ad was dismissed.");
		// After logging, finishes the activity reached through the owning load callback.
		owner.activity.finish();
	}

	@Override
	public void b(a adError) {
		Log.d("TAG", "The ad failed to show.");
	}

	@Override
	public void c() {
		// Clears the activity's stored ad reference when c runs.
		owner.activity.interstitialAd = null;
		Log.d("TAG", "The ad was shown.");
	}

}
