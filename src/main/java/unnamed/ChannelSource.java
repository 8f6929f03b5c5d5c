package unnamed;

public final class ChannelSource implements SourceHandle {
	public final SourceConfig config;
	public final EventChannel channel;

	public ChannelSource(SourceConfig config) {
		this.config = config;
		channel = ChannelFactory.create(0, 7, null);
	}

	@Override
	public final void close() {
		// trySend does not suspend, and its result is not checked.
		channel.trySend(CoroutineUnit.INSTANCE);
	}
}
