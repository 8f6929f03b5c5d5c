/*
 * A Compose snapshot state record holding one object. assign copies the value from another record,
 * and create makes a new record stamped with the current snapshot's id.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.StateRecord;

public final class TimedValue extends StateRecord {
	public Object value;

	public TimedValue(long timestamp, Object value) {
		super(timestamp);
		this.value = value;
	}

	@Override
	public final void assign(StateRecord value) {
		value.getClass();
		this.value = ((TimedValue) value).value;
	}

	@Override
	public final StateRecord create(long id) {
		return new TimedValue(Snapshot.Companion.getCurrent().getSnapshotId(), value);
	}

	@Override
	public final StateRecord create() {
		return create(0L);
	}
}
