/*
 * Iterates a SimpleArrayMap by slot index and yields keys, values or itself as the current entry,
 * according to kind. As an entry it reads and writes whichever slot the iterator stands on, so a
 * held entry follows later next calls.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks an EntryMap's slots for its views (ArrayMap's own iterators are package-private in
 * androidx.collection): kind 0 yields keys, 1 values, 2 itself as a write-through entry.
 */
final class MapIterator implements Iterator, Map.Entry {
    final SimpleArrayMap map;
    final int kind;
    /**
     * Starting before the first slot makes the first next land on 0.
     */
    int index = -1;
    boolean removable;

    MapIterator(SimpleArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        removable = true;
        return kind == 0 ? map.keyAt(index) : kind == 1 ? map.valueAt(index) : this;
    }

    @Override
    public void remove() {
        if (!removable) {
            throw new IllegalStateException();
        }
        // Removal shifts later slots down one, so index steps back. With a, b, c at index 1,
        // removing b leaves a, c at index 0, and next yields c.
        map.removeAt(index--);
        removable = false;
    }

    @Override
    public Object getKey() {
        return map.keyAt(index);
    }

    @Override
    public Object getValue() {
        return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        return map.setValueAt(index, value);
    }
}
