/*
 * Plays stations from SharedState.radioList. onCreate only wires four buttons to
 * RadioClickListener and reads the start position; playRadio plays the station at position and
 * sets SharedState.isRadioPlaying, pauseRadio clears it, and changeStation moves position around
 * the list, wrapping at either end.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import app.listeners.RadioClickListener;
import loggiostv.appcom.R;
import uh.SharedState;
import v1.ExoPlayer;
import zh.Radio;

/** Plays the stations of SharedState.radioList, starting at the intent's "position". */
public class RadioActivity extends Activity {
    public ExoPlayer exoPlayer;
    public int position;
    private TextView stationName;
    private ImageButton playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        stationName = findViewById(R.id.station_name);
        playPauseButton = findViewById(R.id.play_pause);
        // Each array index becomes the RadioClickListener kind (0 close, 1 play/pause, 2 next, 3
        // previous), so reordering the array rewires the buttons.
        int[] buttons = {R.id.close, R.id.play_pause, R.id.next, R.id.previous};
        for (int kind = 0; kind < buttons.length; kind++) {
            findViewById(buttons[kind]).setOnClickListener(new RadioClickListener(this, kind));
        }
        exoPlayer = new ExoPlayer();
        position = getIntent().getIntExtra("position", 0);
    }

    /**
     * position must index radioList; nothing here checks it, so an empty list or an out-of-range
     * intent position makes get throw.
     */
    public void playRadio() {
        exoPlayer.setMediaItem(SharedState.radioList.get(position).url);
        exoPlayer.play();
        SharedState.isRadioPlaying = true;
        playPauseButton.setImageResource(R.drawable.ic_pause);
    }

    public void pauseRadio() {
        exoPlayer.pause();
        SharedState.isRadioPlaying = false;
        playPauseButton.setImageResource(R.drawable.ic_play);
    }

    public void changeStation(boolean next) {
        List<Radio> stations = SharedState.radioList;
        // This check comes first because % by a size of 0 would throw.
        if (stations.isEmpty()) {
            Toast.makeText(this, getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
            return;
        }
        // Adding size - 1 instead of subtracting 1 keeps the sum non-negative. With 3 stations at
        // 0, previous gives (0 + 2) % 3 = 2, and next from 2 gives (2 + 1) % 3 = 0.
        position = (position + (next ? 1 : stations.size() - 1)) % stations.size();
        stationName.setText(stations.get(position).name);
        playRadio();
    }
}
