/*
 * Extends the movie screen with the live layout, listener kind 1, an error view, two control bars
 * and three track buttons whose visibility follows stored flags.
 */
package nemosofts.streambox.activity;

import android.os.Bundle;
import android.view.View;

import loggiostv.appcom.R;

/** Plays a live stream ("stream_url"), with an error view and the tracks it offers. */
public class ExoPlayerLiveActivity extends ExoPlayerActivity {
    public View errorView;
    public View controlsTop;
    public View controlsBottom;
    private View subtitlesView;
    private View videoQualityView;
    private View audioTracksView;
    private boolean hasText;
    private boolean hasMultipleVideo;
    private boolean hasMultipleAudio;

    /**
     * Runs before the inherited onCreate, so the base class inflates this layout and registers the
     * kind-1 listener.
     */
    public ExoPlayerLiveActivity() {
        layoutId = R.layout.activity_exo_player_live;
        listenerKind = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: the views looked up below exist only after the base onCreate has set
        // the content view.
        super.onCreate(savedInstanceState);
        errorView = findViewById(R.id.error_view);
        controlsTop = findViewById(R.id.controls_top);
        controlsBottom = findViewById(R.id.controls_bottom);
        subtitlesView = findViewById(R.id.subtitles);
        videoQualityView = findViewById(R.id.video_quality);
        audioTracksView = findViewById(R.id.audio_tracks);
    }

    /**
     * Only stores the flags; no view changes until updateUi is called.
     */
    public void setTrackAvailability(boolean hasText, boolean hasMultipleVideo, boolean hasMultipleAudio) {
        this.hasText = hasText;
        this.hasMultipleVideo = hasMultipleVideo;
        this.hasMultipleAudio = hasMultipleAudio;
    }

    public void updateUi() {
        subtitlesView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        videoQualityView.setVisibility(hasMultipleVideo ? View.VISIBLE : View.GONE);
        audioTracksView.setVisibility(hasMultipleAudio ? View.VISIBLE : View.GONE);
    }
}
