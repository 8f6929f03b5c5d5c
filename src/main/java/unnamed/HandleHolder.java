package unnamed;

import androidx.compose.ui.layout.PinnableContainer;

/** Holds a pinned handle that DispatchFunction case 22 releases. */
public final class HandleHolder {
    public PinnableContainer.PinnedHandle handle;
}
