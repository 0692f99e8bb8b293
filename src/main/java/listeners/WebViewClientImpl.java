package listeners;

import android.webkit.WebViewClient;

import calculator.CompoundInterest;

public class WebViewClientImpl extends WebViewClient {
    public final CompoundInterest activity;

    public WebViewClientImpl(CompoundInterest activity) {
        this.activity = activity;
    }
}
