/*
 * Drives the calculator screens under Robolectric. Each test opens a screen through ToolsHome by
 * its tag, types into the shared principal, rate and time fields, taps calculate, and compares the
 * shown text or the latest toast. calculate serves every screen. compound first sets the period
 * radio button and the interval spinner, then reads back the HTML last loaded into the result
 * WebView.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Fills only as many fields as inputs are given, in the order principal, rate, time, so the
     * GST test passes two and leaves the hidden time field untouched.
     */
    private static String calculate(Activity screen, String... inputs) {
        int[] ids = {R.id.e_principal, R.id.e_intrest, R.id.e_time};
        for (int i = 0; i < inputs.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(inputs[i]);
        }
        screen.findViewById(R.id.calculate).performClick();
        TextView result = screen.findViewById(R.id.result_txt);
        // Null when the screen has no result_txt view.
        return result == null ? null : result.getText().toString();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar)).getText().toString();
    }

    @Test
    public void simpleInterest() {
        SimpleInterestActivity screen = ToolsHome.open("216", SimpleInterestActivity.class).get();
        assertEquals("Simple Interest", title(screen));
        // 10000 × 10% × 2 years = 2000 interest, 12000 total.
        assertEquals("Simple Interest : \u20B9 2000.00\nTotal Amount : \u20B9 12000.00", calculate(screen, "10000", "10", "2"));
        // A blank rate yields an empty result and a toast instead of a figure.
        assertEquals("", calculate(screen, "10000", "", "2"));
        assertEquals("Enter Annual Interest Rate in (%)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emi() {
        EMICalulcation screen = ToolsHome.open("218", EMICalulcation.class).get();
        assertEquals("EMI Calculator", title(screen));
        // The totals come from the unrounded instalment: 12 × 8884.88 would give 106618.56, not
        // 106618.55.
        assertEquals("Monthly EMI : \u20B9 8884.88\nTotal Interest : \u20B9 6618.55\nTotal Payment : \u20B9 106618.55", calculate(screen, "100000", "12", "12"));
    }

    @Test
    public void gst() {
        GstCalulation screen = ToolsHome.open("219", GstCalulation.class).get();
        assertEquals("GST Calculator", title(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.e_time).getVisibility());
        assertEquals("GST : \u20B9 180.00\nCGST : \u20B9 90.00\nSGST : \u20B9 90.00\nTotal Amount : \u20B9 1180.00", calculate(screen, "1000", "18"));
    }

    private static String compound(CompoundInterest screen, int period, String principal, String rate, String tenure, int interval) {
        ((android.widget.RadioButton) screen.findViewById(period)).setChecked(true);
        ((android.widget.Spinner) screen.findViewById(R.id.spinner_id)).setSelection(interval);
        // Runs the spinner's posted selection callback, so the chosen interval and any custom
        // field it shows are in place before calculating.
        shadowOf(Looper.getMainLooper()).idle();
        calculate(screen, principal, rate, tenure);
        // Null means no result is showing, either because no WebView was created or because the
        // result layout is hidden.
        if (screen.resultWebView == null || screen.findViewById(R.id.sharemainlayy).getVisibility() != View.VISIBLE) {
            return null;
        }
        return shadowOf(screen.resultWebView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void compoundInterestByYearsAndByMonths() {
        CompoundInterest screen = ToolsHome.open("217", CompoundInterest.class).get();
        String years = compound(screen, R.id.radio_years, "1000", "10", "2", 0);
        assertTrue(years.contains("Total Principal</td><td><b>\u20B9 1210.00"));
        assertTrue(years.contains("Total interest</td><td><b>\u20B9 210.00"));
        assertTrue(years.contains("Year 2 (1.0 Terms)"));
        String months = compound(screen, R.id.radio_months, "1000", "12", "7", 2);
        // 1060.90 is 1000 × 1.03², two compounding steps at 3% each, and the seventh month's row
        // adds no interest.
        assertTrue(months.contains("<tr><td>7</td><td>\u20B9 0.00</td><td>\u20B9 1060.90</td></tr>"));
        assertTrue(months.contains("Total interest</td><td><b>\u20B9 60.90"));
        ((EditText) screen.findViewById(R.id.e_intrest)).setText("11");
        // Editing an input after a result hides the result layout again.
        assertEquals(View.GONE, screen.findViewById(R.id.sharemainlayy).getVisibility());
    }

    @Test
    public void compoundInterestChecksItsInputs() {
        CompoundInterest screen = ToolsHome.open("217", CompoundInterest.class).get();
        compound(screen, R.id.radio_years, "1000", "10", "2", 4);
        // Spinner index 4 shows the custom-time field, and left empty it is rejected with a toast.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.e_custom).getVisibility());
        assertEquals("Enter Compound Time", ShadowToast.getTextOfLatestToast());
        compound(screen, R.id.radio_months, "1000", "10", "", 0);
        assertEquals("Enter Number Of Months", ShadowToast.getTextOfLatestToast());
        // An 11-digit principal, above Integer.MAX_VALUE, is refused with the same toast as a
        // missing one.
        compound(screen, R.id.radio_months, "12345678901", "10", "2", 0);
        assertEquals("Enter Principal Amount", ShadowToast.getTextOfLatestToast());
    }
}
