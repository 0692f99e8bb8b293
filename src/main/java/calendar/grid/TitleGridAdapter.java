/*
 * Supplies header cells for a grid, one per string in titles, each inflated from the title layout
 * and made non-clickable. Text colour comes from a single flag shared by all cells: black when it
 * is empty, white otherwise.
 */
package calendar.grid;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

public class TitleGridAdapter extends BaseAdapter {
	/**
	 * Must be non-null, since getView calls equals on it; only emptiness matters, not its content.
	 */
	public String highlight;
	public final String[] titles;

	public Context context;

	public TitleGridAdapter(Context context, String[] titles,
			String highlightFlag) {
		this.context = context;
		this.titles = titles;
		this.highlight = highlightFlag;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text_view;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Text and colour are applied only when a new view is inflated; a non-null convertView is
		// returned as it came.
		if (convertView == null) {
			new View(context);
			convertView = inflater.inflate(
					R.layout.grid_title, null);
			text_view = (TextView) convertView.findViewById(R.id.date_txt);

			// An empty highlight flag selects dark text
			if (highlight.equals("")) {
				text_view.setTextColor(Color.BLACK);
			} else
				text_view.setTextColor(Color.WHITE);

			text_view.setText(titles[position]);
			convertView.setClickable(false);
		}
		return convertView;
	}

}
