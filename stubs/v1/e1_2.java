// Stand-in for the media player library: a track group, c its type (1 audio, 2 video, 3 text), d its formats.
package v1;

public class e1_2 {
    public final int c;
    public final Format[] d;

    public e1_2(int type, Format... formats) {
        this.c = type;
        this.d = formats;
    }
}
