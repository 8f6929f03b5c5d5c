package unnamed;

/** A half-open range of a library whose owner is not known; DispatchFunction case 21 prints it. */
public final class ValueRange {
    public final int start;
    public final int end;

    public ValueRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
