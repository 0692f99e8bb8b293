package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

import i.d.b.b.a.c_2;

public class MainBannerLoadListener extends c_2 {
    /**
     * The activity argument is ignored; only d is overridden, and it only prints.
     */
    public MainBannerLoadListener(MainActivity activity) {
    }

    public void d() {
        System.out.println("ads load activity");
    }
}
