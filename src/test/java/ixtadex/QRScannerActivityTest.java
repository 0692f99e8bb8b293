/*
 * Checks the QR scanner. cameraSees renders a QR code to a temporary PNG and hands its path to the
 * scanner through the "codescanner.frame" system property. The scanner decodes the code off the
 * main thread and shows a result dialog with buttons to open, copy, share and close. The property
 * is cleared after each test so no frame carries over.
 */
package ixtadex;

import static ixtadex.ToolScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void cameraOff() {
        System.clearProperty("codescanner.frame");
    }

    /** Points the camera at a QR code holding text. */
    private void cameraSees(String text) throws Exception {
        // The code is drawn 200 pixels square.
        int n = 200;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n);
        int[] pixels = new int[n * n];
        // Pixel i maps to column i % n and row i / n, so the array is filled row by row.
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % n, i / n) ? Color.BLACK : Color.WHITE;
        File frame = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(frame)) {
            Bitmap.createBitmap(pixels, n, n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The frame must be set before a scan starts, or the scan sees nothing.
        System.setProperty("codescanner.frame", frame.getPath());
    }

    private QRScannerActivity openScanner() {
        // The permission is granted first so tile "20001" opens the scanner instead of the
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return ToolsHome.open("20001", QRScannerActivity.class).get();
    }

    private static Dialog resultDialog() throws InterruptedException {
        // Decoding finishes asynchronously, so the test waits for any dialog to appear.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedLinkCanBeOpenedCopiedAndShared() throws Exception {
        cameraSees("https://example.com/a?b=1");
        QRScannerActivity scanner = openScanner();
        Dialog dialog = resultDialog();
        assertEquals("https://example.com/a?b=1", text(dialog, R.id.result_txt));

        dialog.findViewById(R.id.open_but).performClick();
        Intent open = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Open sends the decoded link as a view intent with the same URI.
        assertEquals(Uri.parse("https://example.com/a?b=1"), open.getData());

        // cncl_but copies the text to the clipboard and toasts "Copied..".
        dialog.findViewById(R.id.cncl_but).performClick();
        ClipboardManager clipboard = scanner.getSystemService(ClipboardManager.class);
        assertEquals("https://example.com/a?b=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied..", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.save_but).performClick();
        Intent chooser = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // save_but shares through a chooser, adding two newlines to the text.
        assertEquals("https://example.com/a?b=1\n\n", send.getStringExtra(Intent.EXTRA_TEXT));

        dialog.findViewById(R.id.close_but).performClick();
        assertEquals(false, dialog.isShowing());
        ToolScreens.leaveThroughAd(scanner);
    }

    @Test
    public void aTapScansAgainAndPlainTextCannotBeOpened() throws Exception {
        // The scanner opens before any frame exists, so the result comes only from the later tap.
        QRScannerActivity scanner = openScanner();
        cameraSees("Meet at 5, gate 2");
        scanner.findViewById(R.id.scanner_view).performClick();
        Dialog dialog = resultDialog();
        assertEquals("Meet at 5, gate 2", text(dialog, R.id.result_txt));
        // Text that is not a link hides the open button.
        assertEquals(View.GONE, dialog.findViewById(R.id.open_but).getVisibility());
    }
}
