/*
 * An episode; ExoPlayerActivity.setMediaSource plays its url.
 */
package zh;

public class Episode {
    public String id;
    public String title;
    public String url;
}
