package unnamed;

/** A handle that can be closed (ChannelSource; DispatchFunction also takes one). */
public interface SourceHandle {
    void close();
}
