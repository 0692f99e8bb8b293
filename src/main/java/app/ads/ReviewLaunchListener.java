/*
 * Second step of the in-app review chain. It takes the result of requestReviewFlow, launches the
 * review flow on MainActivity with the returned ReviewInfo, and hands completion to
 * ReviewCompleteListener. A failed request is only logged, so no marker is stored and a later
 * UpdateCheckListener pass may ask again.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public final class ReviewLaunchListener implements OnCompleteListener<ReviewInfo> {
	public final MainActivity activity;
	public final ReviewManager reviewManager;

	@Override
	public final void onComplete(Task<ReviewInfo> task) {
		if(task.isSuccessful()) {
			// getResult is only reached on success, because on a failed task it would throw.
			ReviewInfo reviewInfo = task.getResult();
			Log.d("MainActivity", "Review launch area");
			Task<Void> flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
			flowTask.addOnCompleteListener(new ReviewCompleteListener(activity));
		}
		else {
			Log.d("MainActivity", "Review failed");
		}
	}

	public ReviewLaunchListener(MainActivity mainActivity, ReviewManager reviewManager) {
		this.activity = mainActivity;
		this.reviewManager = reviewManager;
	}
}
