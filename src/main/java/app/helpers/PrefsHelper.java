/*
 * Wraps the private SharedPreferences file "smart_tool_pref". The getters return 0 or "" when a
 * key is missing, and each setter writes one value and commits it synchronously. Every call
 * reopens the file from the context it is given and overwrites the prefs and editor fields, so
 * those fields only reflect the latest call.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public int getIntPref(Context context, String key) {
        prefs = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    public String getStringPref(Context context, String key) {
        prefs = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public void putIntPref(Context context, String key, int value) {
        prefs = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes to disk before returning, blocking the calling thread, and its boolean
        // result is not checked.
        editor.commit();
    }

    public void putStringPref(Context context, String key, String value) {
        prefs = context.getSharedPreferences("smart_tool_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
