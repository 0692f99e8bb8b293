package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

import com.google.android.gms.ads.AdListener;

public class MainBannerLoadListener extends AdListener {
    /**
     * The activity argument is ignored; only onAdLoaded is overridden, and it only prints.
     */
    public MainBannerLoadListener(MainActivity activity) {
    }

    public void onAdLoaded() {
        System.out.println("ads load activity");
    }
}
