/*
 * A ViewModel that holds the settings screen state and schedules or cancels a periodic WorkManager
 * job running AutoExportWorker. The constructor seeds a mutable state flow from the current
 * AppSettings values and exposes it read-only as settingsState. setAutoExportEnabled persists the
 * flag, updates the state, then calls scheduleAutoExport or cancels the job. Both paths use the
 * unique work name "auto_export_work", so enqueue and cancel address the same job. The repeat
 * period comes from the configured export interval, in days.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import off.kys.backtalk.data.worker.AutoExportWorker;

public final class AutoExportScheduler extends ViewModel {
    public final Application application;
    public final AppSettings config;
    public final Lazy<Context> contextProvider;
    public final MutableStateFlow<SettingsState> exportState;
    public final StateFlow<SettingsState> settingsState;
    public final BackupExporter exporter;
    public final ImportService importService;

    /**
     * Each state field is copied from the matching AppSettings value at construction time, so
     * later changes reach the flow only through methods that update exportState.
     */
    public AutoExportScheduler(Application app, AppSettings config, ImportService importService, BackupExporter exporter) {
        this.application = app;
        this.config = config;
        this.importService = importService;
        this.exporter = exporter;

        // The application context is resolved on the first getContext call and reused after that.
        this.contextProvider = LazyKt.lazy(app::getApplicationContext);

        this.exportState = StateFlowKt.MutableStateFlow(new SettingsState(
                config.themeMode.getValue(),
                config.dynamicColor.getValue(),
                config.lockEnabled.getValue(),
                config.secureScreen.getValue(),
                config.autoUpdate.getValue(),
                config.isAutoExportEnabled(),
                config.exportInterval.getValue(),
                config.autoExportUri.getValue(),
                config.autoExportEncrypted.getValue(),
                config.autoExportPassword.getValue(),
                config.hapticFeedback.getValue(),
                config.keepScreenOn.getValue(),
                config.devModeEnabled.getValue(),
                1040384));
        // Observers get a read-only view, so writes can only happen through this class's methods.
        this.settingsState = FlowKt.asStateFlow(this.exportState);
    }

    /**
     * Throws NullPointerException through getClass if the lazy provider yielded null.
     */
    public final Context getContext() {
        Object context = this.contextProvider.getValue();
        context.getClass();
        return (Context) context;
    }

    /**
     * The preference is written first with apply, which persists asynchronously, then the state is
     * updated, then the job is scheduled or cancelled.
     */
    public final void setAutoExportEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.config.prefs.edit();
        editor.putBoolean("auto_export_enabled", enabled);
        editor.apply();
        MutableStateFlow state;
        SettingsState value;
        // Rereads the freshest value on each pass and loops until compareAndSet accepts the new copy, so a
        // concurrent change to other fields is not overwritten.
        do {
            state = this.exportState;
            value = (SettingsState) state.getValue();
        } while (!state.compareAndSet(value, SettingsState.copy(value, null, false, false, false, false, enabled, null, null, false, null, false, false, false, false, null, false, null, null, null, false, 1048543)));
        if (enabled) {
            scheduleAutoExport();
            return;
        }
        // Cancelling by unique name stops both a pending run and future periods of the job
        // enqueued by scheduleAutoExport.
        WorkManager workManager = WorkManager.getInstance(getContext());
        workManager.cancelUniqueWork("auto_export_work");
    }

    /**
     * For a one-day interval, 86,400,000 ms is above the 900,000 ms minimum, so the period and the
     * flex both stay at 86,400,000. The flex is then kept within 300,000 ms and the period. With
     * zero days, both become 900,000, and coerceIn keeps the flex at 900,000.
     */
    public final void scheduleAutoExport() {
        ExportInterval value = this.config.exportInterval.getValue();
        long intervalDays = value.days;
        TimeUnit unit = TimeUnit.DAYS;
        unit.getClass();
        long flexMillis = unit.toMillis(intervalDays);
        String tag = "WM-WorkSpec";
        long minInterval = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS;
        // Interval and flex both use the export interval, clamped to the minimum allowed values
        if (flexMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis;
        if (flexMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
            intervalMillis = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS;
        } else {
            intervalMillis = flexMillis;
        }
        if (flexMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
            flexMillis = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS;
        }
        if (intervalMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long workInterval = intervalMillis >= PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS ? intervalMillis : minInterval;
        if (flexMillis < PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS) {
            Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > workInterval) {
            Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // The flex passed to the builder is clamped between the minimum flex and the period, so it
        // can never exceed the repeat interval.
        PeriodicWorkRequest.Builder workRequest = new PeriodicWorkRequest.Builder(AutoExportWorker.class, workInterval,
                TimeUnit.MILLISECONDS, RangesKt.coerceIn(flexMillis, PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS, workInterval), TimeUnit.MILLISECONDS);
        // The initial delay equals one full interval, so the first export runs only after a whole
        // period, not right after enabling.
        long delayDays = value.days;
        long initialDelay = unit.toMillis(delayDays);
        workRequest.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
        // Rejects a delay that would overflow when added to the current wall-clock time.
        if (Long.MAX_VALUE - System.currentTimeMillis() > initialDelay) {
            NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
            LinkedHashSet triggers = new LinkedHashSet<>();
            // The trigger set is always empty, so either branch gives no content URI triggers.
            // Only the type of the set depends on the API level.
            Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
            // No network is needed, and there are no content trigger delays.
            Constraints constraints = new Constraints(networkRequest, NetworkType.NOT_REQUIRED, false, false, false, true, -1L, -1L, contentUriTriggers);
            workRequest.setConstraints(constraints);
            PeriodicWorkRequest request = workRequest.build();
            WorkManager workManager = WorkManager.getInstance(getContext());
            // UPDATE keeps an already enqueued job under this name and applies the new spec to it,
            // so rescheduling after an interval change does not add a second job.
            workManager.enqueueUniquePeriodicWork("auto_export_work", ExistingPeriodicWorkPolicy.UPDATE, request);
        } else {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
    }
}
