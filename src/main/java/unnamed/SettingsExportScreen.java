/*
 * Draws rows of a Compose settings screen as one Function3 that composables call with a scope, the
 * Composer and change flags, with the mode field choosing the layout. The auto-export branch shows
 * a switch and nests a second instance, in mode 0, inside AnimatedVisibility. It hands that
 * instance the same settings, callback, context, folder picker and dialog states, so the nested
 * options follow settings.autoExport. The default branch shows update, version, license and
 * developer rows. Click and toggle handlers are kept in the composer's remembered slots and
 * rebuilt when the inputs checked for them change.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import off.kys.backtalk.R;

public final class SettingsExportScreen implements Function3 {

    /**
     * Fixed by the constructor; invoke switches on it each call, with 0 and 1 naming their
     * branches and every other value taking the default branch.
     */
    public final int mode;

    /**
     * Read anew on every invoke for checkUpdates, autoExport, folderUri, interval and encrypt.
     * Several handlers also capture it, so a new settings object rebuilds them.
     */
    public final SettingsState settings;
    /**
     * Handed unchanged to AutoCheckCallback, CommandAction and SettingsCallback; a different
     * callback instance counts as a change and rebuilds them.
     */
    public final Function1 callback;
    /**
     * Resolves the folder URI in mode 0 and is captured by the update check and developer handlers
     * in the default branch.
     */
    public final Context context;
    // Folder picker in modes 0 and 1, update check action in mode 2
    public final Object folderPickerOrCheckAction;
    // Interval dialog state in modes 0 and 1, license action in mode 2
    public final Object intervalDialogOrLicenseAction;
    /**
     * Given to CommandAction and ComposeContentLambda in mode 0, forwarded as is to the nested
     * instance in mode 1, and captured by SettingsCallback in the default branch.
     */
    public final MutableState passwordDialogOrTaps;

    // Mode 0: auto-export options, mode 1: auto-export switch and its section, mode 2: update and about entries
    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        switch (this.mode) {
            default: {
                final Function0 checkAction = (Function0) this.folderPickerOrCheckAction;
                final Function0 licenseAction = (Function0) this.intervalDialogOrLicenseAction;
                // The mode 2 constructor stores the developer row's tap count here.
                final MutableState taps = this.passwordDialogOrTaps;
                // ColumnScope here and in mode 1; mode 0 is called with an AnimatedVisibilityScope
                // instead.
                final ColumnScope columnScope = (ColumnScope) p0;
                final Composer composer = (Composer) p1;
                final int flags = (Integer) p2;
                // getClass only guards against null, throwing NullPointerException for a missing
                // scope.
                columnScope.getClass();
                // The first argument is false only when flags & 0x11 equals 0x10. Flags 0x10
                // passes false and lets shouldExecute allow a skip, while 0x00 or 0x11 pass true.
                if (composer.shouldExecute((flags & 0x11) != 0x10, flags & 0x1)) {
                    // Wraps the auto-check and check-now rows in a replace group under a fixed
                    // key, closed by ComposerGroups.endReplaceGroup before the version row.
                    composer.startReplaceGroup(-872252609);
                    final String autoCheckTitle = ResourceBridges.stringResource(R.string.settings_auto_check_updates, composer);
                    final String autoCheckSummary = ResourceBridges.stringResource(R.string.settings_auto_check_updates_desc, composer);
                    final Painter autoCheckIcon = ResourceBridges.painterResource(R.drawable.round_update_24, 0, composer);
                    final SettingsState settings = this.settings;
                    final boolean checkUpdates = settings.checkUpdates;
                    final Function1 callback = this.callback;
                    final boolean callbackChanged = composer.changedInstance(callback);
                    Object autoCheckValue = composer.rememberedValue();
                    // The remembered slot keeps the switch handler across recompositions. A new
                    // one is built only on first composition, when the slot is EMPTY, or when
                    // callback is a different instance.
                    if (callbackChanged || autoCheckValue == ComposerSlots.EMPTY) {
                        autoCheckValue = new AutoCheckCallback(callback);
                        composer.updateRememberedValue(autoCheckValue);
                    }
                    // The switch shows checkUpdates as read on this pass, and a toggle goes to the
                    // remembered AutoCheckCallback built around callback.
                    SettingsItemsKt.SwitchItem(autoCheckTitle, autoCheckSummary, autoCheckIcon, checkUpdates, (Function1) autoCheckValue, composer, 512, 0);
                    final String checkNowTitle = ResourceBridges.stringResource(R.string.settings_check_updates_now, composer);
                    final String checkNowSummary = ResourceBridges.stringResource(R.string.settings_check_updates_desc, composer);
                    final Painter checkNowIcon = ResourceBridges.painterResource(R.drawable.round_refresh_24, 0, composer);
                    final Context context = this.context;
                    // The changed calls are joined with | instead of || so both always run. Each
                    // one compares and records its input in the composer's slots, and skipping one
                    // would misalign the slots read after it.
                    final boolean checkChanged = composer.changed(context) | composer.changedInstance(checkAction);
                    Object checkValue = composer.rememberedValue();
                    if (checkChanged || checkValue == ComposerSlots.EMPTY) {
                        checkValue = new UpdateCheckCallback(context, checkAction);
                        composer.updateRememberedValue(checkValue);
                    }
                    SettingsItemsKt.SettingsItem(checkNowTitle, checkNowSummary, checkNowIcon, null, (Function0) checkValue, composer, 512, 8);
                    ComposerGroups.endReplaceGroup(composer);
                    // The version row shows a fixed literal and has no click handler, so nothing
                    // is remembered for it.
                    SettingsItemsKt.SettingsItem(ResourceBridges.stringResource(R.string.settings_version, composer), "0.1.8 (18)",
                            ResourceBridges.painterResource(R.drawable.round_info_24, 0, composer), null, null, composer, 512, 24);
                    // Both dividers use the same padded Modifier, thickness 0.5 and the
                    // outlineVariant of the ColorScheme read from LocalColorScheme, so they follow
                    // the current theme.
                    final Modifier padding = ComposeBridges.padding(Modifier.Companion, 16.0f, 0.0f, 2);
                    final CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                    SettingsBridges.HorizontalDivider(padding, 0.5f, SettingsBridges.outlineVariant((ColorScheme) composer.consume(localColors)), composer, 54, 0);
                    // licenseAction is passed straight through; it came from the constructor and
                    // needs no remembered wrapper.
                    SettingsItemsKt.SettingsItem(ResourceBridges.stringResource(R.string.settings_license, composer), ResourceBridges.stringResource(R.string.settings_license_desc, composer),
                            ResourceBridges.painterResource(R.drawable.code_xml_24px, 0, composer), null, licenseAction, composer, 512, 8);
                    SettingsBridges.HorizontalDivider(ComposeBridges.padding(Modifier.Companion, 16.0f, 0.0f, 2), 0.5f, SettingsBridges.outlineVariant((ColorScheme) composer.consume(localColors)), composer, 54, 0);
                    final String developerTitle = ResourceBridges.stringResource(R.string.settings_developer, composer);
                    final String developerName = ResourceBridges.stringResource(R.string.settings_dev_name, composer);
                    final Painter developerIcon = ResourceBridges.painterResource(R.drawable.round_person_24, 0, composer);
                    // The developer handler is rebuilt when settings, context or callback changes;
                    // taps is captured with them but not compared.
                    final boolean developerChanged = composer.changed(settings) | composer.changed(context) | composer.changedInstance(callback);
                    Object developerValue = composer.rememberedValue();
                    if (developerChanged || developerValue == ComposerSlots.EMPTY) {
                        developerValue = new SettingsCallback(settings, context, callback, taps);
                        composer.updateRememberedValue(developerValue);
                    }
                    SettingsItemsKt.SettingsItem(developerTitle, developerName, developerIcon, null, (Function0) developerValue, composer, 512, 8);
                    return Unit.INSTANCE;
                }
                // On a skipped pass the composer keeps what the last execution emitted for this
                // group.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                final ActivityResultLauncher folderPicker = (ActivityResultLauncher) this.folderPickerOrCheckAction;
                final MutableState showIntervalDialog = (MutableState) this.intervalDialogOrLicenseAction;
                final ColumnScope columnScope = (ColumnScope) p0;
                final Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                columnScope.getClass();
                // When neither 0x2 nor 0x4 is set, the caller gave no change info for
                // columnScope. It is checked here, storing 4 if it changed and 2 if not, before
                // the skip test reads the flags.
                if ((flags & 0x6) == 0x0) {
                    flags |= composer.changedInstance(columnScope) ? 4 : 2;
                }
                // Mask 0x13 also tests bit 0x2, the columnScope-unchanged bit set above, so only
                // flags & 0x13 equal to 0x12 passes false. For example, 0x12 passes false, while
                // 0x14 passes true because the scope changed.
                if (composer.shouldExecute((flags & 0x13) != 0x12, flags & 0x1)) {
                    final String autoExportTitle = ResourceBridges.stringResource(R.string.auto_export_title, composer);
                    final String autoExportSummary = ResourceBridges.stringResource(R.string.auto_export_summary, composer);
                    final Painter autoExportIcon = ResourceBridges.painterResource(R.drawable.round_update_24, 0, composer);
                    final SettingsState settings = this.settings;
                    final boolean autoExport = settings.autoExport;
                    final boolean settingsChanged = composer.changed(settings) | composer.changed(folderPicker);
                    final Function1 callback = this.callback;
                    final boolean inputsChanged = settingsChanged | composer.changedInstance(callback);
                    Object switchValue = composer.rememberedValue();
                    // CommandAction captures settings, folderPicker and callback. Any of them
                    // changing must rebuild it, or the switch would act on stale state.
                    if (inputsChanged || switchValue == ComposerSlots.EMPTY) {
                        switchValue = new CommandAction(settings, folderPicker, callback);
                        composer.updateRememberedValue(switchValue);
                    }
                    SettingsItemsKt.SwitchItem(autoExportTitle, autoExportSummary, autoExportIcon, autoExport, (Function1) switchValue, composer, 512, 0);
                    // The nested content is a mode 0 instance sharing this instance's settings,
                    // folder picker, callback, context and dialog states. settings.autoExport is
                    // passed along with it, so the options follow the switch above.
                    AnimatedVisibilityKt.AnimatedVisibility(columnScope, settings.autoExport, null, null, null, null,
                            ComposableLambdas.composableLambda(639034813, new SettingsExportScreen(settings, folderPicker, callback, this.context, showIntervalDialog, this.passwordDialogOrTaps, 0), composer), composer,
                            flags & 0xE | 0x180000, 30);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 0: {
                final ActivityResultLauncher folderPicker = (ActivityResultLauncher) this.folderPickerOrCheckAction;
                final MutableState showIntervalDialog = (MutableState) this.intervalDialogOrLicenseAction;
                final AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) p0;
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                visibilityScope.getClass();
                // Mode 0 emits its own column layout node. Its children stack from the top,
                // centered horizontally, and every row below is composed inside it until endNode.
                final MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 0);
                final long compositionKey = composer.getCompositeKeyHashCode();
                // Folds the 64-bit key into an int by XOR of its two halves; key
                // 0x0000000100000002 gives 1 ^ 2 = 3.
                final int keyHash = (int) (compositionKey ^ compositionKey >>> 32);
                // Locals and the materialized Modifier are read before the node is opened, then
                // written into it below.
                final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                final Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                composer.getApplier().getClass();
                final Function0 nodeFactory = UiNodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                // While inserting, as on the first composition here, the composer builds a node
                // from the CONSTRUCTOR factory; on later passes it reuses the node already in
                // place.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                // Properties go onto the node after it is created or reused and before any child
                // is emitted: measure policy, locals, key hash, then the modifier.
                ComposeBridges.updaterSet(UiNodeSetters.SET_POLICY, composer, columnMeasurePolicy);
                ComposeBridges.updaterSet(UiNodeSetters.SET_LOCALS, composer, locals);
                ComposeBridges.updaterSet(UiNodeSetters.SET_KEY_HASH, composer, keyHash);
                ComposeBridges.updaterReconcile(ComposeBridges.ApplyOnDeactivatedNodeAssertion, composer);
                ComposeBridges.updaterSet(UiNodeSetters.SET_MODIFIER, composer, materialized);
                SettingsBridges.HorizontalDivider(ComposeBridges.padding(Modifier.Companion, 16.0f, 0.0f, 2), 0.5f, SettingsBridges.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 54, 0);
                final SettingsState settings = this.settings;
                // With no stored folder URI the lookup is skipped and the row falls back to the
                // no-folder text.
                final String folderUri = settings.folderUri;
                Cursor cursor = null;
                String folderName = null;
                // Look up the display name of the chosen export folder
                if (folderUri != null) {
                    final Uri uri = Uri.parse(folderUri);
                    // treeDocument returns the Context and document Uri to query; the display name
                    // is read through that Context's ContentResolver.
                    final Pair resolve = SettingsBridges.treeDocument(this.context, uri);
                    final Context resolvedContext = (Context) resolve.getFirst();
                    final Uri documentUri = (Uri) resolve.getSecond();
                    final ContentResolver contentResolver = resolvedContext.getContentResolver();
                    try {
                        // Only the _display_name column is requested, so column 0 holds it. An
                        // empty result or a null name leaves folderName null, and a null cursor
                        // makes moveToFirst throw into the catch below.
                        cursor = contentResolver.query(documentUri, new String[] { "_display_name" }, null, null, null);
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            folderName = cursor.getString(0);
                        }
                    }
                    catch (Exception ex) {
                        // Any failure is only logged; folderName stays null and the fallback text
                        // is used.
                        Log.w("DocumentFile", "Failed query: " + ex);
                    }
                    finally {
                        // The cursor is closed whether or not reading succeeded. A
                        // RuntimeException from close propagates, and any other exception is
                        // dropped.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            }
                            catch (RuntimeException ex) {
                                throw ex;
                            }
                            catch (Exception ignored) {
                            }
                        }
                    }
                }
                // The branches open replace groups with different keys because only the fallback
                // calls stringResource. This keeps the composer from mixing the two slot layouts
                // when a folder is chosen or cleared.
                if (folderName == null) {
                    composer.startReplaceGroup(-226340619);
                    folderName = ResourceBridges.stringResource(R.string.auto_export_no_folder, composer);
                }
                else {
                    composer.startReplaceGroup(-226347749);
                }
                ComposerGroups.endReplaceGroup(composer);
                final String folderTitle = ResourceBridges.stringResource(R.string.auto_export_folder, composer);
                final Painter folderIcon = ResourceBridges.painterResource(R.drawable.round_folder_24, 0, composer);
                final boolean pickerChanged = composer.changed(folderPicker);
                Object folderValue = composer.rememberedValue();
                // ExportStateCallback is given only the folder picker, so a change of picker is
                // the one reason to rebuild it.
                if (pickerChanged || folderValue == ComposerSlots.EMPTY) {
                    folderValue = new ExportStateCallback(folderPicker);
                    composer.updateRememberedValue(folderValue);
                }
                SettingsItemsKt.SettingsItem(folderTitle, folderName, folderIcon, null, (Function0) folderValue, composer, 512, 8);
                final String intervalTitle = ResourceBridges.stringResource(R.string.auto_export_interval, composer);
                // The subtitle is the string resource named by the selected interval's labelRes,
                // so changing the interval changes the text.
                final String intervalLabel = ResourceBridges.stringResource(settings.interval.labelRes, composer);
                final Painter intervalIcon = ResourceBridges.painterResource(R.drawable.round_refresh_24, 0, composer);
                Object intervalValue = composer.rememberedValue();
                // Only an EMPTY slot is checked, so the first ShowDialogAction stays in this slot
                // on every later pass.
                if (intervalValue == ComposerSlots.EMPTY) {
                    intervalValue = new ShowDialogAction(showIntervalDialog);
                    composer.updateRememberedValue(intervalValue);
                }
                SettingsItemsKt.SettingsItem(intervalTitle, intervalLabel, intervalIcon, null, (Function0) intervalValue, composer, 25088, 8);
                final String encryptTitle = ResourceBridges.stringResource(R.string.auto_export_encrypt, composer);
                final Painter encryptIcon = ResourceBridges.painterResource(R.drawable.round_lock_24, 0, composer);
                final boolean encrypt = settings.encrypt;
                final Function1 callback = this.callback;
                // Rebuilt when callback or settings changes; the password dialog state is captured
                // but not compared.
                final boolean encryptChanged = composer.changedInstance(callback) | composer.changed(settings);
                Object encryptValue = composer.rememberedValue();
                if (encryptChanged || encryptValue == ComposerSlots.EMPTY) {
                    encryptValue = new CommandAction(callback, this.passwordDialogOrTaps, settings);
                    composer.updateRememberedValue(encryptValue);
                }
                SettingsItemsKt.SwitchItem(encryptTitle, null, encryptIcon, encrypt, (Function1) encryptValue, composer, 512, 2);
                // settings.encrypt is read on the same pass for the switch and for the password
                // section, so both show the same value.
                final boolean passwordVisible = settings.encrypt;
                // The password content is wrapped in a composable lambda under a fixed key and
                // built from settings and the password dialog state.
                final Function3 passwordContent = ComposableLambdas.composableLambda(624421551, new ComposeContentLambda(7, settings, this.passwordDialogOrTaps), composer);
                // Uses ColumnScopeInstance as the receiver because the rows sit inside the column
                // node opened above, not in the visibility scope.
                AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, passwordVisible, null, null, null, null, passwordContent, composer, 1572870, 30);
                // Closes the column node; every child must be emitted before it, and nothing in
                // this branch is emitted after it.
                ComposerGroups.endNode(composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for modes 0 and 1. Any other mode value runs the default branch, which expects
     * Function0 values in the two object fields.
     */
    public SettingsExportScreen(final SettingsState settings, final ActivityResultLauncher folderPicker, final Function1 callback, final Context context, final MutableState showIntervalDialog, final MutableState showPasswordDialog, final int mode) {
        // Stores the folder picker and interval dialog state in the Object fields that mode 2 uses
        // for its actions; the password dialog state goes into passwordDialogOrTaps.
        this.mode = mode;
        this.settings = settings;
        this.folderPickerOrCheckAction = folderPicker;
        this.callback = callback;
        this.context = context;
        this.intervalDialogOrLicenseAction = showIntervalDialog;
        this.passwordDialogOrTaps = showPasswordDialog;
    }

    public SettingsExportScreen(final SettingsState settings, final Function1 callback, final Context context, final Function0 checkAction, final Function0 licenseAction, final MutableState taps) {
        // Always selects the default branch and stores the update check and license actions where
        // that branch casts them back to Function0.
        this.mode = 2;
        this.settings = settings;
        this.callback = callback;
        this.context = context;
        this.folderPickerOrCheckAction = checkAction;
        this.intervalDialogOrLicenseAction = licenseAction;
        this.passwordDialogOrTaps = taps;
    }

}
