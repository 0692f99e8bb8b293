/*
 * Opens a URL on click, first through a view intent carrying Custom Tabs extras set by raw key
 * names, then through a plain browsable view intent if that launch throws. The first intent
 * carries slide exit animations, an opaque toolbar color inside a color-scheme array, a session
 * key with a null binder, an instant-apps flag and a share-state value. If the fallback also finds
 * no handler, the exception is only printed and the click has no visible effect.
 */
package app.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import ixtadex.QRScannerActivity;

public class OpenUrlListener implements OnClickListener {
	public final QRScannerActivity activity;
	public final String url;
	public OpenUrlListener(QRScannerActivity act, String url){
		this.activity = act;
		this.url = url;
	}

	@Override
	public void onClick(View p1) {
		Context context= this.activity;
		
        String url1=this.url;
	try {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // custom tab exit animations

        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right).toBundle());

        // set toolbar colors

        Integer toolbarColor = Color.parseColor("#ee4f75") | 0xff000000;
        // The parsed color is OR-ed with 0xff000000, so its alpha byte is forced to full opacity.
        // Because it is boxed from an int, it is never null, so the check below always stores it.
        SparseArray<Bundle> colorSchemes = new SparseArray<>();
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        // The scheme array ends up with exactly one entry, under key 2, holding the toolbar color
        // bundle.
        colorSchemes.put(2, colorBundle);

        // build custom tabs intent

        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // A new Intent has no extras yet, so this branch always runs and adds the session key
            // with a null binder.
            Bundle sessionBundle = new Bundle();
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        Bundle schemeBundle = new Bundle();
        schemeBundle.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS", colorSchemes);
        intent.putExtras(schemeBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        // launch the url

        intent.setData(Uri.parse(url1));
        // When no installed app can handle the URI, ActivityNotFoundException is thrown here and
        // control moves to the fallback below.
        ContextCompat.startActivity(context, intent, null);

    } catch (ActivityNotFoundException | NullPointerException e) {
        e.printStackTrace();

        try {
            // The fallback is a plain browsable view intent. It is launched straight from the
            // context, which is the activity, so no new-task flag is needed.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url1));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();

        }
    }
	}
}
