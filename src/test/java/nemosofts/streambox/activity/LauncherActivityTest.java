/*
 * Robolectric tests of the launcher screen that call the player listener's methods by hand. They
 * check that the intro starts playing, that the video is fitted into the theme background once
 * that has a size, and that an end or an error releases the player and closes the screen.
 */
package nemosofts.streambox.activity;

import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import loggiostv.appcom.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import v1.o1;
import v1.s0_2;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The first listener is the one LauncherActivity registered, since its player had none before.
     */
    private static s0_2 listener(LauncherActivity screen) {
        return screen.exoPlayer.listeners.get(0);
    }

    @Test
    public void introPlaysAndShowsWhenReady() {
        LauncherActivity screen = Robolectric.setupActivity(LauncherActivity.class);
        assertTrue(screen.exoPlayer.mediaItem.endsWith("/" + R.raw.intro));
        assertTrue(screen.exoPlayer.playWhenReady);
        listener(screen).s(3);
        assertEquals(VISIBLE, screen.videoLayout.getVisibility());
        assertEquals(VISIBLE, screen.surfaceView.getVisibility());
    }

    @Test
    public void videoIsFittedInsideThemeBackgroundOnceItIsLaidOut() {
        // Built with create() only, so the theme background is not yet laid out, and the first
        // video size leaves the params at MATCH_PARENT.
        LauncherActivity screen = Robolectric.buildActivity(LauncherActivity.class).create().get();
        ViewGroup.LayoutParams params = screen.surfaceView.getLayoutParams();
        listener(screen).a(new o1(1920, 1080));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);

        screen.findViewById(R.id.theme_bg).layout(0, 0, 1000, 1000);
        // A 1920x1080 video in a 1000x1000 box fills the width: the height is 1000 * 1080 / 1920 =
        // 562.5, expected as 563. The portrait size below swaps the two.
        listener(screen).a(new o1(1920, 1080));
        assertEquals(1000, params.width);
        assertEquals(563, params.height);
        listener(screen).a(new o1(1080, 1920));
        assertEquals(563, params.width);
        assertEquals(1000, params.height);
    }

    @Test
    public void endOrErrorReleasesTheIntroAndCloses() {
        LauncherActivity ended = Robolectric.setupActivity(LauncherActivity.class);
        listener(ended).s(4);
        assertTrue(ended.exoPlayer.released && ended.isFinishing());
        LauncherActivity failed = Robolectric.setupActivity(LauncherActivity.class);
        listener(failed).m(null);
        assertTrue(failed.exoPlayer.released && failed.isFinishing());
    }
}
