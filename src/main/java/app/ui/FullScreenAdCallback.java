package app.ui;

import android.util.Log;

import i.d.b.b.a.l_2;

public class FullScreenAdCallback extends l_2 {

        public final InterstitialLoadHandler owner;

        public FullScreenAdCallback(InterstitialLoadHandler owner) {
            this.owner = owner;
        }

        @Override
        public void b(i.d.b.b.a.a adError) {
            // Called when fullscreen content failed to show.
            Log.d("TAG", "The ad failed to show.");
        }

        @Override
        public void c() {
            // Called when fullscreen content is shown.
            owner.activity.interstitialAd = null;
            // Clearing the field means a shown ad is never reused. DialogConfirmListener reads
            // this field.
            Log.d("TAG", "The ad was shown.");
        }

        @Override
        public void a() {
            // Called when fullscreen content is dismissed.
            Log.d("TAG", "The ad was dismissed.");
            // Dismissing the ad ends the activity.
            owner.activity.finish();
        }
    }
