package app.ads;

import android.util.Log;

import i.d.b.b.a.a;
import i.d.b.b.a.l_2;

public class WebviewAnmegamFullScreenCallback extends l_2 {
    public final WebviewAnmegamAdLoadCallback loader;

    public WebviewAnmegamFullScreenCallback(WebviewAnmegamAdLoadCallback callback) {
        this.loader = callback;
    }

    /**
     * Finishes the loader's activity.
     */
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        this.loader.activity.finish();
    }

    public void b(a adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    /**
     * Clears the activity's reference, so later reads of interstitialAd see null.
     */
    public void c() {
        this.loader.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
