package unnamed;

/** The display-density helper VersionedDefaults picks: zi0.i from API 34, qt.q before. */
public interface yi0 {
}
