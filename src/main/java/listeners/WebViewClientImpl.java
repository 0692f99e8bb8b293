/*
 * Overrides nothing, so every WebView callback keeps the platform's default handling.
 */
package listeners;

import android.webkit.WebViewClient;

import calculator.CompoundInterest;

public class WebViewClientImpl extends WebViewClient {
    public WebViewClientImpl(CompoundInterest activity) {
    }
}
