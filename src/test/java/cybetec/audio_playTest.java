/*
 * Checks the two sound screens. Each one starts a looping MediaPlayer on its raw sound and toggles
 * it with the play button. Only the bell screen shakes its icon. The @Before step registers media
 * info for both raw resources so the shadow player can prepare them.
 */
package cybetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brarovio.calendar.horoscope.panchangam.rasi.phalalu.tithi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ixtadex.ToolsHome;

@RunWith(RobolectricTestRunner.class)
public class audio_playTest {
    @Before
    public void sounds() {
        // Each raw sound is keyed by its android.resource URI, built from the package name and
        // resource id. It gets 250 ms of length and no preparation delay.
        for (int sound : new int[]{R.raw.bell, R.raw.om_sound}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(250, 0));
        }
    }

    @Test
    public void bellPlaysShakesAndPauses() {
        // Tile "205" opens the screen on the bell sound, which starts playing and looping at once.
        audio_play screen = ToolsHome.open("205", audio_play.class).get();
        assertEquals("Bell Sound", ((TextView) screen.findViewById(R.id.title_bar)).getText().toString());
        assertTrue(screen.player.isPlaying());
        assertTrue(screen.player.isLooping());
        // A running animation on the notifications icon is the shake.
        assertNotNull(screen.findViewById(R.id.ic_notifications).getAnimation());
        assertEquals(R.raw.bell, shadowOf(screen.player).getSourceResId());
        // The first tap pauses the player and swaps the button to the play-arrow drawable. A
        // second tap resumes it.
        screen.playButton.performClick();
        assertFalse(screen.player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(screen.playButton.getDrawable()).getCreatedFromResId());
        screen.playButton.performClick();
        assertTrue(screen.player.isPlaying());
    }

    @Test
    public void omPlaysWithoutShaking() {
        audio_play screen = ToolsHome.open("206", audio_play.class).get();
        assertEquals("Om Sound", ((TextView) screen.findViewById(R.id.title_bar)).getText().toString());
        assertEquals(R.raw.om_sound, shadowOf(screen.player).getSourceResId());
        assertTrue(screen.player.isPlaying());
        // The om screen never creates the shake animation.
        assertNull(screen.shakeAnimation);
        screen.playButton.performClick();
        assertFalse(screen.player.isPlaying());
    }
}
