package unnamed;

/** A store that ClearableEquivalence.clear empties (RuntimeHelper implements that interface). */
public interface ClearableStore {
    void clear();
}
