package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** foundation's internal PlatformMagnifier: a shown magnifier over a view. */
interface PlatformMagnifier {
    val size: IntSize

    /** Redraws what the magnifier shows. */
    fun updateContent()

    fun update(sourceCenter: Offset)

    fun dismiss()
}
