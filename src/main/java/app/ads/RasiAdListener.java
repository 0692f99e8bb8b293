package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

/**
 * onAdLoaded() only prints a message. The activity argument is not stored.
 */
public class RasiAdListener extends com.google.android.gms.ads.AdListener {

    public RasiAdListener(MainActivity mainActivity) {

    }

    @Override
    public void onAdLoaded() {
        System.out.println("ads load rasi");
    }
}
