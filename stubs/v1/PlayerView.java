// Stand-in for the media player library's view: a frame holding the surface that video is drawn on.
package v1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new SurfaceView(context));
    }

    public View getVideoSurfaceView() {
        return getChildAt(0);
    }
}
