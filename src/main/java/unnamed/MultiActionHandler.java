/*
 * Runs one of seven behaviours behind a single Function1, picked by the branch index given at
 * construction, and each behaviour casts the bound receiver to its own type. A focus change either
 * starts tracking, or launches a job for each recorded key press and any pending pointer press
 * before clearing them. A table-id set is fanned out to a listener snapshot taken under a lock,
 * and a throwable goes to an error handler. Settings events write one preference and then swap a
 * new SettingsState into a state flow with a compare-and-set loop, or launch import, export and
 * refresh jobs. The remaining branches launch a context-menu press job, register a callback, or
 * turn a key event into typed text or an editor command and report whether it was consumed.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.collection.MutableLongObjectMap;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.UndoManager;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.ViewModelKt;
import androidx.room.ObserverWrapper;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One Function1 type whose behaviour is chosen by branch: values 0 to 5 each have their own
 * body, and any other value runs the key-event body.
 */
public final class MultiActionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once in the constructor and read on every invoke. The key-event body is the switch
     * default, so a branch value outside 0 to 5 becomes key handling rather than failing.
     */
    public final int branch;
    /**
     * The super call takes the arguments in FunctionReferenceImpl's order (arity, instance, type,
     * name, sig, flags).
     */
    public MultiActionHandler(int arity, Object instance, Class<?> type, String name, String sig,
                              int flags, int branch) {
        super(arity, instance, type, name, sig, flags);
        this.branch = branch;
    }

    /**
     * The argument p and the bound receiver are cast to a different type in each branch, so
     * pairing a branch with the wrong receiver or argument fails with ClassCastException at call
     * time. Branches 0 to 5 return Unit and the default returns a boxed Boolean.
     */
    @Override
    public final Object invoke(Object p) {
        switch (this.branch) {
            case 0: {
                // Unboxing means a null argument throws NullPointerException here, before any
                // state is touched.
                boolean focused = (boolean) p;
                TrackingNode node = (TrackingNode)this.receiver;
                // A long-keyed map from key to its active Press interaction. The scan below walks
                // its raw values and metadata arrays directly instead of iterating entries.
                MutableLongObjectMap keyPresses = node.currentKeyPressInteractions;
                if (focused) {
                    // Gaining focus only starts tracking; any presses already in the map are left
                    // as they are.
                    node.startTracking();
                } else {
                    // Per-item jobs are launched only while interactionSource is set, but the map is cleared
                    // and tracking stopped in both cases.
                    if (node.interactionSource != null) {
                        Object[] values = keyPresses.values;
                        // Each metadata long packs one control byte per slot for a group of eight
                        // slots, and slot i of group g holds its value at values[g * 8 + i].
                        long[] metadata = keyPresses.metadata;
                        // lastGroup is the index of the last metadata group; with fewer than two words
                        // it is negative and the scan is skipped.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int groupIndex = 0;
                            for(; true ; groupIndex++) {
                                long group = metadata[groupIndex];
                                // groups in which every slot is empty or deleted are skipped
                                if ((((~group << 7) & group) & -9187201950435737472L) != (-9187201950435737472L)) {
                                    // ~(groupIndex - lastGroup) >>> 31 is 1 only when groupIndex == lastGroup,
                                    // since groupIndex never passes lastGroup. With lastGroup = 2, groups 0 and
                                    // 1 scan 8 slots and group 2 scans 7.
                                    int iterations = 8 - (~(groupIndex - lastGroup) >>> 31);
                                    // Index of the group's first slot in values; for example,
                                    // group 2 starts at slot 16.
                                    int firstSlot = (groupIndex << 3);
                                    for(int j = 0 ; j < iterations ; j++) {
                                        // A control byte below 128 has its high bit clear, which
                                        // marks a slot holding a live entry. The shift then brings
                                        // the next slot's byte into the low eight bits.
                                        if ((group & 255) < 128) {
                                            PressInteraction.Press press = (PressInteraction.Press) values[firstSlot + j];
                                            // One ItemJob is launched per live press on the node's
                                            // coroutine scope, so each press gets its own job and
                                            // these jobs run apart from this call.
                                            Coroutines.launch(node.getCoroutineScope(), null, null,
                                                    new ItemJob(node, press), 3);
                                        }
                                        group >>= 8;
                                    }
                                    // Only the last group scans fewer than eight slots, so a short
                                    // group means the scan is complete.
                                    if (iterations != 8) break;
                                }
                                // Stops after the last group whether or not it held any live
                                // slots; otherwise the for loop moves on to the next group.
                                if (groupIndex == lastGroup) break;
                            }
                        }
                        // A pending indirect pointer press gets the same kind of job as a key
                        // press, even when the map scan found nothing.
                        PressInteraction.Press pendingPress = node.indirectPointerPressInteraction;
                        if (pendingPress != null) {
                            Coroutines.launch(node.getCoroutineScope(), null, null,
                                    new ItemJob(node, pendingPress), 3);
                        }
                    }
                    // Cleared only after every job has been created with its press, so the
                    // launches above still see each entry. Clearing also happens when
                    // interactionSource is null, so losing focus leaves no presses behind.
                    keyPresses.clear();
                    node.indirectPointerPressInteraction = null;
                    // Tracking stops last, after the map and the pending pointer press have been
                    // reset.
                    node.stopTracking();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Set<Integer> tableIds = (Set<Integer>)p;
                // Called only for its side effect: it throws NullPointerException if the set is
                // null, before the lock is taken.
                tableIds.getClass();
                ListenerRegistry registry = (ListenerRegistry) this.receiver;
                ReentrantLock lock = registry.lock;
                // The lock is held just long enough to copy the listener values into a list.
                // Notifying happens after unlock, so a listener that adds or removes listeners
                // during its callback does not change this pass, and no callback runs while the
                // lock is held.
                lock.lock();
                Iterable listeners;
                try {
                    listeners = CollectionsKt.toList(registry.listeners.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    // Each snapshot entry is cast to ObserverWrapper and given the same table-id
                    // set. An exception from one listener ends the loop, so later listeners in the
                    // snapshot are not notified.
                    Object entry = iterator.next();
                    ((ObserverWrapper)entry).notifyByTableIds$room_runtime_release(tableIds);
                }
                return Unit.INSTANCE;
            }
            // The argument must be a Throwable or null, and it is passed straight to the
            // receiver's error handler.
            case 2:
                ((ErrorHandler)this.receiver).onError((Throwable)p);
                return Unit.INSTANCE;
            case 3: {
                // config holds the SharedPreferences behind each setting, and exportState is the
                // flow that the settings branches update.
                AutoExportScheduler vm = (AutoExportScheduler) this.receiver;
                SettingsEvent event = (SettingsEvent) p;
                // Null check on the event: a null event throws here, before any preference is
                // written.
                event.getClass();
                AppSettings settings = vm.config;
                MutableStateFlow stateFlow = vm.exportState;
                // Events are matched in this order, subclasses by instanceof and the four
                // singleton events by equals. Any unmatched event reaches the final else and
                // throws.
                if (event instanceof SetThemeMode) {
                    Object value;
                    Object expected;
                    ThemeMode themeMode = ((SetThemeMode) event).mode;
                    settings.getClass();
                    themeMode.getClass();
                    // Each setting branch first writes its one preference key with apply(), which
                    // updates the in-memory preferences at once and writes to disk in the
                    // background. Only after that does it update the state flow.
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    // Stored by enum constant name, so renaming a ThemeMode constant makes values
                    // saved under the old name stop matching.
                    editor.putString("theme_mode", themeMode.name());
                    editor.apply();
                    // The current value is read and the copy is built inside the loop. If another
                    // writer changes the flow between getValue and compareAndSet, the copy is
                    // rebuilt from the newer state instead of overwriting that writer's change.
                    do {
                        // retried until the compare-and-set succeeds
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, themeMode, false,
                            false, false, false, false, null, null, false,
                            null, false, false, false, false, null, false, null, null,
                            null, false, 1048574)));
                } else if (event instanceof SetDynamicColor) {
                    Object value;
                    Object expected;
                    boolean dynamic = ((SetDynamicColor) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("dynamic_color", dynamic);
                    editor.apply();
                    // Same loop as for the theme mode, but the new value sits in the second
                    // argument position of copy and the trailing int constant differs. Each
                    // settings branch below pairs a different argument position with a different
                    // trailing constant; all other arguments are null or false.
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, dynamic,
                            false, false, false, false, null, null, false,
                            null, false, false, false, false, null, false, null, null,
                            null, false, 1048573)));
                } else if (event instanceof SetLockEnabled) {
                    Object value;
                    Object expected;
                    boolean lockEnabled = ((SetLockEnabled) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("lock_enabled", lockEnabled);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, lockEnabled, false, false, false, null, null, false,
                            null, false, false, false, false, null, false, null, null, null, false,
                            1048571)));
                } else if (event instanceof SetSecureScreen) {
                    Object value;
                    Object expected;
                    boolean secureScreen = ((SetSecureScreen) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("secure_screen", secureScreen);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, secureScreen, false, false, null, null, false,
                            null, false, false, false, false, null, false, null, null, null, false,
                            1048567)));
                } else if (event instanceof SetAutoUpdate) {
                    Object value;
                    Object expected;
                    boolean autoUpdateEnabled = ((SetAutoUpdate) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("auto_update", autoUpdateEnabled);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false,
                            false, false, autoUpdateEnabled,
                            false, null, null, false, null,
                            false, false, false, false, null, false, null,
                            null, null, false, 1048559)));
                } else if (event instanceof SetAutoExport) {
                    // Auto export is left entirely to setAutoExportEnabled; this branch writes no
                    // preference and does not touch the state flow itself.
                    boolean autoExportEnabled = ((SetAutoExport) event).enabled;
                    vm.setAutoExportEnabled(autoExportEnabled);
                } else if (event instanceof SetAutoExportInterval) {
                    Object value;
                    ExportInterval autoExportInterval = ((SetAutoExportInterval) event).interval;
                    settings.getClass();
                    autoExportInterval.getClass();
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    // Stored by enum name, like the theme mode.
                    editor.putString("auto_export_interval", autoExportInterval.name());
                    editor.apply();
                    Object expected;
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            autoExportInterval, null, false,
                            null, false, false, false, false, null, false, null,
                            null, null, false,
                            1048511)));
                    // Rescheduling happens only after the new interval is stored and published,
                    // and only if auto export is on. With auto export off, the interval is just
                    // stored.
                    if (settings.isAutoExportEnabled()) {
                        vm.scheduleAutoExport();
                    }
                } else if (event instanceof SetAutoExportUri) {
                    Object value;
                    Object expected;
                    Uri autoExportUri = ((SetAutoExportUri) event).uri;
                    // Persistable read and write access is taken before anything is saved. If the
                    // content resolver rejects the grant with an exception, neither the preference
                    // nor the state changes for this event.
                    vm.application.getContentResolver()
                            .takePersistableUriPermission(
                                    autoExportUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            );
                    // Kept in the URI's string form, in both the preference and the state.
                    String autoExportUriString = autoExportUri.toString();
                    autoExportUriString.getClass();
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putString("auto_export_uri", autoExportUriString);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, autoExportUriString, false,
                            null, false, false, false, false, null, false, null,
                            null, null, false,
                            1048447)));

                    // Picking a URI turns auto export on when it was off; otherwise it reschedules
                    // the existing auto export.
                    if (!settings.isAutoExportEnabled()) {
                        vm.setAutoExportEnabled(true);
                    } else {
                        vm.scheduleAutoExport();
                    }
                } else if (event instanceof SetAutoExportEncrypted) {
                    Object value;
                    Object expected;
                    boolean autoExportEncrypted = ((SetAutoExportEncrypted) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("auto_export_encrypted", autoExportEncrypted);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, autoExportEncrypted,
                            null, false, false, false, false, null, false, null,
                            null, null, false,
                            1048319)));
                } else if (event instanceof SetAutoExportPassword) {
                    Object value;
                    Object expected;
                    // The password string goes into the preference and the state exactly as the
                    // event carries it.
                    String autoExportPassword = ((SetAutoExportPassword) event).password;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putString("auto_export_password", autoExportPassword);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            autoExportPassword, false, false, false, false, null, false, null,
                            null, null, false,
                            1048063)));
                } else if (event instanceof SetHapticFeedback) {
                    Object value;
                    Object expected;
                    boolean hapticFeedback = ((SetHapticFeedback) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("haptic_feedback", hapticFeedback);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            null, hapticFeedback, false, false, false, null, false, null,
                            null, null, false,
                            1047551)));
                } else if (event instanceof SetKeepScreenOn) {
                    Object value;
                    Object expected;
                    boolean keepScreenOn = ((SetKeepScreenOn) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("keep_screen_on", keepScreenOn);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            null, false, keepScreenOn, false, false, null, false, null,
                            null, null, false,
                            1046527)));
                } else if (event instanceof SetDevMode) {
                    Object value;
                    Object expected;
                    boolean devModeEnabled = ((SetDevMode) event).enabled;
                    SharedPreferences.Editor editor = settings.prefs.edit();
                    editor.putBoolean("dev_mode_enabled", devModeEnabled);
                    editor.apply();
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            null, false, false, devModeEnabled, false, null, false, null,
                            null, null, false,
                            1044479)));
                } else if (event instanceof ImportFile) {
                    // Import, prepare-import, export and refresh only launch jobs on the
                    // view-model scope and return at once. No preference or state is touched in
                    // these branches.
                    ImportFile importEvent = (ImportFile) event;
                    Uri fileUri = importEvent.uri;
                    String password = importEvent.password;
                    Coroutines.launch(ViewModelKt.getViewModelScope(vm), null, null, new IndexedJob(vm, fileUri, password), 3);
                } else if (event instanceof PrepareImport) {
                    PrepareImport prepareEvent = (PrepareImport) event;
                    Uri fileUri = prepareEvent.uri;
                    Coroutines.launch(ViewModelKt.getViewModelScope(vm), null, null,
                            new UriJob(vm, fileUri), 3);
                } else if (event instanceof ExportFile) {
                    ExportFile exportEvent = (ExportFile) event;
                    Uri fileUri = exportEvent.uri;
                    String password = exportEvent.password;
                    // The export job receives the target URI, the password and the server-stats
                    // flag exactly as the event carries them.
                    boolean withServerStats = exportEvent.withServerStats;
                    Coroutines.launch(ViewModelKt.getViewModelScope(vm), null, null,
                            new ExportJob(vm, fileUri, password, withServerStats), 3);
                } else if (event.equals(ClearImportMessage.INSTANCE)) {
                    Object value;
                    Object expected;
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            null, false, false, false, false, null, false, null,
                            null, null, false,
                            917503)));
                } else if (event.equals(ClearExportMessage.INSTANCE)) {
                    Object value;
                    Object expected;
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            null, false, false, false, false, null, false, null,
                            null, null, false,
                            786431)));
                } else if (event.equals(ResetTransfer.INSTANCE)) {
                    Object value;
                    Object expected;
                    do {
                        expected = value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(expected, SettingsState.copy((SettingsState) value, null, false, false, false, false, false,
                            null, null, false,
                            null, false, false, false, false, null, false, null,
                            null, null, false,
                            409599)));
                } else if (event.equals(RunRefresh.INSTANCE)) {
                    // Refresh launches a ResumableTask with a null second argument and 18 as its
                    // third, on the same view-model scope as import and export.
                    Coroutines.launch(ViewModelKt.getViewModelScope(vm), null, null,
                            new ResumableTask(vm, null, 18), 3);
                } else {
                    // Reached only by an event type that none of the branches above handles.
                    throw new NoWhenBranchMatchedException();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                // The argument is unpacked into a long position by SettingsBridges.packedOffset.
                long position = SettingsBridges.packedOffset(p);
                PressNode node = (PressNode) this.receiver;
                node.getClass();
                // The provider comes from the node's composition local; when no provider is
                // present, nothing is launched.
                TextContextMenuProvider provider =  (TextContextMenuProvider) CompositionLocalConsumerModifierNodeKt.currentValueOf(node, TextContextMenuProviderKt.getLocalTextContextMenuDropdownProvider());
                if (provider != null) {
                    // The callback and the job both get the same node and position, and the job
                    // also gets the provider.
                    PressCallback dataProvider = new PressCallback(node, position);
                    Coroutines.launch(node.getCoroutineScope(), null, null,
                            new PressJob(node, position, provider, dataProvider), 3);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Each call adds the given callback to the receiver's callbacks collection;
                // nothing in this branch removes one.
                Function1 callback = (Function1) p;
                ((CallbackHost)this.receiver).callbacks.add(callback);
                return Unit.INSTANCE;
            }
            default: {
                // The argument becomes a native Android KeyEvent, and the receiver holds the text
                // value, key mapping, callbacks and undo manager used below.
                KeyEvent keyEvent = SettingsBridges.nativeKeyEvent(p);
                TextKeyProcessor keyInput = (TextKeyProcessor) this.receiver;
                TextPreparedSelectionState preparedSelectionState = keyInput.preparedSelectionState;
                boolean editable = keyInput.editable;
                CommitTextCommand typedCommand;
                // Only key-down events (ACTION_DOWN) whose character is not an ISO control are
                // treated as typing. Keys with no character report 0, which is a control, so they
                // go on to command mapping.
                if (!(keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar()))) {
                    typedCommand = null;
                } else {
                    // The combiner keeps a pending dead character between events: one event stores
                    // it and the next typed character consumes it.
                    DeadKeyCombiner deadKeys = keyInput.deadKeys;
                    deadKeys.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer typedChar = null;
                    if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT)!= 0) {
                        // the high bit marks a dead key that combines with the next character
                        deadKeys.pendingDeadChar = (unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK);
                    } else {
                        // With no pending dead key, the plain character is typed as it is.
                        Integer deadChar = deadKeys.pendingDeadChar;
                        if (deadChar == null) {
                            typedChar = unicodeChar;
                        } else {
                            // The pending accent is cleared before composing, so one dead key
                            // affects only the one character that follows it.
                            deadKeys.pendingDeadChar = null;
                            // getDeadChar returns 0 when the accent does not combine with the
                            // character. In that case the plain character is typed and the accent
                            // is dropped.
                            int composed = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                            typedChar = composed == 0 ? null : composed;
                            typedChar = typedChar != null ? typedChar : unicodeChar;
                        }
                    }
                    typedCommand = null;
                    // A dead key on its own commits nothing. typedCommand stays null, so the event
                    // falls through to command mapping.
                    if (typedChar != null) {
                        // appendCodePoint yields one or two chars, so a character outside the
                        // Basic Multilingual Plane becomes a surrogate pair.
                        String value = new StringBuilder().appendCodePoint(typedChar.intValue()).toString();
                        // The 1 places the cursor after the committed text.
                        typedCommand = new CommitTextCommand(value, 1);
                    }
                }
                KeyCommand command = null;
                boolean consumed = false;
                // A typed character in a read-only field is not consumed and skips command mapping
                // as well, so invoke returns false.
                if (typedCommand != null) {
                    if(editable) {
                        keyInput.apply(CollectionsKt.listOf(typedCommand));

                        // The cached horizontal position used for vertical moves is dropped,
                        // because typing has moved the cursor.
                        preparedSelectionState.resetCachedX();
                        consumed = true;
                    }
                } else {
                    // Only events whose type code is 2 are mapped to commands; any other type
                    // leaves command null and returns false.
                    if(SettingsBridges.keyEventType(keyEvent) == 2) {
                        keyInput.keyMapping.getClass();
                        // Modifier masks are compared as whole values, so for example 9 matches
                        // only that exact combination and not 8 or 1 alone.
                        int modifiers = KeyModifiers.maskOf(keyEvent);
                        // The passes run in order, and each later pass only fills command
                        // while it is still null, so the bindings for masks 9 and 1 win over
                        // everything after them.
                        if (modifiers == 9) {
                            // Mask 9 binds only the four plain arrow keys; the numpad arrows have
                            // no binding here and fall through to the later passes.
                            long keyCode = Key_androidKt.Key(keyEvent.getKeyCode());
                            command = EditorKeys.matches(keyCode, EditorKeys.LEFT) ? KeyCommand.SELECT_LINE_LEFT :
                                    EditorKeys.matches(keyCode, EditorKeys.RIGHT) ? KeyCommand.SELECT_LINE_RIGHT :
                                            EditorKeys.matches(keyCode, EditorKeys.UP) ? KeyCommand.SELECT_HOME : EditorKeys.matches(keyCode, EditorKeys.DOWN) ? KeyCommand.SELECT_END : command;
                        } else if (modifiers == 1) {
                            // Mask 1 adds backspace, which deletes back to the line start, on top
                            // of the line-wise arrow moves.
                            long keyCode = Key_androidKt.Key(keyEvent.getKeyCode());
                            command = EditorKeys.matches(keyCode, EditorKeys.LEFT) ? KeyCommand.LINE_LEFT :
                                    EditorKeys.matches(keyCode, EditorKeys.RIGHT) ? KeyCommand.LINE_RIGHT :
                                            EditorKeys.matches(keyCode, EditorKeys.UP) ? KeyCommand.HOME : EditorKeys.matches(keyCode, EditorKeys.DOWN) ? KeyCommand.END :
                                                    EditorKeys.matches(keyCode, EditorKeys.BACKSPACE) ? KeyCommand.DELETE_FROM_LINE_START : command;
                        }
                        long keyCode = Key_androidKt.Key(keyEvent.getKeyCode());
                        // Backspace deletes a character under masks 0, 8 and 12 and a word under
                        // masks 2 and 10. Enter and numpad enter give a new line under masks 0, 8,
                        // 2 and 10. Backspace with any other mask yields null here.
                        command = command == null ?
                                (EditorKeys.matches(keyCode, EditorKeys.BACKSPACE) ? (modifiers == 0 || modifiers == 8 || modifiers == 12 ? KeyCommand.DELETE_PREV_CHAR :
                                        modifiers == 2 || modifiers == 10 ? KeyCommand.DELETE_PREV_WORD : null) :
                                        ((EditorKeys.matches(keyCode, EditorKeys.ENTER) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_ENTER)) && (modifiers == 0 || modifiers == 8 || modifiers == 2 || modifiers == 10) ? KeyCommand.NEW_LINE : command)) :
                                command;
                        // Word and paragraph moves under masks 10 and 2. Example with mask 2 and
                        // left: the mask 9 and 1 passes are skipped, the backspace and enter pass
                        // leaves null, and this pass gives LEFT_WORD. With mask 8 and home, this
                        // pass gives SELECT_LINE_START and the next pass keeps it.
                        command = command == null ?
                                (modifiers == 10 ?
                                        (EditorKeys.matches(keyCode, EditorKeys.LEFT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_LEFT) ? KeyCommand.SELECT_LEFT_WORD : EditorKeys.matches(keyCode, EditorKeys.RIGHT) ||
                                                EditorKeys.matches(keyCode, EditorKeys.NUMPAD_RIGHT) ? KeyCommand.SELECT_RIGHT_WORD : EditorKeys.matches(keyCode, EditorKeys.UP) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_UP)
                                                ? KeyCommand.SELECT_PREV_PARAGRAPH : EditorKeys.matches(keyCode, EditorKeys.DOWN) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_DOWN) ? KeyCommand.SELECT_NEXT_PARAGRAPH : command) :
                                        (modifiers == 2 ?
                                                (EditorKeys.matches(keyCode, EditorKeys.LEFT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_LEFT) ? KeyCommand.LEFT_WORD : EditorKeys.matches(keyCode, EditorKeys.RIGHT) ||
                                                        EditorKeys.matches(keyCode, EditorKeys.NUMPAD_RIGHT) ? KeyCommand.RIGHT_WORD : EditorKeys.matches(keyCode, EditorKeys.UP) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_UP)
                                                        ? KeyCommand.PREV_PARAGRAPH : EditorKeys.matches(keyCode, EditorKeys.DOWN) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_DOWN) ? KeyCommand.NEXT_PARAGRAPH :
                                                        EditorKeys.matches(keyCode, EditorKeys.KEY_H) ? KeyCommand.DELETE_PREV_CHAR : EditorKeys.matches(keyCode, EditorKeys.DELETE) ? KeyCommand.DELETE_NEXT_WORD :
                                                                EditorKeys.matches(keyCode, EditorKeys.BACKSLASH) ? KeyCommand.DESELECT : command) :
                                                (modifiers == 8 ?
                                                        (EditorKeys.matches(keyCode, EditorKeys.HOME) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_HOME) ? KeyCommand.SELECT_LINE_START : EditorKeys.matches(keyCode, EditorKeys.END) ||
                                                                EditorKeys.matches(keyCode, EditorKeys.NUMPAD_END) ? KeyCommand.SELECT_LINE_END : command) :
                                                        (modifiers == 1 ? (EditorKeys.matches(keyCode, EditorKeys.DELETE) ? KeyCommand.DELETE_TO_LINE_END : command) : command)))) :
                                command;
                        // The last pass covers undo, redo and clipboard keys under masks 10 and 2,
                        // character selection under mask 8, and plain editing and navigation under
                        // mask 0. A key with no binding in any pass leaves command null.
                        command = command == null ?
                                (modifiers == 10 ? (EditorKeys.matches(keyCode, EditorKeys.KEY_Z) ? KeyCommand.REDO : command) :
                                        (modifiers == 2 ? (EditorKeys.matches(keyCode, EditorKeys.KEY_C) || EditorKeys.matches(keyCode, EditorKeys.INSERT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_INSERT) ? KeyCommand.COPY :
                                                EditorKeys.matches(keyCode, EditorKeys.KEY_V) ? KeyCommand.PASTE : EditorKeys.matches(keyCode, EditorKeys.KEY_X) ? KeyCommand.CUT : EditorKeys.matches(keyCode, EditorKeys.KEY_A) ? KeyCommand.SELECT_ALL :
                                                        EditorKeys.matches(keyCode, EditorKeys.KEY_Y) ? KeyCommand.REDO : EditorKeys.matches(keyCode, EditorKeys.KEY_Z) ? KeyCommand.UNDO : command) :
                                                (modifiers == 8 ? (EditorKeys.matches(keyCode, EditorKeys.LEFT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_LEFT) ? KeyCommand.SELECT_LEFT_CHAR :
                                                        EditorKeys.matches(keyCode, EditorKeys.RIGHT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_RIGHT) ? KeyCommand.SELECT_RIGHT_CHAR :
                                                                EditorKeys.matches(keyCode, EditorKeys.UP) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_UP) ? KeyCommand.SELECT_UP : EditorKeys.matches(keyCode, EditorKeys.DOWN) ||
                                                                        EditorKeys.matches(keyCode, EditorKeys.NUMPAD_DOWN) ? KeyCommand.SELECT_DOWN : EditorKeys.matches(keyCode, EditorKeys.PAGE_UP) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_PAGE_UP) ? KeyCommand.SELECT_PAGE_UP :
                                                                        EditorKeys.matches(keyCode, EditorKeys.PAGE_DOWN) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_PAGE_DOWN) ? KeyCommand.SELECT_PAGE_DOWN : EditorKeys.matches(keyCode, EditorKeys.HOME) ||
                                                                                EditorKeys.matches(keyCode, EditorKeys.NUMPAD_HOME) ? KeyCommand.SELECT_LINE_START : EditorKeys.matches(keyCode, EditorKeys.END) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_END) ? KeyCommand.SELECT_LINE_END :
                                                                                EditorKeys.matches(keyCode, EditorKeys.INSERT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_INSERT) ? KeyCommand.PASTE : command) : (modifiers == 0 ?
                                                                (EditorKeys.matches(keyCode, EditorKeys.LEFT) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_LEFT) ? KeyCommand.LEFT_CHAR : EditorKeys.matches(keyCode, EditorKeys.RIGHT) ||
                                                                        EditorKeys.matches(keyCode, EditorKeys.NUMPAD_RIGHT) ? KeyCommand.RIGHT_CHAR : EditorKeys.matches(keyCode, EditorKeys.UP) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_UP)
                                                                        ? KeyCommand.UP : EditorKeys.matches(keyCode, EditorKeys.DOWN) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_DOWN) ? KeyCommand.DOWN :
                                                                        EditorKeys.matches(keyCode, EditorKeys.CENTER) ? KeyCommand.CENTER : EditorKeys.matches(keyCode, EditorKeys.PAGE_UP) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_PAGE_UP) ? KeyCommand.PAGE_UP :
                                                                                EditorKeys.matches(keyCode, EditorKeys.PAGE_DOWN) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_PAGE_DOWN) ? KeyCommand.PAGE_DOWN : EditorKeys.matches(keyCode, EditorKeys.HOME) ||
                                                                                        EditorKeys.matches(keyCode, EditorKeys.NUMPAD_HOME) ? KeyCommand.LINE_START : EditorKeys.matches(keyCode, EditorKeys.END) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_END) ? KeyCommand.LINE_END :
                                                                                                EditorKeys.matches(keyCode, EditorKeys.ENTER) || EditorKeys.matches(keyCode, EditorKeys.NUMPAD_ENTER) ? KeyCommand.NEW_LINE :
                                                                                                        EditorKeys.matches(keyCode, EditorKeys.BACKSPACE) ? KeyCommand.DELETE_PREV_CHAR : EditorKeys.matches(keyCode, EditorKeys.DELETE) ? KeyCommand.DELETE_NEXT_CHAR :
                                                                                                                EditorKeys.matches(keyCode, EditorKeys.CUT) ? KeyCommand.CUT : EditorKeys.matches(keyCode, EditorKeys.COPY) ? KeyCommand.COPY : EditorKeys.matches(keyCode, EditorKeys.PASTE) ?
                                                                                                                        KeyCommand.PASTE : EditorKeys.matches(keyCode, EditorKeys.TAB) ? KeyCommand.TAB : command) : command)))) :
                                command;
                    }
                    // Commands that edit text are skipped in a read-only field and leave consumed
                    // false, while movement and selection commands still run.
                    if (command != null && (!command.getEditsText() || editable) ) {
                        // Starts true and is passed into the block, so the value returned is
                        // whatever the block leaves in it.
                        Ref.BooleanRef handled = new Ref.BooleanRef();
                        handled.element = true;
                        CommandBlock block = new CommandBlock(command, keyInput, handled);
                        TextFieldValue startState = keyInput.value;
                        // The prepared selection starts from the current value and shares
                        // preparedSelectionState with the typing path above.
                        TextFieldPreparedSelection selection = new TextFieldPreparedSelection(startState, keyInput.offsetMapping, keyInput.state.getLayoutResult(), preparedSelectionState);
                        block.invoke(selection);
                        // onValueChange fires only when the selection or the text differs from the
                        // start state; a command that changes nothing emits no value.
                        if (!SettingsBridges.sameSelection(selection, startState) || !Intrinsics.areEqual(selection.getText$foundation_release(), startState.getText())) {
                            keyInput.onValueChange.invoke(SettingsBridges.edited(startState, selection));
                        }
                        UndoManager undoManager = keyInput.undoManager;
                        // The next undo snapshot is forced after any command that ran, even if
                        // nothing changed.
                        if (undoManager != null) {
                            undoManager.forceNextSnapshot();
                        }
                        consumed = handled.element;
                    }
                }
                // The result is false for non-down events, unmapped keys, typed text in read-only
                // fields and blocked editing commands. Otherwise it is true for committed text, or
                // the handled flag for a command.
                return consumed;
            }
        }
    }
}
