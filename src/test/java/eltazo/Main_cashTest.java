package eltazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class Main_cashTest {
    /** Taps a count field and types on the number pad. */
    private static void type(Main_cash screen, int field, String keys) {
        screen.findViewById(field).performClick();
        screen.findViewById(field).requestFocus();
        for (char key : keys.toCharArray()) {
            screen.keyboardHelper.keyListener.onKey(key == '<' ? Keyboard.KEYCODE_DELETE : key, null);
        }
    }

    private static String text(Main_cash screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void countsNotesAndCoinsInFiguresAndWords() {
        Main_cash screen = ToolsHome.open("204", Main_cash.class).get();
        type(screen, R.id.twothousandet, "3");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.keyboard).getVisibility());
        type(screen, R.id.fivehundereddet, "12<");
        type(screen, R.id.coneet, "7");
        assertEquals("6,000", text(screen, R.id.twothousandtxt));
        assertEquals("500", text(screen, R.id.fivehundereddtxt));
        assertEquals("6,507", text(screen, R.id.caltotaltxt));
        assertEquals("Six Thousand Five Hundred and Seven Only", text(screen, R.id.caltotaltxt1));
        assertEquals("4", text(screen, R.id.notetotaltxt));
        assertEquals("7", text(screen, R.id.cointotaltxt));
        type(screen, R.id.onehundereddet, "12345678901");
        assertEquals("Fields is empty Or Invalid Number", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btnsave).performClick();
        assertEquals("0", text(screen, R.id.caltotaltxt));
        assertEquals("", text(screen, R.id.caltotaltxt1));
        assertEquals("", ((TextView) screen.findViewById(R.id.coneet)).getText().toString());
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.keyboard).getVisibility());
        assertFalse(screen.isFinishing());
    }
}
