package kc;

import app.listeners.PlayerEventListener;
import nemosofts.streambox.activity.ExoPlayerActivity;

/**
 * Plays the item of the listener's screen again: kind 17 on the movie screen, 18 on the live
 * screen, which is a movie screen too.
 */
public final class DispatchRunnable implements Runnable {
    public final PlayerEventListener listener;

    public DispatchRunnable(PlayerEventListener listener, int kind) {
        this.listener = listener;
    }

    /**
     * The listener's target must be an ExoPlayerActivity or a subclass of it, or the cast throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((ExoPlayerActivity) listener.target).setMediaSource();
    }
}
