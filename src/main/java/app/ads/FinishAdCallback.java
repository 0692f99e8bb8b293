package app.ads;

import android.util.Log;

/**
 * The field named activity holds a VasthuluAdLoadCallback. The real activity is activity.activity,
 * finished on dismissal.
 */
public class FinishAdCallback extends i.d.b.b.a.l_2 {
    public final VasthuluAdLoadCallback activity;

    public FinishAdCallback(VasthuluAdLoadCallback callback) {
        this.activity = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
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
        // Clears the shown ad so the field never holds one already displayed.
        activity.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
