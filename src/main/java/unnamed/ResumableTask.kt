/*
 * Runs one of several coroutine jobs, each picked by an integer mode that is fixed when the object
 * is built, against a single target object. The class is itself a suspend function type taking a
 * CoroutineScope, so an instance can be handed straight to a coroutine builder. The dispatching
 * invoke casts the target to the type its branch expects, and a target of another type fails at
 * that cast. Some branches loop until cancelled, such as the playback, amplitude and frame loops,
 * some act once and return, such as focus, authentication and service registration, and others
 * collect a flow. The only mutable field is index, which only the scroll branch reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.node.DelegatableNode
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.IntRef
import off.kys.backtalk.presentation.activity.MainActivity
import kotlin.coroutines.coroutineContext

/**
 * Suspend block shared by several coroutines; [mode] selects which one runs
 * against [target].
 * Launched as a coroutine block, it runs with the coroutine's scope as receiver.
 */
class ResumableTask(private val mode: Int, private val target: Any?) : suspend (CoroutineScope) -> Unit {

    /** Item index to scroll to, only used by mode 11. */
    private var index = 0

    /**
     * Fixes the mode at 11, then stores index after the primary constructor has run, where
     * scrollToIndex reads it.
     */
    constructor(listState: LazyListState, index: Int) : this(11, listState) {
        this.index = index
    }

    /**
     * Mode 17 needs no target because its frame loop works on the receiver scope.
     */
    constructor() : this(17, null)

    /** The (target, continuation, mode) form; its callers always pass a null continuation. */
    constructor(target: Any?, completion: Continuation<*>?, mode: Int) : this(mode, target)

    /**
     * Forwards the scope to the Any? overload as its receiver and drops its result; only mode 17
     * reads that receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke(scope as Any?)
    }

    /**
     * Any mode not listed, such as a negative value or one above 26, falls through to the else
     * branch and its cast.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (mode) {
        0 -> trackPlaybackProgress(target as AudioPlayer)
        1 -> sampleAmplitude(target as AudioRecorder)
        2 -> startAuthentication(target as MainActivity)
        3 -> animateToAnchor(target as RotationNode)
        4 -> TaskBridges.setupAndRun(target as ConstraintTrackingWorker)
        5 -> runDelayed(target as FocusRequester?)
        6 -> collectWithRefs(target as InteractionFlags)
        7 -> {
            (target as UnplacedState).a(UnplacedValue.i)
            Unit
        }
        8 -> {
            TaskBridges.bringIntoView(target as DelegatableNode, null)
            Unit
        }
        9 -> resetFlag(target as BooleanState)
        10 -> {
            (target as UnplacedHolder).b.f()
            Unit
        }
        11 -> scrollToIndex(target as LazyListState)
        12 -> animateToZero(target as UnplacedAnimation)
        13 -> awaitFrames(target as MagnifierNode)
        14 -> loadState(target as BannerState)
        15 -> {
            val owner = target as MessageFeed
            owner.repository.database.messageDao.getAllMessages().collect(MessageFeedCollector(1, owner))
            Unit
        }
        // coroutineScope returns only after the block and every child it launches have finished.
        16 -> coroutineScope(RequestBlock((target as UnplacedHolder).g, null, 1))
        // The receiver must be a CoroutineScope here, otherwise this cast throws.
        17 -> frameLoop(receiver as CoroutineScope)
        18 -> refreshState(target as AutoExportScheduler)
        19 -> {
            val node = target as SuspendingPointerInputModifierNodeImpl
            // Runs the node's pointer input handler with the handler as the receiver, so the call
            // inside resolves against it.
            with(node.pointerInputEventHandler) { node.invoke() }
            Unit
        }
        20 -> advertise(target as DevicePairingManager)
        21 -> {
            coroutineScope(TaskBlock(target as CursorAnimationState, null, 1))
            Unit
        }
        22 -> {
            (target as SuspendBlock).invoke()
            Unit
        }
        23 -> collectWithFlag(target as InteractionFlags)
        24 -> {
            val owner = target as MessageFeed
            TaskBridges.collectLatest(owner.repository.database.messageDao.getAllMessages(), TaskBlock(owner, null, 7))
            Unit
        }
        25 -> collectWithRef(target as InteractionFlags)
        26 -> {
            (target as SuspendBlock).invoke()
            Unit
        }
        else -> {
            (target as UnplacedHolder).f()
            Unit
        }
    }

    /** Publishes the playback position as a fraction of the duration, about every 16 ms. */
    private suspend fun trackPlaybackProgress(player: AudioPlayer): Any? {
        // Never exits normally; the loop stops only when delay throws because the coroutine was
        // cancelled.
        while (true) {
            val mediaPlayer = player.mediaPlayer
            // Requiring a positive duration avoids dividing by zero. A missing or paused player
            // skips the update but keeps polling. For example, a position of 1500 ms in a 6000 ms
            // track publishes 0.25.
            if (mediaPlayer != null && mediaPlayer.isPlaying && mediaPlayer.duration > 0) {
                val progress = player.progress
                val fraction = mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
                progress.updateState(null, fraction)
            }
            delay(16L)
        }
    }

    /** Appends the normalized recorder amplitude to the list every 100 ms. */
    private suspend fun sampleAmplitude(recorder: AudioRecorder): Any? {
        // Waits 100 ms once before the first sample.
        delay(100L)
        while (true) {
            // A null recorder, or an exception from reading the amplitude, both yield a sample of
            // 0.
            val maxAmplitude = try {
                recorder.mediaRecorder?.maxAmplitude ?: 0
            } catch (e: Exception) {
                0
            }
            // Divides by the largest 16-bit sample value and clamps to 0..1. For example, 16384
            // gives about 0.5, and any larger reading stops at 1.
            val normalized = (maxAmplitude / 32767.0f).coerceIn(0.0f, 1.0f)
            val amplitudes = recorder.amplitudes
            // Sets a new list with the sample appended instead of changing the old one, so readers
            // of the state see a new value.
            amplitudes.updateState(null, amplitudes.value + normalized)
            delay(100L)
        }
    }

    private suspend fun startAuthentication(activity: MainActivity): Any? {
        delay(100L)
        // Setting authStarted before prompting means each activity instance prompts at most once
        // through this path, even if this mode runs again.
        if (activity.isAuthenticated.value || activity.authStarted) return Unit
        activity.authStarted = true
        val prompt = activity.biometricPrompt.value
        val promptInfo = activity.promptInfo.value
        // The prompt was built on this activity, so its client fragment manager is this one.
        val fragmentManager = activity.supportFragmentManager
        // When this check returns early, authStarted has already been set, so a later run of this
        // mode also returns without prompting.
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            return Unit
        }
        // androidx.biometric adds its BiometricFragment to the activity and shows the system
        // prompt, with the device credential as the fallback the prompt info allows; the fragment
        // answers the activity's callback.
        // An existing fragment with this tag is reused, so repeated calls do not add a second one.
        prompt.authenticate(promptInfo)
        return Unit
    }

    private suspend fun animateToAnchor(state: RotationNode): Any? {
        // Switching selection to index 1 first makes the target below use minuteAngle.
        if (state.autoSwitchToMinute) {
            state.rotation.select(1)
        }
        val draggable = state.rotation
        val spec = state.animationSpec
        // Selection 0 targets the hour angle and any other selection the minute angle.
        // endValueForAnimation turns that angle into the value the animation ends on.
        val targetValue = draggable.endValueForAnimation(if (draggable.state.selectionIndex() == 0) draggable.hourAngle else draggable.minuteAngle)
        val mutex = draggable.mutex
        // The animation runs under the draggable's mutex at PreventUserInput priority, and
        // coroutineScope waits for it to finish.
        coroutineScope(MutateBlock(MutatePriority.PreventUserInput, mutex, AnimationSuspendLambda(draggable, targetValue, spec, null, 1), null))
        return Unit
    }

    private suspend fun runDelayed(item: FocusRequester?): Any? {
        // A null requester returns at once. Otherwise focus is requested after 300 ms.
        if (item == null) return Unit
        delay(300L)
        TaskBridges.requestFocus(item)
        return Unit
    }

    private suspend fun collectWithRefs(owner: InteractionFlags): Any? {
        // The three counters are shared with the collector, which keeps its tallies in them while
        // collect suspends for as long as the flow emits.
        val first = IntRef()
        val second = IntRef()
        val third = IntRef()
        val flow = owner.interactionSource.interactions
        val collector = InteractionTally(first, second, third, owner, 3)
        TaskBridges.collect(flow, collector)
        return Unit
    }

    private suspend fun resetFlag(flag: BooleanState): Any? {
        // Only a true flag is cleared, 2000 ms later. A false flag returns at once.
        if (!flag.value) return Unit
        delay(2000L)
        flag.value = false
        return Unit
    }

    private fun scrollToIndex(listState: LazyListState): Any? {
        // foundation's snapToItemIndexInternal: the item animations and prefetch are reset only when
        // the target differs from the current position; then the position is requested, its last
        // known key forgotten and the list remeasured.
        listState.snapToItemIndexInternal(index, 0, true)
        return Unit
    }

    private suspend fun animateToZero(owner: UnplacedAnimation): Any? {
        val animation = owner.k as FloatAnimationState
        // Springs to 0 with stiffness 400 and stops within 0.5 of the target. The true argument
        // starts timing from the state's last frame instead of a new frame.
        animation.animateTo(0.0f, spring(stiffness = 400.0f, visibilityThreshold = 0.5f), true)
        return Unit
    }

    private suspend fun awaitFrames(node: MagnifierNode): Any? {
        val pending = node.drawSignals
        // When a signal channel exists, the loop waits for one signal before its first round.
        if (pending != null) {
            TaskBridges.receive(pending)
        }
        // Runs until the coroutine is cancelled; with no draw signals to wait on, each round waits
        // for a frame, so the loop always suspends.
        while (true) {
            // A frame is awaited and the magnifier content updated only when a magnifier exists or
            // there is no signal channel. Otherwise the round just waits on the next signal.
            if (node.magnifier != null || node.drawSignals == null) {
                TaskBridges.clock(coroutineContext).withFrameNanos(FrameCallback(FrameCallback(14), 1))
                val magnifier = node.magnifier
                if (magnifier != null) {
                    magnifier.updateContent()
                }
            }
            val next = node.drawSignals
            if (next != null) {
                TaskBridges.receive(next)
            }
        }
    }

    private suspend fun loadState(model: BannerState): Any? {
        val state = model.updateState
        // Checking is published before the check starts, and an exception replaces it with a
        // failure that carries the message, or "Unknown error" when the message is null.
        state.updateState(null, UpdateChecking)
        try {
            model.checker.check(UpdateCallback(25, model), UpdateCallback(model, 1))
        } catch (e: Exception) {
            state.updateState(null, UpdateFailed(e.message ?: "Unknown error"))
        }
        return Unit
    }

    private suspend fun frameLoop(scope: CoroutineScope): Any? {
        // Checks that the scope is still active before each round, and each round waits for
        // exactly one frame.
        while (TaskBridges.isActive(scope.scopeContext())) {
            TaskBridges.clock(coroutineContext).withFrameNanos(FrameCallback(14))
        }
        return Unit
    }

    private suspend fun refreshState(model: AutoExportScheduler): Any? {
        val uiState = model.exportState
        // Compare-and-set retry: the value is re-read and the update retried until it succeeds, so
        // a concurrent write is not overwritten.
        while (true) {
            val current = uiState.value
            // The first pass swaps in a copy of the current state built from the listed argument
            // values.
            if (uiState.compareAndSet(
                    current,
                    SettingsState.copy(
                        current, null, false, false, false, false, false, null, null, false, null,
                        false, false, false, true, null, false, null, null, null, false, 1040383
                    )
                )
            ) break
        }
        // reload runs between the two updates, so the second state reads the reloaded theme,
        // dynamic colour and developer mode values.
        model.config.reload()
        val refreshed = model.exportState
        while (true) {
            val current = refreshed.value
            val source = model.config
            if (refreshed.compareAndSet(
                    current,
                    SettingsState(
                        source.themeMode.value, source.isDynamicColor(), false, false, false, false, null, null, false,
                        null, false, false, source.devModeEnabled.value, 1044476
                    )
                )
            ) break
        }
        return Unit
    }

    /** Starts the server and registers it over NSD under the device model name. */
    private suspend fun advertise(advertiser: DevicePairingManager): Any? {
        // The server is started on the IO dispatcher, and the port it returns is the one
        // advertised below.
        val port: Int = withContext(Dispatchers.IO, ServerStart(advertiser.transport, RequestBlock(advertiser, null, 12), null, 6))
        val helper = advertiser.discovery
        val nsdManager = helper.nsdManager
        val serviceName = Build.MODEL
        val deviceId = advertiser.settings.deviceId.value
        val previousListener = helper.registrationListener
        // Any earlier registration is removed first, so the helper holds at most one registration
        // listener.
        if (previousListener != null) {
            nsdManager.unregisterService(previousListener)
            helper.registrationListener = null
        }
        val serviceInfo = NsdServiceInfo()
        serviceInfo.serviceName = serviceName
        serviceInfo.serviceType = helper.serviceType
        serviceInfo.port = port
        // The device id travels as a DNS-SD TXT attribute, so peers that discover the service can
        // read it alongside the model name.
        serviceInfo.setAttribute("deviceId", deviceId)
        val listener = NsdRegistration(helper)
        helper.registrationListener = listener
        // registerService is asynchronous, and success or failure is reported to the listener
        // stored on the helper.
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener)
        return Unit
    }

    private suspend fun collectWithFlag(owner: InteractionFlags): Any? {
        // A single press list is shared with collector mode 4 while collect runs.
        val flag = PressList()
        val flow = owner.interactionSource.interactions
        TaskBridges.collect(flow, InteractionTally(4, flag, owner))
        return Unit
    }

    private suspend fun collectWithRef(owner: InteractionFlags): Any? {
        // A single counter is shared with collector mode 7 while collect runs.
        val ref = IntRef()
        val flow = owner.interactionSource.interactions
        TaskBridges.collect(flow, InteractionTally(7, ref, owner))
        return Unit
    }
}
