/*
 * Runs when the in-app review flow started by ReviewLaunchListener finishes. It stores
 * "review_completed" under "review_complete", the key UpdateCheckListener checks before asking for
 * a review again.
 */
package app.ads;

import android.util.Log;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
	public final MainActivity activity;

	@Override
	public final void onComplete(Task<Void> task) {
		// The task result is not checked, so the marker is written whether or not the flow
		// succeeded.
		Log.d("MainActivity", "Review success");
		activity.prefs.putString2(activity, "review_complete", "review_completed");
	}

	public ReviewCompleteListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
