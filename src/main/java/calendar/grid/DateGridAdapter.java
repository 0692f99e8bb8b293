/*
 * Builds one calendar cell per position from parallel arrays indexed alike, so every array must be
 * at least as long as dates. Cells with a date tag show a real day, coloured by day type, holiday
 * flag and today's date, with an optional moon icon. Cells without a tag are greyed, disabled and
 * tagged "no", showing either their label or a running number.
 */
package calendar.grid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.Arrays;
import java.util.Calendar;

public class DateGridAdapter extends BaseAdapter {
	public final String[] dates;
	public final String[] tags;
	public final String[] holidays;
	public final String[] moon_flags;
	public final String[] moon_names;
	public final String[] daytypes;
	public final String[] labels;
	public Context context;
	/**
	 * Number shown in trailing unlabelled cells; getView recomputes it from the position on each
	 * call.
	 */
	public int white_count = 1;

	public DateGridAdapter(Context context, String[] texts, String[] date_tag,
			String[] holidays, String[] moon_flags, String[] moon_names,
			String[] daytypes, String[] labels) {
		this.context = context;
		this.dates = texts;
		this.tags = date_tag;
		this.holidays = holidays;
		this.moon_flags = moon_flags;
		this.moon_names = moon_names;
		this.daytypes = daytypes;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return dates.length;
	}

	/**
	 * No item objects or ids are offered; each date cell carries its date string as its TextView
	 * tag instead.
	 */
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
		// Each cell is inflated afresh, so a recycled view never keeps another position's content.
		convertView = null;
		if (convertView == null) {
			new View(context);
			convertView = inflater.inflate(R.layout.grid_item,
					null);
			text_view = (TextView) convertView.findViewById(R.id.date_txt);

			ImageView moon_img = (ImageView) convertView.findViewById(R.id.img3);

			text_view.setText(dates[position]);
			System.out.println("text_view : " + dates[position] + "     "
					+ labels[position]);
			text_view.setTextColor(Color.BLACK);
			// For tagged positions daytypes, holidays and moon_names are compared with equals, so
			// they must be non-null there.
			if (tags[position] != null) {
				text_view.setTag(tags[position]);
				if (daytypes[position].equals("ఆదివారము"))
					text_view.setTextColor(Color.RED);
				// Holiday value "1" takes precedence over the today check below, so a holiday that
				// is today keeps the red background.
				if (holidays[position].equals("1")) {
					Resources res = context.getResources();
					text_view.setTextColor(Color.WHITE);
					Drawable drawable = res
							.getDrawable(R.drawable.red_round);
					text_view.setBackground(drawable);
				} else {
					// The today key is day/month/year without zero padding and with the month
					// counted from 1, e.g. the fifth day of calendar month index 2 gives "5/3/"
					// plus the year, so tags must use that exact form to match.
					String strDate = tags[position];
					Calendar calendar = Calendar.getInstance();
					int month = calendar.get(Calendar.MONTH);
					int year = calendar.get(Calendar.YEAR);
					String real_date = calendar.get(Calendar.DAY_OF_MONTH)
							+ "/" + (month + 1)
							+ "/" + year;
					if (strDate.equals(real_date)) {
						text_view.setTextColor(Color.WHITE);
						Resources res = context.getResources();
						Drawable drawable = res
								.getDrawable(R.drawable.orange_round);
						text_view.setBackground(drawable);
					}
				}
				// A moon icon shows only when the flag is "1" and the name matches one of the
				// fixed names; an unmatched name uses GONE, dropping the icon's space, while the
				// other cases use INVISIBLE and keep it.
				if (moon_flags[position] != null) {
					if (moon_flags[position].equals("1")) {
						moon_img.setVisibility(View.VISIBLE);

						if (moon_names[position].equals("అమావాస్య"))
							moon_img.setImageResource(R.drawable.blackmoon);
						else if (moon_names[position].equals("పూర్ణిమ"))
							moon_img.setImageResource(R.drawable.fullmoon);
						else if (moon_names[position].equals("ఏకాదశి"))
							moon_img.setImageResource(R.drawable.ekadasi);
						else if (moon_names[position].equals("షష్ఠి"))
							moon_img.setImageResource(R.drawable.shasti);
						else if (moon_names[position].equals("చవితి"))
							moon_img.setImageResource(R.drawable.chaturthi);
						else if (moon_names[position].equals("శివరాత్రి"))
							moon_img.setImageResource(R.drawable.shivaratri);
						else if (moon_names[position].equals("ప్రదోష"))
							moon_img.setImageResource(R.drawable.pirathoosam);
						else if (moon_names[position].equals("సంకటహర చతుర్థి"))
							moon_img.setImageResource(R.drawable.sankataharachaturti);
						else
							moon_img.setVisibility(View.GONE);
					} else {
						moon_img.setVisibility(View.INVISIBLE);
					}
				} else {
					moon_img.setVisibility(View.INVISIBLE);
				}

			} else {
				// Cells without a date tag are greyed out and disabled
				if (labels[position] != null) {
					text_view.setText("" + labels[position]);
					text_view.setTextColor(Color.parseColor("#FFAEABAB"));
					text_view.setTextSize(15);
				} else {
					// Unlabelled untagged cells are the trailing ones, numbered 1, 2, 3 from the first
					// null label, whichever order their views are inflated in.
					white_count = position + 1 - Arrays.asList(labels).indexOf(null);
					// With the first null label at index 35, position 35 shows 1 and position 37
					// shows 3.
					text_view.setText("" + white_count);
					text_view.setTextColor(Color.parseColor("#FFAEABAB"));
					text_view.setTextSize(15);
					white_count = white_count + 1;
				}
				// Every untagged cell, labelled or not, gets the tag "no" and a disabled view,
				// unlike tagged cells whose tag is their date string.
				text_view.setTag("no");
				convertView.setEnabled(false);

			}

		}

		return convertView;
	}

}
