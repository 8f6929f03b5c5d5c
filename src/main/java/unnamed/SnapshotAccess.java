/*
 * Static Java entry points to Snapshot's current-snapshot members. enter and enterNonObservable
 * return the previous snapshot, which must be passed to the matching restore. restoreNonObservable
 * also needs the observer read beforehand with readObserver.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

/** Snapshot's @PublishedApi internal members, which Snapshot.enter and withoutReadObservation inline; Java reaches them by name. */
public final class SnapshotAccess {
    private SnapshotAccess() {
    }

    public static Snapshot currentOrNull() {
        // Null when no snapshot is current on this thread.
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Function1 readObserver(Snapshot snapshot) {
        return snapshot.getReadObserver();
    }

    public static Snapshot enter(Snapshot snapshot) {
        return snapshot.makeCurrent();
    }

    public static void restore(Snapshot snapshot, Snapshot previous) {
        snapshot.restoreCurrent(previous);
    }

    public static Snapshot enterNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    public static void restoreNonObservable(Snapshot snapshot, Snapshot previous, Function1 readObserver) {
        Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
    }
}
