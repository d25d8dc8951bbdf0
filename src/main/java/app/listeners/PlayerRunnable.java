package app.listeners;

import nemosofts.streambox.activity.ExoPlayerActivity;

/** Posted when an episode ends (kind 2): plays the next episode, where there is one. */
public final class PlayerRunnable implements Runnable {
    public final ExoPlayerActivity activity;

    public PlayerRunnable(ExoPlayerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // At the last episode nothing happens: the position stays where it is and playback simply
        // ends.
        if (uh.SharedState.episodePosition + 1 < uh.SharedState.episodeList.size()) {
            uh.SharedState.episodePosition++;
            activity.setMediaSource();
        }
    }
}
