/*
 * Wraps a private SharedPreferences file named "pref" with typed readers and writers. Each method
 * reopens the file from the context it is given. The last preferences object and editor are kept
 * in fields, so those fields only reflect the latest call. Writes use commit, which saves before
 * it returns.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Boolean getBoolean2(Context context,String value) {
        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // A missing key reads as true.
        return prefs.getBoolean(value, true);
    }

    public int getInt2(Context context,String value) {
        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // A missing key reads as 0.
        return prefs.getInt(value, 0);
    }

    public String getString2(Context context,String value) {
        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // A missing key gives an empty string, which callers such as UpdateCheckListener compare
        // against to test whether the key is present.
        return prefs.getString(value, "");
    }

    public void putString2(Context context,String key,String value){
        prefs = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt2(Context context,String key,int value){
        prefs = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void remove2(Context context,String key) {
        prefs = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }
}
