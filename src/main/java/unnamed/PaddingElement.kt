/*
 * Describes a Compose padding modifier as a ModifierNodeElement: create builds a PaddingNode from
 * the four sides and rtlAware, and update copies the same values onto an existing node. equals and
 * hashCode let Compose tell whether a new element differs from the previous one and needs an
 * update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class PaddingElement(
    val start: Float = Float.NaN,
    val top: Float = Float.NaN,
    val end: Float = Float.NaN,
    val bottom: Float = Float.NaN,
    val rtlAware: Boolean
) : ModifierNodeElement<PaddingNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingElement) return false

        // Unspecified (NaN) values compare as equal
        return start.compareTo(other.start) == 0 &&
            top.compareTo(other.top) == 0 &&
            end.compareTo(other.end) == 0 &&
            bottom.compareTo(other.bottom) == 0 &&
            rtlAware == other.rtlAware
    }

    override fun hashCode(): Int {
        // Float.hashCode gives every NaN default the same value, which keeps hashing consistent
        // with equals, where compareTo treats NaN as equal to NaN.
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun create(): PaddingNode = PaddingNode().apply {
        this.start = this@PaddingElement.start
        this.top = this@PaddingElement.top
        this.end = this@PaddingElement.end
        this.bottom = this@PaddingElement.bottom
        this.rtlAware = this@PaddingElement.rtlAware
    }

    /**
     * Every field of the reused node is overwritten, not only the ones that changed.
     */
    override fun update(node: PaddingNode) {
        node.apply {
            this.start = this@PaddingElement.start
            this.top = this@PaddingElement.top
            this.end = this@PaddingElement.end
            this.bottom = this@PaddingElement.bottom
            this.rtlAware = this@PaddingElement.rtlAware
        }
    }
}
