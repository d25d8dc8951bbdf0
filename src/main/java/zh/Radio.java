/*
 * A station; RadioActivity shows its name and plays its url.
 */
package zh;

public class Radio {
    public String name;
    public String url;
}
