// Stand-in for the code-scanner library's DecodeCallback: called with each decoded code, on a worker thread.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
