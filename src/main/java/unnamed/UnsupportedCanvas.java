package unnamed;

/** Drawing target that rejects every drawing operation. */
public final class UnsupportedCanvas implements DrawTarget {
    /**
     * Shared instance. The class has no fields, so one object serves every caller.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    /**
     * Every override ends in an exception, so this target must never reach code that actually
     * draws, clips or transforms.
     */
    @Override
    public final void drawRect(ImageSource image, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float f, long j, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(ImageSource image, long j, long j2, long j3, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(PathShape path, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * save and restore throw as well, so no state stack exists to balance.
     */
    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float f, float f2, float f3, float f4, float f5, float f6, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long j, long j2, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotateSave() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRectRegion(RectBounds bounds) {
        // clipRect throws UnsupportedOperationException, so this method fails with that exception
        // and the following throw is not reached.
        clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1);
        throw null;
    }

    @Override
    public final void drawRoundRect(RectBounds bounds, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRectPaint(float f, float f2, float f3, float f4, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concatMatrix(float[] fArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void skipSave() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(PathShape path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArcPaint(float f, float f2, float f3, float f4, float f5, float f6, PaintConfig paint) {
        throw new UnsupportedOperationException();
    }
}
