/*
 * Shakes a float Animatable through four alternating swings, then returns it to 0.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class ShakeAnimationJob(private val owner: Animatable<Float, AnimationVector1D>) {
    suspend fun run(): Unit {
        var i = 0
        val swings = 4
        while (i < swings) {
            val targetOffsetX = if (i % 2 == 0) 15f else -15f
            // Damping 0.2 and stiffness 10000 make quick, bouncy swings; targets run 15, -15, 15,
            // -15 as i goes from 0 to 3.
            val spec = spring<Float>(0.2f, 10000f)
            owner.animateTo(targetOffsetX, spec)
            i++
        }
        owner.animateTo(0f)
    }
}
