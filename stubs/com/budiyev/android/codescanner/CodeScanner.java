// Stand-in for the code-scanner library's CodeScanner. The camera is a device: startPreview() reads one frame from the
// image file named by the system property "codescanner.frame" (none set: nothing is seen), decodes it with zxing core
// and hands the Result to the DecodeCallback on a worker thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CodeScanner {
    private volatile DecodeCallback decodeCallback;

    /**
     * Both arguments are ignored here; the library's scanner binds to the given view and its
     * camera.
     */
    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        final String frame = System.getProperty("codescanner.frame");
        if (frame == null) return;
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(frame);
            if (bitmap == null) return;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                com.google.zxing.Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
                DecodeCallback callback = decodeCallback;
                if (callback != null) callback.onDecoded(result);
            } catch (ReaderException e) {
                // no code in the frame
            }
        }).start();
    }

    public void releaseResources() {
        // no camera is held
    }
}
