package app.ads;

import android.util.Log;

public class ActivityFinishingAdCallback extends i.d.b.b.a.l_2 {
    public final UpavasamAdCallback adHolder;

    public ActivityFinishingAdCallback(UpavasamAdCallback adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // The activity is finished only on dismissal. A failed show only logs and leaves it open.
        adHolder.activity.finish();
    }

    @Override
    public void b(i.d.b.b.a.a adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        adHolder.activity.okButton = null;
        Log.d("TAG", "The ad was shown.");
    }
}
