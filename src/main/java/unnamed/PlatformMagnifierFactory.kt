package unnamed

import android.view.View
import androidx.compose.ui.unit.Density

/** foundation's internal PlatformMagnifierFactory: makes the platform magnifier for a view. */
interface PlatformMagnifierFactory {
    fun canUpdateZoom(): Boolean

    fun create(view: View, density: Density): PlatformMagnifier
}
