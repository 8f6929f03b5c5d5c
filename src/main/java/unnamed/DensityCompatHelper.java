package unnamed;

/** The display-density helper VersionedDefaults picks: the API 34 one from API 34, the base one before. */
public interface DensityCompatHelper {
}
