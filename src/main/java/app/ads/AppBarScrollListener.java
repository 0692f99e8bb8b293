/*
 * Switches the toolbar between its expanded and collapsed looks as the app bar scrolls. When the
 * bar is fully collapsed, it shows the activity's collapsed title view, fills the title and
 * subtitle with the activity's text and hides the banner. The next offset after that hides the
 * view and clears the text.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MainActivity;

public class AppBarScrollListener implements AppBarLayout.OnOffsetChangedListener {

    public final MainActivity activity;
    /**
     * True only between reaching full collapse and the next offset change, so the clearing branch
     * runs once rather than on every expanded offset.
     */
    public boolean collapsed;
    public final TextView title;
    public final TextView subtitle;
    public int totalScrollRange;

    public AppBarScrollListener(final MainActivity mainActivity, final TextView titleView, final TextView subtitleView) {
        this.activity = mainActivity;
        this.title = titleView;
        this.subtitle = subtitleView;
        this.collapsed = false;
        this.totalScrollRange = -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // -1 marks the range as not yet read, so it is fetched from the layout once, on the first
        // callback, and then cached.
        if(totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
            System.out.println("scroll range = " + totalScrollRange);
        }
        // verticalOffset runs from 0 when expanded down to minus the range, so with a range of 300
        // an offset of -300 sums to 0 and counts as collapsed.
        if (totalScrollRange + verticalOffset == 0) {
            activity.collapsedTitleView.setVisibility(View.VISIBLE);
            title.setText(activity.titleText);
            subtitle.setText(activity.subtitleText);
            collapsed = true;
            activity.bannerView.setVisibility(View.GONE);
        }
        else if(collapsed) {
            activity.collapsedTitleView.setVisibility(View.GONE);
            title.setText("");
            subtitle.setText("");
            collapsed = false;
        }
    }
}
