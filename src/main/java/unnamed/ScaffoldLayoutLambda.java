/*
 * Holds two lambda bodies behind one Function2, chosen by `selector`. Selector 1 is a subcompose
 * measure pass for a scaffold. It measures the top bar, snackbar, FAB and bottom bar, then works
 * out the FAB's x position and how far the FAB and snackbar sit from the bottom. It derives the
 * content padding from the bar sizes and insets, writes that padding into paddingState, and only
 * then measures the main content. All computed sizes go to a ScaffoldPlacement, which the returned
 * layout uses to place the children.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.FabPlacement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two bodies chosen by `selector`: 0 forwards the stored arguments to BackstackEntryList.Content,
 * and 1 measures and places scaffold slots. The fields are shared and their meaning depends on the selector.
 */
public final class ScaffoldLayoutLambda implements Function2 {
    /**
     * Seven shared slots: for selector 0 they hold the backstack arguments in parameter order, and
     * for selector 1 they hold the insets, four slot contents, the padding holder and the main
     * content.
     */
    public final Object data0;
    public final Object data1;
    public final Object data2;
    public final Object data3;
    public final Object data4;
    public final Object data5;
    public final Object data6;
    /**
     * Changed flags for selector 0; the FAB position for selector 1.
     */
    public final int flags;
    public final int selector;

    /**
     * Stores the arguments in the same order in which they are later passed to Content.
     */
    public ScaffoldLayoutLambda(List backstack, Set visible, LazyListState listState, Function1 openDeviceSettings, Function1 manageContributors, Function1 exportSettings, String value, int flags) {
        this.selector = 0;
        this.data0 = backstack;
        this.data1 = visible;
        this.data2 = listState;
        this.data3 = openDeviceSettings;
        this.data4 = manageContributors;
        this.data5 = exportSettings;
        this.data6 = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.selector) {
            case 0: {
                List backstack = (List) this.data0;
                Set visible = (Set) this.data1;
                LazyListState listState = (LazyListState) this.data2;
                Function1 openDeviceSettings = (Function1) this.data3;
                Function1 manageContributors = (Function1) this.data4;
                Function1 exportSettings = (Function1) this.data5;
                String value = (String) this.data6;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // `flags | 1` always sets bit 1 on the value handed to updateChangedFlags.
                BackstackEntryList.Content(backstack, visible, listState, openDeviceSettings, manageContributors, exportSettings, value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                WindowInsets outer = (WindowInsets) this.data0;
                Function2 topBarContent = (Function2) this.data1;
                Function2 snackbarContent = (Function2) this.data2;
                Function2 fabContent = (Function2) this.data3;
                Function2 bottomBarContent = (Function2) this.data4;
                ScaffoldContentPadding paddingState = (ScaffoldContentPadding) this.data5;
                Function2 content = (Function2) this.data6;
                int fabPosition = this.flags;
                // The measure scope also serves as the density for the dp-to-px conversions below.
                SubcomposeMeasureScope layout = (SubcomposeMeasureScope) arg1;
                Object constraints = arg2;
                // The layout always takes the full maximum width and height of the incoming
                // constraints.
                int layoutWidth = ScreenBridges.maxWidth(constraints);
                int layoutHeight = ScreenBridges.maxHeight(constraints);
                Object looseConstraints = ScreenBridges.loose(constraints);
                // Left and right insets depend on layout direction, so they are read using the
                // current direction.
                int insetLeft = outer.getLeft(layout, layout.getLayoutDirection());
                int insetRight = outer.getRight(layout, layout.getLayoutDirection());
                int insetBottom = outer.getBottom(layout);
                boolean bottomBarEmpty = true;
                // Each slot is subcomposed under its own ScaffoldLayoutContent key and must emit
                // at least one measurable, since first throws NoSuchElementException on an empty
                // list; any extra measurables are ignored.
                Placeable topBar = ScreenBridges.measure((Measurable) CollectionsKt.first(layout.subcompose(ScaffoldLayoutContent.TopBar, topBarContent)), looseConstraints);
                Measurable snackbarMeasurable = (Measurable) CollectionsKt.first(layout.subcompose(ScaffoldLayoutContent.Snackbar, snackbarContent));
                // Negated inset sums, e.g. left 10 and right 20 give -30. Snackbar and FAB are
                // measured through ScreenBridges.offset with these; top bar, bottom bar and main content use
                // looseConstraints unchanged.
                int horizontalOffset = -insetLeft - insetRight;
                int verticalOffset = -insetBottom;
                Placeable snackbar = ScreenBridges.measure(snackbarMeasurable, ScreenBridges.offset(horizontalOffset, verticalOffset, looseConstraints));
                // The FAB is measured with the same shrunken constraints as the snackbar.
                Placeable fab = ScreenBridges.measure((Measurable) CollectionsKt.first(layout.subcompose(ScaffoldLayoutContent.Fab, fabContent)), ScreenBridges.offset(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fab.getWidth();
                FabPlacement fabPlacement;
                // A FAB that measures 0 by 0 counts as absent and gets no placement.
                if (fabWidth == 0 && fab.getHeight() == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fab.getHeight();
                    LayoutDirection ltr = LayoutDirection.Ltr;
                    int fabLeft;
                    // Position 0 puts the FAB at the start edge. With width 1080, 16 dp = 42 px, a
                    // FAB of 147 and insetRight 0, RTL gives 1080 - 42 - 147 - 0 = 891.
                    if (fabPosition == 0) {
                        if (layout.getLayoutDirection() == ltr) {
                            fabLeft = ScreenBridges.roundToPx(layout, 16.0f) + insetLeft;
                        } else {
                            fabLeft = layoutWidth - ScreenBridges.roundToPx(layout, 16.0f) - fabWidth - insetRight;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (layoutWidth - fabWidth + insetLeft - insetRight) / 2;
                    } else if (layout.getLayoutDirection() != ltr) {
                        fabLeft = ScreenBridges.roundToPx(layout, 16.0f) + insetLeft;
                    } else {
                        fabLeft = layoutWidth - ScreenBridges.roundToPx(layout, 16.0f) - fabWidth - insetRight;
                    }
                    // Built from fabLeft, fabWidth and fabHeight.
                    fabPlacement = new FabPlacement(fabLeft, fabWidth, fabHeight);
                }
                Placeable bottomBar = ScreenBridges.measure((Measurable) CollectionsKt.first(layout.subcompose(ScaffoldLayoutContent.BottomBar, bottomBarContent)), looseConstraints);
                int bottomBarWidth = bottomBar.getWidth();
                int snackbarOffset = 0;
                // A bottom bar with any nonzero dimension counts as present.
                if (bottomBarWidth != 0 || bottomBar.getHeight() != 0) {
                    bottomBarEmpty = false;
                }
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabHeight = fabPlacement.getHeight();
                    int offset;
                    int base;
                    // With a bottom bar (and position not 3), the FAB sits above it: bar 80, FAB
                    // 56 and 16 dp = 42 px give 178. Otherwise the offset is 16 dp + FAB height +
                    // the bottom inset, so position 3 ignores the
                    // bottom bar.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        offset = bottomBar.getHeight() + fabHeight;
                        base = ScreenBridges.roundToPx(layout, 16.0f);
                    } else {
                        offset = ScreenBridges.roundToPx(layout, 16.0f) + fabHeight;
                        base = outer.getBottom(layout);
                    }
                    // Stays null when there is no FAB, and the snackbar step below relies on that.
                    fabOffsetFromBottom = base + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbar.getHeight();
                // A zero-height snackbar leaves snackbarOffset at 0. Otherwise the snackbar sits
                // above the FAB when there is one, else above the bottom bar, else above the
                // bottom inset: a 48 px snackbar with no FAB and an 80 px bar gives 128.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBar.getHeight();
                        if (bottomBarEmpty) {
                            bottomBarHeight = null;
                        }
                        bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : outer.getBottom(layout);
                    }
                    snackbarOffset = snackbarHeight + bottomOffset;
                }
                PaddingValues insetsPadding = WindowInsetsKt.asPaddingValues(outer, layout);
                // Top padding is the inset top padding when the top bar is 0 by 0, otherwise the
                // bar's height converted to dp; bottom padding follows the same rule with the
                // bottom bar.
                float topPadding = topBar.getWidth() == 0 && topBar.getHeight() == 0 ? ScreenBridges.calculateTopPadding(insetsPadding) : ScreenBridges.toDp(layout, topBar.getHeight());
                float bottomPadding = bottomBarEmpty ? ScreenBridges.calculateBottomPadding(insetsPadding) : ScreenBridges.toDp(layout, bottomBar.getHeight());
                // Start and end padding always come from the insets alone.
                float startPadding = ScreenBridges.calculateStartPadding(insetsPadding, layout.getLayoutDirection());
                float endPadding = ScreenBridges.calculateEndPadding(insetsPadding, layout.getLayoutDirection());
                PaddingValues padding = ScreenBridges.PaddingValues(startPadding, topPadding, endPadding, bottomPadding);
                // Written before the main content is subcomposed, so the content reads the padding
                // from this pass.
                paddingState.paddingValues.setValue(padding);
                Placeable mainContent = ScreenBridges.measure((Measurable) CollectionsKt.first(layout.subcompose(ScaffoldLayoutContent.MainContent, content)), looseConstraints);
                ScaffoldPlacement placement = new ScaffoldPlacement(mainContent, topBar, snackbar, layoutWidth, outer, layout, layoutHeight, snackbarOffset, bottomBar, fabPlacement, fab, fabOffsetFromBottom);
                // No alignment lines are reported, and ScaffoldPlacement places every child.
                return layout.layout(layoutWidth, layoutHeight, MapsKt.emptyMap(), placement);
            }
        }
    }

    /**
     * Selector 1. Parameter order differs from field order: fabPosition is stored in `flags`, and
     * bottomBarContent in data4.
     */
    public ScaffoldLayoutLambda(WindowInsets outer, Function2 topBarContent, Function2 snackbarContent, Function2 fabContent, int fabPosition, Function2 bottomBarContent, ScaffoldContentPadding paddingState, Function2 content) {
        this.selector = 1;
        this.data0 = outer;
        this.data1 = topBarContent;
        this.data2 = snackbarContent;
        this.data3 = fabContent;
        this.flags = fabPosition;
        this.data4 = bottomBarContent;
        this.data5 = paddingState;
        this.data6 = content;
    }
}
