/*
 * Runs a screen that works in one of two modes, chosen by the stored "fess_title" preference. With
 * "Age calculator" it takes one date and shows the age, totals from months down to milliseconds,
 * the time left to the next birthday and five upcoming birthdays with their weekdays. With any
 * other value it takes two dates and shows the years, months and days between them. onCreate wires
 * the six day, month and year fields, the clear button and the next button, records today's date
 * in a shared DateDiff and starts an interstitial load. Each press of next validates the fields
 * through isValidDate, then runs DateDiff's setBirthDate, computeYears, computeMonths and
 * computeDays in that order before reading the result.
 */
package age;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dallalio.CalcCancelListener;
import dallalio.CalcOkListener;
import dallalio.DateDiff;
import dallalio.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

import app.helpers.AppUtils;
import app.helpers.PrefsHelper;

import ixtadex.MainActivity;

/**
 * The activity keeps its parsed inputs and its results in public fields, so values from one press
 * of next stay there until a later press overwrites them.
 */
public class age_diff extends AppCompatActivity 
{

	/**
	 * fromDay1 to fromYear1 and toDay1 to toYear1 hold the numbers parsed on the last press, and
	 * the from fields serve as the birth date in age mode. ageMonths and ageDays hold the time
	 * left to the next birthday, set by a chain of cases that covers every pairing of today's
	 * month and day with the birth month and day.
	 */
	public int ageMonths, ageDays, toDay1, toMonth1, toYear1, fromDay1, fromMonth1, fromYear1;
	/**
	 * Only difference mode sets these. millis is the gap in milliseconds between the two entered
	 * dates, and the three diffs are the years, months and days counted by a fresh DateDiff. Age
	 * mode declares its own local millis, which shadows this field and leaves it unchanged.
	 */
	public long millis, dayDiff, monthDiff, yearDiff;
	/**
	 * onBackPressed shows its confirm dialog only while this is non-null.
	 */
	public InterstitialAd interstitialAd;
	public LinearLayout adsLayout;
	/**
	 * onCreate and age mode share this object. onCreate stores today's year, one-based month and
	 * day in it, and age mode adds the birth date and computes the age against those stored
	 * values.
	 */
	public DateDiff dateDiff;
	public PrefsHelper prefs;
	public LinearLayout ageResultLayout, dateResultLayout;
	/**
	 * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index DAY_OF_WEEK - 1
	 * picks the matching name from this Sunday-first array.
	 */
	public String[] weekDayNames = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

	/**
	 * Accepts only a trimmed string of exactly ten characters that parses strictly as
	 * day/month/year. Callers build this string from the parsed fields, so this is where
	 * out-of-range days, months and years are rejected.
	 */
	public boolean isValidDate(String inDate) {

		if(inDate == null)
			return false;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// The pattern text dd/MM/yyyy has ten characters, so the text fails here before parsing
		// unless day and month have two digits and the year four. For example, 05/03/99 has eight
		// characters and 05/03/12345 has eleven.
		if (inDate.trim().length() != dateFormat.toPattern().length())
			return false;
		// Non-lenient parsing throws on impossible dates such as 31/04/2021 or 29/02/2023. The
		// default lenient mode would roll them into the next month instead.
		dateFormat.setLenient(false);
		try {
			// The parsed Date is thrown away, and only whether parse throws matters. Parsing need
			// not consume the whole text, so the length check above is what bars extra characters.
			dateFormat.parse(inDate.trim());
		}
		catch (ParseException pe) {
			return false;
		}
		return true;
	}

	@Override
	public void onBackPressed(){
		// While an interstitial is held, back does not leave at once. The dialog's two buttons get
		// listener objects that receive this activity and the dialog. Default back handling runs
		// only when no ad is held.
		if(interstitialAd != null){
			// The translucent, title-less theme lets the ads_conform_dia_lib layout sit over the
			// current screen.
			final Dialog exit_dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
			exit_dialog.setContentView(R.layout.ads_conform_dia_lib);
			TextView ok = (TextView)exit_dialog.findViewById(R.id.button1);
			TextView cancel = (TextView)exit_dialog.findViewById(R.id.button2);
			ok.setOnClickListener(new CalcOkListener(this, exit_dialog));
			cancel.setOnClickListener(new CalcCancelListener(this, exit_dialog));
			exit_dialog.show();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		// A builder with no detect calls builds a VM policy that checks nothing. Setting it
		// replaces any StrictMode VM policy already in force for the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		setContentView(R.layout.age_lay);

		prefs = new PrefsHelper();
		dateDiff = new DateDiff();
		String wished_name;

		TextView titlebar = (TextView)findViewById(R.id.title_bar);
		// The title bar shows the stored fess_title value, the same string that later picks the
		// mode.
		wished_name = prefs.getStringPref(this,"fess_title");
		titlebar.setText(new StringBuilder().append(wished_name).toString());

		TextView nxtbut = (TextView) findViewById(R.id.nextbutt1);

		final FrameLayout txtCard = (CardView) findViewById(R.id.txt_card);
		final EditText fromDay = (EditText) findViewById(R.id.from_day);
		final EditText fromMonth = (EditText) findViewById(R.id.from_month);
		final EditText fromYear = (EditText) findViewById(R.id.from_year);
		final EditText toDay = (EditText) findViewById(R.id.to_day);
		final EditText toMonth = (EditText) findViewById(R.id.to_month);
		final EditText toYear = (EditText) findViewById(R.id.to_year);

		// Each day or month field moves focus to the next field once it holds two characters. The
		// year fields have no watcher, so focus stays in them.
		fromDay.addTextChangedListener(new TextWatcher()
		{
			@Override public void afterTextChanged(Editable p1){}
			@Override public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4){}
			@Override public void onTextChanged(CharSequence p1, int p2, int p3, int p4)

			{
				if(fromDay.getText().toString().length() == 2){
					fromMonth.requestFocus();
				}

			}
		});


		fromMonth.addTextChangedListener(new TextWatcher()
		{
			@Override public void afterTextChanged(Editable p1){}
			@Override public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4){}
			@Override public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
			{
				if(fromMonth.getText().toString().length() == 2){
					fromYear.requestFocus();
				}

			}
		});


		// The to date gets the same two-character hop, from day to month and then from month to
		// year.
		toDay.addTextChangedListener(new TextWatcher()
		{
			@Override public void afterTextChanged(Editable p1){}
			@Override public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4){}
			@Override public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
			{
				if(toDay.getText().toString().length() == 2){
					toMonth.requestFocus();
				}

			}
		});


		toMonth.addTextChangedListener(new TextWatcher()
		{
			@Override public void afterTextChanged(Editable p1){}
			@Override public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4){}
			@Override public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
			{
				if(toMonth.getText().toString().length() == 2){
					toYear.requestFocus();
				}	
			}
		});
		final LinearLayout laY = (LinearLayout) findViewById(R.id.result_lay);
		// The layouts are kept in fields so that the clear button and the next handler can reach
		// them. Age mode shows its results in dateResultLayout (result_lay1), and difference mode
		// shows them in ageResultLayout (result_lay).
		ageResultLayout = laY;
		final LinearLayout laY1 = (LinearLayout) findViewById(R.id.result_lay1);
		dateResultLayout = laY1;
		final LinearLayout differenceRow = (LinearLayout) findViewById(R.id.layyyy);

		final TextView res_yr = (TextView) findViewById(R.id.year_txt);
		final TextView res_month = (TextView) findViewById(R.id.month_txt);
		final TextView res_days = (TextView) findViewById(R.id.day_txt);
		final TextView diff_txt = (TextView) findViewById(R.id.diff);

		// Both result areas and the same-day message start hidden and appear only after a valid
		// press of next.
		ageResultLayout.setVisibility(LinearLayout.GONE);
		dateResultLayout.setVisibility(LinearLayout.GONE);
		diff_txt.setVisibility(TextView.GONE);



		final TextView res_year = (TextView) findViewById(R.id.year_txt1);
		final TextView res_months = (TextView) findViewById(R.id.month_txt1);
		final TextView res_day = (TextView) findViewById(R.id.day_txt1);
		final TextView clrBut = (TextView) findViewById(R.id.clr_but);
		final CardView clrCard = (CardView) findViewById(R.id.clr_card);
		final TextView date = (TextView) findViewById(R.id.currentdate);
		final TextView currentday = (TextView) findViewById(R.id.currentday);
		final TextView birthdate = (TextView) findViewById(R.id.birthdate);
		final TextView birthday = (TextView) findViewById(R.id.birthday);
		final TextView daysnxt1 = (TextView) findViewById(R.id.days_nxt);
		final TextView monthsnxt1 = (TextView) findViewById(R.id.months_nxt);
		final TextView years_res = (TextView) findViewById(R.id.year_res);
		final TextView months_res = (TextView) findViewById(R.id.month_res);
		final TextView dys_res = (TextView) findViewById(R.id.day_res);
		final TextView wk_res = (TextView) findViewById(R.id.week_res);
		final TextView hrs_res = (TextView) findViewById(R.id.hour_res);
		final TextView min_res = (TextView) findViewById(R.id.min_res);
		final TextView sec_res = (TextView) findViewById(R.id.sec_res);
		final TextView mill_res = (TextView) findViewById(R.id.mill_res);
		final TextView upcmg_txt1 = (TextView) findViewById(R.id.upcmg1_txt);
		final TextView upcmg_txt2 = (TextView) findViewById(R.id.upcmg2_txt);
		final TextView upcmg_txt3 = (TextView) findViewById(R.id.upcmg3_txt);
		final TextView upcmg_txt4 = (TextView) findViewById(R.id.upcmg4_txt);
		final TextView upcmg_txt5 = (TextView) findViewById(R.id.upcmg5_txt);
		final TextView upcmg_day1= (TextView) findViewById(R.id.upcmg1);
		final TextView upcmg_day2 = (TextView) findViewById(R.id.upcmg2);
		final TextView upcmg_day3 = (TextView) findViewById(R.id.upcmg3);
		final TextView upcmg_day4 = (TextView) findViewById(R.id.upcmg4);
		final TextView upcmg_day5 = (TextView) findViewById(R.id.upcmg5);

		final TextView frmInfo = (TextView) findViewById(R.id.frm_date);
		final TextView toInfo = (TextView) findViewById(R.id.to_date);
		final LinearLayout toLayout = (LinearLayout) findViewById(R.id.to_layy);

		// Calendar.MONTH is zero-based, so one is added to store a one-based month in dateDiff.
		// The birth month later goes to setBirthDate zero-based, so the current and birth months
		// use different bases.
		Calendar calendar = Calendar.getInstance();
		dateDiff.currentYear = calendar.get(Calendar.YEAR);
		dateDiff.currentMonth = calendar.get(Calendar.MONTH);
		dateDiff.currentMonth += 1;
		dateDiff.currentDay = calendar.get(Calendar.DATE);
		// Shows today as day-month-year with dashes, built from the values just stored.
		date.setText(dateDiff.padTwoDigits(dateDiff.currentDay) + "-" + dateDiff.padTwoDigits(dateDiff.currentMonth) + "-" + dateDiff.padTwoDigits(dateDiff.currentYear));
		final LinearLayout share_lay = (LinearLayout) findViewById(R.id.share_lay);

		clrBut.setOnClickListener(new View.OnClickListener(){

				public void onClick(View vs){

					// Clearing hides both result areas, the clear button and its card again. It
					// then empties all six inputs and puts focus back on the first day field for a
					// new entry.
					clrBut.setVisibility(View.GONE);
					clrCard.setVisibility(View.GONE);
					dateResultLayout.setVisibility(View.GONE);
					ageResultLayout.setVisibility(View.GONE);
					fromDay.setText("");
					fromMonth.setText("");
					fromYear.setText("");
					toDay.setText("");
					toMonth.setText("");
					toYear.setText("");
					fromDay.requestFocus();

				}

			});	
		// The same preference, read again, decides the layout. In age mode the to-date card, its
		// label and its input row are hidden, and the from label becomes a plain date prompt.
		wished_name = prefs.getStringPref(this,"fess_title");
		if(wished_name.equals("Age calculator")){
			txtCard.setVisibility(View.GONE);
			toInfo.setVisibility(View.GONE);
			toLayout.setVisibility(View.GONE);
			frmInfo.setText("Enter Date");
		}
		// The clear button and its card appear only after a calculation succeeds.
		clrBut.setVisibility(View.GONE);
		clrCard.setVisibility(View.GONE);

		nxtbut.setOnClickListener(new View.OnClickListener()
			{

				public void onClick(View vs){
					// Hiding these first means a new result never shows beside a stale same-day
					// note from difference mode.
					diff_txt.setVisibility(TextView.GONE);
					differenceRow.setVisibility(LinearLayout.GONE);


					InputMethodManager inputManager = (InputMethodManager)
						getSystemService(Context.INPUT_METHOD_SERVICE); 



					// Hides the soft keyboard for the window of the pressed button so it does not
					// cover the results.
					inputManager.hideSoftInputFromWindow(vs.getWindowToken(), 0);

					// The mode is read again on every press, so the branch follows the value
					// stored at that moment.
					String wished_name = prefs.getStringPref(age_diff.this,"fess_title");
					if(wished_name.equals("Age calculator")){
						// All three from fields must be non-empty, or a prompt toast is shown and
						// the screen stays as it is. Integer.parseInt below throws
						// NumberFormatException on any text that is not an integer.
						if((fromYear.getText().toString().length() > 0) && (fromMonth.getText().toString().length() > 0) && (fromDay.getText().toString().length() > 0)){
							fromYear1 = Integer.parseInt(fromYear.getText().toString());
							fromMonth1 = Integer.parseInt(fromMonth.getText().toString());
							fromDay1 = Integer.parseInt(fromDay.getText().toString());
							// Rebuilds the text from the parsed numbers. Day and month go through
							// AppUtils.zeroPad and the parts are joined with slashes, giving the
							// dd/MM/yyyy shape that isValidDate measures and parses.
							String date_ = "" + new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(fromDay1).toString())) + "/" + AppUtils.zeroPad(fromMonth1 + "") + "/" + fromYear1;
							if(isValidDate(date_)){
								clrBut.setVisibility(View.VISIBLE);
								clrCard.setVisibility(View.VISIBLE);
								dateResultLayout.setVisibility(View.VISIBLE);

								// now fixes today's date and time of day for the whole
								// calculation. month is made one-based so it can be compared with
								// the entered month.
								Calendar now = Calendar.getInstance();
								int year = now.get(Calendar.YEAR);
								int month = now.get(Calendar.MONTH) + 1; // Note: zero based!
								int day = now.get(Calendar.DAY_OF_MONTH);

								// calendar starts as now and takes the birth day, month and year,
								// keeping now's time of day. Calendar.set is resolved lazily at
								// the next get, so setting a day such as 31 before the month does
								// not roll it over while the month is still today's.
								Calendar calendar = Calendar.getInstance();
								calendar.set(Calendar.DATE, fromDay1);
								calendar.set(Calendar.MONTH, fromMonth1 - 1);
								calendar.set(Calendar.YEAR, fromYear1);
								// The weekday beside today comes from now, and the weekday beside
								// the birth date comes from calendar a few lines below.
								String bdayname = weekDayNames[now.get(Calendar.DAY_OF_WEEK)-1];

								currentday.setText("(" + bdayname + ")");
								birthdate.setText(AppUtils.zeroPad(new StringBuilder().append(fromDay1).toString()) + "-" + AppUtils.zeroPad(fromMonth1 + "") + "-" + fromYear1);
								bdayname = weekDayNames[calendar.get(Calendar.DAY_OF_WEEK)-1];
								birthday.setText("(" + bdayname + ")");

								// dateDiff still holds the current date stored in onCreate, so the
								// age is counted up to that date.
								dateDiff.setBirthDate(fromYear1, fromMonth1 - 1, fromDay1);
								dateDiff.computeYears();
								dateDiff.computeMonths();
								dateDiff.computeDays();
								// formatAge must give three slash-separated parts: years, then
								// months, then days. With fewer parts, nextToken throws
								// NoSuchElementException.
								StringTokenizer stringTokenizer = new StringTokenizer(dateDiff.formatAge(), "/");
								String years = stringTokenizer.nextToken();
								String months = stringTokenizer.nextToken();
								String days = stringTokenizer.nextToken();

								// The whole days from the birth date to today, in milliseconds.
								// Both calendars hold the time of day of now, so rounding only
								// absorbs the milliseconds between them and a daylight-saving hour.
								long millis = Math.round((now.getTimeInMillis() - calendar.getTimeInMillis()) / 86400000.0) * 86400000L;
								// Total months are whole years times twelve plus the leftover
								// months. For example, 25 years and 4 months give 304.
								int inmonths = (Integer.parseInt(years)*12) +Integer.parseInt(months);
								// Each total comes from the whole-day millis by truncating integer
								// division. For example, 10,000 days are 864,000,000,000 ms, which
								// gives 1428 weeks, 240000 hours, 14400000 minutes and 864000000
								// seconds.
								long inweeks = (millis/1000)/60/60/24/7;
								long indays = (millis/1000)/60/60/24;
								long inhours = (millis/1000)/60/60;
								long inmins = (millis/1000)/60;
								long insecs = (millis/1000);

								// The top row shows years, months and days. The table below
								// repeats the years and then lists the totals.
								res_year.setText(new StringBuilder().append(AppUtils.zeroPad(years)).toString());
								res_months.setText(new StringBuilder().append(AppUtils.zeroPad(months)).toString());
								res_day.setText(new StringBuilder().append(AppUtils.zeroPad(days)).toString());

								//Results Table
								years_res.setText(new StringBuilder().append(AppUtils.zeroPad(years)).toString());
								months_res.setText(new StringBuilder().append(inmonths).toString());
								wk_res.setText(new StringBuilder().append(inweeks).toString());
								dys_res.setText(new StringBuilder().append(indays).toString());
								hrs_res.setText(new StringBuilder().append(inhours).toString());
								min_res.setText(new StringBuilder().append(inmins).toString());
								sec_res.setText(new StringBuilder().append(insecs).toString());
								mill_res.setText(new StringBuilder().append(millis).toString());

								// days, months,years calc

								int cMonth = month;
								// cMonth and cDay are today's one-based month and day, and mMonth
								// and mDay the birth month and day. Exactly one of the cases below
								// runs for any pair, and it sets ageMonths and ageDays to the time
								// left until the next birthday.
								int cYear = year;
								int cDay = day;
								int mDay = fromDay1;
								int mMonth = fromMonth1;

								// Birthday today. The two calendars below are a year apart on the
								// same month and day, so p - l is 0 and k - j is 1, and age
								// becomes 12. For example, born 15 Aug with today 15 Aug gives 12
								// months and 0 days.
								if(cMonth == mMonth && cDay == mDay){

									ageMonths = mMonth-cMonth;
									ageDays = mDay-cDay;

									// Inside this block the name birthday refers to this Calendar,
									// hiding the birthday TextView of onCreate.
									Calendar birthday = Calendar.getInstance();
									birthday.set(Calendar.DAY_OF_MONTH, fromDay1);
									birthday.set(Calendar.MONTH, fromMonth1 - 1);
									birthday.set(Calendar.YEAR, fromYear1);

									Calendar next = Calendar.getInstance();
									next.set(Calendar.DAY_OF_MONTH, fromDay1);
									next.set(Calendar.MONTH, fromMonth1 - 1);
									next.set(Calendar.YEAR, birthday.get(Calendar.YEAR) + 1);

									int age = 0;
									int j = birthday.get(Calendar.YEAR);
									int k = next.get(Calendar.YEAR);
									int l = birthday.get(Calendar.MONTH);
									int p = next.get(Calendar.MONTH);

									if(k-j >= 0) {
										age = p-l;
										System.out.println("age : if0-1 " + age);
									}
									if(k-j >= 1) {
										age = age + 12;
										System.out.println("age : if0-2 " + age);
									}
									if(k-j >= 2) {
										age = age + (((k-j-1))*12);
										System.out.println("age : if0-3 " + age);
									}

									ageMonths = age;
									System.out.println("age : if0" + age);

								}else if(cMonth <= mMonth && cDay <= mDay) {

									// The birthday is still ahead this year and no borrowing is
									// needed. For example, today 10 Mar and birth 20 May give 2
									// months and 10 days.
									ageMonths = mMonth-cMonth;
									ageDays = mDay-cDay;
								}else if(cMonth < mMonth && cDay > mDay){

									// A later month, but today's day is past the birth day. For
									// example, today 20 Mar and birth 10 May first give 2 months
									// and -10 days, and the borrow below turns that into 1 month
									// and 21 days.
									ageMonths = mMonth-cMonth;
									ageDays = mDay-cDay;

									// Borrowing a month adds the real length of today's month,
									// February included.
									ageDays = ageDays+now.getActualMaximum(Calendar.DAY_OF_MONTH);
									ageMonths = ageMonths-1;
								}else if(cMonth > mMonth && cDay <= mDay) {

									// The birth month has passed but the day count has not. Twelve
									// is added to the month gap: today 10 Oct and birth 20 Mar
									// give 12 + (3 - 10) = 5 months and 10 days.
									ageMonths = 12+(mMonth-cMonth);
									ageDays = mDay-cDay;
								}else if(cMonth >= mMonth && cDay > mDay) {

									// The month is on or past the birth month and the day is past
									// the birth day, so a month is borrowed. Today 20 Oct and
									// birth 10 Mar give 5 months and -10 days, then 4 months and
									// 21 days. In the same month, today 20 Mar gives 11 months and
									// 21 days.
									ageMonths = 12+(mMonth-cMonth);
									ageDays = mDay-cDay;

									ageDays = ageDays+now.getActualMaximum(Calendar.DAY_OF_MONTH);
									ageMonths = ageMonths-1;

								}

								// Shows the days and months left until the next birthday.
								daysnxt1.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(ageDays).toString())).toString());
								monthsnxt1.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(ageMonths).toString())).toString());

								// up-coming years calc

								Calendar calendar0 = Calendar.getInstance();
								// calendar0 and the five calendars after it each start at now and
								// take the birth day and zero-based month. 01 is an int literal
								// equal to 1, and the years are set in the branch below.
								calendar0.set(Calendar.DATE,mDay);
								calendar0.set(Calendar.MONTH,mMonth-01);

								Calendar calendar1 = Calendar.getInstance();
								calendar1.set(Calendar.DATE,mDay);
								calendar1.set(Calendar.MONTH,mMonth-01);

								Calendar calendar2 = Calendar.getInstance();
								calendar2.set(Calendar.DATE,mDay);
								calendar2.set(Calendar.MONTH,mMonth-01);

								Calendar calendar3 = Calendar.getInstance();
								calendar3.set(Calendar.DATE,mDay);
								calendar3.set(Calendar.MONTH,mMonth-01);

								Calendar calendar4 = Calendar.getInstance();
								calendar4.set(Calendar.DATE,mDay);
								calendar4.set(Calendar.MONTH,mMonth-01);

								Calendar calendar5 = Calendar.getInstance();
								calendar5.set(Calendar.DATE,mDay);
								calendar5.set(Calendar.MONTH,mMonth-01);

								// For a 29 February birth date, the loop tries four years, from this
								// one while its 29 February is still ahead, else from the next, and
								// takes the one divisible by 4. Exactly one of four
								// consecutive years matches, so the body runs once. It writes that
								// year and the four leap years after it into the five upcoming rows.
								if(mDay == 29 && mMonth ==02){
									for(int i = 1; i < 5; i++){

										Calendar calendar6 = Calendar.getInstance();
										calendar4.set(Calendar.DATE,mDay);
										calendar4.set(Calendar.MONTH,mMonth-01);
										// decr starts from next year and is pulled back one year
										// while this year's 29 February is still ahead. For
										// example, on 10 Jan 2025, i = 1 to 4 gives 2025 to 2028;
										// on 1 Mar 2025 it gives 2026 to 2029; both settle on
										// 2028.
										int decr = calendar6.get(Calendar.YEAR) + i - (cMonth < mMonth || (cMonth == mMonth && cDay < mDay) ? 1 : 0);
										if(decr % 4 == 0){
											calendar6.set(Calendar.DATE,mDay);
											calendar6.set(Calendar.MONTH,mMonth-01);
											calendar6.set(Calendar.YEAR, decr);
											upcmg_txt1.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(decr).toString());
											bdayname = weekDayNames[calendar6.get(Calendar.DAY_OF_WEEK)-1];
											upcmg_day1.setText("" + bdayname + "");
											// calendar1 serves the second row only for its
											// weekday. Rows three to five reuse calendar2 with the
											// years decr+8, decr+12 and decr+16.
											calendar1.set(Calendar.YEAR, decr+4);
											upcmg_txt2.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(decr+4).toString());
											bdayname = weekDayNames[calendar1.get(Calendar.DAY_OF_WEEK)-1];
											upcmg_day2.setText("" + bdayname + "");
											TextView[] laterDates = {upcmg_txt3, upcmg_txt4, upcmg_txt5};
											TextView[] laterDays = {upcmg_day3, upcmg_day4, upcmg_day5};
											for(int n = 0; n < 3; n++){
												calendar2.set(Calendar.YEAR, decr+8+4*n);
												laterDates[n].setText(AppUtils.zeroPad("" + mDay) + "-" + AppUtils.zeroPad("" + mMonth) + "-" + (decr+8+4*n));
												laterDays[n].setText(weekDayNames[calendar2.get(Calendar.DAY_OF_WEEK)-1]);
											}

										}
									}

								}
								else{
									// For every other birth date, calendar0 to calendar5 land on
									// the birth day and month of this year and each of the five
									// years after. Each row takes its weekday from the calendar
									// for the same year.
									calendar0.set(Calendar.YEAR,cYear);
									calendar1.set(Calendar.YEAR,cYear + 1);
									calendar2.set(Calendar.YEAR,cYear + 2);
									calendar3.set(Calendar.YEAR,cYear +3);
									calendar4.set(Calendar.YEAR,cYear + 4);
									calendar5.set(Calendar.YEAR,cYear + 5);

									// bdayname1 is the weekday of the birth date itself, and each
									// case below writes it back to the birthday label. The other
									// names are the weekdays from this year through five years on.
									String bdayname1 = weekDayNames[calendar.get(Calendar.DAY_OF_WEEK)-1];
									String bdayname2 = weekDayNames[calendar0.get(Calendar.DAY_OF_WEEK)-1];
									String bdayname3 = weekDayNames[calendar1.get(Calendar.DAY_OF_WEEK)-1];
									String bdayname4 = weekDayNames[calendar2.get(Calendar.DAY_OF_WEEK)-1];
									String bdayname5 = weekDayNames[calendar3.get(Calendar.DAY_OF_WEEK)-1];
									String bdayname6 = weekDayNames[calendar4.get(Calendar.DAY_OF_WEEK)-1];
									String bdayname7 = weekDayNames[calendar5.get(Calendar.DAY_OF_WEEK)-1];
									// The birthday is in a later month this year. The rows run
									// from this year to four years on, with weekdays from
									// calendar0 to calendar4.
									if(cMonth < mMonth){

										upcmg_txt1.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(cYear).toString());
										upcmg_day1.setText("" + bdayname2);
										upcmg_day2.setText("" + bdayname3);
										upcmg_day3.setText("" + bdayname4);
										upcmg_day4.setText("" + bdayname5);
										upcmg_day5.setText("" + bdayname6);
										birthday.setText("(" + bdayname1 + ")");
										upcmg_txt2.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 1).toString());
										upcmg_txt3.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 2).toString());
										upcmg_txt4.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 3).toString());
										upcmg_txt5.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 4).toString());

									}
									else if(cMonth == mMonth && cDay < mDay){
										// In the same month with the birthday still ahead, the
										// rows also count from this year, as in the branch above.
										upcmg_txt1.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year).toString());
										upcmg_day1.setText("" + bdayname2);
										upcmg_day2.setText("" + bdayname3);
										upcmg_day3.setText("" + bdayname4);
										upcmg_day4.setText("" + bdayname5);
										upcmg_day5.setText("" + bdayname6);
										birthday.setText("(" + bdayname1 + ")");
										upcmg_txt2.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 1).toString());
										upcmg_txt3.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 2).toString());
										upcmg_txt4.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 3).toString());
										upcmg_txt5.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 4).toString());
									}
									else{

										// The birthday has already passed this year or is today.
										// The rows start next year and cover one to five years on,
										// with weekdays from calendar1 to calendar5.
										upcmg_txt1.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 1).toString());
										upcmg_txt2.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 2).toString());
										upcmg_txt3.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 3).toString());
										upcmg_txt4.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 4).toString());
										upcmg_txt5.setText("" + new StringBuilder().append(AppUtils.zeroPad("" + mDay)).append("-").append(AppUtils.zeroPad("" + mMonth)).append("-").append(year + 5).toString());
										upcmg_day1.setText("" + bdayname3);
										upcmg_day2.setText("" + bdayname4);
										upcmg_day3.setText("" + bdayname5);
										upcmg_day4.setText("" + bdayname6);
										upcmg_day5.setText("" + bdayname7);
										birthday.setText("(" + bdayname1 + ")");
									}

								}

							}
							else{
								// isValidDate rejected the text, for example 31 April or a year
								// that is not four digits long. The screen stays as it was.
								AppUtils.showToast(age_diff.this,"Enter Valid Date");
							}	
						}else{
							AppUtils.showToast(age_diff.this, "Please enter a date");
						}
					}else{
						// Difference mode needs all six fields filled before parsing.
						// Integer.parseInt throws NumberFormatException on text that is not an
						// integer.
						if((fromYear.getText().toString().length() > 0) &&
						   (fromMonth.getText().toString().length() > 0) && (fromDay.getText().toString().length() > 0) &&
						   (toYear.getText().toString().length() > 0) && (toMonth.getText().toString().length() > 0) &&
						   (toDay.getText().toString().length() > 0)){
							fromYear1 = Integer.parseInt(fromYear.getText().toString());
							fromMonth1 = Integer.parseInt(fromMonth.getText().toString());
							fromDay1 = Integer.parseInt(fromDay.getText().toString());
							toYear1 = Integer.parseInt(toYear.getText().toString());
							toMonth1 = Integer.parseInt(toMonth.getText().toString());
							toDay1 = Integer.parseInt(toDay.getText().toString());
							String date_from = "" + new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(fromDay1).toString())) + "/" + AppUtils.zeroPad(fromMonth1 + "") + "/" + fromYear1;
							boolean fromValid = isValidDate(date_from);
							String date_to = "" + new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(toDay1).toString())) + "/" + AppUtils.zeroPad(toMonth1 + "") + "/" + toYear1;
							boolean toValid = isValidDate(date_to);
							// Nothing is shown unless both dates pass.
							if(fromValid && toValid){

								clrBut.setVisibility(View.VISIBLE);
								clrCard.setVisibility(View.VISIBLE);
								ageResultLayout.setVisibility(View.VISIBLE);
								differenceRow.setVisibility(LinearLayout.VISIBLE);

								// Both calendars start from the current moment and take one
								// entered date each, keeping the time of day. Their millisecond
								// gap is therefore whole days, plus any offset change such as
								// daylight saving, plus the few milliseconds between the two
								// getInstance calls.
								Calendar calendar = Calendar.getInstance();
								calendar.set(fromYear1,fromMonth1 - 1,fromDay1);
								long currentTime = calendar.getTimeInMillis();
								Calendar calendar1 = Calendar.getInstance();
								calendar1.set(toYear1,toMonth1 - 1,toDay1);
								long oldTime = calendar1.getTimeInMillis();

								// These two checks together take the absolute difference, so the
								// result is the same whichever date is entered first. The years,
								// months and days are counted from the earlier date to the later
								// one as an age is, the later date standing for today.
								DateDiff span = new DateDiff();
								// A fresh DateDiff takes the later date as its current one-based
								// date and the earlier one as a zero-based birth date. This
								// matches how age mode fills the shared dateDiff, without touching
								// that shared object.
								if(currentTime >=oldTime){

									millis = currentTime-oldTime;
									span.currentYear = fromYear1;
									span.currentMonth = fromMonth1;
									span.currentDay = fromDay1;
									span.setBirthDate(toYear1, toMonth1 - 1, toDay1);
								}


								if(oldTime >currentTime){

									millis = oldTime-currentTime;
									span.currentYear = toYear1;
									span.currentMonth = toMonth1;
									span.currentDay = toDay1;
									span.setBirthDate(fromYear1, fromMonth1 - 1, fromDay1);
								}
								// The compute order is the same as in age mode. The span's years,
								// months and days are copied into the activity's fields for
								// display.
								span.computeYears();
								span.computeMonths();
								span.computeDays();
								yearDiff = span.years;
								monthDiff = span.months;
								dayDiff = span.days;
								// Every ordering of two different dates writes the same three
								// padded values. Only identical dates take the last branch, for
								// example 05/03/2020 to 05/03/2020, which hides the difference row
								// and shows the same-day message instead.
								if(fromYear1 < toYear1){

									res_yr.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(yearDiff).toString())).toString());
									res_month.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(monthDiff).toString())).toString());
									res_days.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(dayDiff).toString())).toString());

								}
								else if(toYear1 < fromYear1)
								{

									res_yr.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(yearDiff).toString())).toString());
									res_month.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(monthDiff).toString())).toString());
									res_days.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(dayDiff).toString())).toString());

								}
								else if(fromYear1 == toYear1)
								{
									if( fromMonth1 < toMonth1)
									{

										res_yr.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(yearDiff).toString())).toString());
										res_month.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(monthDiff).toString())).toString());
										res_days.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(dayDiff).toString())).toString());

									}
									else if(fromMonth1 > toMonth1)
									{

										res_yr.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(yearDiff).toString())).toString());
										res_month.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(monthDiff).toString())).toString());
										res_days.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(dayDiff).toString())).toString());

									}
									else if(fromMonth1 == toMonth1 && fromDay1 < toDay1)
									{

										res_yr.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(yearDiff).toString())).toString());
										res_month.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(monthDiff).toString())).toString());
										res_days.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(dayDiff).toString())).toString());

									}
									else if(fromMonth1 == toMonth1 && fromDay1 > toDay1)
									{

										res_yr.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(yearDiff).toString())).toString());
										res_month.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(monthDiff).toString())).toString());
										res_days.setText(new StringBuilder().append(AppUtils.zeroPad(new StringBuilder().append(dayDiff).toString())).toString());

									}
									else if(fromMonth1 == toMonth1 && fromYear1 == toYear1 && fromDay1 == toDay1)
									{
										diff_txt.setVisibility(TextView.VISIBLE);
										differenceRow.setVisibility(LinearLayout.GONE);
										diff_txt.setText("Both are born on the same day");
									}

								}


							}

							else{
								AppUtils.showToast(age_diff.this,"Enter Valid Date");

							}
						}
						else{
							AppUtils.showToast(age_diff.this, "Please enter a date");
						}

					}

				}
			});

		// The interstitial load starts once per onCreate. Its result goes to an
		// InterstitialLoadCallback that is given this activity.
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this , "ca-app-pub-0000000000000000/0000000000" , adRequest , new InterstitialLoadCallback(this) );

	}


	@Override
	public void onResume(){
		super.onResume();

		// The ad container is looked up and handed to MainActivity.showAd on every resume, not
		// only when the activity is created.
		adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
		MainActivity.showAd(adsLayout);

	}


}
