/*
 * Declares an equality test over two arbitrary values, alongside an operation that empties a given
 * ClearableStore.
 */
package unnamed;

public interface ClearableEquivalence {
    void clear(ClearableStore store);

    boolean areEqual(Object first, Object second);
}
