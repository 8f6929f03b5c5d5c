/*
 * Renders the chat from ChatViewModel state and sends every control back to it. The top bar drives
 * search and selection, the bottom bar edits the input, records voice and sends, and the body
 * lists the messages. Recording uses the Koin AudioRecorder behind the microphone permission, and
 * scheduled text goes to ScheduledMessageScheduler from the date and time dialogs. The other
 * screens read the same ChatViewModel messages from Koin, show plain lines through ListScreen and
 * go back with the navigator's pop.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import off.kys.backtalk.R
import off.kys.backtalk.data.local.entity.MessageEntity
import org.koin.compose.koinInject

/**
 * The chat screen, put together from the files' pieces: ChatTopBar, the message list of MessageText
 * rows in SwipeToActionBox, the formatting toolbar over the input, voice recording and players, scheduling
 * dialogs and the scroll-to-bottom button; the menu opens threads, statistics and settings.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ChatScreen(vm: ChatViewModel) {
    val navigator = LocalNavigator.currentOrThrow
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scheduler: ScheduledMessageScheduler = koinInject()
    val recorder: AudioRecorder = koinInject()
    // The callback runs with the grant result, and recording starts right away only on a grant; a
    // refusal leaves the state as it was.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) vm.toggleRecording(recorder) }
    val messages by vm.messages.collectAsState()
    // Search results are worked out again on each recomposition from the collected messages and
    // the view model's current query.
    val results = vm.results(messages)
    val listState = rememberLazyListState()
    // The schedule button sets only dateVisible. Both flags go to ConversationDialogs, which gets
    // the same state objects.
    val dateVisible = remember { mutableStateOf(false) }
    val timeVisible = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            UiHelpers.ChatTopBar(
                TopAppBarDefaults.pinnedScrollBehavior(), vm.selected.size, vm.searchActive, vm.query, results.size, vm.resultIndex,
                { vm.selected = emptySet() }, vm::deleteSelected, { vm.copySelected(context) },
                { navigator.push(ThreadsScreen()) }, { navigator.push(StatisticsScreen()) }, { navigator.push(SettingsRoute()) },
                { active: Boolean -> vm.searchActive = active; vm.query = "" },
                { query: String -> vm.query = query; vm.resultIndex = 0 },
                { step: Int ->
                    if (results.isNotEmpty()) {
                        // mod, not %, keeps the index in range when stepping back. With 3 results,
                        // 0 plus -1 gives 2, and 2 plus 1 gives 0.
                        vm.resultIndex = (vm.resultIndex + step).mod(results.size)
                        // The scroll target is the result's position in the full message list,
                        // found with indexOf on MessageEntity equality.
                        scope.launch { listState.animateScrollToItem(messages.indexOf(results[vm.resultIndex])) }
                    }
                },
                currentComposer, 0,
            )
        },
        bottomBar = {
            Column(Modifier.fillMaxWidth()) {
                // The bar is visible while either an edit or a reply is pending. startEdit and
                // startReply clear each other's target, so at most one of the two is set.
                AnimatedVisibility(vm.editing != null || vm.replyingTo != null) {
                    // The bar is drawn on the inverse surface, so its close button takes the inverse content colour.
                    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.inverseOnSurface) {
                        // Invoked with the AnimatedVisibility scope as its receiver and the
                        // current composer, because this call is made by hand instead of written
                        // as a composable call.
                        ScreenLambda(vm.editing, vm::stopEdit, { vm.replyingTo = null }, vm.replyingTo, 4).invoke(this, currentComposer, 0)
                    }
                }
                // Each toolbar action calls vm.format with a prefix and suffix, which wrap the
                // input's selection or are inserted at the cursor.
                ComposeUtils.FormatToolbar(0, vm::format, currentComposer, Modifier)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextField(vm.input, { vm.input = it }, Modifier.weight(1f))
                    // Whether recording is running comes from the view model's recordingSince, not
                    // from the recorder.
                    val recording = vm.recordingSince != null
                    IconButton({
                        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                        // Stopping needs no permission check. Starting without the permission only
                        // asks for it, and the launcher callback above then begins the recording.
                        if (recording || granted) vm.toggleRecording(recorder) else micPermission.launch(Manifest.permission.RECORD_AUDIO)
                    }) {
                        Icon(painterResource(if (recording) R.drawable.round_stop_24 else R.drawable.round_mic_24),
                            stringResource(if (recording) R.string.chat_stop_recording else R.string.chat_record))
                    }
                    IconButton({ dateVisible.value = true }) { Icon(painterResource(R.drawable.round_update_24), stringResource(R.string.chat_reminder_notification_title)) }
                    IconButton(vm::send) { Icon(painterResource(R.drawable.round_send_24), stringResource(R.string.chat_send)) }
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize(), listState) {
                // Keying items by id lets each row keep its state when messages are inserted or
                // deleted.
                items(messages, key = { it.id.value }) { message -> MessageRow(vm, message) }
            }
            Box(Modifier.align(Alignment.BottomEnd)) {
                // The button scrolls to the last item; maxOf turns -1 for an empty list into 0.
                // canScrollForward is false once the end of the list is shown.
                UiHelpers.AnimatedActionColumn(
                    0, { scope.launch { listState.animateScrollToItem(maxOf(messages.size - 1, 0)) } }, currentComposer, Modifier,
                    listState.canScrollForward,
                )
            }
        }
    }
    // The date picker state is remembered once per composition, and the time picker opens at 9:00
    // in 24-hour format. The callback reads the input text before emptying it, so the scheduled
    // message keeps that text.
    ComposeUtils.ConversationDialogs(
        dateVisible, timeVisible, remember { DatePickerState(java.util.Locale.getDefault()) }, remember { TimePickerState(9, 0, true) },
        { time: Long -> val text = vm.input.text; vm.input = vm.input.copy(""); scope.launch { scheduler.scheduleMessage(text, 0, MessageSchedule(time)) } },
        currentComposer, 0,
    )
}

/**
 * One message card. Long-press selects it, the text comes from MessageText, a voice player is
 * added when the message has audio, and swiping starts a reply or an edit.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageRow(vm: ChatViewModel, message: MessageEntity) {
    val content: @Composable () -> Unit = {
        Surface(
            Modifier.fillMaxWidth().padding(8.dp).combinedClickable(onLongClick = { vm.toggleSelection(message) }) {
                if (vm.selected.isNotEmpty()) vm.toggleSelection(message)
            },
            color = if (message.id in vm.selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(Modifier.padding(12.dp)) {
                // Shows the edited text when there is one. The query is passed only while search
                // is active and is an empty string otherwise.
                UiHelpers.MessageText(
                    message.editedText ?: message.text, null, true, 0L, MaterialTheme.colorScheme.onSurfaceVariant.value.toLong(),
                    MaterialTheme.typography.bodyLarge, null, 0, 0L, if (vm.searchActive) vm.query else "", null, currentComposer, 0, 0x1c2,
                )
                // Only messages with a voice path get a player. A missing duration or waveform
                // falls back to 0 and an empty list.
                message.voicePath?.let { path ->
                    ComposeUtils.VoiceMessagePlayer(
                        path, message.voiceDuration ?: 0L, message.waveformData ?: emptyList<Float>(),
                        MaterialTheme.colorScheme.onSurfaceVariant.value.toLong(), currentComposer, 0,
                    )
                }
            }
        }
    }
    // The first action starts a reply and the second starts an edit. The content lambda is keyed
    // by the message id converted to Int.
    UiHelpers.SwipeToActionBox({ vm.startReply(message) }, { vm.startEdit(message) }, composableLambdaInstance(message.id.value.toInt(), true, content), currentComposer, 0)
}

/** The settings screen in the navigator. */
class SettingsRoute : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val banner = LocalBannerState.current
        val scope = rememberCoroutineScope()
        // The first three arguments come from Koin. The fourth action runs ResumableTask mode 14
        // with the banner state in this screen's coroutine scope.
        SettingsScreen(koinInject(), koinInject(), koinInject(), { navigator.pop() }, { scope.launch { ResumableTask(14, banner)(this) } }, { navigator.push(LicensesScreen()) })
    }
}

/** The menu's threads entry: each message that has replies, with how many. */
class ThreadsScreen : Screen {
    @Composable
    override fun Content() {
        val messages by koinInject<ChatViewModel>().messages.collectAsState()
        // Counts messages per replyTo target. With messages A, B and C, where B and C reply to A,
        // A is listed as "(2)". The null key that unreplied messages form matches no id.
        val replies = messages.groupingBy { it.replyTo }.eachCount()
        ListScreen(R.string.threads_title, messages.filter { it.id in replies }.map { "${it.editedText ?: it.text} (${replies[it.id]})" })
    }
}

/** The menu's statistics entry: counts of the messages. */
class StatisticsScreen : Screen {
    @Composable
    override fun Content() {
        val messages by koinInject<ChatViewModel>().messages.collectAsState()
        // All counts cover the full message list, so deleting messages lowers them on the next
        // collection.
        ListScreen(
            R.string.statistics_title,
            listOf(
                "${stringResource(R.string.chat_title)}: ${messages.size}",
                "${stringResource(R.string.chat_replying_to)}: ${messages.count { it.replyTo != null }}",
                "${stringResource(R.string.common_edit)}: ${messages.count { it.editedText != null }}",
                "${stringResource(R.string.chat_reminder_notification_title)}: ${messages.count { it.isReminder }}",
            ),
        )
    }
}

/** The settings screen's License entry: each library that the app ships, with its licence. */
class LicensesScreen : Screen {
    @Composable
    override fun Content() = ListScreen(R.string.settings_license_desc, stringArrayResource(R.array.licenses).toList())
}

/**
 * Shared layout for the list screens: a back button that pops the navigator, a title, then one
 * Text for each line.
 */
@Composable
private fun ListScreen(title: Int, lines: List<String>) {
    val navigator = LocalNavigator.currentOrThrow
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton({ navigator.pop() }) { Icon(painterResource(R.drawable.round_arrow_back_24), stringResource(R.string.common_navigate_up)) }
            Text(stringResource(title), style = MaterialTheme.typography.titleLarge)
        }
        lines.forEach { Text(it, Modifier.padding(vertical = 4.dp)) }
    }
}
