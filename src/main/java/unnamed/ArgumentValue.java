package unnamed;

/** The value BiConsumerAdapter captures for its TargetSink (its library type is unknown). */
public interface ArgumentValue {
}
