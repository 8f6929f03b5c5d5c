package unnamed

import android.view.View
import androidx.compose.ui.unit.Density

/** foundation's internal PlatformMagnifierFactory: makes the platform magnifier for a view. */
interface tv2 {
    /** canUpdateZoom */
    fun b(): Boolean

    fun create(view: View, density: Density): uv2
}
