// Stand-in for the media player library.
package x1;

public class c_2 {
}
