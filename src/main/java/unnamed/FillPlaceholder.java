/*
 * A recorded change-list operation that, when replayed, takes an Anchor from its first object
 * argument, resolves it to a slot index in the SlotWriter and calls ensureStarted there; one
 * shared INSTANCE is built with arguments 0, 1, 1.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

public final class FillPlaceholder extends RecordedOperation {
	public static final FillPlaceholder INSTANCE = new FillPlaceholder(0, 1, 1);

	@Override
	public final void render(OperationArgs operation, Applier applier, SlotWriter slots, RememberManager rememberManager, OperationErrorContext errorContext) {
		Anchor anchor = (Anchor)operation.getObject(0); // first argument
		// getClass() acts only as a null check, so a missing anchor throws NullPointerException
		// before the slot lookup.
		anchor.getClass();

		int index = slots.anchorIndex(anchor);
		slots.ensureStarted(index);
	}

	public FillPlaceholder(int intArgCount, int objectArgCount, int variant) {
		super(intArgCount, objectArgCount, variant);
	}
}
