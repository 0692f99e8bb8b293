/*
 * Sets up each tab for UpavasamActivity with an icon from CalendarUtils.moonIconIds and a label
 * from the activity's titles list, both indexed by the tab's position.
 */
package app.ads;

import android.widget.HorizontalScrollView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.UpavasamActivity;

public final class UpavasamIconTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final UpavasamActivity activity;

	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int position) {
		UpavasamActivity upavasamActivity = this.activity;
		// moonIconIds needs an entry for every tab position: position 2 reads index 2.
		int iconId = CalendarUtils.moonIconIds[position];
		HorizontalScrollView parent = tab.parent;
		// The icon is loaded through the TabLayout's context, so a tab with no parent has no
		// context to use and is rejected before any drawable is fetched.
		if (parent == null) {
			throw new IllegalArgumentException("Tab not attached to a TabLayout");
		}
		tab.setIcon(AppCompatResources.getDrawable(parent.getContext(), iconId));
		tab.setText(upavasamActivity.titles.get(position));
	}

	public UpavasamIconTabConfigurator(UpavasamActivity upavasamActivity) {
		this.activity = upavasamActivity;
	}
}
