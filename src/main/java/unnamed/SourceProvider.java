package unnamed;

/** The source a StateHolder holds (its library type is unknown). */
public interface SourceProvider {
}
