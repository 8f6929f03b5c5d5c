package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import off.kys.backtalk.R;
import off.kys.backtalk.data.local.entity.MessageEntity;

// Several composable lambda bodies merged into one class; kind selects which one runs.
public final class ScreenLambda implements TriFunction {
    /**
     * Picks the branch of invoke; any value other than 0 to 6 runs the last, default branch.
     */
    public final int kind;

    /**
     * Each branch casts the four captured values to its own types without checking, so a kind
     * paired with the wrong values throws ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public ScreenLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object input, Object composerObject, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                PrefetchState prefetchState = (PrefetchState) this.first;
                UiModifier modifier = (UiModifier) this.second;
                ItemMeasurer measurer = (ItemMeasurer) this.third;
                StateRef stateRef = (StateRef) this.fourth;
                SaveableStore saveableStore = (SaveableStore) input;
                ComposeContext composer = (ComposeContext) composerObject;
                ((Integer) changedFlags).intValue();
                // The factory and the subcompose state are remembered in this order. Remembered
                // values are read back in call order, so every pass must make the same calls in
                // the same sequence.
                Object factoryValue = composer.rememberedValue();
                if (factoryValue == ComposerSlots.EMPTY) {
                    factoryValue = new ItemContentFactory(saveableStore, new StateLambda(stateRef, 12));
                    composer.updateRememberedValue(factoryValue);
                }
                ItemContentFactory factory = (ItemContentFactory) factoryValue;
                Object stateValue = composer.rememberedValue();
                if (stateValue == ComposerSlots.EMPTY) {
                    stateValue = new SubcomposeState(new ReusePolicy(factory));
                    composer.updateRememberedValue(stateValue);
                }
                SubcomposeState subcomposeState = (SubcomposeState) stateValue;
                // Prefetch setup runs only when a prefetch state is given. Each outcome opens its
                // own fixed-key replace group, so one path never reads the slots written by the
                // other.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    // A shared scheduler is used when one is set; otherwise one is obtained from
                    // the current View.
                    Prefetcher prefetcher = PrefetchDefaults.scheduler;
                    if (prefetcher != null) {
                        composer.startReplaceGroup(1345554384);
                    } else {
                        composer.startReplaceGroup(1345603457);
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
                        boolean viewChanged = composer.changed(view);
                        Object schedulerValue = composer.rememberedValue();
                        if (viewChanged || schedulerValue == ComposerSlots.EMPTY) {
                            // The scheduler is kept as a view tag, so every list on the same View
                            // reuses one ViewPrefetcher. It is looked up again only when the View
                            // changes or nothing is remembered yet.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            Prefetcher tagged = tag instanceof Prefetcher ? (Prefetcher) tag : null;
                            if (tagged == null) {
                                tagged = new ViewPrefetcher(view);
                                view.setTag(R.id.compose_prefetch_scheduler, tagged);
                            }
                            schedulerValue = tagged;
                            composer.updateRememberedValue(schedulerValue);
                        }
                        prefetcher = (Prefetcher) schedulerValue;
                    }
                    // This closes the branch group and the group around the scheduler lookup. The
                    // outer prefetch group stays open until the effect below is registered.
                    composer.endGroup(false);
                    composer.endGroup(false);
                    Object[] keys = {prefetchState, factory, subcomposeState, prefetcher};
                    // The effect callback is rebuilt when any of the four values it captures
                    // reports a change, and the same four values are passed as the effect's keys.
                    boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(factory) | composer.changedInstance(subcomposeState) | composer.changedInstance(prefetcher);
                    Object effectValue = composer.rememberedValue();
                    if (effectChanged || effectValue == ComposerSlots.EMPTY) {
                        EffectLambda effect = new EffectLambda(prefetchState, factory, subcomposeState, prefetcher, 4);
                        composer.updateRememberedValue(effect);
                        effectValue = effect;
                    }
                    LayoutFunctions.disposableEffect(keys, (ActionCallback) effectValue, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endGroup(false);
                }
                int defaultCount = LazyDefaults.count;
                if (prefetchState != null) {
                    // The prefetch modifier is chained after the caller's modifier only while
                    // prefetching is active; a null result keeps the original modifier.
                    UiModifier prefetchModifier = modifier.then(new PrefetchModifier(prefetchState));
                    if (prefetchModifier != null) {
                        modifier = prefetchModifier;
                    }
                }
                // The measure-policy lambda is recreated only when the factory or the measurer
                // changes, so the layout receives a stable instance otherwise.
                boolean policyChanged = composer.changed(factory) | composer.changed(measurer);
                Object policyValue = composer.rememberedValue();
                if (policyChanged || policyValue == ComposerSlots.EMPTY) {
                    policyValue = new PairLambda(11, factory, measurer);
                    composer.updateRememberedValue(policyValue);
                }
                SubcomposeLayouts.layout(subcomposeState, modifier, (PairFunction) policyValue, composer, 8);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ScreenState screenState = (ScreenState) this.first;
                Context context = (Context) this.second;
                ScreenModel model = (ScreenModel) this.third;
                Navigation navigation = (Navigation) this.fourth;
                InnerPadding padding = (InnerPadding) input;
                ComposeContext composer = (ComposeContext) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                // A null padding throws NullPointerException here, before any composition work.
                padding.getClass();
                // When the caller passed no change bits for padding (the 2 and 4 bits are clear),
                // it is compared here: 4 means changed, 2 means unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(padding) ? 4 : 2;
                }
                // The body is skipped only when flags masked with 19 equal 18, meaning padding is
                // unchanged, bit 16 is set and the 1 bit is clear. For example, 18 skips and 20
                // runs.
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    UiModifier modifier = LayoutFunctions.paddingFrom(EmptyModifier.INSTANCE, padding).then(SizeModifiers.FILL_SIZE);
                    ContentModel content = screenState.content;
                    // Each remembered callback makes its own change check against its own slot,
                    // which is why context is checked twice. A callback is rebuilt only when a
                    // captured value changes, so screenBody gets stable instances otherwise.
                    boolean contextChanged = composer.changedInstance(context);
                    Object firstValue = composer.rememberedValue();
                    if (contextChanged || firstValue == ComposerSlots.EMPTY) {
                        firstValue = new ContextAction(context, 1);
                        composer.updateRememberedValue(firstValue);
                    }
                    ActionCallback firstAction = (ActionCallback) firstValue;
                    boolean contextChangedAgain = composer.changedInstance(context);
                    Object secondValue = composer.rememberedValue();
                    if (contextChangedAgain || secondValue == ComposerSlots.EMPTY) {
                        secondValue = new ContextAction(context, 2);
                        composer.updateRememberedValue(secondValue);
                    }
                    ActionCallback secondAction = (ActionCallback) secondValue;
                    boolean navigationChanged = composer.changedInstance(model) | composer.changedInstance(navigation);
                    Object thirdValue = composer.rememberedValue();
                    if (navigationChanged || thirdValue == ComposerSlots.EMPTY) {
                        thirdValue = new ModelNavAction(24, model, navigation);
                        composer.updateRememberedValue(thirdValue);
                    }
                    ActionCallback thirdAction = (ActionCallback) thirdValue;
                    boolean modelChanged = composer.changedInstance(model);
                    Object fourthValue = composer.rememberedValue();
                    if (modelChanged || fourthValue == ComposerSlots.EMPTY) {
                        fourthValue = new ScreenAction(19, model);
                        composer.updateRememberedValue(fourthValue);
                    }
                    Components.screenBody(modifier, content, null, firstAction, secondAction, thirdAction, (ActionCallback) fourthValue, composer, 0);
                } else {
                    // With unchanged input, what the previous pass emitted for this group is kept.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ScreenModel model = (ScreenModel) this.first;
                ObservedState uiState = (ObservedState) this.second;
                Navigation navigation = (Navigation) this.third;
                Context context = (Context) this.fourth;
                InnerPadding padding = (InnerPadding) input;
                ComposeContext composer = (ComposeContext) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    UiModifier modifier = LayoutFunctions.paddingFrom(EmptyModifier.INSTANCE, padding).then(SizeModifiers.FILL_SIZE);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    // The 64-bit compound key is folded into an int by XORing its two halves; for
                    // example, 0x100000002 gives 3.
                    long keyHash = composer.compoundKeyHash;
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierNodes.materialize(composer, modifier);
                    UiNode.companion.getClass();
                    NodeFactory nodeFactory = UiNodeOps.factory;
                    // This emits one layout node: it is created on first insertion and reused on
                    // later passes. The setters below then push the policy, locals, key hash,
                    // apply hook and modifier in that order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHolder.update(UiNodeOps.setPolicy, composer, columnPolicy);
                    ComposeHolder.update(UiNodeOps.setLocals, composer, locals);
                    ComposeHolder.update(UiNodeOps.setKeyHash, composer, Integer.valueOf(hash));
                    ComposeHolder.apply(UiNodeOps.applyHook, composer);
                    ComposeHolder.update(UiNodeOps.setModifier, composer, materialized);
                    // Visibility is read from the current state value on every pass that executes.
                    boolean dialogVisible = ((ScreenUiState) uiState.getValue()).dialogVisible;
                    boolean modelChanged = composer.changedInstance(model);
                    Object dismissValue = composer.rememberedValue();
                    // The dismiss callback is rebuilt only when the model instance changes.
                    if (modelChanged || dismissValue == ComposerSlots.EMPTY) {
                        dismissValue = new ModelDismiss(17, model);
                        composer.updateRememberedValue(dismissValue);
                    }
                    Dialogs.dialog(dialogVisible, (ComposeFunction) dismissValue, null, null, null, null, ComposableLambdas.remember(-736521604, new DialogContent(uiState, navigation, context, 1), composer), composer, 1572864);
                    // This closes the column node opened above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                PairFunction label = (PairFunction) this.first;
                ItemScope scope = (ItemScope) this.second;
                TriFunction icon = (TriFunction) this.third;
                ComposeFunction onClick = (ComposeFunction) this.fourth;
                ItemRowScope rowScope = (ItemRowScope) input;
                ComposeContext composer = (ComposeContext) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(rowScope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The label is itself composable and is evaluated here. A blank label goes to
                    // Checks.fail before anything is drawn.
                    String text = (String) label.invoke(composer, 0);
                    if (TextChecks.isBlank(text)) {
                        Checks.fail("Label must not be blank");
                    }
                    scope.getClass();
                    // This moves rowScope's change bits (mask 14) to bits 10 to 12 of the flags
                    // passed on; for example, 4 becomes 2048.
                    Buttons.defaults.item(text, Boolean.TRUE, rowScope, icon, onClick, composer, (flags << 9) & 7168);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                MessageEntity editing = (MessageEntity) this.first;
                ComposeFunction editAction = (ComposeFunction) this.second;
                ComposeFunction replyAction = (ComposeFunction) this.third;
                MessageEntity replyingTo = (MessageEntity) this.fourth;
                TransitionScope scope = (TransitionScope) input;
                ComposeContext composer = (ComposeContext) composerObject;
                ((Integer) changedFlags).intValue();
                scope.getClass();
                // The bar is full width, padded 8 outside and 8 inside a rounded background in the
                // container color.
                UiModifier padded = LayoutFunctions.padding(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f), 8.0f);
                LocalKey colorsKey = ColorLocals.LOCAL_COLORS;
                UiModifier rowModifier = LayoutFunctions.padding(Backgrounds.background(padded, ((Palette) composer.consume(colorsKey)).containerColor, Shapes.rounded(8.0f)), 8.0f);
                VerticalAlignment alignment = Alignments.centerVertically;
                RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, alignment, composer, 48);
                long rowKey = composer.compoundKeyHash;
                int rowHash = (int) (rowKey ^ (rowKey >>> 32));
                LocalValues rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = ModifierNodes.materialize(composer, rowModifier);
                UiNode.companion.getClass();
                NodeFactory nodeFactory = UiNodeOps.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHolder.update(UiNodeOps.setPolicy, composer, rowPolicy);
                ComposeHolder.update(UiNodeOps.setLocals, composer, rowLocals);
                ComposeHolder.update(UiNodeOps.setKeyHash, composer, Integer.valueOf(rowHash));
                ComposeHolder.apply(UiNodeOps.applyHook, composer);
                ComposeHolder.update(UiNodeOps.setModifier, composer, rowMaterialized);
                // The weighted column takes whatever row width is left after the cancel button.
                WeightModifier weight = new WeightModifier(1.0f, true);
                ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                long columnKey = composer.compoundKeyHash;
                int columnHash = (int) (columnKey ^ (columnKey >>> 32));
                LocalValues columnLocals = composer.currentLocals();
                UiModifier columnMaterialized = ModifierNodes.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHolder.update(UiNodeOps.setPolicy, composer, columnPolicy);
                ComposeHolder.update(UiNodeOps.setLocals, composer, columnLocals);
                ComposeHolder.update(UiNodeOps.setKeyHash, composer, Integer.valueOf(columnHash));
                ComposeHolder.apply(UiNodeOps.applyHook, composer);
                ComposeHolder.update(UiNodeOps.setModifier, composer, columnMaterialized);
                // Edit mode takes precedence over reply mode for the title.
                String title = KeyCodeMapper.string(editing != null ? R.string.common_edit : R.string.chat_replying_to, composer);
                LocalKey typographyKey = TypeLocals.LOCAL_TYPOGRAPHY;
                TextStyleSpec labelStyle = ((TextStyles) composer.consume(typographyKey)).labelStyle;
                Texts.text(title, null, ((Palette) composer.consume(colorsKey)).accentColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                // A message being edited replaces the reply target, so the preview shows the
                // edited message.
                if (editing != null) {
                    replyingTo = editing;
                }
                String text;
                // When there is no target message or it has no text, the preview is empty rather
                // than null.
                if (replyingTo == null || (text = replyingTo.getText()) == null) {
                    text = "";
                }
                UiHelpers.SearchTextField(text, null, false, 0L, 0L, ((TextStyles) composer.consume(typographyKey)).bodyStyle, null, 1, 0L, null, null, composer, 12583296, 1882);
                // This closes the column. The icon button then goes into the row, which the next
                // endGroup closes.
                composer.endGroup(true);
                // The cancel button calls editAction while editing, otherwise replyAction.
                Components.iconButton(editing != null ? editAction : replyAction, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f), false, null, null, UiParts.cancelIcon, composer, 1572912, 60);
                composer.endGroup(true);
                return UnitValue.INSTANCE;
            }
            case 5: {
                ComposeFunction openThreads = (ComposeFunction) this.first;
                ComposeFunction openStatistics = (ComposeFunction) this.second;
                ComposeFunction openSettings = (ComposeFunction) this.third;
                StateRef stateRef = (StateRef) this.fourth;
                ColumnContent column = (ColumnContent) input;
                ComposeContext composer = (ComposeContext) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                column.getClass();
                // Mask 17 ignores column's change bits, so the body skips only when bit 16 is set
                // and the 1 bit is clear. For example, 16 skips and 17 runs.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String threadsTitle = KeyCodeMapper.string(R.string.threads_title, composer);
                    boolean threadsChanged = composer.changed(openThreads);
                    Object threadsValue = composer.rememberedValue();
                    if (threadsChanged || threadsValue == ComposerSlots.EMPTY) {
                        // Each entry's callback is rebuilt only when its own open action changes.
                        threadsValue = new MenuAction(openThreads, stateRef, 0);
                        composer.updateRememberedValue(threadsValue);
                    }
                    UiHelpers.MessageChip(threadsTitle, R.drawable.thread_24px, (ComposeFunction) threadsValue, composer, 0);
                    String statisticsTitle = KeyCodeMapper.string(R.string.statistics_title, composer);
                    boolean statisticsChanged = composer.changed(openStatistics);
                    Object statisticsValue = composer.rememberedValue();
                    if (statisticsChanged || statisticsValue == ComposerSlots.EMPTY) {
                        statisticsValue = new MenuAction(openStatistics, stateRef, 1);
                        composer.updateRememberedValue(statisticsValue);
                    }
                    UiHelpers.MessageChip(statisticsTitle, R.drawable.round_insert_chart_outlined_24, (ComposeFunction) statisticsValue, composer, 0);
                    // The divider separates settings from the two entries above it.
                    UiParts.divider(LayoutFunctions.paddingSymmetric(EmptyModifier.INSTANCE, 0.0f, 8.0f, 1), 0.0f, ((Palette) composer.consume(ColorLocals.LOCAL_COLORS)).dividerColor, composer, 6, 2);
                    String settingsTitle = KeyCodeMapper.string(R.string.settings_title, composer);
                    boolean settingsChanged = composer.changed(openSettings);
                    Object settingsValue = composer.rememberedValue();
                    if (settingsChanged || settingsValue == ComposerSlots.EMPTY) {
                        settingsValue = new MenuAction(openSettings, stateRef, 2);
                        composer.updateRememberedValue(settingsValue);
                    }
                    UiHelpers.MessageChip(settingsTitle, R.drawable.round_settings_24, (ComposeFunction) settingsValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                PairedDevice pairedDevice = (PairedDevice) this.first;
                ComposeFunction backAction = (ComposeFunction) this.second;
                ComposeFunction outlinedAction = (ComposeFunction) this.third;
                ComposeFunction filledAction = (ComposeFunction) this.fourth;
                ColumnContent column = (ColumnContent) input;
                ComposeContext composer = (ComposeContext) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                column.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    EmptyModifier empty = EmptyModifier.INSTANCE;
                    UiModifier columnModifier = LayoutFunctions.paddingSides(empty, 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    long columnKey = composer.compoundKeyHash;
                    int columnHash = (int) (columnKey ^ (columnKey >>> 32));
                    LocalValues columnLocals = composer.currentLocals();
                    UiModifier columnMaterialized = ModifierNodes.materialize(composer, columnModifier);
                    UiNode.companion.getClass();
                    NodeFactory nodeFactory = UiNodeOps.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHolder.update(UiNodeOps.setPolicy, composer, columnPolicy);
                    ComposeHolder.update(UiNodeOps.setLocals, composer, columnLocals);
                    ComposeHolder.update(UiNodeOps.setKeyHash, composer, Integer.valueOf(columnHash));
                    ComposeHolder.apply(UiNodeOps.applyHook, composer);
                    ComposeHolder.update(UiNodeOps.setModifier, composer, columnMaterialized);
                    // The list item's content is supplied as three remembered lambdas over the
                    // same device. Their fixed keys keep each lambda's identity across passes.
                    ComposeHolder.listItem(ComposableLambdas.remember(-2015821440, new DevicePart(pairedDevice, 3), composer), null, ComposableLambdas.remember(1250494429, new DevicePart(pairedDevice, 4), composer), null, ComposableLambdas.remember(564726811, new DevicePart(pairedDevice, 5), composer), null, composer, 199686, 470);
                    UiModifier rowModifier = LayoutFunctions.paddingSymmetric(SizeModifiers.fillWidth(empty, 1.0f), 12.0f, 0.0f, 2);
                    // spaceBetween together with the weighted spacer pushes both action buttons to
                    // the far end of the row, away from the back button.
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                    long rowKey = composer.compoundKeyHash;
                    int rowHash = (int) (rowKey ^ (rowKey >>> 32));
                    LocalValues rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = ModifierNodes.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHolder.update(UiNodeOps.setPolicy, composer, rowPolicy);
                    ComposeHolder.update(UiNodeOps.setLocals, composer, rowLocals);
                    // This sets the key hash and runs the apply hook in one call, matching the
                    // separate steps used for the column.
                    NodeHelpers.updateKeyAndApply(rowHash, composer, UiNodeOps.setKeyHash, composer, UiNodeOps.applyHook);
                    ComposeHolder.update(UiNodeOps.setModifier, composer, rowMaterialized);
                    Components.iconButton(backAction, null, false, null, null, DeviceIcons.leadingIcon, composer, 1572864, 62);
                    KeyCodeMapper.spacer(composer, new WeightModifier(1.0f, true));
                    // Both action buttons are enabled only while the paired device is active.
                    Buttons.outlined(outlinedAction, null, pairedDevice.active, null, null, null, new ContentPadding(12.0f, 4.0f, 12.0f, 4.0f), composer, 817889280);
                    KeyCodeMapper.spacer(composer, SizeModifiers.width(empty, 8.0f));
                    Buttons.filled(filledAction, null, pairedDevice.active, null, null, null, new ContentPadding(12.0f, 4.0f, 12.0f, 4.0f), DeviceIcons.trailingIcon, composer, 817889280, 378);
                    composer.endGroup(true);
                    // This closes the row, then the column.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                InputMode inputMode = (InputMode) this.first;
                FocusState focusState = (FocusState) this.second;
                EditorSnapshot editorSnapshot = (EditorSnapshot) this.third;
                TextLayout textLayout = (TextLayout) this.fourth;
                UiModifier modifier = (UiModifier) input;
                ComposeContext composer = (ComposeContext) composerObject;
                ((Integer) changedFlags).intValue();
                // This group is closed by the final endGroup; every path passes through it before
                // returning.
                composer.startReplaceGroup(-84507373);
                boolean enabled = ((Boolean) composer.consume(TextLocals.localEnabled)).booleanValue();
                boolean enabledChanged = composer.changedBoolean(enabled);
                Object blinkValue = composer.rememberedValue();
                // A new blink state is created only when the enabled flag changes.
                if (enabledChanged || blinkValue == ComposerSlots.EMPTY) {
                    blinkValue = new CursorBlink(enabled);
                    composer.updateRememberedValue(blinkValue);
                }
                CursorBlink cursorBlink = (CursorBlink) blinkValue;
                // The cursor is hidden only for a CodedInputMode whose code is 16; every other
                // mode shows it.
                boolean showCursor = !(inputMode instanceof CodedInputMode) || ((CodedInputMode) inputMode).code != 16;
                UiModifier result = EmptyModifier.INSTANCE;
                // The cursor is drawn only when the window has focus, the field is focused, the
                // selection is collapsed and the mode allows it.
                if (((Boolean) ((WindowInfoHolder) (WindowInfo) composer.consume(TextLocals.localWindowInfo)).focused.getValue()).booleanValue() && focusState.isFocused() && SelectionRange.isCollapsed(editorSnapshot.selection) && showCursor) {
                    composer.startReplaceGroup(-707487962);
                    TextBuffer textBuffer = editorSnapshot.buffer;
                    long selection = editorSnapshot.selection;
                    SelectionRange range = new SelectionRange(selection);
                    boolean blinkChanged = composer.changedInstance(cursorBlink);
                    Object taskValue = composer.rememberedValue();
                    if (blinkChanged || taskValue == ComposerSlots.EMPTY) {
                        taskValue = new ResumableTask(cursorBlink, null, 21);
                        composer.updateRememberedValue(taskValue);
                    }
                    // The effect is keyed on the buffer and the caret range, so editing or moving
                    // the caret restarts the blink task.
                    LayoutFunctions.launchedEffect(textBuffer, range, (PairFunction) taskValue, composer);
                    // The draw callback is rebuilt when any of the five values it captures reports
                    // a change.
                    boolean drawChanged = composer.changedInstance(cursorBlink) | composer.changedInstance(textLayout) | composer.changed(editorSnapshot) | composer.changedInstance(focusState) | composer.changed(inputMode);
                    Object drawValue = composer.rememberedValue();
                    if (drawChanged || drawValue == ComposerSlots.EMPTY) {
                        drawValue = new CursorDrawer(cursorBlink, textLayout, editorSnapshot, focusState, inputMode, 6);
                        composer.updateRememberedValue(drawValue);
                    }
                    result = ModifierNodes.drawWith(modifier, (ActionCallback) drawValue);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-705473241);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
                return result;
            }
        }
    }
}
