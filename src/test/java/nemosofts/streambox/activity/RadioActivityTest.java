/*
 * Robolectric tests of RadioActivity's buttons, each run with its own SharedState.radioList. With
 * no stations, the play/pause tap shows the error toast and plays nothing; with two, the buttons
 * play, pause, step forward and back with wrap-around, and close the screen.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;

import loggiostv.appcom.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import uh.SharedState;
import zh.Radio;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {
    /**
     * Builds a station whose url is its name plus ".mp3", so the asserted media item names the
     * station.
     */
    private static Radio station(String name) {
        Radio radio = new Radio();
        radio.name = name;
        radio.url = name + ".mp3";
        return radio;
    }

    @Test
    public void playPauseWithoutStationsShowsTheError() {
        SharedState.radioList = List.of();
        RadioActivity screen = Robolectric.setupActivity(RadioActivity.class);
        // The tap is expected to stop at the error toast before any media item is set.
        screen.findViewById(R.id.play_pause).performClick();
        assertEquals(screen.getString(R.string.error_no_radio_selected), ShadowToast.getTextOfLatestToast());
        assertNull(screen.exoPlayer.mediaItem);
    }

    @Test
    public void buttonsPlayPauseAndWrapAroundTheStations() {
        SharedState.radioList = List.of(station("one"), station("two"));
        RadioActivity screen = Robolectric.setupActivity(RadioActivity.class);
        TextView name = screen.findViewById(R.id.station_name);
        screen.findViewById(R.id.play_pause).performClick();
        assertEquals("one.mp3", screen.exoPlayer.mediaItem);
        assertEquals(true, SharedState.isRadioPlaying);
        screen.findViewById(R.id.play_pause).performClick();
        assertEquals(false, SharedState.isRadioPlaying);

        // From index 0, next gives (0 + 1) % 2 = 1, next again gives (1 + 1) % 2 = 0, and previous
        // gives (0 + 1) % 2 = 1, since previous adds size - 1.
        screen.findViewById(R.id.next).performClick();
        assertEquals("two.mp3", screen.exoPlayer.mediaItem);
        assertEquals("two", name.getText().toString());
        screen.findViewById(R.id.next).performClick();
        assertEquals("one.mp3", screen.exoPlayer.mediaItem);
        screen.findViewById(R.id.previous).performClick();
        assertEquals("two.mp3", screen.exoPlayer.mediaItem);
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }
}
