/*
 * A single shared drawing target that fails on any use. Each drawing, clipping, transform, save or
 * restore call throws UnsupportedOperationException without reading its arguments. Because every
 * call throws, save and restore cannot be paired either, and no order of calls changes the
 * outcome. Callers that may receive INSTANCE have to avoid drawing into it altogether.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Vertices;
import java.util.List;

/** Drawing target that rejects every drawing operation. */
public final class UnsupportedCanvas extends DrawTarget {
    /**
     * The class has no fields other than this one, so one shared instance serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override
    public final void drawImage(ImageBitmap image, Paint paint) {
        // Arguments are never read, so null arguments give the same exception as valid ones.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float radius, long center, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(Path path, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        // save, restore and saveLayer throw as well, so callers cannot bracket their work with
        // them on this target.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long p1, long p2, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enableZ() {
        throw new UnsupportedOperationException();
    }

    public final void drawRectRegion(Rect bounds) {
        // The rectangle's edges are forwarded to clipRect, which throws
        // UnsupportedOperationException, so this method ends with that exception.
        clipRect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom(), 1);
        throw null;
    }

    @Override
    public final void saveLayer(Rect bounds, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concatMatrix(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(Path path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void skew(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPoints(List<Offset> points, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRawPoints(float[] points, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawVertices(Vertices vertices, Paint paint) {
        throw new UnsupportedOperationException();
    }
}
