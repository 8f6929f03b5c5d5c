package unnamed;

/** A window-metrics calculator (VersionedDefaults is one). */
public interface WindowMetricsCalculator {
}
