package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** Java cannot call TextLayoutResult.getWordBoundary by name (TextRange is a value class); this delegates to it. */
object OffsetTable {
    /** The word boundary around [offset], packed as TextRange packs it: start high, end low. */
    @JvmStatic
    fun offsetAt(layout: TextLayoutResult, offset: Int): Long {
        val range = layout.getWordBoundary(offset)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }
}
