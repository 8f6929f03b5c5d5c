package unnamed;

/** The density helper before API 34. */
public final class qt implements yi0 {
    public static final qt q = new qt();
}
