package unnamed;

/** The density helper from API 34. */
public final class zi0 implements yi0 {
    public static final zi0 i = new zi0();
}
