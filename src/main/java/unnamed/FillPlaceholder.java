package unnamed;

public final class FillPlaceholder extends RecordedOperation {
	/**
	 * Takes no int arguments and one object argument, matching getObject(0).
	 */
	public static final FillPlaceholder INSTANCE = new FillPlaceholder(0, 1, 1);

	@Override
	public final void render(OperationArgs state, NodeApplier node, SlotEditor ctx, RememberTracker constraints, ErrorContext modifiers) {
		SlotAnchor str = (SlotAnchor)state.getObject(0); // first argument
		str.getClass();

		// The anchor is turned into a current slot index before ensureStarted uses it.
		int width = ctx.indexOfAnchor(str);
		ctx.ensureStarted(width);
	}

	public FillPlaceholder(int intArgCount, int objectArgCount, int variant) {
		super(intArgCount, objectArgCount, variant);
	}
}
