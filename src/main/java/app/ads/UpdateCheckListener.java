/*
 * Handles the result of an app update check for MainActivity. If an immediate update is available
 * and allowed, it starts the update flow with request code 200. Otherwise it may ask for an in-app
 * review, but only when none is recorded as complete, a review time is stored, at least 15
 * calendar days have passed since then, and CalendarUtils.isOnline reports true. The request then
 * passes to ReviewLaunchListener and then ReviewCompleteListener.
 */
package app.ads;

import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
	public final MainActivity activity;

	@Override
	public final void onSuccess(AppUpdateInfo updateInfo) {
		if(updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
			Log.d("MainActivity", "Update available");
			try {
				// The outcome of the flow comes back to the activity under request code 200. An
				// intent that cannot be sent is only printed, and no review is tried in that case.
				activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 200);
			}
			catch(IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		}
		else {
			Log.d("MainActivity", "Update not available");
			// review_time must hold milliseconds as decimal text. An empty value skips the whole
			// block, and non-numeric text makes parseLong throw.
			if(activity.prefs.getString2(activity, "review_complete").equals("") && !activity.prefs.getString2(activity, "review_time").equals("")) {
				long reviewTime = Long.parseLong(activity.prefs.getString2(activity, "review_time"));
				long now = Calendar.getInstance().getTimeInMillis();
				// Formatting both times to day precision and parsing them back sets each to local
				// midnight, so the difference counts calendar days. A review time late one evening
				// and a check early the next morning give 1, not 0.
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				String today = format.format(now);
				String reviewDay = format.format(reviewTime);
				long days = 0L;
				try {
					// If either parse fails, days stays 0 and no review is requested on this pass.
					days = TimeUnit.DAYS.convert(format.parse(today).getTime() - format.parse(reviewDay).getTime(), TimeUnit.MILLISECONDS);
                    Log.d("MainActivity", "date difference : " + ((int) days));
					System.out.println("new Version " + days);
				}
				catch(ParseException e) {
					e.printStackTrace();
				}
				// Ask for an in-app review once 15 days have passed since the stored review time
				if(((int)days) >= 15) {
                    Log.d("MainActivity", "date difference true : " + ((int) days));
                    System.out.println("new Version 1 " + days);
                    if (CalendarUtils.isOnline(activity)) {
                        Context context = activity.getApplicationContext();
                        // Falls back to the activity itself as the context for the ReviewManager
                        // if no application context is returned.
                        if (context == null) {
                            context = activity;
                        }
                        ReviewManager reviewManager = ReviewManagerFactory.create(context);
                        Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
                        reviewTask.addOnCompleteListener(new ReviewLaunchListener(activity, reviewManager));
                    }
				}
			}
		}
	}

	public UpdateCheckListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
