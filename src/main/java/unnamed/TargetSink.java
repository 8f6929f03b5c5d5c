package unnamed;

/** Receives BiConsumerAdapter's two ints with its captured argument. */
public interface TargetSink {
    void accept(ArgumentValue argument, int first, int second);
}
