package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/** LazyLayout's item-provider lambda (case 12): the current provider function's latest provider. */
public final class StateLambda implements Function0 {
    public final State state;
    public final int kind;

    public StateLambda(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((Function0) this.state.getValue()).invoke();
    }
}
