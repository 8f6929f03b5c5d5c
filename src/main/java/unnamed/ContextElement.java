package unnamed;

public final class ContextElement implements ContextEntry {
    /**
     * Shared by every instance: getKey always returns it, whatever the payload.
     */
    public static final KeyToken KEY = new KeyToken(1);
    public final ContextPayload context;

    public ContextElement(ContextPayload payload) {
        this.context = payload;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object obj) {
        // Folds as a one-element context: the operation runs once, with the accumulator and this
        // element.
        return operation.invoke(obj, this);
    }

    @Override
    public final ExecutionContext get(ContextKey key) {
        return ContextOps.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext other) {
        return ContextOps.plus(this, other);
    }

    @Override
    public final ContextEntry minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }
}
