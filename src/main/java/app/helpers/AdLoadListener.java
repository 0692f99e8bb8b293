/*
 * Ad listener that only prints a line to standard output when an ad finishes loading, keeping no
 * activity reference.
 */
package app.helpers;

import ixtadex.MainActivity;

import com.google.android.gms.ads.AdListener;

public class AdLoadListener extends AdListener {
	public AdLoadListener(MainActivity mainActivity) {
	}
	@Override
	public void onAdLoaded() {
		System.out.println("ads load activity");
	}
}
