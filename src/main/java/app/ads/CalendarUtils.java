/*
 * Static helpers for a Telugu calendar: fixed label arrays for weekdays, months and special days,
 * conversions between those labels and indexes, and date strings built from java.util.Calendar.
 * Two helpers read the regional_main table through RegionalDatabaseHelper and close their cursors
 * before returning. The only shared state is the public static arrays, and every method stands
 * alone with no required call order. Android helpers open a URL in a browser, pick PendingIntent
 * flags, check connectivity, show a centered toast and read this app's version.
 */
package app.ads;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * Seven short weekday labels in the same order as weekdayLabels, so an index from dayIndexOf
     * also picks the matching short form.
     */
    public static String[] shortDayLabels =
            {"ఆది","సోమ", "మంగ", "బుధ", "గురు", "శుక్ర", "శని"};

    /**
     * Twelve month labels for indexes 0 to 11; monthLabels[i] equals monthNameAt(i) for each i in
     * that range.
     */
    public static String[] monthLabels =
            {"జనవరి","ఫిబ్రవరి", "మార్చి", "ఏప్రిల్", "మే", "జూన్", "\u0c1c\u0c42\u0c32\u0c46\u0c56", "ఆగస్టు", "సెప్టెంబర్", "అక్టోబర్", "నవంబర్", "డిసెంబర్"};

    /**
     * dayIndexOf and getTimings compare against exactly these strings, so editing an entry here
     * breaks both lookups for that day.
     */
    public static String[] weekdayLabels =
            {"ఆదివారము","సోమవారము", "మంగళవారము", "బుధవారము", "గురువారము", "శుక్రవారము", "శనివారము"};

    /**
     * Eight labels, the same count as moonIconIds.
     */
    public static String[] specialDayLabels =
            {"అమావాస్య", "పౌర్ణమి", "ఏకాదశి", "ప్రదోష", "షష్ఠి", "చవితి", "శివరాత్రి", "సంకటహర చతుర్థి"};

    /**
     * Eight drawable resource ids, in positions 0 to 7 like the entries of specialDayLabels.
     */
    public static int[] moonIconIds = new int[]{
             R.drawable.blackmoon,
             R.drawable.fullmoon,
             R.drawable.ekadasi,
             R.drawable.pirathoosam,
             R.drawable.shasti,
             R.drawable.chaturthi,
             R.drawable.shivaratri,
             R.drawable.sankataharachaturti

    };





    /**
     * Tries a Custom Tabs style ACTION_VIEW intent first, then a plain browsable one; failures
     * from either attempt are printed and swallowed, so the caller never sees an exception.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // These extra keys follow the Custom Tabs intent protocol; a browser that reads them
            // plays these slide animations when the tab closes.
            intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",  ActivityOptionsCompat.makeCustomAnimation(context,android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                // Under that protocol, the presence of the session key, even with a null binder,
                // is what marks the intent as a Custom Tabs request.
                BundleCompat.putBinder(bundle,"android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle bundle2 = new Bundle();
            intent.putExtras(bundle2);
            // Share state 0 is the library's default share setting.
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent.setData(Uri.parse(url));
            ContextCompat.startActivity(context, intent, null);
        } catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Returns label_len nulls, the filler cells of a date grid. 0 gives an empty array, and a
     * negative length throws NegativeArraySizeException.
     */
    public static String[] emptyStrings(int label_len) {
        String[] data = new String[label_len];
        for (int i = 0; i < label_len; i++)
            data[i] = null;
        return data;
    }
    /**
     * Returns the last buildDay day numbers of a month in ascending order. monthNumber is one more
     * than that month: 3 gives February, and 1 gives a 31-day month. requiredYear decides the
     * leap day, e.g. (3, 3, 2024) gives {"27","28","29"}.
     */
    public static String[] buildDateStrings(int buildDay,int monthNumber,int requiredYear)
    {
        // A monthNumber outside 1 to 12 matches no branch and leaves num_days at 0.
        int num_days = 0;
            String[] days = new String[buildDay];
            if (monthNumber == 1 || monthNumber == 2 || monthNumber == 4 || monthNumber == 6 || monthNumber
                    == 8 || monthNumber == 9 || monthNumber == 11)
                num_days = 31;
            else if (monthNumber == 3)
                num_days = ((requiredYear % 4 == 0) && (requiredYear % 100 != 0 || requiredYear % 400 == 0)) ? 29 : 28;
            else if (monthNumber == 5 || monthNumber == 7 || monthNumber == 10 || monthNumber == 12)
                num_days = 30;
        // Fills from the last slot while counting down, so the array ends on the month's last day;
        // buildDay 3 with num_days 31 gives {"29","30","31"}, and buildDay 0 returns an empty
        // array.
        for (int i = buildDay; i > 0; i--) {
                days[i - 1] = "" + num_days--;
        }
        return days;
    }

    public static int pendingIntentFlags()
    {
        // From Android 12 (API 31), a PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE,
        // so the mutable flag is returned alone there; older versions get FLAG_UPDATE_CURRENT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Returns the cursor position of the row whose date equals the argument, among rows with year
     * above 2019. The scan never stops early, so with duplicate dates the last match wins, and no
     * match returns 0, the same result as a match on the first row.
     */
    public static int indexOfDate(String date, RegionalDatabaseHelper database) {
        int listIndex = 0, i;
        Cursor cursor;
        // The query has no ORDER BY, so positions follow the order in which SQLite returns the
        // rows.
        String selectYearInfo = "select date from regional_main where  year > '2019' ";
        cursor = database.runQuery(selectYearInfo);
        for (i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            if (cursor.getString(0).equals(date))
                listIndex = i;
        }
        cursor.close();
        return listIndex;
    }

    /**
     * Builds day/month/year without zero padding from the device clock in the default time zone; 5
     * March 2024 gives "5/3/2024".
     */
    public static String todayDate()
    {   Calendar calendar = Calendar.getInstance();
        String date = "";
        int month = calendar.get(Calendar.MONTH),
                year = calendar.get(Calendar.YEAR);
        date += calendar.get(Calendar.DAY_OF_MONTH);
        date += "/";
        // Calendar.MONTH counts from 0, so adding 1 gives the usual month number 1 to 12.
        date += month + 1;
        date += "/";
        date += year;
        return date;
    }
    /**
     * Same format as todayDate, shifted by offset days; Calendar.add carries across months and
     * years, so offset 1 on 31 December 2024 gives "1/1/2025", and a negative offset moves
     * backward.
     */
    public static String dateAtOffset(int offset)
    {   Calendar calendar = Calendar.getInstance();
        String date = "";
        if(offset !=0)
        calendar.add(Calendar.DATE, offset);
        int month = calendar.get(Calendar.MONTH),
                year = calendar.get(Calendar.YEAR);
        date += calendar.get(Calendar.DAY_OF_MONTH);
        date += "/";
        date += month + 1;
        date += "/";
        date += year;
        return date;
    }

    /**
     * Returns two strings for a full weekday name from weekdayLabels: slot 0 holds a Telugu time
     * range and slot 1 a 12-hour English range. Any other input leaves both slots null.
     */
    public static String[] getTimings(String selectedDay) {
        String[] timings = new String[2];
        if (selectedDay.equals("ఆదివారము")) {
            timings[0] = "సా. 4:30 నుండి 6:00 వరకు";
            timings[1] = "12.00 PM - 1.30 PM";
        } else if (selectedDay.equals("సోమవారము")) {
            timings[0] = "ఉ. 7:30 నుండి 9:00 వరకు";
            timings[1] = "10.30 AM - 12.00 PM";
        } else if (selectedDay.equals("మంగళవారము")) {
            timings[0] = "ప. 3:00 నుండి 4:30 వరకు";
            timings[1] = "9.00 AM - 10.30 AM";
        } else if (selectedDay.equals("బుధవారము")) {
            timings[0] = "ప. 12:00 నుండి 1:30 వరకు";
            timings[1] = "7.30 AM - 9 .00 AM";
        } else if (selectedDay.equals("గురువారము")) {
            timings[0] = "ప. 1:30 నుండి 3:00 వరకు";
            timings[1] = "6.00 AM - 7.30 AM";
        } else if (selectedDay.equals("శుక్రవారము")) {
            timings[0] = "ఉ.10:30 నుండి 12:00 వరకు";
            timings[1] = "3.00 PM - 4.30 PM";
        } else if (selectedDay.equals("శనివారము")) {
            timings[0] = "ఉ. 9:00 నుండి 10:30వరకు";
            timings[1] = "1.30 PM - 3.00 PM";
        }
        return timings;
    }

    /**
     * Maps 0 to 11 to the label at that position in monthLabels; any other index gives an empty
     * string.
     */
    public static String monthNameAt(int i) {
        return i == 0 ? "జనవరి" :
                 i == 1 ? "ఫిబ్రవరి" :
                         i == 2 ? "మార్చి" :
                                 i == 3 ? "ఏప్రిల్" :
                                         i == 4 ?"మే" :
                                                 i == 5 ?"జూన్" :
                                                         i == 6 ?"\u0c1c\u0c42\u0c32\u0c46\u0c56": i == 7 ?"ఆగస్టు" :
                                                                 i == 8 ? "సెప్టెంబర్" :
                                                                         i == 9 ? "అక్టోబర్":
                                                                                 i == 10 ? "నవంబర్" :
                                                                                        i == 11 ? "డిసెంబర్" : "" ;

    }
    /**
     * The inverse of monthNameAt but 1-based, so monthNumberOf(monthNameAt(2)) is 3. An unknown
     * label gives 0, and a null argument throws NullPointerException from equals.
     */
    public static int monthNumberOf(String month)
    {
        return       (month.equals("జనవరి") ? 1 :
                         month.equals("ఫిబ్రవరి") ? 2 :
                                 month.equals("మార్చి") ? 3 :
                                         month.equals("ఏప్రిల్") ? 4 :
                                                 month.equals("మే") ?5 :
                                                         month.equals("జూన్") ?6:
                                                                 month.equals("\u0c1c\u0c42\u0c32\u0c46\u0c56") ?7:
                                                                                month.equals("ఆగస్టు") ?8:
                                                                                        month.equals("సెప్టెంబర్") ? 9:
                                                                                                 month.equals("అక్టోబర్") ?10:
                                                                                                        month.equals("నవంబర్") ?11:
                                                                                                                month.equals("డిసెంబర్")? 12 :0);
    }
    /**
     * Gives the position of a full weekday name in weekdayLabels, 0 to 6; an unknown name also
     * gives 0, so it can't be told apart from the first entry.
     */
    public static int dayIndexOf(String day) {
        int index = 0;
        if (day.equals("ఆదివారము")) index = 0;
        else if (day.equals("సోమవారము")) index = 1;
        else if (day.equals("మంగళవారము")) index = 2;
        else if (day.equals("బుధవారము")) index = 3;
        else if (day.equals("గురువారము")) index = 4;
        else if (day.equals("శుక్రవారము")) index = 5;
        else if (day.equals("శనివారము")) index = 6;
        return index;
    }

    /**
     * Left-pads only one-character strings: "7" becomes "07", while "" and "12" come back
     * unchanged.
     */
    public static String padZero(String value) {
        if (value.length() == 1) {
            value = "0" + value;
        }
        return value;
    }

    /**
     * Returns each distinct year value from regional_main, in the order SQLite returns them
     * because there is no ORDER BY; an empty table gives an empty array.
     */
    public static String[] getYears(RegionalDatabaseHelper database) {
        Cursor cursor;

        String selectYearInfo = "select distinct year from regional_main";
        cursor = database.runQuery(selectYearInfo);
        String[] rawYears = new String[cursor.getCount()];
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            rawYears[i] = cursor.getString(0);
        }
        cursor.close();
        return rawYears;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Copies array1 first, then array2 starting at index array1.length; lengths 2 and 3 give five
     * elements, with array2[0] at index 2.
     */
    public static String[] concatArrays(String[] array1, String[] array2) {
        String[] result = new String[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context,
                "" + message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Reads this app's own package info; flags 0 request no extra data.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // On Android 9 and later the long version code is cast to int, which keeps its low 32
        // bits, the same value as versionCode; older versions read the int field directly.
        return (int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageInfoCompat.getLongVersionCode(info) : info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns versionName as the package declares it, which is null when none is set.
        return info.versionName;
    }

}
