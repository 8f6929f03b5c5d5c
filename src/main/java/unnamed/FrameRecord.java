package unnamed;

/** The base of CountedFrame. */
public class FrameRecord {
}
