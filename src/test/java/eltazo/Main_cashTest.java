/*
 * Checks the cash counter. Counts typed on its own number pad into per-denomination fields are
 * multiplied out. The counter shows note and coin totals and the grand total in figures and in
 * Indian-style words. The type helper clicks and focuses a field and then feeds characters to the
 * keyboard helper's listener. The second test checks that stray key codes do nothing and that the
 * relabelled DELETE and Next keys edit and move focus.
 */
package eltazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class Main_cashTest {
    /** Taps a count field and types on the number pad. */
    private static void type(Main_cash screen, int field, String keys) {
        // The click brings up the custom pad, and focus picks the field that the keys write into.
        screen.findViewById(field).performClick();
        screen.findViewById(field).requestFocus();
        for (char key : keys.toCharArray()) {
            // '<' stands for delete. Any other character is passed as its own char code, so '3'
            // arrives as 51.
            screen.keyboardHelper.keyListener.onKey(key == '<' ? Keyboard.KEYCODE_DELETE : key, null);
        }
    }

    private static String text(Main_cash screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void countsNotesAndCoinsInFiguresAndWords() {
        Main_cash screen = ToolsHome.open("204", Main_cash.class).get();
        // Three 2000 notes make 6,000.
        type(screen, R.id.twothousandet, "3");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.keyboard).getVisibility());
        // "12" and then delete leaves one 500 note, so 500.
        type(screen, R.id.fivehundereddet, "12<");
        // Seven 1-rupee coins make the total 6,000 + 500 + 7 = 6,507, from 3 + 1 = 4 notes and 7
        // coins.
        type(screen, R.id.coneet, "7");
        assertEquals("6,000", text(screen, R.id.twothousandtxt));
        assertEquals("500", text(screen, R.id.fivehundereddtxt));
        assertEquals("6,507", text(screen, R.id.caltotaltxt));
        assertEquals("Six Thousand Five Hundred and Seven Only", text(screen, R.id.caltotaltxt1));
        assertEquals("4", text(screen, R.id.notetotaltxt));
        assertEquals("7", text(screen, R.id.cointotaltxt));
        // One million 1000 notes add 1,000,000,000, which is one hundred crore, to the earlier
        // 6,507.
        type(screen, R.id.onethousandet, "1000000");
        assertEquals("One Hundred Crore Six Thousand Five Hundred and Seven Only", text(screen, R.id.caltotaltxt1));
        // An eleven-digit count is refused with a toast. That count is above Integer.MAX_VALUE.
        type(screen, R.id.onehundereddet, "12345678901");
        assertEquals("Fields is empty Or Invalid Number", ShadowToast.getTextOfLatestToast());

        // btnsave resets every total and empties the fields.
        screen.findViewById(R.id.btnsave).performClick();
        assertEquals("0", text(screen, R.id.caltotaltxt));
        assertEquals("", text(screen, R.id.caltotaltxt1));
        assertEquals("", ((TextView) screen.findViewById(R.id.coneet)).getText().toString());
        // With the pad open, back only hides the pad and keeps the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.keyboard).getVisibility());
        assertFalse(screen.isFinishing());
    }

    /**
     * Needs a laid-out view. NATIVE graphics mode is what makes the bitmap hold real pixels.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Keys with no text of their own change nothing; relabelled keys show their labels and do what those say. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachKeyDoesWhatItShows() {
        Main_cash screen = ToolsHome.open("204", Main_cash.class).get();
        type(screen, R.id.twothousandet, "12");
        KeyboardView.OnKeyboardActionListener keys = screen.keyboardHelper.keyListener;
        // A letter and shift are not digits or pad commands, so the field keeps "12".
        keys.onKey('a', null);
        keys.onKey(Keyboard.KEYCODE_SHIFT, null);
        assertEquals("12", text(screen, R.id.twothousandet));

        KeyboardView pad = screen.keyboardHelper.keyboardView;
        // Idling lets the pad be laid out so it has a size to draw.
        shadowOf(Looper.getMainLooper()).idle();
        drawn(pad);
        // After this unknown code, the pad must already look exactly as a full redraw makes it.
        keys.onKey(-55000, null);
        Bitmap shown = drawn(pad);
        pad.invalidateAllKeys();
        assertTrue(shown.sameAs(drawn(pad)));
        // Keys 10 and 11 carry the labels DELETE and Next.
        Keyboard.Key delete = pad.getKeyboard().getKeys().get(10);
        Keyboard.Key next = pad.getKeyboard().getKeys().get(11);
        assertEquals("DELETE Next", delete.label + " " + next.label);
        keys.onKey(delete.codes[0], null);
        assertEquals("1", text(screen, R.id.twothousandet));
        keys.onKey(next.codes[0], null);
        // Next moves focus from the 2000 field to the 1000 field.
        assertEquals(R.id.onethousandet, screen.getWindow().getCurrentFocus().getId());
    }
}
