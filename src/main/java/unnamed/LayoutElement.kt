package unnamed

private class LayoutElement(
    val anchor: Anchor,
    val offsetX: Int,
    val offsetY: Int
) : NodeChainBase() {
    override fun create(): NodeChain {
        return LayoutNode().apply {
            anchor = this@LayoutElement.anchor
            offsetX = this@LayoutElement.offsetX
            offsetY = this@LayoutElement.offsetY
            startX = -1
            startY = -1
        }
    }

    override fun update(node: NodeChain) {
        val layoutNode = node as LayoutNode
        // When all three fields match, the node is left as it is and no invalidation happens.
        val matchesOffsets = layoutNode.anchor == anchor && layoutNode.offsetX == offsetX && layoutNode.offsetY == offsetY
        if (!matchesOffsets) {
            layoutNode.anchor = anchor
            layoutNode.offsetX = offsetX
            layoutNode.offsetY = offsetY
            // The anchor is resolved again with the node's current density before the node is
            // marked dirty.
            layoutNode.resolvedAnchor = AnchorResolver.resolve(anchor, LayoutHelper.requireNode(layoutNode).density)
            layoutNode.dirty = true
            LayoutUpdater.invalidate(layoutNode)
        }
    }

    /**
     * equals and hashCode use the same three fields, so equal elements hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutElement) return false

        val matchesAnchor = anchor == other.anchor
        if (!matchesAnchor) return false

        val matchesOffsetX = offsetX == other.offsetX
        val matchesOffsetY = offsetY == other.offsetY

        return matchesOffsetX && matchesOffsetY
    }

    override fun hashCode(): Int {
        var result = anchor.hashCode()
        // For anchor hash h and offsets 2 and 3, the result is (h * 31 + 2) * 31 + 3.
        result = result * 31 + offsetX
        result = result * 31 + offsetY
        return result
    }
}
