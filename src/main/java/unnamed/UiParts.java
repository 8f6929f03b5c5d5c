package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * A kind-tagged holder (StateHolder builds kind 4). It also holds the reply/edit banner's cancel
 * icon and the menu's divider (ScreenLambda kinds 4 and 5).
 */
public final class UiParts {
    public static final Function2 cancelIcon = new ComposableActionLambda(2);

    /** material3 HorizontalDivider(modifier, thickness, color). */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        ScreenBridges.HorizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    public final int kind;

    public UiParts(int kind) {
        this.kind = kind;
    }
}
