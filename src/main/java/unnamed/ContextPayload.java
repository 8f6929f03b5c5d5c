package unnamed;

/** The value a ContextElement carries through a coroutine context (its library type is unknown). */
public interface ContextPayload {
}
