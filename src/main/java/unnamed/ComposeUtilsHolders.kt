@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.platform.LocalDensity

/**
 * Composer calls in the form ComposeUtils' decompiled code makes them: flags before the changed
 * test, the group end with its node flag, and the skipping/defaults reads as calls.
 */
fun Composer.shouldCompose(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** compose-runtime's end(isNode): a node's end, else a replaceable group's. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.isSkipping(): Boolean = skipping

fun Composer.isDefaultsInvalid(): Boolean = defaultsInvalid

/** The composition locals ComposeUtils reads. */
object ComposeUtilsLocals {
    @JvmField
    val saveableRegistry = LocalSaveableStateRegistry

    @JvmField
    val density = LocalDensity
}
