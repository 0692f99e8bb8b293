package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

/**
 * Gets the result of the review-info request and starts the review flow. On failure it only logs.
 */
public final class ReviewLaunchListener implements i.d.b.d.a.i.a {
	public final MainActivity activity;
	public final i.d.b.d.a.g.f_2 reviewManager;

	@Override
	public final void a(i.d.b.d.a.i.r_2 task) {
		MainActivity activity = this.activity;
		i.d.b.d.a.g.f_2 reviewManager = this.reviewManager;
		if(task.d()) {
			ReviewInfo reviewInfo = (ReviewInfo)task.c();
			Log.d("MainActivity", "Review launch area");
			i.d.b.d.a.i.r_2 flowTask;
			// When reviewInfo.b() is true, no activity is started. flowTask is a fresh task passed
			// to f(null).
			if(reviewInfo.b()) {
				flowTask = new i.d.b.d.a.i.r_2();
				flowTask.f(null);
			}
			else {
				Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
				intent.putExtra("confirmation_intent", reviewInfo.a());
				// Passes the activity's current system UI visibility on to the wrapper activity as
				// "window_flags".
				intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
				i.d.b.d.a.i.n_2 completionSource = new i.d.b.d.a.i.n_2();
				// flowTask belongs to completionSource, which is handed to the result receiver.
				// The review is marked done only when that completes.
				intent.putExtra("result_receiver", new i.d.b.d.a.g.e_2(reviewManager.b, completionSource));
				activity.startActivity(intent);
				flowTask = completionSource.a;
			}
			// Both branches reach the same completion listener.
			flowTask.a(new ReviewCompleteListener(activity));
		}
		else {
			Log.d("MainActivity", "Review failed");
		}
	}

	public ReviewLaunchListener(MainActivity mainActivity, i.d.b.d.a.g.f_2 reviewManager) {
		this.activity = mainActivity;
		this.reviewManager = reviewManager;
	}
}
