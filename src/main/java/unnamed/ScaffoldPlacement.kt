@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPlacement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * material3 Scaffold's placement block: content and top bar at the top, the snackbar centred above
 * its offset, the bottom bar at the bottom and the FAB at its placement.
 */
class ScaffoldPlacement(
    private val mainContent: Placeable, private val topBar: Placeable, private val snackbar: Placeable,
    private val layoutWidth: Int, private val outer: WindowInsets, private val layout: SubcomposeMeasureScope,
    private val layoutHeight: Int, private val snackbarOffset: Int, private val bottomBar: Placeable,
    private val fabPlacement: FabPlacement?, private val fab: Placeable, private val fabOffsetFromBottom: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        mainContent.place(0, 0)
        topBar.place(0, 0)
        snackbar.place(
            (layoutWidth - snackbar.width) / 2 + outer.getLeft(layout, layout.layoutDirection),
            layoutHeight - snackbarOffset
        )
        bottomBar.place(0, layoutHeight - bottomBar.height)
        fab.place(fabPlacement?.left ?: 0, layoutHeight - (fabOffsetFromBottom ?: 0))
    }
}
