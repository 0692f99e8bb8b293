/*
 * Builds and shows a dialog for one decoded QR result, taken through the given ScanResultHandler's
 * activity. It must run on the UI thread, since it creates and shows views. It fills in the result
 * text, shows the open button only when the text looks like a web address, and wires the open,
 * copy, close and share buttons to this package's listeners, each given the activity plus either
 * the decoded text or the dialog.
 */
package app.helpers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import com.google.zxing.Result;

import java.util.Objects;

import ixtadex.QRScannerActivity;

public class ShowQrResultRunnable implements Runnable {

	public final QRScannerActivity.ScanResultHandler outer;
	public final Result result;

	public ShowQrResultRunnable(QRScannerActivity.ScanResultHandler scanHandler, Result res) {
		this.outer = scanHandler;
		this.result = res;
	}

	@Override
	public void run() {
		Objects.requireNonNull(outer.activity);
		final Dialog dialog = new Dialog(outer.activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
		dialog.setContentView(R.layout.qr_result);
		// A touch outside does not close the dialog; the close button or the back key still can.
		dialog.setCanceledOnTouchOutside(false);
		final RelativeLayout head = (RelativeLayout) dialog.findViewById(R.id.head_lay);
		final Button openbut = (Button) dialog.findViewById(R.id.open_but);
		// The ids do not match the roles: cncl_but becomes the copy button and save_but the share
		// button.
		final Button copybut = (Button) dialog.findViewById(R.id.cncl_but);
		final Button sharebut = (Button) dialog.findViewById(R.id.save_but);
		final AppCompatTextView result_text = (AppCompatTextView) dialog.findViewById(R.id.result_txt);
		final String result_txt = result.getText();
		result_text.setText(result_txt);
		final Button closebut = (Button) dialog.findViewById(R.id.close_but);
		if (result_txt.contains("http://") || result_txt.contains("https://") || result_txt.contains("www.")) {
			openbut.setVisibility(View.VISIBLE);
		} else {
			openbut.setVisibility(View.GONE);
		}
		// The listener is attached even when the button is GONE; a hidden button cannot be
		// clicked, so it stays inactive.
		openbut.setOnClickListener(new OpenUrlListener(outer.activity, result_txt));
		copybut.setOnClickListener(new CopyTextListener(outer.activity, result_txt));
		closebut.setOnClickListener(new CloseDialogListener(outer.activity, dialog));
		sharebut.setOnClickListener(new ShareTextListener(outer.activity, result_txt));
		dialog.show();
	}

}
