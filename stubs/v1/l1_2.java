// Stand-in for the media player library: the tracks of the current media, a listing their groups.
package v1;

import java.util.List;

public class l1_2 {
    public final Groups a;

    public l1_2(List<k1_2> groups) {
        this.a = new Groups(groups);
    }

    public static final class Groups {
        private final List<k1_2> groups;

        Groups(List<k1_2> groups) {
            this.groups = groups;
        }

        public b7.a_2 listIterator(int index) {
            return new b7.a_2(groups.listIterator(index));
        }
    }
}
