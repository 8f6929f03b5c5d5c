package unnamed;

/** One named counter of NamedMaximum. */
public final class Metric {
    public final String name;

    public Metric(String name) {
        this.name = name;
    }
}
