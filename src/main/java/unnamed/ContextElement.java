/*
 * Wraps a ContextPayload as a coroutine context element so it can be carried in a CoroutineContext
 * and looked up there. Every instance reports the same static KEY. Lookup, combination and removal
 * use the Kotlin standard default element behaviour for that key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
    /**
     * All instances share this key, so a context holds at most one ContextElement; when two are
     * combined, the right-hand one replaces the other.
     */
    public static final KeyToken KEY = new KeyToken(1);
    public final ContextPayload payload;

    public ContextElement(ContextPayload payload) {
        this.payload = payload;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds by applying operation once to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return CoroutineContext.Element.DefaultImpls.plus(this, other);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
