package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * The result MeasurePolicyLayout returns: the measurer's result, which on placing puts back the
 * count of slots used in measuring (kind 0: after lookahead, otherwise the composed count).
 */
public final class WrappedOutcome implements MeasureResult {
    private final MeasureResult result;
    private final LayoutState state;
    private final int count;
    private final MeasureResult placed;
    private final int kind;

    public WrappedOutcome(MeasureResult result, LayoutState state, int count, MeasureResult placed, int kind) {
        this.result = result;
        this.state = state;
        this.count = count;
        this.placed = placed;
        this.kind = kind;
    }

    @Override
    public int getWidth() {
        return result.getWidth();
    }

    @Override
    public int getHeight() {
        return result.getHeight();
    }

    @Override
    public Map getAlignmentLines() {
        return result.getAlignmentLines();
    }

    @Override
    public Function1 getRulers() {
        return result.getRulers();
    }

    @Override
    public void placeChildren() {
        if (kind == 0) {
            state.precomposedCount = count;
        } else {
            state.composedCount = count;
        }
        placed.placeChildren();
    }
}
