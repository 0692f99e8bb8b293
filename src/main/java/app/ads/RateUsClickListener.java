/*
 * Opens this app's store details page, built from the package name, then closes the dialog and
 * stores 1 under "rate_yes".
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public class RateUsClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final MainActivity activity;

    public RateUsClickListener(MainActivity activity,Dialog dialog)
    {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // startActivity throws if nothing handles the market scheme. The catch keeps the click
        // from crashing, so the dialog still closes and the preference is still written either
        // way.
        try {
            String packageName = activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            activity.startActivity(intent);
        } catch (Exception e) {
            System.out.println();
        }
        dialog.dismiss();
        activity.prefs.putInt2(activity, "rate_yes", 1);
    }
}
