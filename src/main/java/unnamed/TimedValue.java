package unnamed;

public final class TimedValue extends SnapshotRecord {
	public Object value;

	public TimedValue(long timestamp, Object value) {
		super(timestamp);
		this.value = value;
	}

	@Override
	public final void assign(SnapshotRecord value) {
		value.getClass();
		// Throws ClassCastException if value is not a TimedValue.
		this.value = ((TimedValue) value).value;
	}

	@Override
	public final SnapshotRecord make(long id) {
		// The id argument is ignored; the new record takes the current snapshot's id.
		return new TimedValue(SnapshotRegistry.current().getId(), value);
	}
}
