/*
 * Wraps Compose library calls so that callers pass only the arguments that vary. Each method
 * forwards to the library function with fixed extra arguments, such as changed flags 0 or 6, a
 * structural equality policy or an empty coroutine context. The static fields are read once from
 * the library's companions and singletons when the class loads, and every caller shares them. The
 * class keeps no state between calls apart from those fields.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Compose statics and short calls UiHelpers' composables read, as fields and calls: node
 * setters, alignments and composition locals, plus mutableStateOf, LaunchedEffect and the
 * composition coroutine scope with their usual defaults.
 */
public final class UiSlots {
    /**
     * These are read from the same ComposeUiNode companion getters as UiNodeSetters' constants, at
     * this class's load.
     */
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment Center = Alignment.Companion.getCenter();
    public static final Alignment CenterStart = Alignment.Companion.getCenterStart();
    public static final Alignment CenterEnd = Alignment.Companion.getCenterEnd();
    /**
     * These are Arrangement values for Column and Row spacing. They are named Top and
     * ArrangedStart because Start already holds the horizontal Alignment.
     */
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal ArrangedStart = Arrangement.INSTANCE.getStart();
    public static final TextDecoration NoDecoration = TextDecoration.Companion.getNone();
    public static final TextDecoration Underline = TextDecoration.Companion.getUnderline();
    /**
     * Each of these is only a CompositionLocal key; a composable gets the current value by reading
     * it through its composer.
     */
    public static final CompositionLocal LocalColorScheme = ColorSchemeKt.getLocalColorScheme();
    public static final CompositionLocal LocalTypography = TypographyKt.getLocalTypography();
    public static final CompositionLocal LocalConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
    public static final CompositionLocal LocalLifecycleOwner = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
    public static final CompositionLocal LocalUriHandler = CompositionLocalsKt.getLocalUriHandler();
    public static final CompositionLocal LocalHapticFeedback = CompositionLocalsKt.getLocalHapticFeedback();
    public static final CompositionLocal LocalDensity = CompositionLocalsKt.getLocalDensity();

    /**
     * The constructor is private because the class is used only through its static members.
     */
    private UiSlots() {
    }

    /**
     * The structural policy compares the old and new values with equals, so writing an equal value
     * is not recorded as a change and causes no recomposition.
     */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** Animatable(initialValue) with the default visibility threshold. */
    public static Animatable animatable(float initialValue) {
        // The 0.01 is the distance from the target at which the animation counts as finished.
        return AnimatableKt.Animatable(initialValue, 0.01F);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 4 of defaults means no threshold. */
    public static AnimationSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Example: with defaults 4 the given threshold is dropped and null is passed; with
        // defaults 0, visibilityThreshold is passed through. Other bits in defaults are ignored
        // here.
        return AnimationSpecKt.spring(dampingRatio, stiffness, (defaults & 4) != 0 ? null : visibilityThreshold);
    }

    /** animateFloatAsState(target, spec, label) with the default threshold and no listener. */
    public static State animateFloatAsState(float target, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        // The null after label leaves out the finished listener; changed and defaults are passed
        // through unchanged.
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.0F, label, null, composer, changed, defaults);
    }

    public static Modifier offset(Function1 offset) {
        // The lambda form of offset is evaluated during placement, so a changing offset moves the
        // content without recomposing it.
        return OffsetKt.offset(Modifier.Companion, offset);
    }

    /** BoxScope.align on a fresh Modifier. */
    public static Modifier align(Alignment alignment) {
        // This works only for a direct child of a Box, because Box's layout is what reads the
        // alignment.
        return BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** LaunchedEffect(key, block) with the changed flags 6 its callers pass. */
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        // The effect restarts its block whenever key changes between compositions, and it is
        // cancelled when the call leaves the composition.
        EffectsKt.LaunchedEffect(key, block, composer, 6);
    }

    /** rememberCoroutineScope() without a context. */
    public static CoroutineScope coroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
