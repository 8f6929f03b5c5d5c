package unnamed;

/** The value BiConsumerAdapter captures for its TargetSink. */
public interface ArgumentValue {
}
