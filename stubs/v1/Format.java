// Stand-in for the media player library: a track's format, n being its MIME type.
package v1;

public class Format {
    public final String n;

    public Format(String mimeType) {
        this.n = mimeType;
    }
}
