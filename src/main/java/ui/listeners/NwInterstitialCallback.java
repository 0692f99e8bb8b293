package ui.listeners;

import android.util.Log;

public class NwInterstitialCallback extends i.d.b.b.a.l_2 {

    public final NwAdLoadCallback owner;

    public NwInterstitialCallback(NwAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // Dismissing the ad also closes the activity.
        owner.activity.finish();
    }

    @Override
    public void b(i.d.b.b.a.a adError) {
        Log.d("TAG", "The ad failed to show.");
    }


    @Override
    public void c() {
        // This is cleared once the ad is shown, so the same ad is not shown again.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
