package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.LayoutDirection

/** The measure scope a LayoutState hands to its measurer; MeasurePolicyLayout keeps its direction and density current. */
class ScopeState : MeasureScope {
    override var layoutDirection = LayoutDirection.Ltr
    override var density = 1f
    override var fontScale = 1f
}
