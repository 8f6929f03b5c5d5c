package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import cafe.adriel.voyager.navigator.NavigatorKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import off.kys.backtalk.R;
import off.kys.github_app_updater_lib.model.github.GitHubRelease;
import off.kys.github_app_updater_lib.model.github.GitHubAsset;

/**
 * Holds one of several Compose bodies. `selector` picks the branch of invoke that runs, and the
 * types of `first` and `second` depend on it. Values 0 to 10 have their own case; any other value
 * runs the default branch.
 */
public final class ComposeContentLambda implements Function3 {
    public final int selector;

    public final Object first;

    public final Object second;

    /**
     * Fixes selector 6. Note the crossover: `content` goes into `second` and `type` into `first`,
     * which is how case 6 casts them back.
     */
    public ComposeContentLambda(Function0 content, Function1 type) {
        this.selector = 6;
        this.second = content;
        this.first = type;
    }

    /**
     * Each branch casts its fields and arguments to the types it needs, so a selector paired with
     * other objects fails with ClassCastException. Cases 5, 6 and the default return a computed
     * value; the rest return `unit`.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int i = this.selector;
        // Only case 5 uses `f` and `direction`; a direction of 0 means none was chosen yet.
        float f = 0.0f;
        Modifier modifier = Modifier.Companion;
        UpdateAvailable updateInfo = null;
        Object empty = ComposerSlots.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        int direction = 0;
        switch (i) {
            case 0: {
                Function1 contributors = (Function1) first;
                ContextMenuColors it = (ContextMenuColors) second;
                ColumnScope pullRefreshIndicator = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // ((changed & 17) ^ 16) != 0 is false only when bit 16 is set and bit 1 is clear.
                // For example, changed = 16 gives false, while 17 or 0 give true. Cases 1, 4, 8
                // and 9 repeat this test.
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    // A new builder is made only when the value read back equals `empty`;
                    // otherwise the earlier instance is reused.
                    Object value = composer.rememberedValue();
                    if (value == empty) {
                        value = new ContextMenuScope();
                        composer.updateRememberedValue(value);
                    }
                    ContextMenuScope builder = (ContextMenuScope) value;
                    // Because the builder is reused, its list is emptied before `contributors`
                    // fills it again; without this, entries from earlier calls would pile up.
                    builder.clear$foundation_release();
                    contributors.invoke(builder);
                    builder.Content$foundation_release(it, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SyncDevice device = (SyncDevice) first;
                Function0 selectedDevice = (Function0) second;
                ColumnScope alertDialog = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    SettingsBridges.ListItem(ComposableLambdas.composableLambda(1268013645, new DeviceText(device, 0), composer), null, ComposableLambdas.composableLambda(-754186710, new DeviceText(device, 1), composer), DeviceIcon.INSTANCE, ComposableLambdas.composableLambda(-2102320280, new ActionIconButton(selectedDevice, 5), composer), SettingsBridges.transparentListItemColors(composer), composer, 224262, 390);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MutableState password = (MutableState) first;
                MutableState showPassword = (MutableState) second;
                AnimatedVisibilityScope filledTextField = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                String value = (String) password.getValue();
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                // While the password is hidden, a new PasswordVisualTransformation is made on every
                // call; the shown state uses the shared None.
                VisualTransformation transformation = ((Boolean) showPassword.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
                KeyboardOptions keyboardOptions = SettingsBridges.KeyboardOptions(7);
                // Built only when the value read back is `empty`, capturing `password` at that
                // time.
                Object onValueChange = composer.rememberedValue();
                if (onValueChange == empty) {
                    onValueChange = new StateSetter(password);
                    composer.updateRememberedValue(onValueChange);
                }
                SettingsBridges.OutlinedTextField(value, (Function1) onValueChange, fillWidth, false, null, new ComposableActionLambda(10), ComposableLambdas.composableLambda(1379540584, new TrailingContent(showPassword, 3), composer), null, false, transformation, keyboardOptions, null, true, 0, 0, null, null, composer, 806879664, 12779520, 8207800);
                return unit;
            }
            case 3: {
                State updateState = (State) first;
                BannerState bannerState = (BannerState) second;
                boolean visible = ((Boolean) arg1).booleanValue();
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Bits 2 and 4 describe `visible`. They are filled in only when the caller set
                // neither, so a value passed by the caller wins.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(visible) ? 4 : 2;
                }
                // Same test as the other cases, but with masks 19 and 18 because bit 2 now counts
                // too: changed = 18 gives false, changed = 20 gives true.
                if (composer.shouldExecute(((changed & 19) ^ 18) != 0, changed & 1)) {
                    // Every startReplaceGroup in this case is closed by exactly one
                    // endReplaceGroup on each path, including when `updateInfo` or `asset` is
                    // null. Keep them paired when adding branches.
                    if (visible) {
                        composer.startReplaceGroup(-1797720432);
                        NavigatorKt.Navigator(new StartScreen(), null, null, null, null, composer, 0, 30);
                        UpdateState current = (UpdateState) updateState.getValue();
                        // Only an UpdateAvailable value carries release data; any other state leaves
                        // updateInfo null and draws nothing here.
                        if (current instanceof UpdateAvailable) {
                            updateInfo = (UpdateAvailable) current;
                        }
                        if (updateInfo == null) {
                            composer.startReplaceGroup(-1797523025);
                            ComposerGroups.endReplaceGroup(composer);
                        } else {
                            GitHubRelease release = updateInfo.release;
                            composer.startReplaceGroup(-1797523024);
                            GitHubAsset asset = (GitHubAsset) CollectionsKt.firstOrNull(release.getAssets());
                            // With no asset the banner is skipped, but the p(false) below still
                            // runs.
                            if (asset != null) {
                                String downloadUrl = asset.getBrowserDownloadUrl();
                                // The action lambda is rebuilt when `bannerState` changes. The
                                // download lambda is also rebuilt when `downloadUrl` changes, so
                                // it never keeps an older URL.
                                boolean bannerChanged = composer.changedInstance(bannerState);
                                Object actionValue = composer.rememberedValue();
                                if (bannerChanged || actionValue == empty) {
                                    actionValue = new BannerAction(bannerState, null);
                                    composer.updateRememberedValue(actionValue);
                                }
                                Function0 action = (Function0) actionValue;
                                boolean bannerChangedAgain = composer.changedInstance(bannerState);
                                boolean inputsChanged = bannerChangedAgain | composer.changed(downloadUrl);
                                Object downloadValue = composer.rememberedValue();
                                if (inputsChanged || downloadValue == empty) {
                                    downloadValue = new BannerAction(bannerState, downloadUrl);
                                    composer.updateRememberedValue(downloadValue);
                                }
                                SettingsContentPartsKt.UpdateBanner(release, action, (Function0) downloadValue, composer, 0);
                            }
                            ComposerGroups.endReplaceGroup(composer);
                        }
                        ComposerGroups.endReplaceGroup(composer);
                    } else {
                        composer.startReplaceGroup(-1797029659);
                        SettingsContentPartsKt.LockedContent(null, composer, 0);
                        ComposerGroups.endReplaceGroup(composer);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Function0 onDelete = (Function0) first;
                Function0 onCopy = (Function0) second;
                RowScope dropdownMenu = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.common_delete, composer), null, ComposableLambdas.composableLambda(63145808, new ActionIconButton(onDelete, 11), composer), composer, 384);
                    ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.common_copy, composer), null, ComposableLambdas.composableLambda(-1933263559, new ActionIconButton(onCopy, 12), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                PagerState swipeableState = (PagerState) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                float floatValue = ((Float) arg1).floatValue();
                float floatValue2 = ((Float) arg2).floatValue();
                float floatValue3 = ((Float) arg3).floatValue();
                boolean forward = SettingsBridges.isScrollingForward(swipeableState, floatValue);
                // On a non-vertical orientation with any layout direction other than Ltr, the
                // sense of `forward` is inverted.
                if (!(swipeableState.getLayoutInfo().getOrientation() == Orientation.Vertical) && layoutDirection != LayoutDirection.Ltr) {
                    forward = !forward;
                }
                int count = swipeableState.getLayoutInfo().getPageSize();
                // A count of 0 yields offset 0 instead of dividing by zero.
                float offset = count == 0 ? 0.0f : SettingsBridges.dragGestureDelta(swipeableState) / count;
                // Keeps the sign of offset: 2.7 gives 0.7 and -1.3 gives -0.3, hence the Math.abs
                // below.
                float fraction = offset - ((int) offset);
                Density density = swipeableState.getDensity$foundation_release();
                // Fast flings pick the target from the velocity sign
                if (!(Math.abs(floatValue) < ComposeBridges.toPx(density, 400.0f))) {
                    // Positive velocity gives direction 1 and picks floatValue3; negative gives 2
                    // and picks floatValue2.
                    direction = floatValue > 0.0f ? 1 : 2;
                }
                if (direction == 0) {
                    // When more than half a step has passed (e.g. fraction 0.7), forward picks
                    // floatValue3 and backward picks floatValue2.
                    if (Math.abs(fraction) > 0.5f) {
                        f = !forward ? floatValue2 : floatValue3;
                    } else {
                        float abs = Math.abs(offset);
                        Density thresholdDensity = swipeableState.getDensity$foundation_release();
                        float defaults = PagerStateKt.getDefaultPositionThreshold();
                        // The threshold is min(toPx(56), pageSize / 2) / pageSize. With pageSize = 100
                        // and toPx(56) = 168 it is 50 / 100 = 0.5. At or past it, forward picks
                        // floatValue2 and backward picks floatValue3. Below it, the bound with the
                        // smaller magnitude wins. If pageSize is 0 the threshold is NaN, the comparison
                        // is false, and the magnitude rule applies.
                        if (abs >= Math.abs(Math.min(ComposeBridges.toPx(thresholdDensity, 56.0f), swipeableState.getPageSize$foundation_release() / 2.0f) / swipeableState.getPageSize$foundation_release())
                                ? forward
                                : Math.abs(floatValue2) < Math.abs(floatValue3)) {
                            f = floatValue2;
                        } else {
                            f = floatValue3;
                        }
                    }
                } else if (direction != 1) {
                    if (direction == 2) {
                        f = floatValue2;
                    }
                } else {
                    f = floatValue3;
                }
                return f;
            }
            case 6: {
                Function0 content = (Function0) second;
                Function1 main = (Function1) first;
                Modifier animateBgColor = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                composer.startReplaceGroup(759876635);
                // The state holding `content` must exist first, because the animatable's initial
                // value is read from it.
                Object contentValue = composer.rememberedValue();
                if (contentValue == empty) {
                    contentValue = SnapshotStateKt.derivedStateOf(content);
                    composer.updateRememberedValue(contentValue);
                }
                State currentContent = (State) contentValue;
                Object animatableValue = composer.rememberedValue();
                if (animatableValue == empty) {
                    animatableValue = new Animatable(currentContent.getValue(), SelectionMagnifierKt.getUnspecifiedSafeOffsetVectorConverter(), SettingsBridges.offset(SelectionMagnifierKt.getOffsetDisplacementThreshold()), "Animatable");
                    composer.updateRememberedValue(animatableValue);
                }
                Animatable bgAnimatable = (Animatable) animatableValue;
                // The effect object is rebuilt only when bgAnimatable changes.
                boolean animatableChanged = composer.changedInstance(bgAnimatable);
                Object effectValue = composer.rememberedValue();
                if (animatableChanged || effectValue == empty) {
                    effectValue = new MagnifierFollowJob(currentContent, bgAnimatable);
                    composer.updateRememberedValue(effectValue);
                }
                ComposeEffects.launchedEffect((Function2) effectValue, composer, unit);
                State animationState = bgAnimatable.asState();
                // The transform is rebuilt when the animation state object changes. Whatever
                // `main` returns for it is the result of this case.
                boolean stateChanged = composer.changed(animationState);
                Object transformValue = composer.rememberedValue();
                if (stateChanged || transformValue == empty) {
                    transformValue = (Function0) animationState::getValue;
                    composer.updateRememberedValue(transformValue);
                }
                Modifier result = (Modifier) main.invoke((Function0) transformValue);
                // Closes the group 759876635 opened above and must run before returning.
                ComposerGroups.endReplaceGroup(composer);
                return result;
            }
            case 7: {
                SettingsState state = (SettingsState) first;
                MutableState showPasswordDialog = (MutableState) second;
                AnimatedVisibilityScope settingsRow = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                String title = ResourceBridges.stringResource(R.string.auto_export_password, composer);
                String password = state.password;
                String summary;
                // A null password counts as not set; otherwise isBlank decides between the two
                // summaries.
                if (password != null && !StringsKt.isBlank(password)) {
                    composer.startReplaceGroup(-1226300325);
                    summary = ResourceBridges.stringResource(R.string.common_password_set, composer);
                    ComposerGroups.endReplaceGroup(composer);
                } else {
                    composer.startReplaceGroup(-1226302794);
                    summary = ResourceBridges.stringResource(R.string.common_not_set, composer);
                    ComposerGroups.endReplaceGroup(composer);
                }
                Painter icon = ResourceBridges.painterResource(R.drawable.round_security_24, 0, composer);
                Object onClick = composer.rememberedValue();
                if (onClick == empty) {
                    onClick = new ShowDialogAction(showPasswordDialog);
                    composer.updateRememberedValue(onClick);
                }
                SettingsItemsKt.SettingsItem(title, summary, icon, null, (Function0) onClick, composer, 25088, 8);
                return unit;
            }
            case 8: {
                ActivityResultLauncher onExportFile = (ActivityResultLauncher) first;
                ActivityResultLauncher importProfile = (ActivityResultLauncher) second;
                ColumnScope settingsGroup = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    String exportTitle = ResourceBridges.stringResource(R.string.backup_export_title, composer);
                    String exportDesc = ResourceBridges.stringResource(R.string.backup_export_desc, composer);
                    Painter exportIcon = ResourceBridges.painterResource(R.drawable.round_send_24, 0, composer);
                    // Each click handler is rebuilt when its own callback changes, so it always
                    // calls the current export or import callback.
                    boolean exportChanged = composer.changedInstance(onExportFile);
                    Object exportClick = composer.rememberedValue();
                    if (exportChanged || exportClick == empty) {
                        exportClick = new LaunchPicker(onExportFile, LaunchPicker.EXPORT_FILE_NAME);
                        composer.updateRememberedValue(exportClick);
                    }
                    SettingsItemsKt.SettingsItem(exportTitle, exportDesc, exportIcon, null, (Function0) exportClick, composer, 512, 8);
                    SettingsBridges.HorizontalDivider(ComposeBridges.padding(modifier, 16.0f, 0.0f, 2), 0.5f, SettingsBridges.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 54, 0);
                    String importTitle = ResourceBridges.stringResource(R.string.backup_import_title, composer);
                    String importDesc = ResourceBridges.stringResource(R.string.backup_import_desc, composer);
                    Painter importIcon = ResourceBridges.painterResource(R.drawable.round_reply_24, 0, composer);
                    boolean importChanged = composer.changedInstance(importProfile);
                    Object importClick = composer.rememberedValue();
                    if (importChanged || importClick == empty) {
                        importClick = new LaunchPicker(importProfile, LaunchPicker.IMPORT_TYPES);
                        composer.updateRememberedValue(importClick);
                    }
                    SettingsItemsKt.SettingsItem(importTitle, importDesc, importIcon, null, (Function0) importClick, composer, 512, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Function0 onEnableSyncChange = (Function0) first;
                MutableState enableSync = (MutableState) second;
                ColumnScope settingsGroup = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    SettingsItemsKt.SettingsItem(ResourceBridges.stringResource(R.string.sync_title, composer), ResourceBridges.stringResource(R.string.sync_summary, composer), ResourceBridges.painterResource(R.drawable.round_refresh_24, 0, composer), ComposableLambdas.composableLambda(-777138962, new TrailingContent(enableSync, 13), composer), onEnableSyncChange, composer, 3584, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Spannable spannable = (Spannable) first;
                ParagraphTypefaces resolvers = (ParagraphTypefaces) second;
                SpanStyle spanStyles = (SpanStyle) arg1;
                int start = ((Integer) arg2).intValue();
                int end = ((Integer) arg3).intValue();
                FontFamily fontWeight = spanStyles.getFontFamily();
                FontWeight style = spanStyles.getFontWeight();
                // Missing span parts fall back to defaults: weight to Normal, font style to 0,
                // synthesis to 65535.
                FontWeight resolvedStyle = style == null ? FontWeight.Companion.getNormal() : style;
                Integer fontStyle = SettingsBridges.fontStyle(spanStyles);
                int styleValue = fontStyle != null ? fontStyle : 0;
                Integer synthesis = SettingsBridges.fontSynthesis(spanStyles);
                int synthesisValue = synthesis != null ? synthesis : 65535;
                ParagraphTypefaces intrinsics = resolvers;
                State result = SettingsBridges.resolve(intrinsics.fontFamilyResolver, fontWeight, resolvedStyle, styleValue, synthesisValue);
                Typeface typeface;
                // A result that may still change (a font still loading) is wrapped in a new tracker
                // that links to the previous `intrinsics.resolvedTypefaces` and replaces it.
                if (!(result instanceof TypefaceResult.Immutable)) {
                    TypefaceDirtyTracker previous = intrinsics.resolvedTypefaces;
                    Object loaded = (intrinsics.resolvedTypefaces = new TypefaceDirtyTracker(result, previous)).typeface;
                    typeface = (Typeface) loaded;
                } else {
                    Object immutable = result.getValue();
                    typeface = (Typeface) immutable;
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of
                // start..end does not take this typeface.
                spannable.setSpan(new TypefaceSpan(typeface), start, end, 33);
                return unit;
            }
            default: {
                Function1 focusState = (Function1) first;
                MutableInteractionSource scrollState = (MutableInteractionSource) second;
                Modifier dragToScroll = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                composer.startReplaceGroup(-102778667);
                // Scope and job holder are created once and then reused; the holder starts as
                // null.
                Object scopeValue = composer.rememberedValue();
                if (scopeValue == empty) {
                    scopeValue = ComposeEffects.compositionScope(composer);
                    composer.updateRememberedValue(scopeValue);
                }
                CoroutineScope scope = (CoroutineScope) scopeValue;
                Object jobValue = composer.rememberedValue();
                if (jobValue == empty) {
                    jobValue = ComposeEffects.mutableStateOf(null);
                    composer.updateRememberedValue(jobValue);
                }
                MutableState scrollJob = (MutableState) jobValue;
                State isFocused = SnapshotStateKt.rememberUpdatedState(focusState, composer, 0);
                // The dispose callback is rebuilt for a new scrollState, so it always pairs the
                // current one with scrollJob.
                boolean scrollChanged = composer.changed(scrollState);
                Object disposeValue = composer.rememberedValue();
                if (scrollChanged || disposeValue == empty) {
                    disposeValue = new PressCancelOnDispose(scrollJob, scrollState);
                    composer.updateRememberedValue(disposeValue);
                }
                ComposeEffects.disposableEffect(scrollState, (Function1) disposeValue, composer);
                // Any change of scope, scrollState or focus state yields a new handler. The
                // pointer-input modifier itself is built fresh on every call.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(scrollState) | composer.changed(isFocused);
                Object handlerValue = composer.rememberedValue();
                if (inputsChanged || handlerValue == empty) {
                    handlerValue = new TapPressHandler(scope, scrollJob, scrollState, isFocused);
                    composer.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerValue;
                Modifier element = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, scrollState, pointerInputEventHandler);
                // Closes the group -102778667 and must precede the return.
                ComposerGroups.endReplaceGroup(composer);
                return element;
            }
        }
    }

    public ComposeContentLambda(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }
}
