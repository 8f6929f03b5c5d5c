package unnamed

/** kotlin-reflect's shaded protobuf ByteString, whose rope classes are package-private: what the rope balancer reads of a piece. */
interface ByteChunk {
    fun size(): Int

    /** Depth of the piece's rope tree; 0 for a flat piece. */
    val treeDepth: Int get() = 0

    fun isBalanced(): Boolean = true
}

/** protobuf's RopeByteString: two pieces joined. */
class RopeChunk(val left: ByteChunk, val right: ByteChunk) : ByteChunk {
    val totalLength = left.size() + right.size()
    override val treeDepth = maxOf(left.treeDepth, right.treeDepth) + 1

    override fun size() = totalLength

    override fun isBalanced() = totalLength >= minLengthByDepth[treeDepth]

    companion object {
        /** Fibonacci lengths 1, 2, 3, 5 ... up to Int.MAX_VALUE: a rope of depth d is balanced from minLengthByDepth[d] on. */
        @JvmField
        val minLengthByDepth: IntArray = generateSequence(1 to 2) { (a, b) -> b to a + b }.map { it.first }.takeWhile { it > 0 }
            .plus(Int.MAX_VALUE).toList().toIntArray()
    }
}
