/*
 * Plays the intro clip from the app's raw resources through an ExoPlayer with a kind-2
 * PlayerEventListener; continueLaunch stops and releases the player, hides the video and closes
 * the screen.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import app.listeners.PlayerEventListener;
import loggiostv.appcom.R;
import v1.ExoPlayer;

/** The app's first screen: plays the intro clip, then closes. */
public class LauncherActivity extends Activity {
    public View videoLayout;
    public SurfaceView surfaceView;
    public ExoPlayer exoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        videoLayout = findViewById(R.id.video_layout);
        surfaceView = findViewById(R.id.surface_view);
        exoPlayer = new ExoPlayer();
        exoPlayer.addListener(new PlayerEventListener(this, 2));
        // Builds an android.resource URI from the package name and the raw resource's id; the
        // tests check that it ends in "/" plus that id.
        exoPlayer.setMediaItem("android.resource://" + getPackageName() + "/" + R.raw.intro);
        exoPlayer.play();
    }

    public void continueLaunch() {
        exoPlayer.stop();
        exoPlayer.release();
        videoLayout.setVisibility(View.GONE);
        finish();
    }
}
