package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine-context key of ContextElement, whose kind is 1. */
public final class KeyToken implements CoroutineContext.Key {
    public final int kind;

    public KeyToken(int kind) {
        this.kind = kind;
    }
}
