package app.ads;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

/**
 * d() only prints a message. The activity argument is not stored.
 */
public class RasiAdListener extends i.d.b.b.a.c_2 {

    public RasiAdListener(MainActivity mainActivity) {

    }

    @Override
    public void d() {
        System.out.println("ads load rasi");
    }
}
