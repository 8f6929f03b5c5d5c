@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import off.kys.backtalk.R
import off.kys.github_app_updater_lib.model.github.GitHubRelease

// The pieces ComposeContentLambda's cases build: app rows and actions, and the library lambdas
// that the library keeps private.

/** Sets a state to the value it is given, such as a text field's new text. */
class StateSetter(private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** Opens a picker; the folder picker takes no input, the export picker a file name, the import picker the MIME types. */
class LaunchPicker(private val launcher: ActivityResultLauncher<Any?>, private val input: Any?) : () -> Unit {
    override fun invoke() = launcher.launch(input)

    companion object {
        @JvmField val EXPORT_FILE_NAME = "backtalk_backup.bkt"
        @JvmField val IMPORT_TYPES = arrayOf("*/*")
    }
}

/**
 * An icon button with one of the fixed icons: kind 5 forgets a paired device, 11 deletes, 12 copies.
 */
class ActionIconButton(private val onClick: () -> Unit, private val kind: Int) : ComposableBlock() {
    @Composable
    override fun Content() {
        IconButton(onClick) {
            ComposableActionLambda(if (kind == 5) 8 else if (kind == 11) 3 else 4)(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * A paired device's name (kinds 0 and 3) or address (1 and 4); kind 5, on the sync screen's device
 * card, whether it is online.
 */
class DeviceText(private val device: SyncDevice, private val kind: Int) : ComposableBlock() {
    @Composable
    override fun Content() {
        when (kind) {
            0, 3 -> Text(device.name)
            1, 4 -> Text(device.host ?: device.id)
            else -> Text(stringResource(if (device.isOnline) R.string.sync_online else R.string.sync_offline))
        }
    }
}

/** A paired device's leading icon. */
object DeviceIcon : ComposableBlock() {
    @Composable
    override fun Content() {
        Icon(painterResource(R.drawable.round_refresh_24), contentDescription = null)
    }
}

/** Kind 3: the password field's show/hide button over [state]; kind 13: the sync row's switch showing [state]. */
class TrailingContent(private val state: MutableState<Boolean>, private val kind: Int) : ComposableBlock() {
    @Composable
    override fun Content() {
        if (kind == 13) {
            Switch(state.value, onCheckedChange = null)
        } else {
            IconButton({ state.value = !state.value }) {
                Icon(
                    painterResource(if (state.value) R.drawable.round_security_24 else R.drawable.round_lock_24),
                    stringResource(if (state.value) R.string.common_hide_password else R.string.common_show_password),
                )
            }
        }
    }
}

/**
 * The update banner's state and actions: [checker] is the update check that ResumableTask mode 14
 * runs to fill [updateState]; dismiss clears it; download opens the URL, then dismisses.
 */
class BannerState(private val context: Context, val updateState: MutableState<UpdateState?>, val checker: UpdateChecker) {
    fun dismiss() {
        updateState.value = null
    }

    fun download(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        dismiss()
    }
}

/** Dismisses the banner, or with a [url] downloads it. */
class BannerAction(private val state: BannerState, private val url: String?) : () -> Unit {
    override fun invoke() = if (url != null) state.download(url) else state.dismiss()
}

/** The update-available dialog: the new version and its notes, download or later. */
@Composable
fun UpdateBanner(release: GitHubRelease, onDismiss: () -> Unit, onDownload: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDownload) { Text(stringResource(R.string.update_download)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.update_later)) } },
        title = { Text(stringResource(R.string.update_available_title, release.tagName)) },
        text = release.body?.let { { Text(it) } },
    )
}

/** The app's start screen in the navigator: the permissions route on first launch, then the chat. */
class StartScreen : Screen {
    @Composable
    override fun Content() {
        val settings: AppSettings = org.koin.compose.koinInject()
        if (settings.firstLaunch.value) {
            ComposeUtils.PermissionsRoute({ settings.prefs.edit().putBoolean("first_launch", false).apply() }, androidx.compose.runtime.currentComposer, 0)
        } else {
            ChatScreen(org.koin.compose.koinInject())
        }
    }
}

/** What shows while the app is locked: the lock icon. */
@Composable
fun LockedContent(modifier: androidx.compose.ui.Modifier?) {
    Icon(painterResource(R.drawable.round_lock_24), stringResource(R.string.app_locked), modifier ?: androidx.compose.ui.Modifier)
}

/** The magnifier follows its target: animated along a line, snapped across lines (foundation's SelectionMagnifier). */
class MagnifierFollowJob(
    private val target: State<Any?>,
    private val animatable: Animatable<Offset, AnimationVector2D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { target.value as Offset }.collect { targetValue ->
            if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y == targetValue.y) {
                scope.launch { animatable.animateTo(targetValue, MagnifierSpringSpec) }
            } else {
                animatable.snapTo(targetValue)
            }
        }
    }
}

/** A text field's pending press is cancelled when its interaction source goes away. */
class PressCancelOnDispose(private val pressed: MutableState<Any?>, private val interactionSource: MutableInteractionSource?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = object : DisposableEffectResult {
        override fun dispose() {
            (pressed.value as PressInteraction.Press?)?.let { interactionSource?.tryEmit(PressInteraction.Cancel(it)) }
            pressed.value = null
        }
    }
}

/** Taps on a text field: each press and its release or cancel go to the interaction source, a tap to [onTap]. */
class TapPressHandler(
    private val scope: CoroutineScope,
    private val pressed: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource?,
    private val onTap: State<(Offset) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapAndPress(onPress = { offset ->
            scope.launch {
                (pressed.value as PressInteraction.Press?)?.let { interactionSource?.emit(PressInteraction.Cancel(it)) }
                val press = PressInteraction.Press(offset)
                interactionSource?.emit(press)
                pressed.value = press
            }
            val released = tryAwaitRelease()
            scope.launch {
                (pressed.value as PressInteraction.Press?)?.let {
                    interactionSource?.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                }
                pressed.value = null
            }
        }, onTap = { onTap.value(it) })
    }
}

/** A paragraph's font resolver and the typefaces it resolved that may still change (AndroidParagraphIntrinsics). */
class ParagraphTypefaces(@JvmField val fontFamilyResolver: FontFamily.Resolver) {
    @JvmField var resolvedTypefaces: TypefaceDirtyTracker? = null
}

/** One resolved typeface that may still load, linked to the ones before it. */
class TypefaceDirtyTracker(@JvmField val resolveResult: State<Any>, @JvmField val next: TypefaceDirtyTracker?) {
    @JvmField val typeface: Typeface = resolveResult.value as Typeface
}
