package unnamed

import android.hardware.biometrics.BiometricManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import off.kys.backtalk.R
import off.kys.backtalk.presentation.activity.MainActivity
import kotlin.coroutines.coroutineContext

/**
 * Suspend block shared by several coroutines; [mode] selects which one runs
 * against [target].
 */
class ResumableTask(private val mode: Int, private val target: Any?) {

    /** Item index to scroll to, only used by mode 11. */
    private var index = 0

    /**
     * Mode 11 is the only mode that reads index, so this is the only constructor that sets it.
     */
    constructor(listState: jv1, index: Int) : this(11, listState) {
        this.index = index
    }

    /**
     * The no-argument form selects mode 17 with no target. That mode reads its argument from the
     * receiver passed to invoke, not from target.
     */
    constructor() : this(17, null)

    /**
     * Each mode casts target to its own type, so a target of the wrong type fails here with
     * ClassCastException. Any mode not listed falls to the else branch.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (mode) {
        0 -> trackPlaybackProgress(target as AudioPlayer)
        1 -> sampleAmplitude(target as AudioRecorder)
        2 -> startAuthentication(target as MainActivity)
        3 -> animateToAnchor(target as n10)
        4 -> ConstraintTrackingWorker.f(target as ConstraintTrackingWorker)
        5 -> runDelayed(target as pz0?)
        6 -> collectWithRefs(target as bg0)
        7 -> {
            (target as my0).a(cj2.i)
            Unit
        }
        8 -> {
            w62.j(target as yz0, null)
            Unit
        }
        9 -> resetFlag(target as lf2)
        10 -> {
            (target as wh1).b.f()
            Unit
        }
        11 -> scrollToIndex(target as jv1)
        12 -> animateToZero(target as dv1)
        13 -> awaitFrames(target as m52)
        14 -> loadState(target as b62)
        15 -> {
            val owner = target as nb2
            owner.b.a.a.a.a().a(o9(1, owner))
            Unit
        }
        16 -> coroutineScope(aj2((target as ld2).g, null, 1))
        17 -> frameLoop(receiver as qb0)
        18 -> refreshState(target as yj3)
        19 -> {
            val node = target as pt3
            with(node.y) { node.invoke() }
            Unit
        }
        20 -> advertise(target as DeviceAdvertiser)
        21 -> {
            coroutineScope(oj(target as kc0, null, 1))
            Unit
        }
        22 -> {
            (target as a41).t()
            Unit
        }
        23 -> collectWithFlag(target as g12)
        24 -> {
            val owner = target as p34
            zm2.o(owner.b.a.a.a.a(), oj(owner, null, 7))
            Unit
        }
        25 -> collectWithRef(target as w34)
        26 -> {
            (target as o04).t()
            Unit
        }
        else -> {
            (target as c84).f()
            Unit
        }
    }

    /** Publishes the playback position as a fraction of the duration, about every 16 ms. */
    private suspend fun trackPlaybackProgress(player: AudioPlayer): Any? {
        // Loops until the coroutine is cancelled; there is no normal exit.
        while (true) {
            val mediaPlayer = player.mediaPlayer
            // The duration check guards the division below. For example, position 1500 of duration
            // 3000 gives 0.5.
            if (mediaPlayer != null && mediaPlayer.isPlaying && mediaPlayer.duration > 0) {
                val progress = player.progress
                val fraction = mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
                progress.k(null, fraction)
            }
            delay(16L)
        }
    }

    /** Appends the normalized recorder amplitude to the list every 100 ms. */
    private suspend fun sampleAmplitude(recorder: AudioRecorder): Any? {
        delay(100L)
        while (true) {
            // A failed amplitude read, or a missing recorder, counts as silence (0) rather than
            // ending the loop.
            val maxAmplitude = try {
                recorder.mediaRecorder?.maxAmplitude ?: 0
            } catch (e: Exception) {
                0
            }
            // 32767 maps to 1.0, so 8191 gives about 0.25; the clamp keeps the value within 0..1.
            val normalized = (maxAmplitude / 32767.0f).coerceIn(0.0f, 1.0f)
            val amplitudes = recorder.amplitudes
            // Appends rather than replaces, so the list grows by one entry per 100 ms tick.
            amplitudes.k(null, amplitudes.value + normalized)
            delay(100L)
        }
    }

    private suspend fun startAuthentication(activity: MainActivity): Any? {
        delay(100L)
        if (activity.isAuthenticating.value || activity.authStarted) return Unit
        // The flag is set before the checks below, so an early return still blocks later attempts.
        activity.authStarted = true
        val prompt = activity.launcherHolder.value
        val promptInfo = activity.promptInfo.value
        if (promptInfo == null) {
            at.j("PromptInfo cannot be null.")
            return null
        }
        val fragmentManager = prompt.a
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            return Unit
        }
        // Once state is saved, fragment transactions are not allowed, so the prompt is not
        // started.
        if (fragmentManager.P()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return Unit
        }
        // An existing fragment with this tag is reused, so repeated calls do not add a second one.
        var fragment = prompt.a.D("androidx.biometric.internal.BiometricFragment") as jq?
        if (fragment == null) {
            val hostedInActivity = prompt.b
            fragment = jq()
            val arguments = Bundle()
            arguments.putBoolean("host_activity", hostedInActivity)
            fragment.I(arguments)
            val transaction = hn(prompt.a)
            transaction.f(0, fragment, "androidx.biometric.internal.BiometricFragment")
            transaction.e(true, true)
            val manager = prompt.a
            manager.A(true)
            manager.E()
        }
        fragment.c0.d = promptInfo
        fragment.c0.j()
        val viewModel = fragment.c0
        val applicationContext = fragment.F().applicationContext
        val biometricManager: BiometricManager? =
            if (Build.VERSION.SDK_INT >= 29) kq.b(applicationContext) else null
        // A SecurityException here is ignored so that authentication still proceeds.
        if (Build.VERSION.SDK_INT >= 35 && biometricManager != null) {
            try {
                lq.a(biometricManager, 65536)
            } catch (e: SecurityException) {
                // ignored
            }
        }
        viewModel.j()
        val cryptoViewModel = fragment.c0
        cryptoViewModel.e = null
        if (Build.VERSION.SDK_INT < 30) {
            // The value steps 1, 3, 7, 15 (shift left, then OR 1). The step that reaches 15 sets e
            // and stops.
            var authenticators = 1
            while (authenticators <= 15) {
                if (authenticators == 15) {
                    cryptoViewModel.e = dj0.x()
                    break
                }
                authenticators = authenticators shl 1 or 1
            }
        }
        cryptoViewModel.j()
        val isDeviceCredentialAllowed = fragment.M()
        if (isDeviceCredentialAllowed) {
            fragment.c0.j = fragment.m(R.string.confirm_device_credential_password)
        } else {
            fragment.c0.j = null
        }
        val context = fragment.j()
        val sdk = Build.VERSION.SDK_INT
        // Only on API 29: if the arguments report no fingerprint, face or iris hardware, this path
        // is taken instead of the ones below. Each argument defaults to the package manager's
        // feature check.
        if (sdk == 29) {
            val fingerprintContext = fragment.j()
            if (!fragment.n.getBoolean(
                    "has_fingerprint",
                    fingerprintContext != null && fingerprintContext.packageManager != null &&
                        fingerprintContext.packageManager.hasSystemFeature("android.hardware.fingerprint")
                )
            ) {
                val faceContext = fragment.j()
                if (!fragment.n.getBoolean(
                        "has_face",
                        sdk >= 29 && faceContext != null && faceContext.packageManager != null &&
                            faceContext.packageManager.hasSystemFeature("android.hardware.biometrics.face")
                    )
                ) {
                    val irisContext = fragment.j()
                    if (!fragment.n.getBoolean(
                            "has_iris",
                            sdk >= 29 && irisContext != null && irisContext.packageManager != null &&
                                irisContext.packageManager.hasSystemFeature("android.hardware.biometrics.iris")
                        )
                    ) {
                        fragment.c0.m = true
                        fragment.O()
                        return Unit
                    }
                }
            }
        }
        if (!fragment.M() || ce3(mq(context, 0)).x(255) == 0) {
            if (fragment.c0.o) {
                // When c0.o is set, the start is posted after 600 ms instead of running now.
                fragment.d0.postDelayed(iq(fragment), 600L)
                return Unit
            }
            fragment.T()
            return Unit
        }
        fragment.c0.m = true
        fragment.O()
        return Unit
    }

    private suspend fun animateToAnchor(state: n10): Any? {
        if (state.z) {
            state.y.g(1)
        }
        val draggable = state.y
        val spec = state.B
        val targetValue = draggable.h(if (draggable.a.b() == 0) draggable.d else draggable.e)
        val mutex = draggable.g
        coroutineScope(vf2(qf2.PreventUserInput, mutex, a6(draggable, targetValue, spec, null, 1), null))
        return Unit
    }

    private suspend fun runDelayed(item: pz0?): Any? {
        if (item == null) return Unit
        // A null item returns at once, without waiting.
        delay(300L)
        pz0.a(item)
        return Unit
    }

    private suspend fun collectWithRefs(owner: bg0): Any? {
        val first = x53()
        val second = x53()
        val third = x53()
        val flow = owner.w.a
        val collector = py(first, second, third, owner, 3)
        mk3.k(flow, collector)
        return Unit
    }

    private suspend fun resetFlag(flag: lf2): Any? {
        // Clears the flag 2 s after it was seen set; an unset flag returns at once.
        if (!flag.value) return Unit
        delay(2000L)
        flag.value = false
        return Unit
    }

    private fun scrollToIndex(listState: jv1): Any? {
        val position = listState.d
        // The prefetch is reset only when the target differs from the current position.
        if (position.b.f() != index || position.c.f() != 0) {
            val prefetch = listState.m
            prefetch.f()
            prefetch.b = null
        }
        position.a(index, 0)
        position.e = null
        listState.j?.k()
        return Unit
    }

    private suspend fun animateToZero(owner: dv1): Any? {
        val animation = owner.k as ne
        y11.l(animation, 0.0f, w62.M(0.0f, 400.0f, 0.5f, 1), true, null, 8)
        return Unit
    }

    private suspend fun awaitFrames(node: m52): Any? {
        val pending = node.G
        if (pending != null) {
            ht.H(pending)
        }
        // Runs until the coroutine is cancelled.
        while (true) {
            if (node.B != null) {
                c71.I(coroutineContext).a(q61(pf1(14), 1))
                val call = node.B
                if (call != null) {
                    (call as uv2).d()
                }
            }
            val next = node.G
            if (next != null) {
                ht.H(next)
            }
        }
    }

    private suspend fun loadState(model: b62): Any? {
        val state = model.e
        // The loading state is published before the call. A failure with a null message is shown
        // as "Unknown error".
        state.k(null, v52.a)
        try {
            model.c.a(z(25, model), a62(model, 1))
        } catch (e: Exception) {
            state.k(null, w52(e.message ?: "Unknown error"))
        }
        return Unit
    }

    private suspend fun frameLoop(scope: qb0): Any? {
        while (h51.B(scope.o())) {
            c71.I(coroutineContext).a(pf1(14))
        }
        return Unit
    }

    private suspend fun refreshState(model: yj3): Any? {
        val uiState = model.g
        // Compare-and-set retry: the value is re-read and the update retried until i succeeds, so
        // a concurrent write is not overwritten.
        while (true) {
            val current = uiState.value
            if (uiState.i(
                    current,
                    wj3.a(
                        current, null, false, false, false, false, false, null, null, false, null,
                        false, false, false, true, null, false, null, null, null, false, 1040383
                    )
                )
            ) break
        }
        model.e.a()
        val refreshed = model.g
        // The same retry pattern applies here, and source values are re-read on each attempt.
        while (true) {
            val current = refreshed.value
            val source = model.c
            if (refreshed.i(
                    current,
                    wj3(
                        source.c.value, source.c(), false, false, false, false, null, null, false,
                        null, false, false, source.n.value, 1044476
                    )
                )
            ) break
        }
        return Unit
    }

    /** Starts the server and registers it over NSD under the device model name. */
    private suspend fun advertise(advertiser: DeviceAdvertiser): Any? {
        // The server is started first because the port it returns is needed for the registration.
        val port: Int = withContext(og0.k, oj(advertiser.server, aj2(advertiser, null, 12), null, 6))
        val helper = advertiser.nsdHelper
        val nsdManager = helper.nsdManager
        // Build.MODEL is not unique, and DNS-SD may rename the service on a conflict.
        val serviceName = Build.MODEL
        val deviceId = advertiser.settings.deviceId.value
        // The previous registration is removed first because NsdManager rejects a listener that is
        // already registered. This leaves one active registration.
        val previousListener = helper.registrationListener
        if (previousListener != null) {
            nsdManager.unregisterService(previousListener)
            helper.registrationListener = null
        }
        val serviceInfo = NsdServiceInfo()
        serviceInfo.serviceName = serviceName
        serviceInfo.serviceType = helper.serviceType
        serviceInfo.port = port
        // The deviceId attribute identifies the device even if the service name is changed.
        serviceInfo.setAttribute("deviceId", deviceId)
        val listener = NsdRegistration(helper)
        helper.registrationListener = listener
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener)
        return Unit
    }

    private suspend fun collectWithFlag(owner: g12): Any? {
        val flag = ye2()
        val flow = owner.a.a
        mk3.k(flow, sy0(4, flag, owner))
        return Unit
    }

    private suspend fun collectWithRef(owner: w34): Any? {
        val ref = x53()
        val flow = owner.w.a
        mk3.k(flow, sy0(7, ref, owner))
        return Unit
    }
}
