/*
 * A measure policy that refreshes a shared ScopeState from the measure context and then delegates
 * to the stored measurer function. It chooses between the lookahead scope and the normal scope and
 * resets the matching counter in LayoutState before the measurer runs. The result, the state and
 * the counter's value afterwards go into the WrappedOutcome that is returned.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class MeasurePolicyLayout extends NamedMeasurePolicy {

    public final LayoutState state;
    public final Function2 measurer;

    public MeasurePolicyLayout(LayoutState state, Function2 measurer, String message) {
        super(message);
        this.state = state;
        this.measurer = measurer;
    }

    @Override
    public final MeasureResult measure(MeasureScope context, List measurables, Object constraints) {
        ScopeState scope = this.state.scope;
        // The scope is updated before either branch, so it reflects this pass's context whichever
        // scope the measurer receives.
        scope.setLayoutDirection(context.getLayoutDirection());
        scope.setDensity(context.getDensity());
        scope.setFontScale(context.getFontScale());
        // The lookahead scope is used only in a non-lookahead pass under a root that has a
        // lookahead root; a lookahead pass, for example, always takes the second branch.
        if (!context.isLookingAhead() && this.state.root.lookaheadRoot != null) {
            LayoutState layoutState = this.state;
            // Resetting to 0 means the count read after the measurer covers only this call.
            layoutState.precomposedCount = 0;
            MeasureResult lookaheadResult = (MeasureResult) this.measurer.invoke(layoutState.lookaheadScope, constraints);
            LayoutState measuredState = this.state;
            int precomposedCount = measuredState.precomposedCount;
            // The last argument, 0 here and 1 below, is the one that marks which branch built the
            // outcome.
            return new WrappedOutcome(lookaheadResult, measuredState, precomposedCount, lookaheadResult, 0);
        }
        LayoutState composingState = this.state;
        composingState.composedCount = 0;
        MeasureResult result = (MeasureResult) this.measurer.invoke(scope, constraints);
        LayoutState composedState = this.state;
        int composedCount = composedState.composedCount;
        return new WrappedOutcome(result, composedState, composedCount, result, 1);
    }
}
