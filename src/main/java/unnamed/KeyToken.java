package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine-context key of ContextElement; kind is the merged class's case, 1 for it. */
public final class KeyToken implements CoroutineContext.Key {
    public final int kind;

    public KeyToken(int kind) {
        this.kind = kind;
    }
}
