// Stand-in for Google Mobile Ads AdView: a grey box with the word "Ad"; every load succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdSize size;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(-1, -1));
    }

    public void setAdSize(AdSize adSize) {
        size = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Here every load succeeds on the next main-looper turn. The library fetches an ad over the
     * network, may fail, and throws if the size or ad unit ID is unset.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = size == null ? 320 : size.width, h = size == null ? 50 : size.height;
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize((int) (w * d), widthSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (h * d), MeasureSpec.EXACTLY));
    }
}
