/*
 * Static one-line helpers that join strings and numbers, fill StringBuilders, read cursor columns
 * and EditText text, start activities and do small arithmetic. None of them keeps state, and each
 * works only on its arguments.
 */
package app.util;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.RasiPalallu;
import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.StarListActivity;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class Helpers {
    public static StringBuilder newBuilder2(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilder3(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilder5(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Copies the map before wrapping it, so later changes to the argument do not show through the
     * returned read-only view.
     */
    public static Map unmodifiableCopy(HashMap map)
    {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * Builds an explicit Intent from the given activity to class p and starts it from that same
     * activity; startStarListActivity does the same for its activity type.
     */
    public static void startPalalluActivity(RasiPalallu o,Class p)
    {
        Intent u=new Intent(o,p);
        o.startActivity(u);
    }

    public static void startStarListActivity(StarListActivity o,Class p)
    {
        Intent u=new Intent(o,p);
        o.startActivity(u);
    }
    /**
     * Logs s followed by r under tag t; for example ("count=", 3, "X") logs "count=3" under "X".
     */
    public static void logValue(String s,int r,String t)
    {
        Log.d(t, s + r);
    }

    public static void setConcatText(String prefix,String text,TextView view)
    {
        view.setText(prefix+text);
    }

    public static void appendFormatted(String fmt, Object[] args, StringBuilder sb, String s)
    {
        sb.append(String.format(fmt, args));
        sb.append(s);
    }

    public static void appendAll4(StringBuilder sb, String a, String b, String c, String d)
    {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when column r is absent; the test is a
     * case-sensitive substring match on the row's value.
     */
    public static boolean columnContains(Cursor cursor, String r, String s)
    {
        return cursor.getString(cursor.getColumnIndexOrThrow(r)).contains(s);
    }
    /**
     * Compares the tag's text with str, so the view needs a non-null tag.
     */
    public static boolean tagEquals(View view,String str)
    {
        return view.getTag().toString().equals(str);
    }




    /**
     * Example: val 10, add 4, mulA 2, mulB 1 gives (10 - 4) * 2 + 1 = 13.
     */
    public static float scaleAndOffset(float val,float add,float mulA,float mulB)
    {
        return (val - add) * mulA + mulB;
    }
    /**
     * Float.parseFloat throws NumberFormatException on empty or non-numeric text; this returns a
     * boxed Float, while parseTextFloat below returns the primitive.
     */
    public static Float parseFloatText(EditText e)
    {
        return Float.parseFloat(e.getText().toString());
    }
    public static String formatFive(int allDays,String total,int year,String month,int days)
    {
        return new StringBuilder(allDays)
                .append(total)
                .append(year)
                .append(month)
                .append(days)
                .toString();
    }

    /**
     * Appends column a1, then str, then column a2, and returns the builder's whole text, including
     * anything it held before the call.
     */
    public static String appendColumns(Cursor cursor,String a1,StringBuilder sb,String str,String a2)
    {
        sb.append(cursor.getString(cursor.getColumnIndexOrThrow(a1)));
        sb.append(str);
        sb.append(cursor.getString(cursor.getColumnIndexOrThrow(a2)));
        return sb.toString();
    }



    public static float parseTextFloat(EditText e)
    {
        return Float.parseFloat(e.getText().toString());
    }

    /**
     * String concatenation renders ints, longs, the Uri and the Fragment through String.valueOf,
     * so a null object shows as "null".
     */
    public static String concatIntSuffix(String m1,int m2)
    {
        return m1+m2;
    }
    public static String concatIntMiddle(String m1,int m2,String m3)
    {
        return m1+m2+m3;
    }
    public static String concatTwoInts(String m1,int m2,String m3,int m4)
    {
        return m1+m2+m3+m4;
    }
    public static String concatLong(String cc,long r)
    {
        return cc+r;
    }
    public static String concatUri(String cc,Uri ct)
    {
        return cc+ct;
    }

    public static String concatWithObject(String m2, Fragment h, String n2)
    {
        return m2 + h + n2;
    }

    /**
     * Integer math runs left to right with truncating division: 7, 3, 2, 1 gives 21 / 2 = 10, plus
     * 1 = 11; a w of zero throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int a,int x,int w,int z)
    {
        return a * x / w + z;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }


    /**
     * Like appendFormatted, but also returns the builder's full text; String.format uses the
     * default locale.
     */
    public static String formatAppend(String fmt, Object[] args, StringBuilder sb, String s)
    {
        sb.append(String.format(fmt, args));
        sb.append(s);
        return sb.toString();
    }

    /**
     * Mutates the caller's builder and returns all it holds, not only the appended part; appendTwo
     * and appendFour below work the same way.
     */
    public static String appendIntString(StringBuilder sb, int a, String str)
    {
        sb.append(a);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b)
    {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
    public static String appendFour(StringBuilder sb, String a, String b, String c, String d)
    {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String s)
    {
        sb.append(parser.getPositionDescription());
        sb.append(s);
        return sb.toString();
    }


    public static StringBuilder newBuilderOf(String s) {
        return new StringBuilder().append(s);
    }

   public static int textLength(EditText e)
   {
       return e.getText().toString().length();
   }

    public static StringBuilder newBuilderIntString(String a, int c, String s)
    {
        return new StringBuilder().append(a).append(c).append(s);
    }

   /**
    * Example: ("a", 1, "b", 2, "c") builds a1b2c.
    */
   public static StringBuilder newBuilderMixed(String sbc,int a,String z,int x,String y)
   {
       return new StringBuilder().append(sbc).append(a).append(z).append(x).append(y);
   }


}
