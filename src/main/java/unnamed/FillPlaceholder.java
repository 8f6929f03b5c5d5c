package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

public final class FillPlaceholder extends RecordedOperation {
	/**
	 * Takes no int arguments and one object argument, matching getObject(0).
	 */
	public static final FillPlaceholder INSTANCE = new FillPlaceholder(0, 1, 1);

	@Override
	public final void render(OperationArgs state, Applier node, SlotWriter ctx, RememberManager constraints, OperationErrorContext modifiers) {
		Anchor str = (Anchor)state.getObject(0); // first argument
		str.getClass();

		// The anchor is turned into a current slot index before ensureStarted uses it.
		int width = ctx.anchorIndex(str);
		ctx.ensureStarted(width);
	}

	public FillPlaceholder(int intArgCount, int objectArgCount, int variant) {
		super(intArgCount, objectArgCount, variant);
	}
}
