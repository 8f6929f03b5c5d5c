@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleContentProvider
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import off.kys.backtalk.R
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.TimeZone

/** The contents that ComposeUtils' chat composables hand to material3 (buttons, texts, pickers). */
object ComposeUtilsParts {
    private val Pause = materialIcon(name = "Filled.Pause") {
        materialPath {
            moveTo(6f, 19f); horizontalLineToRelative(4f); verticalLineTo(5f); horizontalLineTo(6f); verticalLineToRelative(14f); close()
            moveTo(14f, 5f); verticalLineToRelative(14f); horizontalLineToRelative(4f); verticalLineTo(5f); horizontalLineToRelative(-4f); close()
        }
    }

    /** The markers that bold, italic, underline, strikethrough and monospace put around the selection. */
    private val FormatMarkers = arrayOf("**", "*", "__", "~~", "`")

    /** A format button's action: wraps the input's selection in the markers of format [kind]. */
    fun formatAction(kind: Int, onSelectionFormat: (String, String) -> Unit): () -> Unit = {
        onSelectionFormat(FormatMarkers[kind], FormatMarkers[kind])
    }

    /**
     * A content block as the app's lambda classes are: a plain (Composer, Int) function that
     * composes [content] whenever it is invoked, so new captured values always show.
     */
    private fun content(content: @Composable () -> Unit): ComposableContent = { composer, _ -> ComposeBridges.compose(composer, content) }

    /** A format button's label. */
    fun formatLabel(label: String): ComposableContent = content { Text(label) }

    /** The voice player's play or pause icon. */
    fun playPauseIcon(color: Long, isActive: Boolean): ComposableContent = content {
        Icon(if (isActive) Pause else Icons.Filled.PlayArrow, stringResource(if (isActive) R.string.voice_pause else R.string.voice_play),
            tint = Color(color.toULong()))
    }

    /** Play/pause: pauses the playing message, resumes a paused one, else starts this one. */
    fun togglePlayback(isActive: Boolean, player: AudioPlayer, messageId: String, progress: Float, currentId: State<String?>): () -> Unit = {
        when {
            isActive -> player.pause()
            currentId.value == messageId && progress > 0f -> player.resume()
            else -> player.play(messageId)
        }
    }

    /** Waveform bars from the left, as many as fit; the part before [progress] takes the full colour, the rest is faded. */
    fun drawWaveform(stepPx: Float, samples: List<*>, progress: Float, color: Long, barPx: Float): (DrawScope) -> Unit = { scope ->
        val played = Color(color.toULong())
        samples.forEachIndexed { index, sample ->
            if (index * stepPx + barPx > scope.size.width) return@forEachIndexed
            val height = ((sample as Number).toFloat().coerceIn(0.05f, 1f)) * scope.size.height
            val fraction = if (samples.isEmpty()) 0f else index.toFloat() / samples.size
            scope.drawRect(if (fraction < progress) played else played.copy(alpha = 0.3f),
                Offset(index * stepPx, (scope.size.height - height) / 2f), Size(barPx, height))
        }
    }

    val reminderTitle: @Composable () -> Unit = { Text(stringResource(R.string.chat_reminder_notification_title)) }

    val reminderText: @Composable () -> Unit = { Text(stringResource(R.string.chat_reminder_permission_rationale)) }

    val intervalIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.round_update_24), null) }

    val intervalTitle: @Composable () -> Unit = { Text(stringResource(R.string.auto_export_interval)) }

    /** Voyager's default screen content: the screen itself. */
    val screenContent = { _: AnimatedVisibilityScope, screen: Screen, composer: Composer, _: Int -> ComposeBridges.compose(composer) { screen.Content() } }

    /** A transition's content: the screen inside the navigator's saveable state. */
    fun transitionContent(navigator: Navigator, content: ScreenTransitionContent): (AnimatedContentScope, Screen, Composer, Int) -> Unit = { scope, screen, composer, _ ->
        ComposeBridges.compose(composer) { navigator.saveableState("transition", screen) { content(scope, screen, currentComposer, 1) } }
    }

    /** Voyager's SlideTransition: the new screen slides in from the end on push and from the start on pop. */
    fun slideTransition(navigator: Navigator, orientation: SlideOrientation, animationSpec: FiniteAnimationSpec<IntOffset>): AnimatedContentTransitionScope<Screen>.() -> ContentTransform = {
        val (initialOffset, targetOffset) = when (navigator.lastEvent) {
            StackEvent.Pop -> ({ size: Int -> -size }) to ({ size: Int -> size })
            else -> ({ size: Int -> size }) to ({ size: Int -> -size })
        }
        when (orientation) {
            SlideOrientation.Horizontal -> slideInHorizontally(animationSpec, initialOffset) togetherWith slideOutHorizontally(animationSpec, targetOffset)
            SlideOrientation.Vertical -> slideInVertically(animationSpec, initialOffset) togetherWith slideOutVertically(animationSpec, targetOffset)
        }
    }

    fun textButton(label: Int, onClick: () -> Unit): ComposableContent = content { TextButton(onClick) { Text(stringResource(label)) } }

    /** Date dialog's OK: hides it and shows the time dialog. */
    fun dateConfirm(dateVisible: MutableState<Boolean>, timeVisible: MutableState<Boolean>): ComposableContent =
        textButton(android.R.string.ok) { dateVisible.value = false; timeVisible.value = true }

    fun datePicker(state: DatePickerState): (ColumnScope, Composer, Int) -> Unit = { _, composer, _ -> ComposeBridges.compose(composer) { DatePicker(state) } }

    /** Time dialog: the picker with Cancel and OK; OK passes the chosen day at the chosen local time (epoch ms). */
    fun timeDialog(time: TimePickerState, timeVisible: MutableState<Boolean>, date: DatePickerState, onAction: (Long) -> Unit): ComposableContent = content {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                TimePicker(time)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton({ timeVisible.value = false }) { Text(stringResource(android.R.string.cancel)) }
                    TextButton({
                        timeVisible.value = false
                        onAction(scheduledTime(date.selectedDateMillis ?: System.currentTimeMillis(), time.hour, time.minute))
                    }) { Text(stringResource(android.R.string.ok)) }
                }
            }
        }
    }

    /** The picker's day (UTC midnight) at [hour]:[minute] in the device's time zone. */
    fun scheduledTime(dateMillis: Long, hour: Int, minute: Int): Long {
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = dateMillis }
        return Calendar.getInstance().apply {
            clear()
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), hour, minute)
        }.timeInMillis
    }

    /** The auto export intervals as radio rows. */
    fun intervalOptions(selected: MutableState<ExportInterval>): ComposableContent = content {
        Column {
            for (interval in ExportInterval.entries) {
                Row(Modifier.fillMaxWidth().selectable(selected.value == interval) { selected.value = interval },
                    verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected.value == interval, null)
                    Text(stringResource(interval.labelRes), Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}

/** The shapes of the callbacks, contents and specs that ComposeUtils' functions take. */
typealias Action = () -> Unit
typealias Producer = () -> Any?
typealias ComposableContent = (Composer, Int) -> Unit
typealias FormatCallback = (String, String) -> Unit
typealias TimeCallback = (Long) -> Unit
typealias IntervalCallback = (ExportInterval) -> Unit
typealias IntervalState = MutableState<ExportInterval>
typealias VisibleState = MutableState<Boolean>
typealias AnySaver = Saver<Any?, Any>
typealias HolderContent = (SaveableStateHolder, Composer, Int) -> Unit
typealias SaveableStateContent = (String, ComposableContent, Composer, Int) -> Unit
typealias NextProvider = () -> ScreenLifecycleContentProvider?
typealias ScreenKeyOf = (Screen) -> Any?
typealias ScreenTransitionContent = (AnimatedVisibilityScope, Screen, Composer, Int) -> Unit
typealias ScreenTransitionSpec = AnimatedContentTransitionScope<Screen>.() -> ContentTransform
typealias SlideSpec = FiniteAnimationSpec<IntOffset>
typealias BlockingTask = suspend CoroutineScope.() -> Any?
typealias SequenceBlock = suspend SequenceScope<Any?>.() -> Unit

/** foundation's LegacyTextFieldState (internal), which the handwriting-gesture helpers read. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
typealias TextFieldState = androidx.compose.foundation.text.LegacyTextFieldState

/** rememberSaveable's holder (private in runtime-saveable): registers its value with the registry while remembered. */
class SaveableHolder(
    private var saver: Saver<Any?, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    @JvmField var value: Any?,
    @JvmField var inputs: Array<Any?>,
) : SaverScope, RememberObserver {
    private var entry: SaveableStateRegistry.Entry? = null
    private val valueProvider = { with(saver) { save(requireNotNull(value) { "Value should be initialized" }) } }

    fun update(saver: Saver<Any?, Any>, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<Any?>) {
        var entryIsOutdated = false
        if (this.registry !== registry) {
            this.registry = registry
            entryIsOutdated = true
        }
        if (this.key != key) {
            this.key = key
            entryIsOutdated = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        val saved = valueProvider()
        require(saved == null || registry.canBeSaved(saved)) { ComposeUtils.saveableErrorMessage(saved) }
        entry = registry.registerProvider(key, valueProvider)
    }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() = register()

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}

/** Lazy layouts' state holder (private in foundation): forgets the state of items that left the composition when saving. */
class LazySaveableStateHolder(
    private val wrappedRegistry: SaveableStateRegistry,
    private val wrappedHolder: SaveableStateHolder,
) : SaveableStateRegistry by wrappedRegistry, SaveableStateHolder {
    constructor(parentRegistry: SaveableStateRegistry?, restored: Map<String, List<Any?>>?, wrappedHolder: SaveableStateHolder) :
        this(SaveableStateRegistry(restored) { parentRegistry?.canBeSaved(it) ?: true }, wrappedHolder)

    private val previouslyComposedKeys = mutableSetOf<Any>()

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        wrappedHolder.SaveableStateProvider(key, content)
        DisposableEffect(key) {
            previouslyComposedKeys -= key
            onDispose { previouslyComposedKeys += key }
        }
    }

    override fun removeState(key: Any) = wrappedHolder.removeState(key)

    override fun performSave(): Map<String, List<Any?>> {
        previouslyComposedKeys.forEach { wrappedHolder.removeState(it) }
        return wrappedRegistry.performSave()
    }
}

/** Voyager SlideTransition's direction. */
enum class SlideOrientation { Horizontal, Vertical }

/** A drag's velocity tracker. */
class DragVelocity(@JvmField val tracker: VelocityTracker = VelocityTracker())

/** The last three moves of a drag, a ring whose next slot to overwrite is [index]. */
class DragSamples(@JvmField var index: Int = 0, @JvmField val samples: MutableObjectList<PointerInputChange> = MutableObjectList(3))

/** Which position component a drag follows: 1 is x, 2 is y, anything else the whole offset. */
class DragAxis(@JvmField val axis: Int)

/** A step of the supertype search: a type and the step it was reached from (kotlin-reflect's, package-private). */
class SubtypePath(private val type: KotlinType, private val previous: SubtypePath?) {
    fun getType(): KotlinType = type

    fun getPrevious(): SubtypePath? = previous
}
