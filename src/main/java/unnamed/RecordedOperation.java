package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;

/**
 * A recorded change-list operation of compose-runtime (its Operation class is sealed): how many
 * int and object arguments it takes, and what it does to the slot table when applied.
 */
public abstract class RecordedOperation {
    public final int ints;
    public final int objects;
    public final int variant;

    public RecordedOperation(int ints, int objects, int variant) {
        this.ints = ints;
        this.objects = objects;
        this.variant = variant;
    }

    public abstract void render(OperationArgs args, Applier applier, SlotWriter slots, RememberManager rememberManager, OperationErrorContext errorContext);
}
