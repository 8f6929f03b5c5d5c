/*
 * Packs twelve unrelated lambda bodies into one Function3. `selector` is fixed at construction and
 * picks the case in invoke, while `first` and `second` hold the two captured objects that each
 * case casts back to its own types. Most cases are composable content: they take a scope or flag,
 * a Composer and changed flags, gate their work on those flags and return Unit. Case 5 turns fling
 * velocity and two bound offsets into a Float snap target, case 10 applies a typeface span to a
 * text range, and cases 6 and default return a Modifier. Remembered values are read by slot
 * position, so each case must make its rememberedValue calls in the same order on every pass.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;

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
 * Any selector outside 0 to 10 runs the default tap-handling body, so a selector must always be
 * paired with objects of the types its case casts to.
 */
public final class ComposeContentLambda implements Function3 {
    /**
     * Set once per instance; invoke copies it into a local and switches on it.
     */
    public final int selector;

    /**
     * First captured object; its type depends on `selector`, and a mismatched type fails with
     * ClassCastException inside invoke.
     */
    public final Object first;

    /**
     * Second captured object, cast per case like `first`; in case 6 it holds the target
     * calculation.
     */
    public final Object second;

    /**
     * Fixes selector 6. Note the crossover: `targetCalculation` goes into `second` and `platformMagnifier` into `first`,
     * which is how case 6 casts them back.
     */
    public ComposeContentLambda(Function0 targetCalculation, Function1 platformMagnifier) {
        this.selector = 6;
        this.second = targetCalculation;
        this.first = platformMagnifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int selector = this.selector;
        // Only case 5 uses `bound` and `direction`; a direction of 0 means none was chosen yet.
        float bound = 0.0f;
        // Base modifier used by cases 2 and 8; the other cases ignore it.
        Modifier modifier = Modifier.Companion;
        // Stays null unless case 3 finds an UpdateAvailable state.
        UpdateAvailable updateInfo = null;
        // Sentinel that rememberedValue returns for a slot with nothing stored yet; each remember
        // block compares against it to decide whether to create and store a value.
        Object empty = ComposerSlots.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        int direction = 0;
        // Each case returns on its own path; none falls through to the next.
        switch (selector) {
            case 0: {
                Function1 contributors = (Function1) first;
                ContextMenuColors colors = (ContextMenuColors) second;
                ColumnScope column = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // The body runs unless the flags have bit 16 set and bit 1 clear; in that case the
                // group is skipped and its earlier output is kept.
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    Object value = composer.rememberedValue();
                    // The scope is created on the first pass and reused on later ones.
                    if (value == empty) {
                        value = new ContextMenuScope();
                        composer.updateRememberedValue(value);
                    }
                    ContextMenuScope builder = (ContextMenuScope) value;
                    // Emptied before the contributors run, so each pass lists only the items they
                    // add now and not items left from earlier passes.
                    builder.clear$foundation_release();
                    contributors.invoke(builder);
                    // Draws the collected items with `colors`, which is why the builder must be
                    // filled first.
                    builder.Content$foundation_release(colors, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SyncDevice device = (SyncDevice) first;
                Function0 onForget = (Function0) second;
                ColumnScope column = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Uses the same skip rule as case 0.
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    // Builds one list item from two DeviceText lambdas over the same device
                    // (variants 0 and 1), the DeviceIcon and an ActionIconButton that calls
                    // onForget, all drawn with transparent list-item colors.
                    SettingsBridges.ListItem(ComposableLambdas.composableLambda(1268013645, new DeviceText(device, 0), composer), null, ComposableLambdas.composableLambda(-754186710, new DeviceText(device, 1), composer), DeviceIcon.INSTANCE, ComposableLambdas.composableLambda(-2102320280, new ActionIconButton(onForget, 5), composer), SettingsBridges.transparentListItemColors(composer), composer, 224262, 390);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MutableState password = (MutableState) first;
                MutableState showPassword = (MutableState) second;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                // Read on every pass, so the field always shows the state's current text.
                String value = (String) password.getValue();
                Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
                // While the password is hidden, a new PasswordVisualTransformation is made on every
                // call; the shown state uses the shared None.
                VisualTransformation transformation = ((Boolean) showPassword.getValue()).booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
                KeyboardOptions keyboardOptions = SettingsBridges.KeyboardOptions(7);
                // Remembered without keys, so the setter stays bound to the `password` state that
                // was seen when this slot was first filled.
                Object onValueChange = composer.rememberedValue();
                if (onValueChange == empty) {
                    onValueChange = new StateSetter(password);
                    composer.updateRememberedValue(onValueChange);
                }
                // The trailing slot reads showPassword through TrailingContent, and the
                // `transformation` chosen above decides whether the text is masked.
                SettingsBridges.OutlinedTextField(value, (Function1) onValueChange, fillWidth, false, null, new ComposableActionLambda(10), ComposableLambdas.composableLambda(1379540584, new TrailingContent(showPassword, 3), composer), null, false, transformation, keyboardOptions, null, true, 0, 0, null, null, composer, 806879664, 12779520, 8207800);
                return unit;
            }
            case 3: {
                State updateState = (State) first;
                BannerState bannerState = (BannerState) second;
                // Unlike the other content cases, the first argument here is a Boolean that
                // chooses between the app content and the locked screen.
                boolean visible = ((Boolean) arg1).booleanValue();
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // When the caller left the two state bits for `visible` at zero, they are filled
                // in here: 4 when the value changed and 2 when it did not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(visible) ? 4 : 2;
                }
                // The body runs unless bits 2 and 16 are set and bit 1 is clear.
                if (composer.shouldExecute(((changed & 19) ^ 18) != 0, changed & 1)) {
                    // Every startReplaceGroup in this case is closed by exactly one
                    // endReplaceGroup on each path, including when `updateInfo` or `asset` is
                    // null. Keep them paired when adding branches.
                    if (visible) {
                        composer.startReplaceGroup(-1797720432);
                        // Whenever the content is visible, the Navigator starting at StartScreen
                        // is drawn first and any update banner is composed after it.
                        NavigatorKt.Navigator(new StartScreen(), null, null, null, null, composer, 0, 30);
                        UpdateState current = (UpdateState) updateState.getValue();
                        // Only an UpdateAvailable value carries release data; any other state leaves
                        // updateInfo null and draws nothing here.
                        if (current instanceof UpdateAvailable) {
                            updateInfo = (UpdateAvailable) current;
                        }
                        // The empty branch still opens a group, under a key different from the one
                        // used when an update is present.
                        if (updateInfo == null) {
                            composer.startReplaceGroup(-1797523025);
                            ComposerGroups.endReplaceGroup(composer);
                        } else {
                            GitHubRelease release = updateInfo.release;
                            composer.startReplaceGroup(-1797523024);
                            // firstOrNull gives null for a release that has no assets.
                            GitHubAsset asset = (GitHubAsset) CollectionsKt.firstOrNull(release.getAssets());
                            // With no asset the banner is skipped, but the endReplaceGroup below still
                            // runs.
                            if (asset != null) {
                                String downloadUrl = asset.getBrowserDownloadUrl();
                                // The first action is built with a null URL and keyed on
                                // bannerState only; the second is also keyed on downloadUrl, so a
                                // new asset URL rebuilds only the second.
                                boolean bannerChanged = composer.changedInstance(bannerState);
                                Object actionValue = composer.rememberedValue();
                                if (bannerChanged || actionValue == empty) {
                                    actionValue = new BannerAction(bannerState, null);
                                    composer.updateRememberedValue(actionValue);
                                }
                                Function0 action = (Function0) actionValue;
                                // changedInstance is called again rather than reusing the earlier
                                // result, because each changed call uses its own slot and skipping
                                // one would shift the slots that follow.
                                boolean bannerChangedAgain = composer.changedInstance(bannerState);
                                boolean inputsChanged = bannerChangedAgain | composer.changed(downloadUrl);
                                Object downloadValue = composer.rememberedValue();
                                if (inputsChanged || downloadValue == empty) {
                                    downloadValue = new BannerAction(bannerState, downloadUrl);
                                    composer.updateRememberedValue(downloadValue);
                                }
                                // Receives the release together with both remembered actions.
                                SettingsContentPartsKt.UpdateBanner(release, action, (Function0) downloadValue, composer, 0);
                            }
                            ComposerGroups.endReplaceGroup(composer);
                        }
                        ComposerGroups.endReplaceGroup(composer);
                    } else {
                        composer.startReplaceGroup(-1797029659);
                        // Shown in place of the navigator while the content is not visible.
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
                RowScope row = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Uses the same skip rule as case 0; the delete action is drawn first, then the
                // copy action.
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    // Each tooltip labels its button with a localized string and wraps an
                    // ActionIconButton that calls its own callback.
                    ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.common_delete, composer), null, ComposableLambdas.composableLambda(63145808, new ActionIconButton(onDelete, 11), composer), composer, 384);
                    ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.common_copy, composer), null, ComposableLambdas.composableLambda(-1933263559, new ActionIconButton(onCopy, 12), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                PagerState pagerState = (PagerState) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                float flingVelocity = ((Float) arg1).floatValue();
                float lowerBoundOffset = ((Float) arg2).floatValue();
                float upperBoundOffset = ((Float) arg3).floatValue();
                // Starts from whether the fling moves the pager forward.
                boolean forward = SettingsBridges.isScrollingForward(pagerState, flingVelocity);
                // For horizontal pagers in a non-LTR layout direction the forward sense is
                // flipped; vertical pagers keep it as it is.
                if (!(pagerState.getLayoutInfo().getOrientation() == Orientation.Vertical) && layoutDirection != LayoutDirection.Ltr) {
                    forward = !forward;
                }
                int pageSize = pagerState.getLayoutInfo().getPageSize();
                // A pageSize of 0 yields offset 0 instead of dividing by zero.
                float offset = pageSize == 0 ? 0.0f : SettingsBridges.dragGestureDelta(pagerState) / pageSize;
                // Keeps only the part after the whole step, with its sign: 1.3 gives 0.3 and -1.3
                // gives -0.3.
                float fraction = offset - ((int) offset);
                Density density = pagerState.getDensity$foundation_release();
                // Fast flings pick the target from the velocity sign
                if (!(Math.abs(flingVelocity) < ComposeBridges.toPx(density, 400.0f))) {
                    // Positive velocity gives direction 1 and picks upperBoundOffset; negative gives 2
                    // and picks lowerBoundOffset.
                    direction = flingVelocity > 0.0f ? 1 : 2;
                }
                // Direction stays 0 when the speed is below the pixel value of 400 dp, so the
                // choice falls to the drag position.
                if (direction == 0) {
                    // When more than half a step has passed (e.g. fraction 0.7), forward picks
                    // upperBoundOffset and backward picks lowerBoundOffset.
                    if (Math.abs(fraction) > 0.5f) {
                        bound = !forward ? lowerBoundOffset : upperBoundOffset;
                    } else {
                        // Magnitude of the whole drag offset in pages, not just its fractional
                        // part.
                        float abs = Math.abs(offset);
                        Density thresholdDensity = pagerState.getDensity$foundation_release();
                        float positionThreshold = PagerStateKt.getDefaultPositionThreshold();
                        // The threshold is min(toPx(56), pageSize / 2) / pageSize. With pageSize = 100
                        // and toPx(56) = 168 it is 50 / 100 = 0.5. At or past it, forward picks
                        // lowerBoundOffset and backward picks upperBoundOffset. Below it, the bound with the
                        // smaller magnitude wins. If pageSize is 0 the threshold is NaN, the comparison
                        // is false, and the magnitude rule applies.
                        if (abs >= Math.abs(Math.min(ComposeBridges.toPx(thresholdDensity, 56.0f), pagerState.getPageSize$foundation_release() / 2.0f) / pagerState.getPageSize$foundation_release())
                                ? forward
                                : Math.abs(lowerBoundOffset) < Math.abs(upperBoundOffset)) {
                            bound = lowerBoundOffset;
                        } else {
                            bound = upperBoundOffset;
                        }
                    }
                } else if (direction != 1) {
                    if (direction == 2) {
                        bound = lowerBoundOffset;
                    }
                } else {
                    bound = upperBoundOffset;
                }
                // Returned boxed as a Float; every path above assigns one of the two bounds.
                return bound;
            }
            case 6: {
                Function0 targetCalculation = (Function0) second;
                Function1 platformMagnifier = (Function1) first;
                Modifier composedModifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                // Opens the group that the endReplaceGroup below closes; every remembered value in
                // this case lives inside it.
                composer.startReplaceGroup(759876635);
                // The state holding `targetCalculation` must exist first, because the animatable's initial
                // value is read from it.
                Object targetValue = composer.rememberedValue();
                if (targetValue == empty) {
                    // Remembered once, so the same derived State feeds both the animatable and the
                    // effect.
                    targetValue = SnapshotStateKt.derivedStateOf(targetCalculation);
                    composer.updateRememberedValue(targetValue);
                }
                State target = (State) targetValue;
                Object animatableValue = composer.rememberedValue();
                if (animatableValue == empty) {
                    // Starts at the current target value and animates offsets through a converter
                    // for unspecified-safe offsets, with a visibility threshold built from the
                    // magnifier displacement threshold.
                    animatableValue = new Animatable(target.getValue(), SelectionMagnifierKt.getUnspecifiedSafeOffsetVectorConverter(), SettingsBridges.offset(SelectionMagnifierKt.getOffsetDisplacementThreshold()), "Animatable");
                    composer.updateRememberedValue(animatableValue);
                }
                Animatable animatable = (Animatable) animatableValue;
                // The effect object is rebuilt only when animatable changes.
                boolean animatableChanged = composer.changedInstance(animatable);
                Object effectValue = composer.rememberedValue();
                if (animatableChanged || effectValue == empty) {
                    // Pairs the target state with the animatable for the launched effect.
                    effectValue = new MagnifierFollowJob(target, animatable);
                    composer.updateRememberedValue(effectValue);
                }
                // Uses Unit as the effect key and the remembered MagnifierFollowJob as its body.
                ComposeEffects.launchedEffect((Function2) effectValue, composer, unit);
                State animationState = animatable.asState();
                // The transform is rebuilt when the animation state object changes. Whatever
                // `platformMagnifier` returns for it is the result of this case.
                boolean stateChanged = composer.changed(animationState);
                Object transformValue = composer.rememberedValue();
                if (stateChanged || transformValue == empty) {
                    // A function that reads the animated offset each time it is called, not a
                    // value captured once.
                    transformValue = (Function0) animationState::getValue;
                    composer.updateRememberedValue(transformValue);
                }
                Modifier result = (Modifier) platformMagnifier.invoke((Function0) transformValue);
                // Closes the group 759876635 opened above and must run before returning.
                ComposerGroups.endReplaceGroup(composer);
                return result;
            }
            case 7: {
                SettingsState state = (SettingsState) first;
                MutableState showPasswordDialog = (MutableState) second;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                // The title is fixed; only the summary below depends on the password.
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
                // Remembered without keys, so the action stays bound to the first
                // showPasswordDialog state.
                if (onClick == empty) {
                    onClick = new ShowDialogAction(showPasswordDialog);
                    composer.updateRememberedValue(onClick);
                }
                // Clicking the item runs ShowDialogAction on showPasswordDialog.
                SettingsItemsKt.SettingsItem(title, summary, icon, null, (Function0) onClick, composer, 25088, 8);
                return unit;
            }
            case 8: {
                ActivityResultLauncher exportPicker = (ActivityResultLauncher) first;
                ActivityResultLauncher importPicker = (ActivityResultLauncher) second;
                ColumnScope column = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // Uses the same skip rule as case 0.
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    String exportTitle = ResourceBridges.stringResource(R.string.backup_export_title, composer);
                    String exportDesc = ResourceBridges.stringResource(R.string.backup_export_desc, composer);
                    Painter exportIcon = ResourceBridges.painterResource(R.drawable.round_send_24, 0, composer);
                    // Each click action is rebuilt when its launcher instance changes, so a new
                    // launcher is never paired with an old click action.
                    boolean exportChanged = composer.changedInstance(exportPicker);
                    Object exportClick = composer.rememberedValue();
                    if (exportChanged || exportClick == empty) {
                        // Export passes LaunchPicker.EXPORT_FILE_NAME and import passes
                        // LaunchPicker.IMPORT_TYPES, each to its own launcher.
                        exportClick = new LaunchPicker(exportPicker, LaunchPicker.EXPORT_FILE_NAME);
                        composer.updateRememberedValue(exportClick);
                    }
                    SettingsItemsKt.SettingsItem(exportTitle, exportDesc, exportIcon, null, (Function0) exportClick, composer, 512, 8);
                    // A thin divider between the two items, colored with outlineVariant from the
                    // current color scheme.
                    SettingsBridges.HorizontalDivider(ComposeBridges.padding(modifier, 16.0f, 0.0f, 2), 0.5f, SettingsBridges.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 54, 0);
                    String importTitle = ResourceBridges.stringResource(R.string.backup_import_title, composer);
                    String importDesc = ResourceBridges.stringResource(R.string.backup_import_desc, composer);
                    Painter importIcon = ResourceBridges.painterResource(R.drawable.round_reply_24, 0, composer);
                    boolean importChanged = composer.changedInstance(importPicker);
                    Object importClick = composer.rememberedValue();
                    if (importChanged || importClick == empty) {
                        importClick = new LaunchPicker(importPicker, LaunchPicker.IMPORT_TYPES);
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
                ColumnScope column = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.shouldExecute(((changed & 17) ^ 16) != 0, changed & 1)) {
                    // onEnableSyncChange is passed straight through as the click action, and the
                    // trailing slot reads enableSync through TrailingContent.
                    SettingsItemsKt.SettingsItem(ResourceBridges.stringResource(R.string.sync_title, composer), ResourceBridges.stringResource(R.string.sync_summary, composer), ResourceBridges.painterResource(R.drawable.round_refresh_24, 0, composer), ComposableLambdas.composableLambda(-777138962, new TrailingContent(enableSync, 13), composer), onEnableSyncChange, composer, 3584, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Spannable spannable = (Spannable) first;
                ParagraphTypefaces intrinsics = (ParagraphTypefaces) second;
                SpanStyle spanStyle = (SpanStyle) arg1;
                int start = ((Integer) arg2).intValue();
                // start..end is the character range of spannable that receives the span.
                int end = ((Integer) arg3).intValue();
                FontFamily fontFamily = spanStyle.getFontFamily();
                FontWeight fontWeight = spanStyle.getFontWeight();
                // Missing span parts fall back to defaults: weight to Normal, font style to 0,
                // synthesis to 65535.
                FontWeight resolvedWeight = fontWeight == null ? FontWeight.Companion.getNormal() : fontWeight;
                Integer fontStyle = SettingsBridges.fontStyle(spanStyle);
                int styleValue = fontStyle != null ? fontStyle : 0;
                Integer synthesis = SettingsBridges.fontSynthesis(spanStyle);
                int synthesisValue = synthesis != null ? synthesis : 65535;
                // Resolution goes through the shared fontFamilyResolver and returns a State that
                // holds the typeface.
                State result = SettingsBridges.resolve(intrinsics.fontFamilyResolver, fontFamily, resolvedWeight, styleValue, synthesisValue);
                Typeface typeface;
                // A result that may still change (a font still loading) is wrapped in a new tracker
                // that links to the previous `intrinsics.resolvedTypefaces` and replaces it.
                if (!(result instanceof TypefaceResult.Immutable)) {
                    TypefaceDirtyTracker previous = intrinsics.resolvedTypefaces;
                    // Each non-immutable result adds one tracker to the chain, and the span uses
                    // that tracker's current typeface.
                    typeface = (intrinsics.resolvedTypefaces = new TypefaceDirtyTracker(result, previous)).typeface;
                } else {
                    // An immutable result is read once and is not tracked.
                    typeface = (Typeface) result.getValue();
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of
                // start..end does not take this typeface.
                spannable.setSpan(new TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return unit;
            }
            default: {
                Function1 onTap = (Function1) first;
                MutableInteractionSource interactionSource = (MutableInteractionSource) second;
                Modifier composedModifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                // Opens the group that is closed before the return; all remembered values in this
                // case live inside it.
                composer.startReplaceGroup(-102778667);
                Object scopeValue = composer.rememberedValue();
                if (scopeValue == empty) {
                    // Remembered once, so the same coroutine scope is reused on every pass.
                    scopeValue = ComposeEffects.compositionScope(composer);
                    composer.updateRememberedValue(scopeValue);
                }
                CoroutineScope scope = (CoroutineScope) scopeValue;
                Object pressedValue = composer.rememberedValue();
                if (pressedValue == empty) {
                    // Holds the current press and starts as null; both the dispose callback and
                    // the tap handler share it.
                    pressedValue = ComposeEffects.mutableStateOf(null);
                    composer.updateRememberedValue(pressedValue);
                }
                MutableState pressed = (MutableState) pressedValue;
                // rememberUpdatedState keeps one State object and writes the newest onTap into it
                // on each pass.
                State currentOnTap = SnapshotStateKt.rememberUpdatedState(onTap, composer, 0);
                // The dispose callback is rebuilt for a new interactionSource, so it always pairs the
                // current one with pressed.
                boolean sourceChanged = composer.changed(interactionSource);
                Object disposeValue = composer.rememberedValue();
                if (sourceChanged || disposeValue == empty) {
                    disposeValue = new PressCancelOnDispose(pressed, interactionSource);
                    composer.updateRememberedValue(disposeValue);
                }
                // Registered with interactionSource as its key and the remembered
                // PressCancelOnDispose as its body.
                ComposeEffects.disposableEffect(interactionSource, (Function1) disposeValue, composer);
                // Any change of scope, interactionSource or tap callback yields a new handler. The
                // pointer-input modifier itself is built fresh on every call.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(interactionSource) | composer.changed(currentOnTap);
                Object handlerValue = composer.rememberedValue();
                if (inputsChanged || handlerValue == empty) {
                    handlerValue = new TapPressHandler(scope, pressed, interactionSource, currentOnTap);
                    composer.updateRememberedValue(handlerValue);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerValue;
                // interactionSource is passed as the pointerInput key together with the handler.
                Modifier element = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, interactionSource, pointerInputEventHandler);
                // Closes the group -102778667 and must precede the return.
                ComposerGroups.endReplaceGroup(composer);
                return element;
            }
        }
    }

    /**
     * General constructor for every selector; first and second are stored as given, with no type
     * checks.
     */
    public ComposeContentLambda(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
}
