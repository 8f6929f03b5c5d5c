/*
 * Presents a SimpleArrayMap's values as a Collection. size asks the map on every call, so the view
 * follows later changes, and iterator hands the map to a MapIterator with 1.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import java.util.AbstractCollection;
import java.util.Iterator;

/** EntryMap's value view. */
final class ValuesCollection extends AbstractCollection {
    final SimpleArrayMap map;

    ValuesCollection(SimpleArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return new MapIterator(map, 1);
    }
}
