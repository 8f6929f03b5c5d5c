package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An overflow-menu entry's click (ScreenLambda kind 5; cases 0 to 2 are its three entries): closes the menu, then runs the entry's action. */
public final class MenuAction implements Function0 {
    public final Function0 action;
    public final MutableState expanded;
    public final int kind;

    public MenuAction(Function0 action, MutableState expanded, int kind) {
        this.action = action;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
