/*
 * Builds the single-day screen of a Telugu panchangam calendar from two local database tables,
 * keyed by the date string passed in the "title" argument. onCreateView looks up that date in
 * regional_main and fills the header, timing and festival views from the row, adding one icon per
 * fasting keyword through addFestivalIcon. It then looks up the same date in rasi_chakaram and
 * draws the twelve-house grid as an HTML table in a web view. The fields year and engMonth are set
 * from the row and later handed to the month screen by the month button; the refresh button
 * delegates to the hosting DayActivity. Across the columns, a lone "-" is the placeholder for no
 * value and is stripped or tested before display.
 */
package app.calendar.panchangam.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.CustomWebview;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.MonthActivity;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import app.ads.CalendarUtils;
import app.ads.PrefsHelper;
import app.ads.RegionalDatabaseHelper;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.DayActivity;
import app.util.Helpers;

import androidx.fragment.app.Fragment;

/**
 * Shows the panchangam details of the day passed in the "title" argument.
 */
public class DayFragment extends Fragment {

    /**
     * View references are bound in onCreateView; the timing fields from raguText to amritkaalText
     * live in the separately inflated time_layout, not in fragment_day.
     */
    public TextView engDateText, dayHeadText, detailText, pakshamText, raguText, kuliakiText, tiduluText, nakshatraText, karnamText, yogamText, durMuhurthamText, abhijitText, amritkaalText, varjyamText, leaveText;
    public TextView sunriseText, sunsetText, festivalText, fastingText;
    public CustomWebview kocharamWebview;
    public ImageView monthButton, refreshButton;
    /**
     * Created anew on each onCreateView and used for both date queries there.
     */
    public RegionalDatabaseHelper database;

    public Bundle arguments;
    public LinearLayout rasiChakaramLayout, imageLayout, nearMuhurthaLayout, abhijitAmritLayout;
    public RelativeLayout rootLayout;
    /**
     * The cast in onCreateView requires the fragment to be hosted by a DayActivity, or a
     * ClassCastException is thrown.
     */
    public DayActivity hostActivity;
    public PrefsHelper calendarHelper = new PrefsHelper();
    /**
     * Stay empty until a regional_main row is found, so the month button sends empty extras for a
     * date with no row.
     */
    public String year = "", engMonth = "";

    public DayFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_day, container, false);
        hostActivity=(DayActivity)getActivity();
        database = new RegionalDatabaseHelper(getActivity());
        Cursor c = null;
        arguments = getArguments();
        nearMuhurthaLayout = (LinearLayout) rootView.findViewById(R.id.lay_nearm1);
        LinearLayout kalamLayout = (LinearLayout) rootView.findViewById(R.id.lay_kalam1);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.root_coordinator_lay);
        imageLayout = (LinearLayout) rootView.findViewById(R.id.img_lay);
        engDateText = (TextView) rootView.findViewById(R.id.eng_date);
        dayHeadText = (TextView) rootView.findViewById(R.id.day_head_text);
        detailText = (TextView) rootView.findViewById(R.id.detail_view);
        pakshamText = (TextView)rootView.findViewById(R.id.paksham);
        leaveText = (TextView) rootView.findViewById(R.id.leave_txt);
        kocharamWebview = (CustomWebview) rootView.findViewById(R.id.kocharam);
        rasiChakaramLayout = (LinearLayout) rootView.findViewById(R.id.lay_kocahram);
        monthButton = (ImageView)rootView.findViewById(R.id.month_but);
        refreshButton = (ImageView)rootView.findViewById(R.id.refresh_but);
        sunriseText = (TextView)rootView.findViewById(R.id.quote);
        sunsetText = (TextView)rootView.findViewById(R.id.quote1);
        festivalText = (TextView)rootView.findViewById(R.id.fes_txt);
        fastingText = (TextView)rootView.findViewById(R.id.virathaday_txt);


        // The timing block is a separate layout inflated with no parent and then appended to
        // nearMuhurthaLayout, so its views must be looked up on this inflated view rather than on
        // rootView.
        LayoutInflater minflater = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View view = minflater.inflate(R.layout.time_layout, null);

        raguText = (TextView) view.findViewById(R.id.ragu_txt);
        kuliakiText = (TextView) view.findViewById(R.id.kuliaki_txt);
        varjyamText = (TextView)view.findViewById(R.id.emakandam_txt1);
        durMuhurthamText = (TextView)view.findViewById(R.id.emakandam_txt);
        tiduluText = (TextView)view.findViewById(R.id.txt12);
        nakshatraText = (TextView)view.findViewById(R.id.txt22);
        karnamText = (TextView)view.findViewById(R.id.txt32);
        yogamText = (TextView)view.findViewById(R.id.txt42);
        abhijitText = (TextView)view.findViewById(R.id.abijith_txt);
        amritkaalText = (TextView)view.findViewById(R.id.amirtha_txt);
        abhijitAmritLayout = (LinearLayout) view.findViewById(R.id.abi_amir_lay);

        nearMuhurthaLayout.addView(view);
        // If the argument is missing, String.valueOf turns the null into the text "null", which
        // simply matches no row.
        String date = arguments.getString("title");
        // quotes are doubled so the date stays inside the SQL string literal
        c = database.runQuery("select * from regional_main where date = '" + String.valueOf(date).replace("'", "''") +"'");

        // With no matching row, none of the text views are filled and rootLayout keeps the
        // visibility set in the layout file; the cursor is still closed below.
        if (c.getCount() != 0) {
            c.moveToFirst();
            // Clears the icon row so the icons added for this day are the only ones shown.
            imageLayout.removeAllViews();
            String dateLayout = "";
            // Integer.parseInt throws NumberFormatException if the year, month or day column is
            // not numeric after padZero.
            Integer engYear = Integer.parseInt(c.getString(c.getColumnIndexOrThrow("year")));
            Integer engMonthNumber = Integer.parseInt(CalendarUtils.padZero(""+CalendarUtils.monthNumberOf(c.getString(c.getColumnIndexOrThrow("eng_masam")))));
            Integer engDay = Integer.parseInt(CalendarUtils.padZero(c.getString(c.getColumnIndexOrThrow("day"))));
            System.out.println("======///"+c.getString(c.getColumnIndexOrThrow("eng_masam")));
            // The shown date joins day, month number (from the month name in eng_masam via
            // monthNumberOf) and year with hyphens, with the first two passed through padZero.
            dateLayout = CalendarUtils.padZero(c.getString(c.getColumnIndexOrThrow("day")))+"-"+

                    CalendarUtils.padZero(""+CalendarUtils.monthNumberOf(c.getString(c.getColumnIndexOrThrow("eng_masam"))))+"-"+c.getString(c.getColumnIndexOrThrow("year"));

            engDateText.setText(dateLayout);

           dayHeadText.setText(Helpers.appendColumns(c, "eng_masam", new StringBuilder(), " - ", "varamu"));

            detailText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("year_peru"))).append("\n").append(c.getString(c.getColumnIndexOrThrow("telugu_masam"))).append("\n").append(c.getString(c.getColumnIndexOrThrow("ruthulu"))).append("\n").append(c.getString(c.getColumnIndexOrThrow("ayanam"))).toString());

            pakshamText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("paksham"))).toString());

            // The holiday marker shows for any value other than the "-" placeholder, surrounding
            // spaces ignored.
            if(!c.getString(c.getColumnIndexOrThrow("Holidays")).trim().equals("-")){
                leaveText.setVisibility(View.VISIBLE);
            } else {
                leaveText.setVisibility(View.GONE);
            }

            // The checks are independent ifs, so a day whose fasting_date names several keywords
            // gets one icon for each, in this order.
            if(Helpers.columnContains(c, "fasting_date", "అమావాస్య")){
                addFestivalIcon("అమావాస్య");
            } if(Helpers.columnContains(c, "fasting_date", "పూర్ణిమ")){
                addFestivalIcon("పూర్ణిమ");
            } if(Helpers.columnContains(c, "fasting_date", "పౌర్ణమి")){
                addFestivalIcon("పూర్ణిమ");
            } if(Helpers.columnContains(c, "fasting_date", "ఏకాదశి")){
                addFestivalIcon("ఏకాదశి");
            } if(Helpers.columnContains(c, "fasting_date", "షష్ఠి")){
                addFestivalIcon("షష్ఠి");
            } if(Helpers.columnContains(c, "fasting_date", "చవితి")){
                addFestivalIcon("చవితి");
            } if(Helpers.columnContains(c, "fasting_date", "ప్రదోష")){
                addFestivalIcon("ప్రదోష");
            } if(Helpers.columnContains(c, "fasting_date", "సంకటహర చతుర్థి")){
                addFestivalIcon("సంకటహర చతుర్థి");
            } if(Helpers.columnContains(c, "fasting_date", "శివరాత్రి")){
                addFestivalIcon("శివరాత్రి");
            }



                // Removing every "-" turns the lone placeholder into an empty string, so the
                // emptiness tests below treat it as no value.
                String festivalString = c.getString(c.getColumnIndexOrThrow("mukhya_roju")).replace("-", "");
                String fastingString = new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("fasting_date")).replace("-", "")).toString();
                // The fasting time is appended on a new line after the fasting text, or used alone
                // when the fasting text is empty; for example a fasting_date of "-" and a
                // non-empty fasting_time leaves only the time.
                if(c.getString(c.getColumnIndexOrThrow("fasting_time")).replace("-", "").length() > 0){

                            if (fastingString.length() > 0) {
                                fastingString += "\n"+c.getString(c.getColumnIndexOrThrow("fasting_time")).replace("-", "");
                            } else {
                                fastingString =  new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("fasting_time")).replace("-", "")).toString();
                            }

                }
                if(!fastingString.equals("")) {

                    Helpers.setConcatText("", fastingString, fastingText);
                    fastingText.setVisibility(View.VISIBLE);
                } else {
                    fastingText.setText("");
                }

                // When both columns have text they are joined as "mukhya_roju, pandugalu"; when
                // mukhya_roju is empty only pandugalu is used, and the label is hidden if both are
                // empty.
                if(festivalString.length() > 0) {
                    if (c.getString(c.getColumnIndexOrThrow("pandugalu")).replace("-", "").length() > 0 ) {
                        festivalString += ", "+c.getString(c.getColumnIndexOrThrow("pandugalu")).replace("-", "");
                    }
                } else {
                    festivalString = new StringBuilder().append(festivalString).append(c.getString(c.getColumnIndexOrThrow("pandugalu")).replace("-", "")).toString();
                }
                if(!festivalString.equals("")) {

                    Helpers.setConcatText("", festivalString, festivalText);
                    festivalText.setVisibility(View.VISIBLE);
                } else {
                    festivalText.setText("");
                    festivalText.setVisibility(View.GONE);
                }
            // Kept in fields so the month button listener can read them after this method returns.
            engMonth = c.getString(c.getColumnIndexOrThrow("eng_masam"));
            year = c.getString(c.getColumnIndexOrThrow("year"));
            // The AM and PM suffixes are appended directly to the stored times with no space.
            sunriseText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("sunrise"))).append("AM").toString());
        sunsetText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("sunset"))).append("PM").toString());

            // Two layouts of the tidulu column: for years up to 2021 the paksham is shown in green
            // on its own line above tidulu; for later years it is inserted in green right after
            // the Telugu keyword that appears inside tidulu. Integer.parseInt on year throws if
            // the column is not numeric.
            if(Integer.parseInt(year) <= 2021){
                tiduluText.setText(Html.fromHtml(new StringBuilder().append("<font color = #4CAF50>").append(c.getString(c.getColumnIndexOrThrow("paksham"))).append("</font><br>").append(c.getString(c.getColumnIndexOrThrow("tidulu"))).toString()));
            } else {
                tiduluText.setText(Html.fromHtml(c.getString(c.getColumnIndexOrThrow("tidulu")).replace("నేడు", new StringBuilder().append("నేడు <font color = #4CAF50>").append(c.getString(c.getColumnIndexOrThrow("paksham"))).append("</font>").toString())));
            }
            nakshatraText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("nakshatralu"))).toString());
            karnamText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("karnam"))).toString());
            yogamText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("yoham"))).toString());
            durMuhurthamText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("dur_muhurtham"))).toString());
            abhijitText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("abhijit"))).toString());
            amritkaalText.setText(new StringBuilder().append("").append(c.getString(c.getColumnIndexOrThrow("amritkaal"))).toString());
            // The abhijit/amritkaal row is hidden only when both columns hold the "-" placeholder;
            // one real value keeps it shown.
            if(c.getString(c.getColumnIndexOrThrow("amritkaal")).trim().equals("-") && c.getString(c.getColumnIndexOrThrow("abhijit")).trim().equals("-")){
                abhijitAmritLayout.setVisibility(View.GONE);
            } else {
                abhijitAmritLayout.setVisibility(View.VISIBLE);
            }

            String varamu = c.getString(c.getColumnIndexOrThrow("varamu"));
            String varjyamu = c.getString(c.getColumnIndexOrThrow("varjyamu"));
            // Rahu and the next timing come from the first and second entries of the array
            // getTimings returns for the weekday column, so that array must have at least two
            // entries.
            raguText.setText(CalendarUtils.getTimings(varamu)[0]);
            kuliakiText.setText(CalendarUtils.getTimings(varamu)[1]);
            varjyamText.setText(varjyamu);

            // The content only becomes visible once a row has filled the views.
            rootLayout.setVisibility(View.VISIBLE);
        }
        c.close();


        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)rootView.findViewById(R.id.collapsing_toolbar_layout);
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        // Starts expanded so the listener below sees the full header first.
        appBarLayout.setExpanded(true);

        final TextView collapsedDateText = (TextView)rootView.findViewById(R.id.eng_date1);
        final LinearLayout collapsedDateLayout = (LinearLayout) rootView.findViewById(R.id.eng_date1_lay);

        // shows the date in the toolbar while the app bar is fully collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                           // The scroll range is read on the first callback and cached; -1 marks
                           // it as not yet read.
                           int scrollRange = -1;
                           // Tracks the last state so the collapsed date is hidden only once on
                           // leaving the collapsed position, not on every scroll step.
                           boolean wasCollapsed = false;
                           @Override
                           public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                               if (scrollRange == -1) {
                                   scrollRange = appBarLayout.getTotalScrollRange();
                                   System.out.println("scroll range = "+scrollRange);
                               }
                               // The offset runs from 0 when expanded down to minus the scroll
                               // range when fully collapsed; for example a range of 300 and an
                               // offset of -300 sum to 0 and show the date in the toolbar.
                               if (scrollRange + i == 0) {
                                   collapsedDateLayout.setVisibility(View.VISIBLE);
                                   collapsedDateText.setText(engDateText.getText().toString());
                                   wasCollapsed = true;
                               } else if(wasCollapsed) {
                                   collapsedDateLayout.setVisibility(View.GONE);
                                   collapsedDateText.setText("");
                                   wasCollapsed = false;
                               }
                           }
                       }
        );


        // Opens the month view for the loaded row's month name and year, then finishes the hosting
        // activity so the back button does not return to this day.
        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MonthActivity.class);
                intent.putExtra("month", engMonth);
                intent.putExtra("year", year);
                startActivity(intent);
                getActivity().finish();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostActivity.scrollToToday();
            }
        });
        String webdata = "";

        String str_body = "";
        WebView webview = kocharamWebview;
        Cursor b = null;



        Activity context = getActivity();
        // Same date key as the first query; when no row exists the grid and its container are
        // hidden.
        b = database.runQuery("select * from rasi_chakaram  where date = '"+String.valueOf(arguments.getString("title")).replace("'", "''")+"'");

        if(b.getCount() != 0) {
            b.moveToFirst();
            webview.setVisibility(View.VISIBLE);
            rasiChakaramLayout.setVisibility(View.VISIBLE);

            b.moveToFirst();
            // columns 1 to 12 hold the twelve houses of the rasi chakaram grid
            String col1 = b.getString(1).replaceAll(",", " ").replaceAll("-", "");
            String col2 = b.getString(2).replaceAll(",", " ").replaceAll("-", "");
            String col3 = b.getString(3).replaceAll(",", " ").replaceAll("-", "");
            String col4 = b.getString(4).replaceAll(",", " ").replaceAll("-", "");
            String col5 = b.getString(5).replaceAll(",", " ").replaceAll("-", "");
            String col6 = b.getString(6).replaceAll(",", " ").replaceAll("-", "");
            String col7 = b.getString(7).replaceAll(",", " ").replaceAll("-", "");
            String col8 = b.getString(8).replaceAll(",", " ").replaceAll("-", "");
            String col9 = b.getString(9).replaceAll(",", " ").replaceAll("-", "");
            String col10 = b.getString(10).replaceAll(",", " ").replaceAll("-", "");
            String col11 = b.getString(11).replaceAll(",", " ").replaceAll("-", "");
            String col12 = b.getString(12).replaceAll(",", " ").replaceAll("-", "");

            System.out.println("kocharam : "+b.getString(13));
            // Column 13 is added below the date only when longer than two characters; commas in
            // the result then become line breaks, so a list such as "a,b" shows as two lines.
            str_body = (arguments.getString("title")+"<br>"+ (b.getString(13).length() > 2 ? b.getString(13)+"<br>" : "")).replaceAll(",", "<br>");

            // The grid is 4 by 4 with a 2 by 2 centre cell holding str_body. Houses run clockwise
            // from the top-left corner: col1 to col4 across the top, col5 and col6 down the right,
            // col7 to col10 along the bottom from right to left, and col11 and col12 up the left.
            webdata = "<!DOCTYPE html><html><head><style>table {    border-collapse: collapse;    width: 85%;" +
                    "align : center}td, th {    border: 2px solid " + "#ee4f75" + ";    text-align: center;}" +
                    "</style></head>" +
                    "<body><table align='center'>  <tr>    <td width='55px' height='50px' >"+col1+"</td>" +
                    "    <td width='55px' height='50px'>"+col2+"</td>    <td width='55px' height='50px'>"+col3
                    + "</td>    <td width='55px' height='50px'>"+col4+"</td>  </tr>  <tr>  <td width='55px' height='50px'>"+col12+"</td>" +
                    "    <td width='110px' height='100px'  rowspan='2'colspan='2'>"+str_body+"</td>   " +
                    " <td width='55px' height='50px'>"+col5+"</td>  </tr>  <tr>    <td width='55px' height='50px'>"+col11+"</td>" +
                    "    <td width='55px' height='50px'>"+col6+"</td>   </tr>  " +
                    "<tr>    <td width='55px' height='50px'>"+col10+"</td>" +
                    "    <td width='55px' height='50px' >"+col9+"</td>    <td width='55px' height ='50px'>"+col8+"</td>" +
                    "<td width='55px' height='50px'>"+col7+"</td>  </tr>  </table></body></html>";

            // An empty base URL and null history URL are used because the page is built entirely
            // from the inline HTML string.
            webview.loadDataWithBaseURL("", webdata, "text/html", "utf-8", null);

        } else{
            webview.setVisibility(View.GONE);
            rasiChakaramLayout.setVisibility(View.GONE);
        }

        b.close();
        return rootView;
    }


    /**
     * Appends one icon view to imageLayout for a keyword, doing nothing when the fragment is
     * detached and getActivity returns null.
     */
    public void addFestivalIcon(String icon){

        if(getActivity() != null){
            Activity context = getActivity();
            LayoutInflater minflater = (LayoutInflater)context.getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            // Each call inflates a new image_layout with no parent, so every matched keyword adds
            // its own view.
            View view = minflater.inflate(R.layout.image_layout, null);
            ImageView img = (ImageView)view.findViewById(R.id.img);

            // Only the eight keywords checked in onCreateView have drawables; any other value
            // still adds a view, but with its image hidden.
            if(icon.equals("అమావాస్య")){
                img.setImageResource(R.drawable.blackmoon);
            } else if(icon.equals("పూర్ణిమ")){
                img.setImageResource(R.drawable.fullmoon);
            } else if(icon.equals("ఏకాదశి")){
                img.setImageResource(R.drawable.ekadasi);
            } else if(icon.equals("షష్ఠి")){
                img.setImageResource(R.drawable.shasti);
            } else if(icon.equals("చవితి")){
                img.setImageResource(R.drawable.chaturthi);
            } else if(icon.equals("శివరాత్రి")){
                img.setImageResource(R.drawable.shivaratri);
            } else if(icon.equals("ప్రదోష")){
                img.setImageResource(R.drawable.pirathoosam);
            } else if(icon.equals("సంకటహర చతుర్థి")){
                img.setImageResource(R.drawable.sankataharachaturti);
            } else {
                img.setVisibility(View.GONE);
            }
            // The keyword is stored as the view tag, so each icon can be identified by keyword
            // later.
            img.setTag(""+icon);

                imageLayout.addView(view);

        }
    }
}
