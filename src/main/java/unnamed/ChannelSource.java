/*
 * Holds a source's config and a zero-capacity channel; close offers Unit to that channel through
 * ChannelBridge.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelSource implements SourceHandle {
	public final SourceConfig config;
	public final Channel channel;

	public ChannelSource(SourceConfig config) {
		this.config = config;
		// Capacity 0 with SUSPEND makes a rendezvous channel.
		channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
	}

	@Override
	public final void close() {
		ChannelBridge.trySend(channel, Unit.INSTANCE);
	}
}
