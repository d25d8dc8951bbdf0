/*
 * Handles taps on RadioActivity's controls, with the action fixed by the kind given at
 * construction: 0 closes the screen, 1 toggles playback, 2 calls changeStation(true) and any other
 * value calls changeStation(false).
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import loggiostv.appcom.R;

import nemosofts.streambox.activity.RadioActivity;

public final class RadioClickListener implements View.OnClickListener {
    public final int kind;
    public final RadioActivity activity;

    public RadioClickListener(RadioActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind){
            case 0 :
                activity.finish();
                break;
            case 1 :
                // An empty SharedState.radioList shows a toast instead; a null isRadioPlaying
                // counts as not playing, so playRadio is called.
                if (uh.SharedState.radioList.isEmpty()) {
                    Toast.makeText(activity,activity.getString(R.string.error_no_radio_selected), Toast.LENGTH_SHORT).show();
                } else {
                    if (Boolean.TRUE.equals(uh.SharedState.isRadioPlaying)) {
                        activity.pauseRadio();
                    } else {
                        activity.playRadio();
                    }
                }
                break;
            case 2 :
                activity.changeStation(true);

                break;
            default:
                activity.changeStation(false);

                break;
        }
    }
}
