/*
 * Labels each tab that a TabLayoutMediator creates for UpavasamActivity with the entry at the same
 * position in the activity's titles list, with no icon.
 */
package app.ads;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.UpavasamActivity;

public final class UpavasamTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final UpavasamActivity activity;

	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int position) {
		tab.setText(this.activity.titles.get(position));
	}

	public UpavasamTabConfigurator(UpavasamActivity upavasamActivity) {
		this.activity = upavasamActivity;
	}
}
