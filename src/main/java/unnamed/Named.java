package unnamed;

/** A named item (NamedMaximum); the library type is unknown. */
public interface Named {
}
