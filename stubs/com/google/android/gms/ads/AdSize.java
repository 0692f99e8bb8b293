// Stand-in for Google Mobile Ads AdSize: width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width, height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is always 50 dp here; the library derives it from the device's screen.
        return new AdSize(width, 50);
    }
}
