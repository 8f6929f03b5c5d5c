package unnamed;

import androidx.collection.SimpleArrayMap;
import java.util.AbstractSet;
import java.util.Iterator;

/** EntryMap's entry view; its entries write through to the map. EntryMap only builds kind 0. */
final class EntrySet extends AbstractSet {
    final SimpleArrayMap map;
    final int kind;

    EntrySet(SimpleArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return new MapIterator(map, 2);
    }
}
