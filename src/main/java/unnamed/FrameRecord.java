package unnamed;

/** The base of CountedFrame (its library type is unknown). */
public class FrameRecord {
}
