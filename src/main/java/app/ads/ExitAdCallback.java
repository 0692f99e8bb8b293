package app.ads;

import android.content.Intent;
import android.util.Log;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

/**
 * Created per loaded ad in DayAdLoadCallback.b. The field named activity holds that callback, so
 * DayActivity is reached as activity.activity.
 */
public class ExitAdCallback extends i.d.b.b.a.l_2 {
    public final DayAdLoadCallback activity;

    public ExitAdCallback(DayAdLoadCallback callback) {
        this.activity = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // When opened from the "daily_noti" notification, MainActivity is started before finishing
        // so the user lands there. Otherwise the activity just finishes.
        if (activity.activity.notiType != null
                && activity.activity.notiType.equals("daily_noti")) {
            Intent homeIntent = new Intent(activity.activity, MainActivity.class);
            activity.activity.startActivity(homeIntent);
            activity.activity.finish();
        } else
            activity.activity.finish();
    }

    // Called when fullscreen content failed to show.
    @Override
    public void b(i.d.b.b.a.a adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    // Called when fullscreen content is shown.
    @Override
    public void c() {
        // Clearing the field means later readers see no ad to show again.
        activity.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
