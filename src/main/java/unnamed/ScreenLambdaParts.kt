/*
 * Supplies three library pieces as plain classes: a slot reuse policy, a lazy-layout measure
 * lambda and a text cursor draw block. ReusePolicy and PairLambda both read the same
 * LazyLayoutItemContentFactory: the policy groups slots by its content types, while the lambda
 * pairs it with the subcompose scope to build the measure scope. CursorDrawer draws the field's
 * own content first and then lays the caret over it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** foundation's private LazyLayoutItemReusePolicy: keeps up to seven slots of each content type for reuse. */
class ReusePolicy(private val factory: LazyLayoutItemContentFactory) : SubcomposeSlotReusePolicy {
    /**
     * Retained slots counted per content type; a null content type is a key like any other.
     */
    private val countPerType = mutableMapOf<Any?, Int>()

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // Counts start fresh on each pass, so earlier passes never shrink the quota.
        countPerType.clear()
        val iterator = slotIds.iterator()
        while (iterator.hasNext()) {
            val type = factory.getContentType(iterator.next())
            val count = countPerType[type] ?: 0
            // The eighth and later slots of a type are removed, so ten type-A slots leave seven
            // retained.
            if (count == 7) iterator.remove() else countPerType[type] = count + 1
        }
    }

    /**
     * Two slots are compatible only when their content types are equal, both null included.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?) =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
}

/** LazyLayout's measure-policy lambda (case 11): measures through the item factory's measure scope. */
class PairLambda(
    private val kind: Int,
    private val factory: LazyLayoutItemContentFactory,
    private val measurePolicy: LazyLayoutMeasurePolicy,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    /**
     * The with block is needed because measure is an extension on the lazy-layout measure scope.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult =
        with(measurePolicy) { LazyLayoutMeasureScopeImpl(factory, scope).measure(constraints) }
}

/** The legacy text field cursor's draw block (case 6): a 2 dp line at the caret, at the blink's alpha. */
class CursorDrawer(
    private val blink: CursorAnimationState,
    private val offsetMapping: OffsetMapping,
    private val value: TextFieldValue,
    private val state: LegacyTextFieldState,
    private val brush: Brush,
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        // An alpha of zero skips the caret entirely.
        val alpha = blink.cursorAlpha.coerceIn(0f, 1f)
        if (alpha != 0f) {
            val offset = offsetMapping.originalToTransformed(value.selection.start)
            // With no text layout yet, the zero rect gives a zero-length line at the top left.
            val rect = state.layoutResult?.value?.getCursorRect(offset) ?: Rect(0f, 0f, 0f, 0f)
            val width = 2.dp.toPx()
            // Keeps the line inside the width: at 4 px wide, x stays within 2 and size.width minus
            // 2.
            val x = (rect.left + width / 2).coerceAtMost(size.width - width / 2).coerceAtLeast(width / 2)
            drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), width, alpha = alpha)
        }
    }
}
