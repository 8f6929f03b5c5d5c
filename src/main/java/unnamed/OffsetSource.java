package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;

/**
 * foundation's internal selection BoundaryFunction, which Java cannot implement by name: the
 * boundary around an offset of a selectable's text, as a packed TextRange.
 */
public interface OffsetSource {
    long getOffset(SelectableInfo info, int offset);
}
