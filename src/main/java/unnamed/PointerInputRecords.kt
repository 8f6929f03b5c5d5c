package unnamed

import androidx.collection.LongSparseArray

// compose-ui's internal pointer input types, which Kotlin cannot name from outside compose-ui, in
// the smallest form ManagedHolder.produce (PointerInputChangeEventProducer.produce) reads.
// Positions are packed Offsets; ids are PointerId values.

/** PointerInputEvent: the pointers of one input event. */
class PointerInputBatch(val pointers: List<PointerSample>)

/** PointerInputEventData: one pointer of an event. */
class PointerSample(
    val id: Long, val uptime: Long, val position: Long, val screenPosition: Long, val down: Boolean, val pressure: Float, val type: Int,
    val issuesEnterExit: Boolean, val historical: List<Any?>, val scrollDelta: Long, val originalPosition: Long, val classification: Int
)

/** PointerInputData: what is remembered of a pointer that is down. */
class PointerRecord(val uptime: Long, val screenPosition: Long, val down: Boolean)

/** PositionCalculator: screen to local positions. */
fun interface PositionMapper {
    fun toLocal(screenPosition: Long): Long
}

/** PointerInputChange: a pointer now and at the previous event. */
class PointerChange(
    val id: Long, val uptime: Long, val position: Long, val down: Boolean, val pressure: Float, val previousUptime: Long, val previousPosition: Long,
    val previousDown: Boolean, val type: Int, val issuesEnterExit: Boolean, val historical: List<Any?>, val scrollDelta: Long, val originalPosition: Long,
    val classification: Int
)

/** InternalPointerEvent: the changes by pointer id, with the event they came from. */
class EventHolder(val kind: Int, val changes: LongSparseArray<PointerChange>, val event: PointerInputBatch, val suppressMovementConsumption: Boolean)
