/*
 * Stateless static helpers for hiding the soft keyboard, checking for a cellular or Wi-Fi link,
 * left-padding one-character strings with a zero, and showing a centered short toast. No state is
 * shared between them, so they can be called in any order.
 */
package app.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class AppUtils {

    public static void hideKeyboard(Context context, View v) {
        InputMethodManager imm =  (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the window that holds v, so v should belong to the window
        // whose keyboard is open.
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean status = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 and newer read the capabilities of the active network, while older levels fall
        // back to the NetworkInfo type. On both paths only cellular or Wi-Fi yield true; Ethernet,
        // a null manager or no active network all return false. Only the link type is checked, not
        // whether the internet is reachable.
        if (Build.VERSION.SDK_INT >= 23) {
            if (connectivityManager != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        status = true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        status = true;
                    }
                }
            }
        } else {
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        status = true;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        status = true;
                    }
                }
            }
        }
        return status;
    }

    public static String zeroPad(final String zero) {
        // Only a one-character string is padded: "7" becomes "07", while "" and "12" come back
        // unchanged, and a null argument throws NullPointerException.
        if (zero.length() == 1) {
            return "0" + zero;
        }
        return zero;
    }

    public static void showToast(Context context, String message) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to makeText.
        Toast toast = Toast.makeText(context, "" + message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
