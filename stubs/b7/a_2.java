// Stand-in for the media player library: a read-only iterator.
package b7;

import java.util.Iterator;

public class a_2 {
    private final Iterator<?> iterator;

    public a_2(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
