package unnamed

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density

/**
 * Library calls the decompiled Java of ScreenLambda, DispatchFunction and their neighbours cannot
 * make by name (value-class parameters mangle the JVM names): each delegates to the real library.
 * Value classes cross as their packed Long (Color, TransformOrigin) or Float (Dp).
 */
object ScreenBridges {
    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
        scope.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("DEPRECATION")
    @JvmStatic
    fun glowColor(config: OverscrollConfiguration): Long = config.glowColor.value.toLong()

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun edgeOverscrollFactory(context: Context, density: Density, color: Long, padding: PaddingValues): OverscrollFactory =
        androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory(context, density, Color(color.toULong()), padding)

    @JvmStatic
    fun fadeIn(): EnterTransition = androidx.compose.animation.fadeIn()

    @JvmStatic
    fun scaleIn(): EnterTransition = androidx.compose.animation.scaleIn()

    @JvmStatic
    fun fadeOut(): ExitTransition = androidx.compose.animation.fadeOut()

    @JvmStatic
    fun scaleOut(): ExitTransition = androidx.compose.animation.scaleOut()
}
