// Stand-in for the media player library.
package v1;

public class e0_2 {
}
