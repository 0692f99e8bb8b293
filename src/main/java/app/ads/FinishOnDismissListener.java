/*
 * Ends the given MainActivity whenever the dialog it is registered on is dismissed, whether by a
 * button, a back press or a direct dismiss call.
 */
package app.ads;

import android.content.DialogInterface;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
	public final MainActivity activity;

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		this.activity.finish();
	}

	public FinishOnDismissListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
}
