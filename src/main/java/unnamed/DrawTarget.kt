/*
 * Adapts Compose's Canvas interface to plain-named abstract members that a Java subclass can
 * implement. Each override unpacks its inline-class arguments into primitives and forwards them:
 * Offset, IntOffset and IntSize travel as their packed Long values, ClipOp as an int flag, and a
 * Matrix as its float array.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.Vertices
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Bridge for a ui-graphics Canvas written in Java: the Canvas members whose JVM names are mangled
 * (value-class parameters) hand over to plain-named members, with packed values as longs.
 */
abstract class DrawTarget : Canvas {
    /**
     * Receives the Compose Matrix's 16 values of its 4x4 form, in the order Matrix.values holds
     * them.
     */
    abstract fun concatMatrix(matrix: FloatArray)
    /**
     * clipOp arrives as 1 for an intersect clip and 0 for any other op.
     */
    abstract fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
    abstract fun clipPath(path: Path)
    /**
     * p1 and p2 are Offset.packedValue longs, each holding the x and y float bits in its two
     * 32-bit halves.
     */
    abstract fun drawLine(p1: Long, p2: Long, paint: Paint)
    abstract fun drawCircle(radius: Float, center: Long, paint: Paint)
    abstract fun drawImage(image: ImageBitmap, paint: Paint)
    /**
     * Each Long is an IntOffset or IntSize packedValue, two ints packed into one long.
     */
    abstract fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: Paint)
    abstract fun drawPoints(points: List<Offset>, paint: Paint)
    abstract fun drawRawPoints(points: FloatArray, paint: Paint)
    abstract fun drawVertices(vertices: Vertices, paint: Paint)

    override fun concat(matrix: Matrix) = concatMatrix(matrix.values)
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) =
        clipRect(left, top, right, bottom, if (clipOp == ClipOp.Intersect) 1 else 0)
    override fun clipPath(path: Path, clipOp: ClipOp) = clipPath(path)
    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) = drawLine(p1.packedValue, p2.packedValue, paint)
    /**
     * The plain member takes the radius first, so the arguments change places here.
     */
    override fun drawCircle(center: Offset, radius: Float, paint: Paint) = drawCircle(radius, center.packedValue, paint)
    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) = drawImage(image, paint)
    override fun drawImageRect(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, paint: Paint) =
        drawImageRect(image, srcOffset.packedValue, srcSize.packedValue, dstOffset.packedValue, dstSize.packedValue, paint)
    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) = drawPoints(points, paint)
    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) = drawRawPoints(points, paint)
    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) = drawVertices(vertices, paint)
}
