package unnamed;

public abstract class FactoryHolder {

    /**
     * Both factories are built once, when the class loads, each from a different source.
     */
    public static final x81 primaryFactory = new x81(w5.p);
    public static final x81 secondaryFactory = new x81(x5.p);
}
