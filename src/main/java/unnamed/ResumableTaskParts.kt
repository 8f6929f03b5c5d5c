@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeApi::class)

package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import off.kys.backtalk.data.local.entity.MessageEntity
import off.kys.github_app_updater_lib.model.github.GitHubRelease

// What ResumableTask's modes run: bridges to the libraries, the blocks and collectors they build,
// and the owners of the library blocks whose library type was not identified.

typealias BooleanState = MutableState<Boolean>
typealias SuspendBlock = suspend () -> Unit
typealias FloatAnimationState = AnimationState<Float, AnimationVector1D>
typealias PressList = ArrayList<PressInteraction.Press>

/** kotlinx's StateFlowImpl.updateState: with no [expected] value the flow takes [value]. */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected as T, value)
}

/** The same for a Compose state. */
fun <T> MutableState<T>.updateState(expected: Any?, value: T) {
    if (expected == null || this.value == expected) this.value = value
}

/** The clock dial's selection: 0 the hours, 1 the minutes. */
fun AnimationController.select(index: Int) {
    state.selection = if (index == 1) TimePickerSelectionMode.Minute else TimePickerSelectionMode.Hour
}

fun TimePickerState.selectionIndex(): Int = if (selection == TimePickerSelectionMode.Minute) 1 else 0

object TaskBridges {
    /** ConstraintTrackingWorker's doWork runs its private setup-and-run on the worker's executor. */
    suspend fun setupAndRun(worker: ConstraintTrackingWorker) = worker.doWork()

    fun requestFocus(item: FocusRequester) = item.requestFocus()

    suspend fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    suspend fun bringIntoView(node: DelegatableNode, rect: (() -> Rect?)?) = node.bringIntoView(rect)

    suspend fun receive(channel: ReceiveChannel<Unit>) = channel.receive()

    fun clock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    fun isActive(context: CoroutineContext) = context.isActive
}

fun CoroutineScope.scopeContext(): CoroutineContext = coroutineContext

/** MutatorMutex.mutate's block: runs [block], a `suspend () -> Any?`, holding [mutex] at [priority]. */
class MutateBlock(
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val block: Any,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = mutex.mutate(priority) { (block as suspend () -> Any?)() }
}

/** A frame loop's frame callback: kind 14 does nothing; wrapping [inner], it hands on the frame time in milliseconds. */
class FrameCallback(private val inner: ((Long) -> Any?)?, private val kind: Int) : (Long) -> Any? {
    constructor(kind: Int) : this(null, kind)

    override fun invoke(frameTimeNanos: Long): Any? = inner?.invoke(frameTimeNanos / 1_000_000L) ?: Unit
}

/** The update check's answers to the banner: kind 25 the release found (null: none newer), any other the error message. */
class UpdateCallback(private val kind: Int, private val model: BannerState) : (Any?) -> Unit {
    constructor(model: BannerState, kind: Int) : this(kind, model)

    override fun invoke(result: Any?) {
        model.updateState.value = if (kind == 25) (result as GitHubRelease?)?.let(::UpdateAvailable) else UpdateFailed(result as String)
    }
}

/** Suspend blocks of the tasks: kind 1 blinks a text field's cursor, 7 shows a message list on its feed. */
class TaskBlock(private val target: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (kind == 1) (target as CursorAnimationState).snapToVisibleAndAnimate()
        else (target as MessageFeed).messages.value = value as List<MessageEntity>
    }
}

/** Starts the sync [server] with [handler] answering its requests (kind 6); gives back the port. */
class ServerStart(
    private val server: SyncSocketManager,
    private val handler: Any,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = server.start(handler as suspend (SyncPacket) -> SyncPacket?)
}

/** Request blocks: kind 12 answers a sync request through the pairing manager; kind 1 runs its owner's block. */
class RequestBlock(private val target: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(request: Any?): Any? = when (kind) {
        12 -> (target as DevicePairingManager).handleRequest(request as SyncPacket)
        else -> (target as suspend (Any?) -> Any?)(request)
    }
}

/** The sync service's NSD registration; a failed one is logged and forgotten, so the next advertising does not unregister it. */
class NsdRegistration(private val helper: ServiceDiscovery) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(info: NsdServiceInfo) {}

    override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {
        Log.w("NsdRegistration", "Registration of ${info.serviceName} failed: $errorCode")
        if (helper.registrationListener === this) helper.registrationListener = null
    }

    override fun onServiceUnregistered(info: NsdServiceInfo) {}

    override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) {
        Log.w("NsdRegistration", "Unregistration of ${info.serviceName} failed: $errorCode")
    }
}

/** The message list a screen shows, kept current from the database by ResumableTask mode 15 or 24. */
class MessageFeed(val repository: MessageRepository) {
    val messages = MutableStateFlow<List<MessageEntity>>(emptyList())
}

class MessageFeedCollector(kind: Int, private val owner: MessageFeed) : FlowCollector<List<MessageEntity>> {
    override suspend fun emit(value: List<MessageEntity>) {
        owner.messages.value = value
    }
}

/** An interaction source's pressed, hovered and focused flags, as the interaction collectors keep them. */
class InteractionFlags(val interactionSource: InteractionSource) {
    var isPressed = false
    var isHovered = false
    var isFocused = false
}

/**
 * Collects [InteractionFlags]' interactions: kind 3 counts presses, hovers and focuses (foundation's
 * debug indication), 4 keeps the open presses in a list (collectIsPressedAsState), 7 counts presses
 * (material3's switch thumb).
 */
class InteractionTally(
    private val kind: Int,
    private val presses: Any,
    private val hovers: IntRef?,
    private val focuses: IntRef?,
    private val owner: InteractionFlags,
) : FlowCollector<Interaction> {
    constructor(kind: Int, presses: Any, owner: InteractionFlags) : this(kind, presses, null, null, owner)

    constructor(presses: IntRef, hovers: IntRef, focuses: IntRef, owner: InteractionFlags, kind: Int) : this(kind, presses, hovers, focuses, owner)

    override suspend fun emit(value: Interaction) {
        if (kind == 4) {
            val pressList = presses as PressList
            when (value) {
                is PressInteraction.Press -> pressList.add(value)
                is PressInteraction.Release -> pressList.remove(value.press)
                is PressInteraction.Cancel -> pressList.remove(value.press)
            }
            owner.isPressed = pressList.isNotEmpty()
            return
        }
        val pressCount = presses as IntRef
        when (value) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release, is PressInteraction.Cancel -> pressCount.element--
            is HoverInteraction.Enter -> hovers?.let { it.element++ }
            is HoverInteraction.Exit -> hovers?.let { it.element-- }
            is FocusInteraction.Focus -> focuses?.let { it.element++ }
            is FocusInteraction.Unfocus -> focuses?.let { it.element-- }
        }
        owner.isPressed = pressCount.element > 0
        if (hovers != null) owner.isHovered = hovers.element > 0
        if (focuses != null) owner.isFocused = focuses.element > 0
    }
}

// Owners of library blocks whose library type was not identified (modes 7, 10, 12, 16 and the last),
// each declared by what its block does with it.
interface UnplacedState {
    suspend fun a(value: UnplacedValue)
}

enum class UnplacedValue { i }

interface UnplacedHolder {
    val b: UnplacedHolder
    val g: Any?

    suspend fun f()
}

interface UnplacedAnimation {
    val k: Any?
}
