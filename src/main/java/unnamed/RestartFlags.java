package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A restart scope's changed flags: the caller's, forced (bit 0). Compose's updateChangedFlags is
 * internal to Kotlin callers, so the restarters reach it here.
 */
public final class RestartFlags {
    private RestartFlags() {
    }

    public static int forced(int changed) {
        return RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }
}
