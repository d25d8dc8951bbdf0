/*
 * Routes player callbacks to one of three screens chosen by kind: 0 casts target to
 * ExoPlayerActivity, 1 to ExoPlayerLiveActivity and 2 to LauncherActivity, while B alone acts for
 * any other kind, casting target to y1.z_2. Each callback re-casts target on every call, so target
 * must have the type that matches kind or a ClassCastException follows. Most branches first check
 * isFinishing() and do nothing once the activity is closing. The listener reads and writes the
 * activity's public fields (retryCount, playbackTimer, loadingView and others) directly, so that
 * state is shared between listener and screen, and callbacks with empty bodies do nothing.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import loggiostv.appcom.R;

import nemosofts.streambox.activity.ExoPlayerActivity;
import nemosofts.streambox.activity.ExoPlayerLiveActivity;
import nemosofts.streambox.activity.LauncherActivity;

/**
 * kind and target are final and set once, so each instance serves exactly one screen for its whole
 * life.
 */
public final class PlayerEventListener implements v1.s0_2 {
    /**
     * Picks the branch in every callback; only 0, 1 and 2 have screen handling, and any other
     * value reaches code only in B.
     */
    public final int kind;
    /**
     * Held as Object and cast per callback according to kind.
     */
    public final Object target;

    public PlayerEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void C(v1.j1_2 value) {

    }

    /**
     * Mirrors the flag onto playerView's keep-screen-on setting for both player screens; kind 2
     * and other kinds ignore it.
     */
    @Override
    public void Q(boolean z) {
        switch (this.kind) {
            case 0:
                ExoPlayerActivity activity = (ExoPlayerActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.playerView.setKeepScreenOn(z);
                    return;
                }
                return;
            case 1:
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) this.target;
                if (!liveActivity.isFinishing()) {
                    liveActivity.playerView.setKeepScreenOn(z);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void a(v1.o1 videoSize) {
        // videoSize.a and videoSize.b are read as width and height in every branch below.
        switch (this.kind) {
            case 0:
                ExoPlayerActivity activity = (ExoPlayerActivity) this.target;
                int videoSurfaceWidth = videoSize.a;
                int videoSurfaceHeight = videoSize.b;
                View videoSurfaceView = activity.playerView.getVideoSurfaceView();
                // A fixed buffer size is applied only when the surface view is a SurfaceView and
                // both dimensions are positive; a zero or negative size, or any other view type,
                // leaves it untouched.
                if ((videoSurfaceView instanceof SurfaceView) && videoSurfaceWidth > 0 && videoSurfaceHeight > 0) {
                    ((SurfaceView) videoSurfaceView).getHolder().setFixedSize(videoSize.a, videoSurfaceHeight);
                    return;
                }
                return;
            case 1:
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) this.target;
                if (!liveActivity.isFinishing()) {
                    // The live screen ignores the numbers and just refreshes its UI.
                    liveActivity.updateUi();
                    return;
                }
                return;
            case 2:
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                int videoWidth = videoSize.a;
                int videoHeight = videoSize.b;
                // Nothing is resized when the launcher has no surfaceView yet or the reported size
                // has a zero dimension, which also keeps the ratio below from dividing by zero.
                if (launcherActivity.surfaceView != null && videoWidth > 0 && videoHeight > 0) {
                    View themeBg = launcherActivity.findViewById(R.id.theme_bg);
                    int measuredWidth = themeBg.getWidth();
                    int measuredHeight = themeBg.getHeight();
                    // Before theme_bg is laid out its width or height is 0, and the resize is
                    // skipped rather than shrinking the surface to nothing.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        float calculatedRatio = (float) videoWidth / videoHeight;
                        // Fits the video inside theme_bg at the video's ratio: an 800x600 video
                        // has ratio 1.333; in a 1000x1000 container 1.0 is not larger, so height
                        // becomes round(1000 / 1.333) = 750 and width stays 1000; in a 2000x1000
                        // container 2.0 is larger, so width becomes round(1000 * 1.333) = 1333 and
                        // height stays 1000.
                        if (((float) measuredWidth / measuredHeight) > calculatedRatio) {
                            measuredWidth = Math.round(measuredHeight * calculatedRatio);
                        } else {
                            measuredHeight = Math.round(measuredWidth / calculatedRatio);
                        }
                        // The existing layout params are changed in place and set again so the
                        // view re-lays out with the new size.
                        ViewGroup.LayoutParams layoutParams = launcherActivity.surfaceView.getLayoutParams();
                        layoutParams.width = measuredWidth;
                        layoutParams.height = measuredHeight;
                        launcherActivity.surfaceView.setLayoutParams(layoutParams);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void r(int i) {
        // Hands the int on to updatePlayerState unchanged on both player screens; the launcher
        // ignores it.
        switch (this.kind) {
            case 0:
                ExoPlayerActivity activity = (ExoPlayerActivity) this.target;
                if (!activity.isFinishing()) {
                    activity.updatePlayerState(i);
                    return;
                }
                return;
            case 1:
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) this.target;
                if (!liveActivity.isFinishing()) {
                    liveActivity.updatePlayerState(i);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void s(int i) {
        switch (this.kind) {
            case 0:
                ExoPlayerActivity activity = (ExoPlayerActivity) this.target;
                if (!activity.isFinishing()) {
                    // When i is 3 the loading view hides and retryCount goes back to 1, so a later
                    // error in m starts a fresh run of retries.
                    if (i == 3) {
                        activity.loadingView.setVisibility(View.GONE);
                        activity.retryCount = 1;
                        // A timer starts only when none exists and it is not disabled, paused or
                        // finished; Boolean.TRUE.equals makes a null timerEnabled count as off,
                        // and the null check stops repeated calls from starting a second timer.
                        if (!activity.isFinishing() && !activity.timerDisabled && !activity.timerPaused && !activity.timerFinished && activity.playbackTimer == null && Boolean.TRUE.equals(uh.SharedState.timerEnabled)) {
                            activity.playbackTimer = new PlaybackTimer(activity, activity.timerMillis, 0).start();
                            return;
                        }
                        return;
                    } else if (i == 2) {
                        activity.loadingView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // Any exception here, such as an episodePosition outside episodeList, is
                        // caught and the callback just returns.
                        try {
                            // When i is 4 and a database helper exists, the saved seek entry of
                            // the item is removed: movies by streamId and streamName under
                            // "movie_seek", episodes by the current SharedState episode's id and
                            // title under "epi_seek"; other play types do nothing.
                            if (i == 4 && activity.dbHelper != null) {
                                if ("movie".equals(activity.playType)) {
                                    activity.dbHelper.removeSeek("movie_seek", activity.streamId, activity.streamName);
                                    return;
                                } else if ("episodes".equals(activity.playType)) {
                                    zh.Episode episode = uh.SharedState.episodeList.get(uh.SharedState.episodePosition);
                                    activity.dbHelper.removeSeek("epi_seek", episode.id, episode.title);

                                    // The "is_autoplay_epg" preference defaults to true, so unless
                                    // it was set false a PlayerRunnable with argument 2 is posted
                                    // to the main looper 30 ms later.
                                    if (activity.spHelper.sharedPreferences.getBoolean("is_autoplay_epg", true)) {
                                        new Handler(Looper.getMainLooper()).postDelayed(new PlayerRunnable(activity, 2), 30);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                            return;
                        } catch (Exception exception) {
                            return;
                        }
                    }
                }
                return;
            case 1:
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) this.target;
                if (!liveActivity.isFinishing()) {
                    // Same as kind 0 for i of 3 and 2, plus the play/pause button switches to the
                    // pause icon; this screen does nothing for any other value.
                    if (i == 3) {
                        liveActivity.playPauseButton.setImageResource(R.drawable.ic_pause);
                        liveActivity.loadingView.setVisibility(View.GONE);
                        liveActivity.retryCount = 1;
                        if (!liveActivity.isFinishing() && !liveActivity.timerDisabled && !liveActivity.timerPaused && !liveActivity.timerFinished && liveActivity.playbackTimer == null && Boolean.TRUE.equals(uh.SharedState.timerEnabled)) {
                            liveActivity.playbackTimer = new PlaybackTimer(liveActivity, liveActivity.timerMillis, 1).start();
                            return;
                        }
                        return;

                    } else if (i == 2) {
                        liveActivity.loadingView.setVisibility(View.VISIBLE);
                        return;

                    } else {
                        return;
                    }
                }
                return;
            case 2:
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                // The video views are shown only when i is 3, and each one is skipped if still
                // null; when i is 4 the launch moves on unless the activity is finishing.
                if (i == 3) {
                    View view = launcherActivity.videoLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    SurfaceView surfaceView = launcherActivity.surfaceView;
                    if (surfaceView != null) {
                        surfaceView.setVisibility(View.VISIBLE);
                    }
                } else if (i == 4) {
                    if (!launcherActivity.isFinishing()) {
                        launcherActivity.continueLaunch();
                    }
                }

                return;
            default:
                return;
        }
    }

    @Override
    public void z(v1.l1_2 tracks) {
        // Only the live screen inspects tracks; kind 0 returns at once.
        switch (this.kind) {
            case 0:
                return;

            case 1:
                ExoPlayerLiveActivity activity = (ExoPlayerLiveActivity) this.target;
                if (!activity.isFinishing()) {
                    boolean hasText = false;
                    boolean hasMultipleVideo = false;
                    boolean hasMultipleAudio = false;
                    // Walks the groups in tracks.a from index 0, reading each group's b.c to
                    // decide which flag it can affect.
                    b7.a_2 it = tracks.a.listIterator(0);

                    // Scan the track groups until every kind has been found
                    while (it.hasNext()) {
                        v1.k1_2 trackGroup = (v1.k1_2) it.next();
                        if (!hasText) {
                            v1.e1_2 group = trackGroup.b;
                            if (group.c == 3) {
                                // Only the first format of a type-3 group is examined, and it
                                // counts only when its MIME type starts with "text".
                                String mimeType = group.d[0].n;

                                // A null MIME type counts as no text, so the group is skipped
                                // without an exception.
                                hasText = mimeType != null && mimeType.startsWith("text");
                            }
                        }
                        // Each of these two flags ends true if any group with that c value has a
                        // greater than 1; once true its check is skipped, so a later group cannot
                        // reset it.
                        if (!hasMultipleVideo && trackGroup.b.c == 2) {
                            hasMultipleVideo = trackGroup.a > 1;
                        }
                        if (!hasMultipleAudio && trackGroup.b.c == 1) {
                            hasMultipleAudio = trackGroup.a > 1;
                        }
                        // Stops early once all three flags are true, since later groups cannot
                        // change them.
                        if (hasText && hasMultipleVideo && hasMultipleAudio) {
                            break;
                        }
                    }
                    // Flags are passed before updateUi so the refresh sees the new availability.
                    activity.setTrackAvailability(hasText, hasMultipleVideo, hasMultipleAudio);

                    activity.updateUi();
                    return;
                }
                return;

            default:
                return;
        }
    }

    @Override
    public void m(v1.n0_2 event) {

        ExoPlayerActivity exoActivity;
        switch (this.kind){
            case 0:
                exoActivity = (ExoPlayerActivity) this.target;
                if (!exoActivity.isFinishing()){
                    // retryCount starts at 1 after the ready state, so errors take it to 2, 3, 4
                    // and 5, each one showing a toast and posting DispatchRunnable(this, 17) 600
                    // ms later; the fifth error finds it at 5, stops the player, hides loading and
                    // resets the count to 1.
                    if (exoActivity.retryCount < 5) {
                        exoActivity.retryCount++;
                        Toast.makeText(exoActivity,exoActivity.getString(R.string.playback_try_later), Toast.LENGTH_SHORT).show();
                        new Handler(Looper.getMainLooper()).postDelayed(new kc.DispatchRunnable(this,17), 600);
                    } else {
                        exoActivity.retryCount = 1;
                        exoActivity.exoPlayer.stop();
                        exoActivity.loadingView.setVisibility(View.GONE);
                        Toast.makeText(exoActivity,exoActivity.getString(R.string.playback_try_later), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case 1:
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) this.target;
                if (!liveActivity.isFinishing()){
                    // Same retry count as kind 0, but retries post DispatchRunnable(this, 18), and
                    // giving up shows errorView instead of only hiding loading.
                    if (liveActivity.retryCount < 5) {
                        liveActivity.retryCount++;
                        Toast.makeText(liveActivity,liveActivity.getString(R.string.playback_try_later), Toast.LENGTH_SHORT).show();
                        new Handler(Looper.getMainLooper()).postDelayed(new kc.DispatchRunnable(this,18), 600);
                    } else {
                        liveActivity.retryCount = 1;
                        liveActivity.exoPlayer.stop();
                        liveActivity.errorView.setVisibility(View.VISIBLE);
                        // Controls are changed only when currently visible, and INVISIBLE keeps
                        // their layout space.
                        if (liveActivity.controlsTop.getVisibility() == View.VISIBLE) {
                            liveActivity.controlsTop.setVisibility(View.INVISIBLE);
                        }
                        if (liveActivity.controlsBottom.getVisibility() == View.VISIBLE) {
                            liveActivity.controlsBottom.setVisibility(View.INVISIBLE);
                        }
                        // The button gets the play icon and is then removed from layout, so it
                        // shows the play icon when made visible again.
                        liveActivity.playPauseButton.setImageResource(R.drawable.ic_play);
                        liveActivity.playPauseButton.setVisibility(View.GONE);
                        liveActivity.loadingView.setVisibility(View.GONE);
                        Toast.makeText(liveActivity,liveActivity.getString(R.string.playback_try_later), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case 2:
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                // The launcher simply continues on any player error.
                if (!launcherActivity.isFinishing()) {
                    launcherActivity.continueLaunch();
                }
                return;
        }

    }

    @Override
    public void v(v1.o0_2 event) {

    }

    @Override
    public void N(int width, int height) {

    }

    @Override
    public void D(int index, v1.e0_2 item) {

    }

    @Override
    public void J(List list) {

    }

    @Override
    public void l(boolean value) {

    }

    @Override
    public void q(int reason, v1.t0_2 oldPosition, v1.t0_2 newPosition) {

    }

    @Override
    public void h(boolean value) {

    }

    @Override
    public void A(v1.q0_2 event){

    }

    @Override
    public void B(v1.r0_2 event){

        // The three screen kinds ignore this callback; any other kind treats target as y1.z_2 and
        // calls a() on its g, h, i and j in that order.
        if (this.kind!=0 && this.kind!=1 && this.kind!=2) {
            y1.z_2 source = (y1.z_2) this.target;
            source.g.a();
            source.h.a();
            source.i.a();
            source.j.a();
        }
    }

    @Override
    public void p(float value){

    }

    @Override
    public void o(int value, boolean flag){

    }

    @Override
    public void n(v1.n0_2 event){

    }

    @Override
    public void H(){

    }

    @Override
    public void w(boolean value) {

    }

    @Override
    public void b(int value) {

    }

    @Override
    public void F(v1.d_2 value) {

    }

    @Override
    public void G(v1.j0_2 value) {

    }

    @Override
    public void I(boolean value) {

    }

    @Override
    public void L(int value, boolean flag) {

    }

    @Override
    public void M(x1.c_2 value) {

    }

    @Override
    public void c(v1.d1_2 value, int reason) {

    }

    @Override
    public void d(int value) {

    }

    @Override
    public void g(v1.h0_2 value) {

    }

    @Override
    public void i(int value) {

    }

    @Override
    public void j(v1.h0_2 value) {

    }

}
