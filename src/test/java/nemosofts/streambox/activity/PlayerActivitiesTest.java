/*
 * Robolectric tests of the movie and live screens that call the registered listener's methods by
 * hand and check the views, the player, the toasts, the seek tables and SharedState. start builds
 * an intent from name/value pairs, idle advances the main looper so that posted runnables and the
 * sleep timer run, and failFiveTimes checks the shared retry path. SharedState is static, so each
 * test sets the fields it relies on.
 */
package nemosofts.streambox.activity;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.time.Duration;
import java.util.List;

import app.listeners.PlayerEventListener;
import loggiostv.appcom.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import uh.SharedState;
import v1.ExoPlayer;
import v1.Format;
import v1.e1_2;
import v1.k1_2;
import v1.l1_2;
import v1.s0_2;
import zh.Episode;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivitiesTest {
    /**
     * extras are name/value pairs, and an odd count makes extras[k + 1] throw. setup() takes the
     * activity through create, start and resume.
     */
    private static <T extends ExoPlayerActivity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ExoPlayerActivity movie() {
        return start(ExoPlayerActivity.class, "play_type", "movie", "stream_id", "1", "stream_name", "A", "stream_url", "movie.mp4");
    }

    private static ExoPlayerLiveActivity live() {
        return start(ExoPlayerLiveActivity.class, "stream_url", "live.m3u8");
    }

    private static s0_2 listener(ExoPlayerActivity screen) {
        return screen.exoPlayer.listeners.get(0);
    }

    /**
     * Advances the paused main looper's clock, running everything posted or due within that time,
     * including CountDownTimer ticks.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the resource id the button's drawable was created from, so a test can tell the play
     * icon from the pause icon.
     */
    private static int icon(ExoPlayerActivity screen) {
        return shadowOf(screen.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    /** The first four errors each retry the item 600 ms later; returns after the fifth. */
    private static void failFiveTimes(ExoPlayerActivity screen, String url) {
        for (int error = 1; error <= 4; error++) {
            // Cleared first, so the equality check after the wait proves that the retry set the
            // URL again.
            screen.exoPlayer.mediaItem = null;
            listener(screen).m(null);
            assertEquals(screen.getString(R.string.playback_try_later), ShadowToast.getTextOfLatestToast());
            idle(600);
            assertEquals(url, screen.exoPlayer.mediaItem);
        }
        // Reset so the count below covers only the fifth error, which is expected to show one
        // toast, stop the player and leave retryCount at 1.
        ShadowToast.reset();
        listener(screen).m(null);
        assertTrue(screen.exoPlayer.stopped && screen.retryCount == 1 && ShadowToast.shownToastCount() == 1);
        assertEquals(GONE, screen.loadingView.getVisibility());
    }

    @Test
    public void movieBuffersPlaysAndSleepTimerClosesIt() {
        ExoPlayerActivity screen = movie();
        assertTrue(screen.exoPlayer.playWhenReady && screen.exoPlayer.mediaItem.equals("movie.mp4"));
        listener(screen).s(2);
        assertEquals(VISIBLE, screen.loadingView.getVisibility());
        // null, not false: the test expects no timer to start for it.
        SharedState.timerEnabled = null;
        listener(screen).s(3);
        assertEquals(GONE, screen.loadingView.getVisibility());
        assertNull(screen.playbackTimer);
        listener(screen).Q(true);
        assertTrue(screen.playerView.getKeepScreenOn());
        listener(screen).Q(false);
        assertFalse(screen.playerView.getKeepScreenOn());

        SharedState.timerEnabled = true;
        listener(screen).s(3);
        // The argument is read once, at the stored length (1,800,000 ms unless the preference
        // holds another value), which lets the whole countdown reach onFinish.
        idle(screen.timerMillis);
        assertTrue(screen.timerFinished && screen.exoPlayer.stopped && screen.isFinishing());
    }

    @Test
    public void endedMovieLosesOnlyItsSavedPosition() {
        ExoPlayerActivity screen = movie();
        SQLiteDatabase db = screen.dbHelper.getWritableDatabase();
        // Only the row matching the screen's stream_id "1" and stream_name "A" is expected to go;
        // row '2' stays.
        db.execSQL("INSERT INTO movie_seek VALUES ('1', 'A', 5), ('2', 'B', 9)");
        listener(screen).s(4);
        assertEquals("2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(id) FROM movie_seek", null));
    }

    @Test
    public void endedEpisodePlaysTheNextWhenAutoplayIsOn() {
        Episode first = new Episode();
        Episode second = new Episode();
        first.id = first.title = first.url = "e1";
        second.id = second.title = second.url = "e2";
        SharedState.episodeList = List.of(first, second);
        SharedState.episodePosition = 0;
        ExoPlayerActivity screen = start(ExoPlayerActivity.class, "play_type", "episodes");
        assertEquals("e1", screen.exoPlayer.mediaItem);
        SQLiteDatabase db = screen.dbHelper.getWritableDatabase();
        db.execSQL("INSERT INTO epi_seek VALUES ('e1', 'e1', 5), ('e2', 'e2', 9)");

        // With autoplay off, the ended episode's saved row is expected to be removed, but nothing
        // new should play.
        screen.spHelper.sharedPreferences.edit().putBoolean("is_autoplay_epg", false).commit();
        listener(screen).s(4);
        idle(30);
        assertEquals("e2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(id) FROM epi_seek", null));
        assertEquals("e1", screen.exoPlayer.mediaItem);

        // Removing the key tests the default, under which the next episode is expected to play.
        screen.spHelper.sharedPreferences.edit().remove("is_autoplay_epg").commit();
        listener(screen).s(4);
        idle(30);
        assertEquals("e2", screen.exoPlayer.mediaItem);
        // At the last episode a further end leaves the position at 1, matching PlayerRunnable's
        // position + 1 < size check.
        listener(screen).s(4);
        idle(30);
        assertEquals(1, SharedState.episodePosition);
    }

    @Test
    public void movieRetriesFourErrorsAndStopsAtTheFifth() {
        failFiveTimes(movie(), "movie.mp4");
    }

    @Test
    public void playPauseTapTogglesThePlayerAndItsIcon() {
        ExoPlayerActivity screen = movie();
        // A tap only flips playWhenReady; the icon is checked only after r(3) is delivered.
        screen.playPauseButton.performClick();
        assertFalse(screen.exoPlayer.playWhenReady);
        listener(screen).r(3);
        assertEquals(R.drawable.ic_play, icon(screen));
        screen.playPauseButton.performClick();
        listener(screen).r(3);
        assertTrue(screen.exoPlayer.playWhenReady);
        assertEquals(R.drawable.ic_pause, icon(screen));
    }

    @Test
    public void liveReadyShowsPauseAndSleepTimerClosesIt() {
        ExoPlayerLiveActivity screen = live();
        listener(screen).s(2);
        assertEquals(VISIBLE, screen.loadingView.getVisibility());
        // Set above 1 so the assertion below shows that s(3) resets it.
        screen.retryCount = 3;
        SharedState.timerEnabled = true;
        listener(screen).s(3);
        assertEquals(R.drawable.ic_pause, icon(screen));
        assertTrue(screen.loadingView.getVisibility() == GONE && screen.retryCount == 1);
        listener(screen).Q(true);
        assertTrue(screen.playerView.getKeepScreenOn());
        idle(screen.timerMillis);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveShowsOnlyTheTrackChoicesItHas() {
        ExoPlayerLiveActivity screen = live();
        // One text group in WebVTT, one video group with two formats and one audio group with one
        // format; only the first two are expected to show their buttons.
        listener(screen).z(new l1_2(List.of(
                new k1_2(new e1_2(3, new Format("text/vtt"))),
                new k1_2(new e1_2(2, new Format("video/avc"), new Format("video/avc"))),
                new k1_2(new e1_2(1, new Format("audio/aac"))))));
        listener(screen).a(null);
        assertEquals(VISIBLE, screen.findViewById(R.id.subtitles).getVisibility());
        assertEquals(VISIBLE, screen.findViewById(R.id.video_quality).getVisibility());
        assertEquals(GONE, screen.findViewById(R.id.audio_tracks).getVisibility());

        // A lone CEA-608 text group, with no video group, is expected to hide both buttons.
        listener(screen).z(new l1_2(List.of(new k1_2(new e1_2(3, new Format("application/cea-608"))))));
        assertEquals(GONE, screen.findViewById(R.id.subtitles).getVisibility());
        assertEquals(GONE, screen.findViewById(R.id.video_quality).getVisibility());
    }

    @Test
    public void liveRetriesFourErrorsThenShowsTheErrorView() {
        ExoPlayerLiveActivity screen = live();
        failFiveTimes(screen, "live.m3u8");
        // After the fifth error the live screen is expected to show the error view, hide both
        // control bars and the button, and show the play icon.
        assertEquals(VISIBLE, screen.errorView.getVisibility());
        assertEquals(INVISIBLE, screen.controlsTop.getVisibility());
        assertEquals(INVISIBLE, screen.controlsBottom.getVisibility());
        assertEquals(GONE, screen.playPauseButton.getVisibility());
        assertEquals(R.drawable.ic_play, icon(screen));
    }

    @Test
    public void batchOfEventsReleasesTheLibraryObjectsFourMembers() {
        ExoPlayer player = new ExoPlayer();
        y1.z_2 source = new y1.z_2();
        // Kind 3 wraps a y1.z_2 instead of a screen; the test expects B(null) on the one
        // registered listener to release all four of its resources.
        player.addListener(new PlayerEventListener(source, 3));
        for (s0_2 listener : player.listeners) {
            listener.B(null);
        }
        assertTrue(source.g.released && source.h.released && source.i.released && source.j.released);
    }
}
