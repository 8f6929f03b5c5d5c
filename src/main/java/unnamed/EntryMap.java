/*
 * Adapts the array-backed SimpleArrayMap to java.util.Map. The key, entry and value views are
 * built on first request and kept in public fields, so each later call returns the same view
 * object. Bulk key operations loop over the given collection or map and call the superclass's
 * single-key methods. The compute, merge, forEach and replaceAll methods run Map's default
 * implementations on top of this map.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class EntryMap extends SimpleArrayMap implements Map {
    
    /**
     * Each view field starts null and is filled by its getter; setting one back to null makes the
     * next getter call build a fresh view.
     */
    public KeySet keySetCache;
    public EntrySet entrySetCache;
    public ValuesCollection valuesCache;
    
    public EntryMap(final int n) {
        super(n);
    }
    
    @Override
    public Object compute(final Object key, final BiFunction function) {
        // Map's default compute works through this map's get, put and remove, so the result
        // follows SimpleArrayMap's storage.
        return Map.super.compute(key, function);
    }
    
    @Override
    public Object computeIfAbsent(final Object key, final Function function) {
        return Map.super.computeIfAbsent(key, function);
    }
    
    @Override
    public Object computeIfPresent(final Object key, final BiFunction function) {
        return Map.super.computeIfPresent(key, function);
    }
    
    /**
     * Stops at the first missing key; an empty collection gives true.
     */
    public final boolean containsAllKeys(final Collection collection) {
        for (final Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final Set entrySet() {
        EntrySet entrySetCache;
        if ((entrySetCache = this.entrySetCache) == null) {
            entrySetCache = new EntrySet(this, 0);
            this.entrySetCache = entrySetCache;
        }
        return entrySetCache;
    }
    
    @Override
    public void forEach(final BiConsumer consumer) {
        Map.super.forEach(consumer);
    }
    
    @Override
    public final Set keySet() {
        KeySet keySetCache;
        if ((keySetCache = this.keySetCache) == null) {
            keySetCache = new KeySet(this);
            this.keySetCache = keySetCache;
        }
        return keySetCache;
    }
    
    @Override
    public Object merge(final Object key, final Object value, final BiFunction function) {
        return Map.super.merge(key, value, function);
    }
    
    @Override
    public final void putAll(final Map map) {
        // Grows storage once for the case where no keys overlap; put overwrites keys already
        // present, so the final size can be smaller than the sum.
        this.ensureCapacity(this.size() + map.size());
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }
    
    /**
     * Returns true only when the removals changed the size, that is when at least one key was
     * present. An empty collection gives false.
     */
    public final boolean removeAllKeys(final Collection collection) {
        final int size = this.size();
        for (final Object key : collection) {
            super.remove(key);
        }
        return size != this.size();
    }
    
    @Override
    public void replaceAll(final BiFunction function) {
        Map.super.replaceAll(function);
    }
    
    @Override
    public final Collection values() {
        ValuesCollection valuesCache;
        if ((valuesCache = this.valuesCache) == null) {
            valuesCache = new ValuesCollection(this);
            this.valuesCache = valuesCache;
        }
        return valuesCache;
    }
}
