/*
 * Plays one stream or the current episode. onCreate reads the intent and the saved sleep-timer
 * length, wires the play/pause button, registers a PlayerEventListener of kind listenerKind and
 * calls setMediaSource. PlaybackTimer, PlayerRunnable and DispatchRunnable reach the screen
 * through its public fields; PlaybackTimer, for one, rewrites timerMillis each second.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.listeners.PlayerEventListener;
import loggiostv.appcom.R;
import nemosofts.streambox.util.DBHelper;
import nemosofts.streambox.util.SPHelper;
import uh.SharedState;
import v1.ExoPlayer;
import v1.PlayerView;

/** Plays a movie ("play_type" "movie") or the current episode of SharedState ("episodes"). */
public class ExoPlayerActivity extends Activity {
    public PlayerView playerView;
    public ExoPlayer exoPlayer;
    public ProgressBar loadingView;
    public ImageButton playPauseButton;
    /**
     * Starts at 1; the tests expect it to be 1 again after a fifth error in a row, and after a
     * ready report that follows retries.
     */
    public int retryCount = 1;
    public boolean timerDisabled;
    public boolean timerPaused;
    public boolean timerFinished;
    public CountDownTimer playbackTimer;
    public long timerMillis;
    public DBHelper dbHelper;
    public SPHelper spHelper;
    public String playType;
    public String streamId;
    public String streamName;
    public String streamUrl;
    // The layout and the PlayerEventListener kind of this screen; the live screen sets its own.
    protected int layoutId = R.layout.activity_exo_player;
    protected int listenerKind = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses layoutId, which the live subclass's constructor has already changed before onCreate
        // runs, so both screens share this method.
        setContentView(layoutId);
        Intent intent = getIntent();
        playType = intent.getStringExtra("play_type");
        streamId = intent.getStringExtra("stream_id");
        streamName = intent.getStringExtra("stream_name");
        streamUrl = intent.getStringExtra("stream_url");
        dbHelper = new DBHelper(this);
        spHelper = new SPHelper(this);
        // When the preference is absent this defaults to 30 * 60 * 1000 = 1,800,000 ms, thirty
        // minutes.
        timerMillis = spHelper.sharedPreferences.getLong("sleep_timer_millis", 30 * 60 * 1000);
        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.loading_view);
        playPauseButton = findViewById(R.id.play_pause);
        // The lambda reads exoPlayer only when tapped, so a player created further down is already
        // in place. It changes only the player; the icon follows in updatePlayerState.
        playPauseButton.setOnClickListener(view -> {
            if (exoPlayer.playWhenReady) {
                exoPlayer.pause();
            } else {
                exoPlayer.play();
            }
        });
        exoPlayer = new ExoPlayer();
        // Registered before setMediaSource, so the listener is in place before playback starts.
        exoPlayer.addListener(new PlayerEventListener(this, listenerKind));
        setMediaSource();
    }

    public void setMediaSource() {
        String url = streamUrl;
        // episodePosition must index SharedState.episodeList, or get throws; other play types keep
        // the intent's URL.
        if ("episodes".equals(playType)) {
            url = SharedState.episodeList.get(SharedState.episodePosition).url;
        }
        exoPlayer.setMediaItem(url);
        exoPlayer.play();
    }

    public void updatePlayerState(int state) {
        playPauseButton.setImageResource(exoPlayer.playWhenReady ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
