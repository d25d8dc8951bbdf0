// Stand-in for the media player library: a track group as the player reports it, a its number of tracks.
package v1;

public class k1_2 {
    public final int a;
    public final e1_2 b;

    public k1_2(e1_2 group) {
        this.a = group.d.length;
        this.b = group;
    }
}
