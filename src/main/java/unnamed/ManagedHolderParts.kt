package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

// Small pieces of the library classes merged into ManagedHolder.

/** compose-runtime's ManagedRetainedValuesStore (runtime 1.10 and later; not in the served 1.9): the state mode 13 sets. */
class ManagedValuesStore {
    var isReleased = false
    var isEntered = false

    /** Values kept from an earlier composition, dropped when the store enters a new one. */
    val exitedValues = ArrayList<Any?>()

    fun prepareEnter() = exitedValues.clear()
}

/** The API 28 and older variants held by mode 21; originals unknown. */
class PieCompat(val kind: Int)

class LegacyCompat(val kind: Int)

/** Marker types of merged library classes, originals unknown; they declare nothing. */
interface HolderMarker

interface RoleMarker

/** kotlin-reflect JvmBuiltInsCustomizer's private Java-analogue lookup of a built-in class. */
fun interface ClassMapper {
    fun map(classRef: ClassDescriptor): ClassDescriptor?
}

/**
 * LazyGridState's private per-item callback of a line prefetch: counts the line's premeasured
 * items. R8 dropped the line callback it would call when all are done, so [sizes] stays null.
 */
class PrefetchCallback(val sizes: MutableList<Int>?, val pending: Ref.IntRef, val items: List<*>, val line: Int, val info: Any?) :
    (LazyLayoutPrefetchState.PrefetchResultScope) -> Unit {
    override fun invoke(scope: LazyLayoutPrefetchState.PrefetchResultScope) {
        if (pending.element != items.size) pending.element++
    }
}
