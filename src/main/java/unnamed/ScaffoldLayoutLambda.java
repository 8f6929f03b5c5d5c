package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Two bodies chosen by `selector`: 0 forwards the stored arguments to sm4.a, and 1 measures and
 * places scaffold slots. The fields are shared and their meaning depends on the selector.
 */
public final class ScaffoldLayoutLambda implements e41 {
    public final Object data0;
    public final Object data1;
    public final Object data2;
    public final m41 data3;
    public final m41 data4;
    public final Object data5;
    public final Object data6;
    public final int flags;
    public final int selector;

    /**
     * Selector 0; `flags` is combined with 1 when forwarded.
     */
    public ScaffoldLayoutLambda(List backstack, Set visible, ly1 stableNavigator, ActionCallback openDeviceSettings, ActionCallback manageContributors, ActionCallback exportSettings, String value, int flags) {
        this.selector = 0;
        this.data0 = backstack;
        this.data1 = visible;
        this.data2 = stableNavigator;
        this.data3 = openDeviceSettings;
        this.data4 = manageContributors;
        this.data5 = exportSettings;
        this.data6 = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.selector;
        switch (i) {
            case 0: {
                List backstack = (List) this.data0;
                Set visible = (Set) this.data1;
                ly1 stableNavigator = (ly1) this.data2;
                ActionCallback openDeviceSettings = (ActionCallback) this.data3;
                ActionCallback manageContributors = (ActionCallback) this.data4;
                ActionCallback exportSettings = (ActionCallback) this.data5;
                String value = (String) this.data6;
                n51 composer = (n51) arg1;
                ((Integer) arg2).intValue();
                // `flags | 1` always sets bit 1 on the value handed to y41.b0.
                sm4.a(backstack, visible, stableNavigator, openDeviceSettings, manageContributors, exportSettings, value, composer, y41.b0(this.flags | 1));
                return CoroutineUnit.a;
            }
            default: {
                fi4 outer = (fi4) this.data0;
                e41 topBarKey = (e41) this.data1;
                e41 snackbarKey = (e41) this.data2;
                e41 fabKey = (e41) this.data3;
                e41 bottomBarKey = (e41) this.data4;
                kd3 paddingState = (kd3) this.data5;
                e41 mainContentKey = (e41) this.data6;
                // In this branch `flags` holds the FAB position code.
                int fabPosition = this.flags;
                zr3 layout = (zr3) arg1;
                u80 constraints = (u80) arg2;
                int layoutWidth = u80.h(constraints.a);
                int layoutHeight = u80.g(constraints.a);
                // Slots are measured in order: top bar, snackbar, FAB, bottom bar, then main
                // content.
                long looseConstraints = u80.a(constraints.a, 0, 0, 0, 0, 10);
                int insetLeft = outer.d(layout, layout.getLayoutDirection());
                int insetRight = outer.c(layout, layout.getLayoutDirection());
                int insetBottom = outer.a(layout);
                boolean bottomBarEmpty = true;
                gv2 topBar = ((z62) b20.p0(layout.F(topBarKey, ld3.TopBar))).d(looseConstraints);
                z62 snackbarMeasurable = (z62) b20.p0(layout.F(snackbarKey, ld3.Snackbar));
                // Negated inset sums, e.g. left 10 and right 20 give -30. Snackbar and FAB are
                // measured through v80.i with these; top bar, bottom bar and main content use
                // looseConstraints unchanged.
                int horizontalOffset = -insetLeft - insetRight;
                int verticalOffset = -insetBottom;
                gv2 snackbar = snackbarMeasurable.d(v80.i(horizontalOffset, verticalOffset, looseConstraints));
                gv2 fab = ((z62) b20.p0(layout.F(fabKey, ld3.Fab))).d(v80.i(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fab.i;
                zu0 fabPlacement;
                // A FAB measured at 0 by 0 counts as absent. It gets no placement, and the
                // snackbar offset falls back to the bottom bar or the bottom inset.
                if (fabWidth == 0 && fab.j == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fab.j;
                    at1 ltr = at1.Ltr;
                    int fabLeft;
                    // Position 0 sits at the start edge, 2 and 3 at the end edge, and any other
                    // value is centred. Centred example: width 400, FAB 56, no insets gives (400 -
                    // 56) / 2 = 172.
                    if (fabPosition == 0) {
                        if (layout.getLayoutDirection() == ltr) {
                            fabLeft = layout.Q(16.0f) + insetLeft;
                        } else {
                            fabLeft = layoutWidth - layout.Q(16.0f) - fabWidth - insetRight;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (layoutWidth - fabWidth + insetLeft - insetRight) / 2;
                    } else if (layout.getLayoutDirection() != ltr) {
                        fabLeft = layout.Q(16.0f) + insetLeft;
                    } else {
                        fabLeft = layoutWidth - layout.Q(16.0f) - fabWidth - insetRight;
                    }
                    fabPlacement = new zu0();
                    fabPlacement.a = fabLeft;
                    fabPlacement.b = fabHeight;
                }
                gv2 bottomBar = ((z62) b20.p0(layout.F(bottomBarKey, ld3.BottomBar))).d(looseConstraints);
                int bottomBarWidth = bottomBar.i;
                int snackbarOffset = 0;
                if (bottomBarWidth != 0 || bottomBar.j != 0) {
                    bottomBarEmpty = false;
                }
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int fabHeight = fabPlacement.b;
                    int offset;
                    int base;
                    // With a bottom bar (and position not 3), the FAB sits above it: bar 80, FAB
                    // 56 and layout.Q(16.0f) = 42 give 178. Otherwise the offset is
                    // layout.Q(16.0f) + FAB height + outer.a(layout), so position 3 ignores the
                    // bottom bar.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        offset = bottomBar.j + fabHeight;
                        base = layout.Q(16.0f);
                    } else {
                        offset = layout.Q(16.0f) + fabHeight;
                        base = outer.a(layout);
                    }
                    fabOffsetFromBottom = base + offset;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbar.j;
                // A zero-height snackbar keeps offset 0. Otherwise it stacks above the FAB, else
                // the bottom bar, else the bottom inset: height 48 over a FAB offset of 178 gives
                // 226.
                if (snackbarHeight != 0) {
                    int bottomOffset;
                    if (fabOffsetFromBottom != null) {
                        bottomOffset = fabOffsetFromBottom;
                    } else {
                        Integer bottomBarHeight = bottomBar.j;
                        if (bottomBarEmpty) {
                            bottomBarHeight = null;
                        }
                        bottomOffset = bottomBarHeight != null ? bottomBarHeight.intValue() : outer.a(layout);
                    }
                    snackbarOffset = snackbarHeight + bottomOffset;
                }
                if1 insetsPadding = new if1(outer, layout);
                // A zero-size top bar uses the top inset instead of its height; the bottom side
                // does the same with the bottom bar.
                float topPadding = topBar.i == 0 && topBar.j == 0 ? insetsPadding.d() : layout.m0(topBar.j);
                float bottomPadding = bottomBarEmpty ? insetsPadding.c() : layout.m0(bottomBar.j);
                float startPadding = na4.A(insetsPadding, layout.getLayoutDirection());
                float endPadding = na4.z(insetsPadding, layout.getLayoutDirection());
                iq2 padding = new iq2(startPadding, topPadding, endPadding, bottomPadding);
                // Updated before the main content is measured in the same pass.
                paddingState.a.setValue(padding);
                gv2 mainContent = ((z62) b20.p0(layout.F(mainContentKey, ld3.MainContent))).d(looseConstraints);
                id3 placement = new id3(mainContent, topBar, snackbar, layoutWidth, outer, layout, layoutHeight, snackbarOffset, bottomBar, fabPlacement, fab, fabOffsetFromBottom);
                return layout.b0(layoutWidth, layoutHeight, gs0.i, placement);
            }
        }
    }

    /**
     * Selector 1. Parameter order differs from field order: fabPosition is stored in `flags`, and
     * bottomBarKey in data4.
     */
    public ScaffoldLayoutLambda(fi4 outer, e41 topBarKey, e41 snackbarKey, e41 fabKey, int fabPosition, e41 bottomBarKey, kd3 paddingState, e41 mainContentKey) {
        this.selector = 1;
        this.data0 = outer;
        this.data1 = topBarKey;
        this.data2 = snackbarKey;
        this.data3 = fabKey;
        this.flags = fabPosition;
        this.data4 = bottomBarKey;
        this.data5 = paddingState;
        this.data6 = mainContentKey;
    }
}
