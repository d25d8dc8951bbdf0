// Stand-in for the media player library: an object holding four resources g, h, i and j, each released by a().
package y1;

public class z_2 {
    public final Resource g = new Resource();
    public final Resource h = new Resource();
    public final Resource i = new Resource();
    public final Resource j = new Resource();

    public static class Resource {
        public boolean released;

        public void a() {
            released = true;
        }
    }
}
