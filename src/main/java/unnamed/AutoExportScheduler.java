package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import off.kys.backtalk.data.worker.AutoExportWorker;

/**
 * Mirrors the preferences in an in-memory state and keeps one unique periodic job named
 * "auto_export_work" scheduled or cancelled to match.
 */
public final class AutoExportScheduler extends sc {
    public final Application application;
    public final AppSettings config;
    public final uw3 contextProvider;
    public final zp3 exportState;
    public final t43 exportRepository;
    public final jk4 clock;
    public final ao settings;

    public AutoExportScheduler(Application app, AppSettings config, ao settings, jk4 clock) {
        this.application = app;
        this.config = config;
        this.settings = settings;
        this.clock = clock;

        this.contextProvider = new uw3(new sc3(6, this));

        this.exportState = nw0.d(new SettingsState(
                (ThemeMode) config.themeMode.getValue(),
                config.c(),
                config.e(),
                config.f(),
                config.b(),
                config.isAutoExportEnabled(),
                (ExportInterval) config.exportInterval.getValue(),
                (String) config.h.getValue(),
                ((Boolean) config.j.getValue()).booleanValue(),
                (String) config.k.getValue(),
                config.d(),
                ((Boolean) config.m.getValue()).booleanValue(),
                ((Boolean) config.n.getValue()).booleanValue(),
                1040384));
        this.exportRepository = new t43(this.exportState);
    }

    public final Context getContext() {
        Object mo865invoke = this.contextProvider.getValue();
        // Throws NullPointerException if the provider yields null rather than returning a null
        // Context.
        mo865invoke.getClass();
        return (Context) mo865invoke;
    }

    public final void setAutoExportEnabled(boolean z) {
        SharedPreferences.Editor editor = this.config.preferences.edit();
        editor.putBoolean("auto_export_enabled", z);
        // apply() writes the preference asynchronously, so the in-memory state below is updated
        // before the write reaches disk.
        editor.apply();
        zp3 state;
        SettingsState value;
        // Rereads the freshest value on each pass and loops until i accepts the new copy, so a
        // concurrent change to other fields is not overwritten.
        do {
            state = this.exportState;
            value = (SettingsState) state.getValue();
        } while (!state.i(value, SettingsState.copy(value, null, false, false, false, false, z, null, null, false, null, false, false, false, false, null, false, null, null, null, false, 1048543)));
        if (z) {
            scheduleAutoExport();
            return;
        }
        bl4 workManager = bl4.b(getContext());
        mr3 tracer = workManager.b.m;
        // This name must match the one used when enqueuing, or the running job is not cancelled.
        String traceName = "CancelWorkByName_".concat("auto_export_work");
        bi3 serialExecutor = (bi3) workManager.d.j;
        g21.R(tracer, traceName, serialExecutor, new yw(workManager, 0));
    }

    public final void scheduleAutoExport() {
        ExportInterval value = (ExportInterval) this.config.exportInterval.getValue();
        long intervalDays = value.days;
        TimeUnit unit = TimeUnit.DAYS;
        unit.getClass();
        wm2 workRequest = new wm2(AutoExportWorker.class, 1);
        ll4 workSpec = (ll4) workRequest.c;
        long flexMillis = unit.toMillis(intervalDays);
        String tag = ll4.z;
        // 900000 ms is 15 minutes and 300000 ms is 5 minutes. A 1-day interval gives 86400000 ms,
        // so both interval and flex stay 86400000.
        long minInterval = 900000L;
        // Interval and flex both use the export interval, clamped to the minimum allowed values
        if (flexMillis < 900000L) {
            k42.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis;
        if (flexMillis < 900000L) {
            intervalMillis = 900000L;
        } else {
            intervalMillis = flexMillis;
        }
        if (flexMillis < 900000L) {
            flexMillis = 900000L;
        }
        if (intervalMillis < 900000L) {
            k42.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.h = intervalMillis >= 900000L ? intervalMillis : minInterval;
        if (flexMillis < 300000L) {
            k42.e().h(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        // These checks only log warnings. The flex clamp itself is applied on the next statement.
        if (flexMillis > workSpec.h) {
            k42.e().h(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        workSpec.i = y11.u(flexMillis, 300000L, workSpec.h);
        // The initial delay is one full interval, so the first export waits that long after
        // scheduling.
        long delayDays = value.days;
        ((ll4) workRequest.c).g = unit.toMillis(delayDays);
        // Enqueues only if adding the delay to the current time cannot overflow a long. Otherwise
        // it reports an error and schedules nothing.
        if (Long.MAX_VALUE - System.currentTimeMillis() > ((ll4) workRequest.c).g) {
            vh2 networkRequest = new vh2(null);
            LinkedHashSet triggers = new LinkedHashSet<>();
            // Content URI triggers are only passed on API 24 and later, and the set is empty here.
            Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? b20.T0(triggers) : ks0.i;
            t80 constraints = new t80(networkRequest, bi2.NOT_REQUIRED, false, false, false, true, -1L, -1L, contentUriTriggers);
            ((ll4) workRequest.c).j = constraints;
            iu2 request = (iu2) workRequest.a();
            bl4 workManager = bl4.b(getContext());
            mr3 tracer = workManager.b.m;
            // Unique periodic work under the same name that disabling cancels.
            String traceName = "enqueueUniquePeriodic_".concat("auto_export_work");
            bi3 serialExecutor = (bi3) workManager.d.j;
            g21.R(tracer, traceName, serialExecutor, new y04(4, workManager, request));
        } else {
            at.j("The given initial delay is too large and will cause an overflow!");
        }
    }
}
