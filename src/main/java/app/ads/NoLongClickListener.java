/*
 * Long-click listener that returns true for every long click, reporting it as handled so that
 * nothing further processes the long press.
 */
package app.ads;

import android.view.View;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.CustomWebview;

public class NoLongClickListener implements View.OnLongClickListener {

    public NoLongClickListener(final CustomWebview customWebview) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
