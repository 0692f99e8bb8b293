/*
 * WebView for layouts that turns on JavaScript, keeps scroll bars hidden in both directions with
 * the overlay style and no fading, and hands long presses to a NoLongClickListener built around
 * the view itself.
 */
package com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import app.ads.NoLongClickListener;

@SuppressLint("SetJavaScriptEnabled")
public class CustomWebview extends WebView {
    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.webViewStyle);

        getSettings().setJavaScriptEnabled(true);

        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setScrollbarFadingEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        setOnLongClickListener(new NoLongClickListener(this));
    }

    
}
