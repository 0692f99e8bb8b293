package app.ads;

import android.app.Dialog;
import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

/**
 * Only closes the dialog. The adRequest read has no effect.
 */
public final class DismissOnClickListener implements View.OnClickListener {
	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		Dialog dialog = this.dialog;
		com.google.android.gms.ads.AdView adRequest = MainActivity.bannerAdView;
		dialog.dismiss();
	}

	public DismissOnClickListener(Dialog dialog) {
		this.dialog = dialog;
	}
}
