/*
 * Runs one of eight Compose bodies behind a single Function3, chosen by kind. The bodies are a
 * lazy-layout host with prefetching, a padded screen body, a column holding a dialog, a context
 * menu item, an edit or reply banner, a three-entry menu column, a paired-device panel and a
 * cursor modifier for a legacy text field. Each instance stores four captured values, and invoke
 * casts them, the input and the composer to the types its branch needs. Every branch relies on the
 * Compose slot table: remembered values and groups are matched by position, so adding, removing or
 * reordering a remember or group call changes which cached value each later call gets back. The
 * default branch returns a Modifier; the other seven return Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import cafe.adriel.voyager.navigator.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import off.kys.backtalk.R;
import off.kys.backtalk.data.local.entity.MessageEntity;

// Several composable lambda bodies merged into one class; kind selects which one runs.
public final class ScreenLambda implements Function3 {
    /**
     * Values 0 to 6 pick the matching case in invoke, and any other value runs the default cursor
     * branch. The field is final, so one instance always runs the same body.
     */
    public final int kind;

    /**
     * The four captured values have no fixed type: each branch casts them itself. The
     * constructor's argument order must therefore match the branch chosen by kind, or invoke fails
     * with a ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * kind comes last in the argument list but is stored first. Nothing is checked here, so a
     * mismatched kind only fails later, when invoke casts.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * input is the body's own parameter: a SaveableStateHolder, PaddingValues, ContextMenuColors,
     * AnimatedVisibilityScope, ColumnScope or Modifier, depending on kind. composerObject is the
     * Composer, and changedFlags carries the Compose change bits.
     */
    @Override
    public final Object invoke(Object input, Object composerObject, Object changedFlags) {
        switch (this.kind) {
            // Hosts a lazy layout. An item content factory and a SubcomposeLayoutState are
            // remembered, prefetching is wired in when a prefetch state exists, and a
            // SubcomposeLayout is emitted with a remembered measure lambda. The flags are unboxed
            // and discarded, so unlike kinds 1, 2, 3, 5 and 6 this body has no skip check.
            case 0: {
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) this.first;
                Modifier modifier = (Modifier) this.second;
                LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) this.third;
                State itemProviderState = (State) this.fourth;
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) input;
                Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                // This remember has no keys, so the factory is built on the first composition and
                // then reused. It is given the itemProviderState State object itself, wrapped in a
                // StateLambda, rather than a value read from it now.
                Object factoryValue = composer.rememberedValue();
                if (factoryValue == Composer.Companion.getEmpty()) {
                    factoryValue = new LazyLayoutItemContentFactory(saveableStateHolder, new StateLambda(itemProviderState, 12));
                    composer.updateRememberedValue(factoryValue);
                }
                LazyLayoutItemContentFactory factory = (LazyLayoutItemContentFactory) factoryValue;
                Object stateValue = composer.rememberedValue();
                if (stateValue == Composer.Companion.getEmpty()) {
                    // ReusePolicy is built around this exact factory instance. Both slots are
                    // keyless, so the two stay paired across recompositions.
                    stateValue = new SubcomposeLayoutState(new ReusePolicy(factory));
                    composer.updateRememberedValue(stateValue);
                }
                SubcomposeLayoutState subcomposeState = (SubcomposeLayoutState) stateValue;
                // Each startReplaceGroup below has a matching endReplaceGroup on the same path.
                // Two groups cover the scheduler lookup and one covers the whole prefetch block,
                // so 125, 126 and 129 or 131 close at 150, 151 and 161.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    // A scheduler already set on the prefetch state is used as is. Only when it is
                    // null is one taken from the host View.
                    PrefetchScheduler prefetcher = prefetchState.getPrefetchScheduler$foundation_release();
                    if (prefetcher != null) {
                        composer.startReplaceGroup(1345554384);
                    } else {
                        composer.startReplaceGroup(1345603457);
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        boolean viewChanged = composer.changed(view);
                        Object schedulerValue = composer.rememberedValue();
                        if (viewChanged || schedulerValue == Composer.Companion.getEmpty()) {
                            // The scheduler is kept as a view tag, so every list on the same View
                            // reuses one AndroidPrefetchScheduler. It is looked up again only when the View
                            // changes or nothing is remembered yet.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            // A tag of any other type is treated as absent and overwritten with a
                            // new AndroidPrefetchScheduler.
                            PrefetchScheduler tagged = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                            if (tagged == null) {
                                tagged = new AndroidPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, tagged);
                            }
                            schedulerValue = tagged;
                            composer.updateRememberedValue(schedulerValue);
                        }
                        prefetcher = (PrefetchScheduler) schedulerValue;
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    // The DisposableEffect restarts whenever any of these four keys changes. Its
                    // body is the remembered EffectLambda, rebuilt under the same change test, so
                    // a restarted effect gets a body built from the current objects.
                    Object[] keys = {prefetchState, factory, subcomposeState, prefetcher};
                    // prefetchState is compared with changed, which uses equality, and the other
                    // three with changedInstance, which uses identity.
                    boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(factory) | composer.changedInstance(subcomposeState) | composer.changedInstance(prefetcher);
                    Object effectValue = composer.rememberedValue();
                    if (effectChanged || effectValue == Composer.Companion.getEmpty()) {
                        EffectLambda effect = new EffectLambda(prefetchState, factory, subcomposeState, prefetcher, 4);
                        composer.updateRememberedValue(effect);
                        effectValue = effect;
                    }
                    // The trailing 0 passes no change flags, so the restart decision rests on the
                    // keys array alone.
                    EffectsKt.DisposableEffect(keys, (Function1) effectValue, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                // traversablePrefetchState is applied only when a prefetch state exists. A null
                // result leaves the caller's modifier as it was.
                if (prefetchState != null) {
                    Modifier prefetchModifier = LazyLayoutPrefetchStateKt.traversablePrefetchState(modifier, prefetchState);
                    if (prefetchModifier != null) {
                        modifier = prefetchModifier;
                    }
                }
                // The measure-policy lambda is recreated only when the factory or the measure policy
                // changes, so the layout receives a stable instance otherwise.
                boolean policyChanged = composer.changed(factory) | composer.changed(measurePolicy);
                Object policyValue = composer.rememberedValue();
                if (policyChanged || policyValue == Composer.Companion.getEmpty()) {
                    policyValue = new PairLambda(11, factory, measurePolicy);
                    composer.updateRememberedValue(policyValue);
                }
                SubcomposeLayoutKt.SubcomposeLayout(subcomposeState, modifier, (Function2) policyValue, composer, 8, 0);
                return Unit.INSTANCE;
            }
            // Lays out the screen body inside the given padding, filling the maximum size. Four
            // callbacks are remembered, so screenBody keeps getting the same instances until
            // context, model or navigator change.
            case 1: {
                ScreenState screenState = (ScreenState) this.first;
                Context context = (Context) this.second;
                ScreenModel model = (ScreenModel) this.third;
                Navigator navigator = (Navigator) this.fourth;
                PaddingValues padding = (PaddingValues) input;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                // getClass acts as a null check here: a null padding throws NullPointerException
                // before anything is composed.
                padding.getClass();
                // When the caller has not already reported the padding's state (bits 1 and 2
                // clear), the composer compares it: 4 marks it changed and 2 unchanged. For
                // example, flags 0 with a new padding become 4.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(padding) ? 4 : 2;
                }
                // The body is skipped only when the masked flags equal 18 (padding unchanged, plus
                // bit 16 from the caller) and the composer allows skipping, while flags carrying 4
                // force a run. A skip must call skipToGroupEnd so the previous output is kept.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    ContentModel content = screenState.content;
                    boolean contextChanged = composer.changedInstance(context);
                    Object firstValue = composer.rememberedValue();
                    // Both ContextAction slots are keyed on the same context but are separate
                    // remembers with kinds 1 and 2, so they hold two distinct callbacks. Merging
                    // them would hand the same callback to both parameters.
                    if (contextChanged || firstValue == Composer.Companion.getEmpty()) {
                        firstValue = new ContextAction(context, 1);
                        composer.updateRememberedValue(firstValue);
                    }
                    Function1 firstAction = (Function1) firstValue;
                    boolean contextChangedAgain = composer.changedInstance(context);
                    Object secondValue = composer.rememberedValue();
                    if (contextChangedAgain || secondValue == Composer.Companion.getEmpty()) {
                        secondValue = new ContextAction(context, 2);
                        composer.updateRememberedValue(secondValue);
                    }
                    Function1 secondAction = (Function1) secondValue;
                    // This callback captures both model and navigator, so either one changing
                    // rebuilds it. The fourth callback depends on the model alone.
                    boolean navigationChanged = composer.changedInstance(model) | composer.changedInstance(navigator);
                    Object thirdValue = composer.rememberedValue();
                    if (navigationChanged || thirdValue == Composer.Companion.getEmpty()) {
                        thirdValue = new ModelNavAction(24, model, navigator);
                        composer.updateRememberedValue(thirdValue);
                    }
                    Function1 thirdAction = (Function1) thirdValue;
                    boolean modelChanged = composer.changedInstance(model);
                    Object fourthValue = composer.rememberedValue();
                    if (modelChanged || fourthValue == Composer.Companion.getEmpty()) {
                        fourthValue = new ScreenAction(19, model);
                        composer.updateRememberedValue(fourthValue);
                    }
                    Components.screenBody(modifier, content, null, firstAction, secondAction, thirdAction, (Function1) fourthValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Places a full-size column inside the padding and emits a dialog as its child, whose
            // visibility comes from the UI state. The column node is opened and closed by hand
            // with startReusableNode and endNode.
            case 2: {
                ScreenModel model = (ScreenModel) this.first;
                State uiState = (State) this.second;
                Navigator navigator = (Navigator) this.third;
                Context context = (Context) this.fourth;
                PaddingValues padding = (PaddingValues) input;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    // Top arrangement with start alignment, so children stack from the top-left.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The 64-bit composite key is folded to an int by XORing its high and low
                    // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    long keyHash = composer.getCompositeKeyHashCode();
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A new node is created only while the composer is inserting, which is the
                    // first composition of this group. On later passes the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node receives its measure policy, composition locals, key hash and
                    // modifier in this order. Each startReusableNode must be closed by an endNode
                    // after its children.
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hash));
                    ScreenBridges.updaterReconcile(ScreenBridges.ApplyOnDeactivatedNodeAssertion, composer);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Reading uiState.getValue() during composition subscribes this body to that
                    // State, so a change to dialogVisible recomposes it.
                    boolean dialogVisible = ((ScreenUiState) uiState.getValue()).dialogVisible;
                    boolean modelChanged = composer.changedInstance(model);
                    Object dismissValue = composer.rememberedValue();
                    // The dismiss callback is rebuilt only when the model instance changes.
                    if (modelChanged || dismissValue == Composer.Companion.getEmpty()) {
                        dismissValue = new ModelDismiss(17, model);
                        composer.updateRememberedValue(dismissValue);
                    }
                    // The dialog content is a remembered composable lambda that captures uiState,
                    // navigator and context, identified by the fixed key -736521604.
                    Dialogs.dialog(dialogVisible, (Function0) dismissValue, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-736521604, true, new DialogContent(uiState, navigator, context, 1), composer, 54), composer, 1572864);
                    // Closes the column node, after the dialog has been emitted as its child.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders one enabled context menu item from a label, a modifier, an icon and a click
            // action, using the menu colors passed in as input.
            case 3: {
                Function2 label = (Function2) this.first;
                Modifier modifier = (Modifier) this.second;
                Function3 icon = (Function3) this.third;
                Function0 onClick = (Function0) this.fourth;
                ContextMenuColors colors = (ContextMenuColors) input;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                // Uses the same change test as the padding branches, applied to colors.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(colors) ? 4 : 2;
                }
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // The label is itself composable and is evaluated here. A blank label goes to
                    // an IllegalStateException before anything is drawn.
                    String text = (String) label.invoke(composer, 0);
                    if (StringsKt.isBlank(text)) {
                        throw new IllegalStateException("Label must not be blank");
                    }
                    // A null modifier fails here with NullPointerException, and only after the
                    // label check has passed.
                    modifier.getClass();
                    // This moves colors' change bits (mask 14) to bits 7 to 9 of the flags passed
                    // on; for example, 4 becomes 256.
                    ContextMenuUi_androidKt.ContextMenuItem(text, true, colors, modifier, icon, onClick, composer, (flags << 6) & 896, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws a banner for the message being edited or replied to: a full-width row on the
            // inverse-surface color with rounded corners of 8, holding a weighted text column and
            // a cancel icon button.
            case 4: {
                MessageEntity editing = (MessageEntity) this.first;
                Function0 editAction = (Function0) this.second;
                Function0 replyAction = (Function0) this.third;
                MessageEntity replyingTo = (MessageEntity) this.fourth;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) input;
                Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                // getClass null-checks the AnimatedVisibilityScope, which is otherwise unused.
                scope.getClass();
                Modifier padded = ScreenBridges.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 8.0f);
                CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                // The color scheme local is looked up through colorsKey, which is reused below for
                // the title color.
                Modifier rowModifier = ScreenBridges.padding(ScreenBridges.background(padded, ScreenBridges.inverseSurface((ColorScheme) composer.consume(colorsKey)), ScreenBridges.RoundedCornerShape(8.0f)), 8.0f);
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                long rowKey = composer.getCompositeKeyHashCode();
                int rowHash = (int) (rowKey ^ (rowKey >>> 32));
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(rowHash));
                ScreenBridges.updaterReconcile(ScreenBridges.ApplyOnDeactivatedNodeAssertion, composer);
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                // Weight 1 with fill set to true lets the text column take all width left after
                // the cancel button.
                LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                long columnKey = composer.getCompositeKeyHashCode();
                int columnHash = (int) (columnKey ^ (columnKey >>> 32));
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(columnHash));
                ScreenBridges.updaterReconcile(ScreenBridges.ApplyOnDeactivatedNodeAssertion, composer);
                ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
                // editing takes priority: a non-null editing message selects the edit title, its
                // text and editAction for the cancel button, even when replyingTo is also set.
                String title = StringResources_androidKt.stringResource(editing != null ? R.string.common_edit : R.string.chat_replying_to, composer, 0);
                CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                TextStyle labelStyle = ((Typography) composer.consume(typographyKey)).getLabelMedium();
                // The title uses the inverse-primary color of the current scheme and the medium
                // label style.
                ComposeBridges.Text(title, null, ScreenBridges.inversePrimary((ColorScheme) composer.consume(colorsKey)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                if (editing != null) {
                    replyingTo = editing;
                }
                String text;
                // Falls back to the empty string when there is no message or its text is null, so
                // MessageText always gets a non-null string.
                if (replyingTo == null || (text = replyingTo.getText()) == null) {
                    text = "";
                }
                UiHelpers.MessageText(text, null, false, 0L, 0L, ((Typography) composer.consume(typographyKey)).getBodyMedium(), null, 1, 0L, null, null, composer, 12583296, 1882);
                // This closes the column. The icon button then goes into the row, which the next
                // endNode closes.
                composer.endNode();
                IconButtonKt.IconButton(editing != null ? editAction : replyAction, ScreenBridges.size(Modifier.Companion, 24.0f), false, null, null, UiParts.cancelIcon, composer, 196656, 28);
                composer.endNode();
                return Unit.INSTANCE;
            }
            // Fills the column with a threads entry, a statistics entry, a divider and a settings
            // entry, in that order. Each click callback is a MenuAction that captures the target
            // action and the expanded state, with kinds 0, 1 and 2.
            case 5: {
                Function0 openThreads = (Function0) this.first;
                Function0 openStatistics = (Function0) this.second;
                Function0 openSettings = (Function0) this.third;
                MutableState expanded = (MutableState) this.fourth;
                ColumnScope column = (ColumnScope) input;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                column.getClass();
                // ColumnScope gets no change test, so only bits 0 and 4 are checked: the body
                // skips when the masked flags equal 16 and the composer allows it.
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    String threadsTitle = StringResources_androidKt.stringResource(R.string.threads_title, composer, 0);
                    // Each MenuAction is rebuilt only when its own target action changes. expanded
                    // is captured but is not part of the key, so a new MutableState instance alone
                    // does not rebuild it.
                    boolean threadsChanged = composer.changed(openThreads);
                    Object threadsValue = composer.rememberedValue();
                    if (threadsChanged || threadsValue == Composer.Companion.getEmpty()) {
                        threadsValue = new MenuAction(openThreads, expanded, 0);
                        composer.updateRememberedValue(threadsValue);
                    }
                    UiHelpers.IconListItem(threadsTitle, R.drawable.thread_24px, (Function0) threadsValue, composer, 0);
                    String statisticsTitle = StringResources_androidKt.stringResource(R.string.statistics_title, composer, 0);
                    boolean statisticsChanged = composer.changed(openStatistics);
                    Object statisticsValue = composer.rememberedValue();
                    if (statisticsChanged || statisticsValue == Composer.Companion.getEmpty()) {
                        statisticsValue = new MenuAction(openStatistics, expanded, 1);
                        composer.updateRememberedValue(statisticsValue);
                    }
                    UiHelpers.IconListItem(statisticsTitle, R.drawable.round_insert_chart_outlined_24, (Function0) statisticsValue, composer, 0);
                    // The divider sits between statistics and settings and takes its color from
                    // the current scheme's outlineVariant.
                    UiParts.divider(ScreenBridges.padding(Modifier.Companion, 0.0f, 8.0f, 1), 0.0f, ScreenBridges.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 6, 2);
                    String settingsTitle = StringResources_androidKt.stringResource(R.string.settings_title, composer, 0);
                    boolean settingsChanged = composer.changed(openSettings);
                    Object settingsValue = composer.rememberedValue();
                    if (settingsChanged || settingsValue == Composer.Companion.getEmpty()) {
                        settingsValue = new MenuAction(openSettings, expanded, 2);
                        composer.updateRememberedValue(settingsValue);
                    }
                    UiHelpers.IconListItem(settingsTitle, R.drawable.round_settings_24, (Function0) settingsValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows a paired device. A column holds a list item whose three slots are DeviceText
            // kinds 3, 4 and 5. A full-width row follows, with the forget icon button, a flexible
            // spacer, then pull and push buttons separated by a spacer of 8.
            case 6: {
                SyncDevice pairedDevice = (SyncDevice) this.first;
                Function0 backAction = (Function0) this.second;
                Function0 outlinedAction = (Function0) this.third;
                Function0 filledAction = (Function0) this.fourth;
                ColumnScope column = (ColumnScope) input;
                Composer composer = (Composer) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                column.getClass();
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    Modifier.Companion empty = Modifier.Companion;
                    Modifier columnModifier = ScreenBridges.padding(empty, 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    long columnKey = composer.getCompositeKeyHashCode();
                    int columnHash = (int) (columnKey ^ (columnKey >>> 32));
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(columnHash));
                    ScreenBridges.updaterReconcile(ScreenBridges.ApplyOnDeactivatedNodeAssertion, composer);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
                    // The three slot lambdas are remembered under fixed keys; changing a key makes
                    // Compose treat that slot as a new lambda.
                    ScreenBridges.ListItem((Function2) ComposableLambdaKt.rememberComposableLambda(-2015821440, true, new DeviceText(pairedDevice, 3), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1250494429, true, new DeviceText(pairedDevice, 4), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(564726811, true, new DeviceText(pairedDevice, 5), composer, 54), null, composer, 199686, 470);
                    Modifier rowModifier = ScreenBridges.padding(SizeKt.fillMaxWidth(empty, 1.0f), 12.0f, 0.0f, 2);
                    // Uses SpaceBetween with vertical centering, while the weighted Spacer below
                    // takes up the spare width.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
                    long rowKey = composer.getCompositeKeyHashCode();
                    int rowHash = (int) (rowKey ^ (rowKey >>> 32));
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                    // Sets the key hash and reconciles in a single call, the two steps the column
                    // performs separately.
                    ScreenBridges.updaterSetAndReconcile(rowHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ScreenBridges.ApplyOnDeactivatedNodeAssertion);
                    ScreenBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                    IconButtonKt.IconButton(backAction, null, false, null, null, DeviceIcons.forgetIcon, composer, 196608, 30);
                    SpacerKt.Spacer(new LayoutWeightElement(1.0f, true), composer, 0);
                    // The pull and push buttons are enabled only while pairedDevice.isOnline()
                    // returns true.
                    ButtonKt.OutlinedButton(outlinedAction, null, pairedDevice.isOnline(), null, null, null, null, ScreenBridges.PaddingValues(12.0f, 4.0f, 12.0f, 4.0f), null, DeviceIcons.pullLabel, composer, 817889280, 378);
                    SpacerKt.Spacer(ScreenBridges.width(empty, 8.0f), composer, 0);
                    ButtonKt.Button(filledAction, null, pairedDevice.isOnline(), null, null, null, null, ScreenBridges.PaddingValues(12.0f, 4.0f, 12.0f, 4.0f), null, DeviceIcons.pushLabel, composer, 817889280, 378);
                    // The first endNode closes the row and the second closes the column opened
                    // before it.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Builds the cursor modifier for a legacy text field. A blink state is remembered per
            // blink setting. When the window and the field are focused, the selection is collapsed
            // and the brush is visible, the input modifier is wrapped in drawWithContent using a
            // remembered CursorDrawer.
            default: {
                Brush cursorBrush = (Brush) this.first;
                LegacyTextFieldState textFieldState = (LegacyTextFieldState) this.second;
                TextFieldValue textFieldValue = (TextFieldValue) this.third;
                OffsetMapping offsetMapping = (OffsetMapping) this.fourth;
                Modifier modifier = (Modifier) input;
                Composer composer = (Composer) composerObject;
                ((Integer) changedFlags).intValue();
                // This group is closed by the final endReplaceGroup; every path passes through it
                // before returning.
                composer.startReplaceGroup(-84507373);
                // The blink setting is read from LocalCursorBlinkEnabled on every composition.
                boolean enabled = ((Boolean) composer.consume(CompositionLocalsKt.getLocalCursorBlinkEnabled())).booleanValue();
                boolean enabledChanged = composer.changed(enabled);
                Object blinkValue = composer.rememberedValue();
                // A new CursorAnimationState is created whenever the blink setting flips,
                // replacing the previous instance.
                if (enabledChanged || blinkValue == Composer.Companion.getEmpty()) {
                    blinkValue = new CursorAnimationState(enabled);
                    composer.updateRememberedValue(blinkValue);
                }
                CursorAnimationState cursorBlink = (CursorAnimationState) blinkValue;
                // The cursor is hidden only for a SolidColor of Color.Unspecified (packed 16);
                // every other brush shows it.
                boolean showCursor = !(cursorBrush instanceof SolidColor) || ScreenBridges.value((SolidColor) cursorBrush) != 16;
                // Without a drawn cursor, the result is the empty Modifier rather than the
                // incoming modifier.
                Modifier result = Modifier.Companion;
                // All four conditions must hold. For example, a focused field with a selection
                // from 2 to 5 is not collapsed, so no cursor is drawn.
                if (((WindowInfo) composer.consume(CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused() && textFieldState.getHasFocus() && ScreenBridges.collapsed(textFieldValue) && showCursor) {
                    composer.startReplaceGroup(-707487962);
                    AnnotatedString textBuffer = textFieldValue.getAnnotatedString();
                    TextRange range = (TextRange) ScreenBridges.selection(textFieldValue);
                    boolean blinkChanged = composer.changedInstance(cursorBlink);
                    Object taskValue = composer.rememberedValue();
                    if (blinkChanged || taskValue == Composer.Companion.getEmpty()) {
                        taskValue = new ResumableTask(cursorBlink, null, 21);
                        composer.updateRememberedValue(taskValue);
                    }
                    // LaunchedEffect restarts its task whenever the text or the selection range
                    // changes, so the task starts afresh after each edit or cursor move.
                    EffectsKt.LaunchedEffect(textBuffer, range, (Function2) taskValue, composer, 0);
                    // The draw lambda captures five inputs and is rebuilt when any of them
                    // changes, so drawing uses the current value, offset mapping, field state and
                    // brush.
                    boolean drawChanged = composer.changedInstance(cursorBlink) | composer.changedInstance(offsetMapping) | composer.changed(textFieldValue) | composer.changedInstance(textFieldState) | composer.changed(cursorBrush);
                    Object drawValue = composer.rememberedValue();
                    if (drawChanged || drawValue == Composer.Companion.getEmpty()) {
                        drawValue = new CursorDrawer(cursorBlink, offsetMapping, textFieldValue, textFieldState, cursorBrush, 6);
                        composer.updateRememberedValue(drawValue);
                    }
                    result = DrawModifierKt.drawWithContent(modifier, (Function1) drawValue);
                    // Each inner branch opens and closes its own replace group under a distinct
                    // key, so the slot table can tell the cursor path from the no-cursor path.
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-705473241);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
