package unnamed

import java.util.concurrent.atomic.AtomicLong

/** Gives ids that grow with time and never repeat within a run. */
class IdGenerator {
    private val last = AtomicLong()

    fun nextId(): Long = last.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

    companion object {
        @JvmField
        val instance = IdGenerator()
    }
}
