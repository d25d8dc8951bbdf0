// Stand-in for the media player library's player: it keeps its listeners, its media item and whether it
// is to play, and decodes and draws nothing. What a real player reports reaches its listeners' methods.
package v1;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer {
    public final List<s0_2> listeners = new ArrayList<>();
    public String mediaItem;
    public boolean playWhenReady;
    public boolean stopped;
    public boolean released;

    public void addListener(s0_2 listener) {
        listeners.add(listener);
    }

    public void setMediaItem(String uri) {
        mediaItem = uri;
    }

    public void play() {
        playWhenReady = true;
    }

    public void pause() {
        playWhenReady = false;
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        released = true;
    }
}
