/*
 * Checks the number-to-words screen. The result text updates on every edit of the number field, in
 * Indian grouping of lakh and crore. The copy and share buttons both send the result text with two
 * trailing newlines, and both refuse with a toast when the field is empty.
 */
package dorvovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixtadex.ToolScreens;
import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class NW_ActivityTest {
    @Test
    public void aNumberIsWrittenInWordsCopiedAndShared() {
        NW_Activity screen = ToolsHome.open("221", NW_Activity.class).get();
        EditText number = screen.findViewById(R.id.num_edit);
        TextView result = screen.findViewById(R.id.result);

        number.setText("200");
        // 200 has no tens or units, so no "and" is added.
        assertEquals("Number : 200\nWord : Two Hundred", result.getText().toString());
        number.setText("123456");
        // 123456 splits as 1 lakh (100000), 23 thousand and 456, so "and" goes before the final
        // "Fifty Six".
        String words = "One Lakh Twenty Three Thousand Four Hundred and Fifty Six";
        assertEquals("Number : 123456\nWord : " + words, result.getText().toString());

        screen.findViewById(R.id.img_copy).performClick();
        String copied = screen.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the result plus a blank line.
        assertEquals("Number : 123456\nWord : " + words + "\n\n", copied);
        assertEquals("This information is copied", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser, and the actual send intent travels inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/*", send.getType());
        assertEquals(copied, send.getStringExtra(Intent.EXTRA_TEXT));
        ToolScreens.leaveThroughAd(screen);
    }

    @Test
    public void aClearedNumberIsNeitherCopiedNorShared() {
        NW_Activity screen = ToolsHome.open("221", NW_Activity.class).get();
        EditText number = screen.findViewById(R.id.num_edit);
        number.setText("7");
        // Clearing the field after a digit resets the result to its empty form instead of leaving
        // the old words.
        number.setText("");
        assertEquals("Number :", ((TextView) screen.findViewById(R.id.result)).getText().toString());

        screen.findViewById(R.id.img_copy).performClick();
        assertEquals("Enter the Number", ShadowToast.getTextOfLatestToast());
        // An empty number puts nothing on the clipboard.
        assertEquals(false, screen.getSystemService(ClipboardManager.class).hasPrimaryClip());
        screen.findViewById(R.id.img_share).performClick();
        assertEquals("No Number you are entered", ShadowToast.getTextOfLatestToast());
        // An empty number starts no chooser either.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
