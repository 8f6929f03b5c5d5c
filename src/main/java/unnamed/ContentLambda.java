/*
 * Builds a composable content function that lays out caller content inside a selectable Material
 * surface. The constructor captures every styling and behaviour input. The Compose runtime runs
 * invoke with a Composer and change flags. invoke chains the modifiers (minimum interactive size,
 * surface with elevation-derived color and border, ripple selection) and emits one Box layout
 * node. The node's setters run after the node is started or reused and before content is invoked,
 * and endNode closes the node afterwards so anything content emits attaches under it.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentLambda implements Function2 {

    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final boolean selected;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;

    public ContentLambda(Modifier modifier, Shape shape, long color, float tonalElevation, BorderStroke border, boolean selected, MutableInteractionSource interactionSource, boolean enabled, Function0 onClick, Function2 content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    /** Emits a box-layout node wrapping the content in a selectable surface. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // Only the low two bits of flags reach shouldExecute. When it returns false, no node is
        // emitted, the content is not invoked, and the group is skipped.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Adds the Material minimum interactive size after the caller's own modifiers, so the
            // caller's settings come first in the chain.
            Modifier combined = this.modifier.then(MinimumInteractiveModifier.INSTANCE);
            // The fill color given to the surface is not the raw color field but the result of
            // surfaceColorAtElevation for color and tonalElevation.
            long surfaceColor = ScreenBridges.surfaceColorAtElevation(this.color, this.tonalElevation, composer, 0);
            // The shadow elevation comes from converting 0.0f with the LocalDensity read from the
            // composition at this point.
            float elevation = ScreenBridges.toPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), 0.0f);
            Modifier surface = ScreenBridges.surface(combined, this.shape, surfaceColor, this.border, elevation);
            Indication indication = ScreenBridges.ripple();
            Modifier grouped = ScreenBridges.selectable(surface, this.selected, this.interactionSource, indication, this.enabled, this.onClick);
            // The Box policy aligns children to the top start, and the true argument makes
            // children take on the box's minimum constraints.
            MeasurePolicy layoutPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            // The key hash and composition locals are read, and the modifier is materialized
            // against this composer, before the node is started.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, grouped);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = UiNodeSetters.CONSTRUCTOR;
            // startReusableNode must come before createNode or useNode. A new node is created only
            // while the composer is inserting; otherwise the node already in the slot table is
            // reused and its properties are updated below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ScreenBridges.updaterSet(UiNodeSetters.SET_POLICY, composer, layoutPolicy);
            ScreenBridges.updaterSet(UiNodeSetters.SET_LOCALS, composer, locals);
            Function2 setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key-hash setter runs only when inserting or when the remembered value no longer
            // equals keyHash, so an unchanged hash skips this update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ScreenBridges.updateKeyHash(keyHash, composer, setKeyHash);
            }
            ScreenBridges.updaterSet(UiNodeSetters.SET_MODIFIER, composer, materialized);
            // The content runs with flags 0 while the node is still open, so whatever it emits
            // becomes this node's children.
            this.content.invoke(composer, 0);
            // Closes the node opened by startReusableNode above; the two calls pair up.
            ComposerGroups.endNode(composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
