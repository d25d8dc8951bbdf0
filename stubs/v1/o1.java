// Stand-in for the media player library: a video's size.
package v1;

public class o1 {
    public final int a;
    public final int b;

    public o1(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
