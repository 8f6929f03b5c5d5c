package unnamed;

/** Retrofit's package-private ParameterHandler: writes one parameter value into a request. */
public abstract class ValueWriter {
    public abstract void write(OutputWriter writer, Object value);
}
