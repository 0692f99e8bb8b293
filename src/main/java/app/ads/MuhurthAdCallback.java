package app.ads;

import android.util.Log;

/**
 * One is created per loaded ad in MuhurthAdLoadCallback.b. Dismissal finishes MuhurthActivity.
 */
public class MuhurthAdCallback extends i.d.b.b.a.l_2 {
    public final MuhurthAdLoadCallback host;

    public MuhurthAdCallback(MuhurthAdLoadCallback callback) {
        this.host = callback;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        host.activity.finish();
    }

    // Called when fullscreen content failed to show.
    @Override
    public void b(i.d.b.b.a.a adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    // Called when fullscreen content is shown.
    @Override
    public void c() {
        // Drops the shown ad so the field holds only an ad that has not been shown yet.
        host.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
