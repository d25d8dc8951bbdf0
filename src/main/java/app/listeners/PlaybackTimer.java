package app.listeners;

import android.os.CountDownTimer;

import nemosofts.streambox.activity.ExoPlayerActivity;

/**
 * The sleep timer of a player screen: kind 0 is the movie screen, 1 the live screen, which is a
 * movie screen too. Each tick keeps the time left; at zero the player stops and the screen closes.
 */
public final class PlaybackTimer extends CountDownTimer {
    public final ExoPlayerActivity activity;

    public PlaybackTimer(ExoPlayerActivity activity, long millis, int kind) {
        // One tick a second, so timerMillis is the time left as of the last tick, up to a second
        // old.
        super(millis, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timerMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        activity.timerFinished = true;
        activity.exoPlayer.stop();
        activity.finish();
    }
}
