/*
 * Lets a caller switch the grid between normal measuring and measuring every row.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that, once expanded, is as tall as all its rows, so it can sit in a scrolling layout.
 */
public class CustomGridView extends GridView {
    boolean expanded = false;

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // AT_MOST with a huge limit lets GridView size itself to all its rows; the shift keeps
            // the value inside a MeasureSpec's size bits, because the top two bits hold the mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
