package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class MeasurePolicyLayout extends NamedMeasurePolicy {

    public final LayoutState state;
    public final Function2 measurer;

    public MeasurePolicyLayout(LayoutState layoutState, Function2 measurer, String str) {
        super(str);
        this.state = layoutState;
        this.measurer = measurer;
    }

    @Override
    public final MeasureResult measure(MeasureScope context, List list, Object j) {
        // These are copied before either branch, so the scope holds current values even when the
        // lookahead branch measures.
        ScopeState scope = this.state.scope;
        scope.setLayoutDirection(context.getLayoutDirection());
        scope.setDensity(context.getDensity());
        scope.setFontScale(context.getFontScale());
        // When not looking ahead but the root has a lookahead root, the lookahead scope measures
        // and precomposed children are counted. Otherwise composed children are counted.
        if (!context.isLookingAhead() && this.state.root.lookaheadRoot != null) {
            LayoutState layoutState = this.state;
            // Reset before measuring, so the count read afterwards covers this pass only.
            layoutState.precomposedCount = 0;
            MeasureResult outcome = (MeasureResult) this.measurer.invoke(layoutState.lookaheadScope, j);
            LayoutState layoutState2 = this.state;
            int i = layoutState2.precomposedCount;
            return new WrappedOutcome(outcome, layoutState2, i, outcome, 0);
        }
        LayoutState layoutState3 = this.state;
        layoutState3.composedCount = 0;
        MeasureResult outcome2 = (MeasureResult) this.measurer.invoke(scope, j);
        LayoutState layoutState4 = this.state;
        int i2 = layoutState4.composedCount;
        return new WrappedOutcome(outcome2, layoutState4, i2, outcome2, 1);
    }
}
