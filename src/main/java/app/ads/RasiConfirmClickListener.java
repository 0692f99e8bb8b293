package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.RasiphalaluMain;

public class RasiConfirmClickListener implements View.OnClickListener{
    public final Dialog dialog;
    public final RasiphalaluMain main;

    public RasiConfirmClickListener(RasiphalaluMain rasiphalaluMain,final Dialog dialog){

        this.main = rasiphalaluMain;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first, then the interstitial shows, and dismissing the ad then
        // finishes the activity. With no interstitial left the activity finishes at once.
        dialog.dismiss();
        if (main.interstitialAd != null) {
            main.interstitialAd.show(main);
        } else {
            main.finish();
        }

    }
}
