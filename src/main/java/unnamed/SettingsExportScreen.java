package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import off.kys.backtalk.R;

/**
 * Three content lambdas share this one class, and mode picks which one runs. The two object fields
 * hold different types per mode, so each branch casts them to what its constructor stored.
 */
public final class SettingsExportScreen implements TriFunction {

    public final int mode;

    public final SettingsState settings;
    public final ActionCallback callback;
    public final Context context;
    // Export state in modes 0 and 1, update check action in mode 2
    public final Object stateOrCheckAction;
    // Interval state in modes 0 and 1, license action in mode 2
    public final Object intervalOrLicenseAction;
    public final ColorScheme colorScheme;

    // Mode 0: auto-export options, mode 1: auto-export switch and its section, mode 2: update and about entries
    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        switch (this.mode) {
            default: {
                final ComposeFunction checkAction = (ComposeFunction) this.stateOrCheckAction;
                final ComposeFunction licenseAction = (ComposeFunction) this.intervalOrLicenseAction;
                // The mode 2 constructor only accepts a ColorSchemeImpl, so this cast holds for
                // any instance built by it.
                final ColorSchemeImpl state = (ColorSchemeImpl) this.colorScheme;
                final ModifierScope modifierScope = (ModifierScope) p0;
                final Composer composer = (Composer) p1;
                final int flags = (Integer) p2;
                // Calling getClass on a null scope throws NullPointerException, so a missing scope
                // fails here rather than deeper in layout.
                modifierScope.getClass();
                if (composer.shouldExecute(flags & 0x1, (flags & 0x11) != 0x10)) {
                    composer.startReplaceableGroup(-872252609);
                    final String stringResource = KeyCodeMapper.stringResource(R.string.settings_auto_check_updates, composer);
                    final String stringResource2 = KeyCodeMapper.stringResource(R.string.settings_auto_check_updates_desc, composer);
                    final Painter painterResource = ResultKt.painterResource(R.drawable.round_update_24, 0, composer);
                    final SettingsState settings = this.settings;
                    final boolean checkUpdates = settings.checkUpdates;
                    final ActionCallback callback = this.callback;
                    final boolean changed = composer.changed(callback);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only on first composition or when callback changed.
                    // Otherwise the stored instance is reused, so the switch keeps a stable
                    // listener.
                    if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                        rememberedValue = new AutoCheckCallback(callback, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SwitchItem.switchItem(stringResource, stringResource2, painterResource, checkUpdates, (ActionCallback) rememberedValue, composer, 512, 0);
                    final String stringResource3 = KeyCodeMapper.stringResource(R.string.settings_check_updates_now, composer);
                    final String stringResource4 = KeyCodeMapper.stringResource(R.string.settings_check_updates_desc, composer);
                    final Painter painterResource2 = ResultKt.painterResource(R.drawable.round_refresh_24, 0, composer);
                    final Context context = this.context;
                    // The update check callback captures both context and checkAction, so a change
                    // in either must replace it.
                    final boolean changed2 = composer.changedValue(context) | composer.changed(checkAction);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerSentinels.EMPTY) {
                        rememberedValue2 = new UpdateCheckCallback(context, checkAction);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ResultKt.listItem(stringResource3, stringResource4, painterResource2, null, (ComposeFunction) rememberedValue2, composer, 512, 8);
                    // This closes the group opened above. The version, license and developer items
                    // are outside it.
                    composer.endGroup(false);
                    // The version text is a fixed literal and is never read from package data at
                    // runtime.
                    ResultKt.listItem(KeyCodeMapper.stringResource(R.string.settings_version, composer), "0.1.8 (18)",
                            ResultKt.painterResource(R.drawable.round_info_24, 0, composer), null, null, composer, 512, 24);
                    final Modifier padding = Paddings.padding(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2);
                    final CompositionLocalKey localColors = ThemeLocals.LocalColors;
                    Dividers.horizontalDivider(padding, 0.5f, ((DividerColors) composer.consume(localColors)).divider, composer, 54, 0);
                    ResultKt.listItem(KeyCodeMapper.stringResource(R.string.settings_license, composer), KeyCodeMapper.stringResource(R.string.settings_license_desc, composer),
                            ResultKt.painterResource(R.drawable.code_xml_24px, 0, composer), null, licenseAction, composer, 512, 8);
                    Dividers.horizontalDivider(Paddings.padding(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2), 0.5f, ((DividerColors) composer.consume(localColors)).divider, composer, 54, 0);
                    final String stringResource8 = KeyCodeMapper.stringResource(R.string.settings_developer, composer);
                    final String stringResource9 = KeyCodeMapper.stringResource(R.string.settings_dev_name, composer);
                    final Painter painterResource5 = ResultKt.painterResource(R.drawable.round_person_24, 0, composer);
                    final boolean changed3 = composer.changedValue(settings) | composer.changedValue(context) | composer.changed(callback);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == ComposerSentinels.EMPTY) {
                        rememberedValue3 = new SettingsCallback(settings, context, callback, state, 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    ResultKt.listItem(stringResource8, stringResource9, painterResource5, null, (ComposeFunction) rememberedValue3, composer, 512, 8);
                    return CoroutineUnit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return CoroutineUnit.INSTANCE;
            }
            case 1: {
                final ExportState exportState = (ExportState) this.stateOrCheckAction;
                final ColorScheme intervalState = (ColorScheme) this.intervalOrLicenseAction;
                final ModifierScope modifierScope = (ModifierScope) p0;
                final Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                modifierScope.getClass();
                // When neither 0x2 nor 0x4 is set, the caller gave no change info for
                // modifierScope. It is checked here, storing 4 if it changed and 2 if not, before
                // the skip test reads the flags.
                if ((flags & 0x6) == 0x0) {
                    flags |= composer.changed(modifierScope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 0x1, (flags & 0x13) != 0x12)) {
                    final String stringResource10 = KeyCodeMapper.stringResource(R.string.auto_export_title, composer);
                    final String stringResource11 = KeyCodeMapper.stringResource(R.string.auto_export_summary, composer);
                    final Painter painterResource6 = ResultKt.painterResource(R.drawable.round_update_24, 0, composer);
                    final SettingsState settings = this.settings;
                    final boolean autoExport = settings.autoExport;
                    final boolean changed4 = composer.changedValue(settings) | composer.changedValue(exportState);
                    final ActionCallback callback = this.callback;
                    final boolean changed5 = changed4 | composer.changed(callback);
                    Object rememberedValue4 = composer.rememberedValue();
                    // CommandAction captures settings, exportState and callback. Any of them
                    // changing must rebuild it, or the switch would act on stale state.
                    if (changed5 || rememberedValue4 == ComposerSentinels.EMPTY) {
                        rememberedValue4 = new CommandAction(settings, exportState, callback, 12);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    SwitchItem.switchItem(stringResource10, stringResource11, painterResource6, autoExport, (ActionCallback) rememberedValue4, composer, 512, 0);
                    // The nested content is a mode 0 instance sharing this instance's settings,
                    // export state, callback, context and colour scheme. settings.autoExport is
                    // passed along with it, so the options follow the switch above.
                    Dividers.surfaceItem(modifierScope, settings.autoExport, null, null, null, null,
                            ComposableLambdas.composableLambda(639034813, new SettingsExportScreen(settings, exportState, callback, this.context, intervalState, this.colorScheme, 0), composer), composer,
                            flags & 0xE | 0x180000, 30);
                    return CoroutineUnit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return CoroutineUnit.INSTANCE;
            }
            case 0: {
                final ExportState exportState = (ExportState) this.stateOrCheckAction;
                final ColorScheme intervalState = (ColorScheme) this.intervalOrLicenseAction;
                final ColumnScope columnScope = (ColumnScope) p0;
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                columnScope.getClass();
                final MeasurePolicy columnMeasurePolicy = Layouts.columnMeasurePolicy(Alignment.CenterHorizontally, Arrangement.Top, composer, 0);
                final long compositionKey = composer.compositionKey;
                // Folds the 64-bit key into an int by XOR of its high and low halves. For example,
                // 0x0000000100000002 gives 1 ^ 2 = 3.
                final int keyHash = (int) (compositionKey ^ compositionKey >>> 32);
                final Snapshot currentSnapshot = composer.currentSnapshot();
                final Modifier rememberModifier = ComposeUtils.rememberModifier(composer, ModifierCompanion.INSTANCE);
                ComposeNodes.Applier.getClass();
                final NodeFactory nodeFactory = ComposeLocals.NodeFactory;
                // This group stays open until endGroup(true) at the end of this branch, and every
                // item below is a child of this column node.
                composer.startRestartGroup();
                // A node is created only while inserting. On recomposition the existing node is
                // reused, and the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeLocals.LocalMeasurePolicy, composer, columnMeasurePolicy);
                NodeUpdater.set(ComposeLocals.LocalSnapshot, composer, currentSnapshot);
                final Integer keyHashValue = keyHash;
                NodeUpdater.set(ComposeLocals.LocalKey, composer, keyHashValue);
                NodeUpdater.apply(ComposeLocals.LocalDefault, composer);
                NodeUpdater.set(ComposeLocals.LocalModifier, composer, rememberModifier);
                Dividers.horizontalDivider(Paddings.padding(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2), 0.5f, ((DividerColors) composer.consume(ThemeLocals.LocalColors)).divider, composer, 54, 0);
                final SettingsState settings = this.settings;
                final String folderUri = settings.folderUri;
                Cursor cursor = null;
                String folderName = null;
                // Look up the display name of the chosen export folder
                if (folderUri != null) {
                    final Uri uri = Uri.parse(folderUri);
                    final UriPair resolve = UriPair.resolve(this.context, uri);
                    final Context resolvedContext = (Context) resolve.first;
                    final Uri documentUri = (Uri) resolve.second;
                    final ContentResolver contentResolver = resolvedContext.getContentResolver();
                    try {
                        // Only the display name column is requested, so it is always at index 0.
                        cursor = contentResolver.query(documentUri, new String[] { "_display_name" }, null, null, null);
                        // An empty result or a null name leaves folderName null.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            folderName = cursor.getString(0);
                        }
                    }
                    catch (Exception ex) {
                        Log.w("DocumentFile", "Failed query: " + ex);
                    }
                    finally {
                        if (cursor != null) {
                            try {
                                CloseUtils.close(cursor);
                            }
                            catch (RuntimeException ex) {
                                throw ex;
                            }
                            catch (Exception ignored) {
                            }
                        }
                    }
                }
                // The two branches open groups with different keys so the composer can tell which
                // path ran. Each opens exactly one group, closed by the endGroup below.
                if (folderName == null) {
                    composer.startReplaceableGroup(-226340619);
                    folderName = KeyCodeMapper.stringResource(R.string.auto_export_no_folder, composer);
                }
                else {
                    composer.startReplaceableGroup(-226347749);
                }
                composer.endGroup(false);
                final String stringResource12 = KeyCodeMapper.stringResource(R.string.auto_export_folder, composer);
                final Painter painterResource7 = ResultKt.painterResource(R.drawable.round_folder_24, 0, composer);
                final boolean changed5 = composer.changedValue(exportState);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == ComposerSentinels.EMPTY) {
                    rememberedValue5 = new ExportStateCallback(exportState, 4);
                    composer.updateRememberedValue(rememberedValue5);
                }
                ResultKt.listItem(stringResource12, folderName, painterResource7, null, (ComposeFunction) rememberedValue5, composer, 512, 8);
                final String stringResource13 = KeyCodeMapper.stringResource(R.string.auto_export_interval, composer);
                // The interval row shows the label resource of the currently stored interval.
                final String stringResource14 = KeyCodeMapper.stringResource(settings.interval.labelRes, composer);
                final Painter painterResource8 = ResultKt.painterResource(R.drawable.round_refresh_24, 0, composer);
                Object rememberedValue6 = composer.rememberedValue();
                if (rememberedValue6 == ComposerSentinels.EMPTY) {
                    rememberedValue6 = new IntervalCallback(intervalState, 23);
                    composer.updateRememberedValue(rememberedValue6);
                }
                ResultKt.listItem(stringResource13, stringResource14, painterResource8, null, (ComposeFunction) rememberedValue6, composer, 25088, 8);
                final String stringResource15 = KeyCodeMapper.stringResource(R.string.auto_export_encrypt, composer);
                final Painter painterResource9 = ResultKt.painterResource(R.drawable.round_lock_24, 0, composer);
                final boolean encrypt = settings.encrypt;
                final ActionCallback callback = this.callback;
                // This rebuilds the encrypt callback when callback or settings changes.
                final boolean changed6 = composer.changed(callback) | composer.changedValue(settings);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed6 || rememberedValue7 == ComposerSentinels.EMPTY) {
                    rememberedValue7 = new CommandAction(callback, this.colorScheme, settings);
                    composer.updateRememberedValue(rememberedValue7);
                }
                // The encrypt switch has no description line.
                SwitchItem.switchItem(stringResource15, null, painterResource9, encrypt, (ActionCallback) rememberedValue7, composer, 512, 2);
                final boolean encrypt2 = settings.encrypt;
                final ComposableLambda composableLambda2 = ComposableLambdas.composableLambda(624421551, new SettingsSectionContent(7, settings, this.colorScheme), composer);
                // The second section is driven by settings.encrypt, read fresh after the switch.
                Dividers.surfaceItem(ModifierScope.INSTANCE, encrypt2, null, null, null, null, composableLambda2, composer, 1572870, 30);
                composer.endGroup(true);
                return CoroutineUnit.INSTANCE;
            }
        }
    }

    /**
     * Used for modes 0 and 1. Any other mode value runs the default branch, which expects
     * ComposeFunction values in the two object fields.
     */
    public SettingsExportScreen(final SettingsState settings, final ExportState exportState, final ActionCallback callback, final Context context, final ColorScheme intervalState, final ColorScheme colorScheme, final int mode) {
        this.mode = mode;
        this.settings = settings;
        this.stateOrCheckAction = exportState;
        this.callback = callback;
        this.context = context;
        this.intervalOrLicenseAction = intervalState;
        this.colorScheme = colorScheme;
    }

    /**
     * Always yields mode 2, storing the two actions in the shared object fields.
     */
    public SettingsExportScreen(final SettingsState settings, final ActionCallback callback, final Context context, final ComposeFunction checkAction, final ComposeFunction licenseAction, final ColorSchemeImpl colorScheme) {
        this.mode = 2;
        this.settings = settings;
        this.callback = callback;
        this.context = context;
        this.stateOrCheckAction = checkAction;
        this.intervalOrLicenseAction = licenseAction;
        this.colorScheme = colorScheme;
    }

}
