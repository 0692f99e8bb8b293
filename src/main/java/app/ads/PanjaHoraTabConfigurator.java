/*
 * Sets the label of each tab that a TabLayoutMediator creates for PanjaHoraActivity, taking it
 * from the activity's tabTitles list.
 */
package app.ads;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.PanjaHoraActivity;

public final class PanjaHoraTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final PanjaHoraActivity activity;

	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int position) {
		// tabTitles needs an entry for every page: position 3 reads index 3, and a shorter list
		// throws on get.
		tab.setText(this.activity.tabTitles.get(position));
	}

	public PanjaHoraTabConfigurator(PanjaHoraActivity panjaHoraActivity) {
		this.activity = panjaHoraActivity;
	}
}
