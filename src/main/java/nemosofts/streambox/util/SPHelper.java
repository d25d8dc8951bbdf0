/*
 * Opens the app's private "settings" preferences, which callers use through the public field, as
 * ExoPlayerActivity does for the sleep-timer length.
 */
package nemosofts.streambox.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPHelper {
    public final SharedPreferences sharedPreferences;

    public SPHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
