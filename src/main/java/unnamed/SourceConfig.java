package unnamed;

/** The configuration a ChannelSource is built from (its library type is unknown). */
public interface SourceConfig {
}
