/*
 * Presents a SimpleArrayMap's keys as a live set. Size and membership read the map directly, and
 * removal through the set or its iterator deletes the whole key-value pair.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import java.util.AbstractSet;
import java.util.Iterator;

/** EntryMap's key view; removing a key removes its entry. */
final class KeySet extends AbstractSet {
    final SimpleArrayMap map;

    KeySet(SimpleArrayMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        // An absent key gives a negative index, leaving the map unchanged and returning false.
        int index = map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public Iterator iterator() {
        return new MapIterator(map, 0);
    }
}
