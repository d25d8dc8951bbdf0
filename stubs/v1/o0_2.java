// Stand-in for the media player library.
package v1;

public class o0_2 {
}
