package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** foundation's internal PlatformMagnifier: a shown magnifier over a view. */
interface uv2 {
    val size: IntSize

    /** updateContent: redraws what the magnifier shows. */
    fun d()

    fun update(sourceCenter: Offset)

    fun dismiss()
}
