/*
 * A FrameRecord that adds a mutable long count, starting at 0.
 */
package unnamed;

public final class CountedFrame extends FrameRecord {
    public long count;
}
