/*
 * Shows this device's sync controls and drives pairing through the manager. The paired and
 * discovered lists come from the manager's state flows, so a change in either recomposes the cards
 * and rows. Four remembered values each open one dialog while non-null: a PIN this device shows, a
 * device whose PIN the user must type, a tapped device that is already paired, and an error
 * message. Every manager call that returns a Result goes through report, so any failure ends in
 * the error dialog. The effect wires the listener and starts serving and discovery; leaving
 * composition undoes these in reverse.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import off.kys.backtalk.R

/**
 * The sync part of the settings screen while its switch is on: this device is served and advertised
 * (ResumableTask mode 20) and the others are looked for. Paired devices show as cards to pull,
 * push or forget; found ones as rows to pair with. A pairing request from another device shows
 * a PIN, which the user there enters. Everything stops when the switch goes off.
 */
@Composable
fun ColumnScope.SyncSettings(manager: DevicePairingManager) {
    // Coroutines launched here are tied to this composition, so a pull, push or pairing still
    // running when the section leaves the screen is cancelled with it.
    val scope = rememberCoroutineScope()
    val paired by manager.pairedDevices.collectAsState()
    val discovered by manager.discoveredDevices.collectAsState()
    val shownPin = remember { mutableStateOf<String?>(null) }
    val enterPinFor = remember { mutableStateOf<SyncDevice?>(null) }
    val alreadyPaired = remember { mutableStateOf<SyncDevice?>(null) }
    val problem = remember { mutableStateOf<String?>(null) }
    // A success does nothing. Only a failure sets problem, and a failure whose message is null
    // leaves it null, so no dialog appears for it.
    val report: (Result<*>) -> Unit = { result -> result.exceptionOrNull()?.let { problem.value = it.message } }

    DisposableEffect(manager) {
        // Every incoming request draws a fresh four-digit PIN from 1000 to 9999 inclusive (for
        // example 4821), so it never starts with a zero.
        manager.listener = PairingListener { shownPin.value = (1000..9999).random().toString() }
        // The task is not cancelled in onDispose; it stops only when scope is cancelled as the
        // composable leaves.
        scope.launch { ResumableTask(20, manager)(this) }
        manager.startDiscovery()
        // The listener is cleared first, so a request that arrives during teardown cannot set
        // shownPin.
        onDispose {
            manager.listener = null
            manager.stopDiscovery()
            manager.discovery.stopAdvertising()
            manager.transport.stop()
        }
    }

    // The card gets its callbacks in this order: forget, pull (pullSync), push (syncDevice); only
    // the last two report errors.
    paired.forEach { device ->
        (ScreenLambda(device, { manager.forgetDevice(device) }, { scope.launch { report(manager.pullSync(device)) } },
            { scope.launch { report(manager.syncDevice(device)) } }, 6) as @Composable ColumnScope.() -> Unit)()
    }
    // Discovery can list this device too, so its own id is filtered out.
    discovered.filter { it.id != manager.settings.deviceId.value }.forEach { device ->
        SettingsItem(device.name, device.host ?: device.id, painterResource(R.drawable.round_refresh_24), onClick = {
            if (paired.any { it.id == device.id }) {
                // Tapping a device that is already paired never starts a second pairing; it only
                // opens the dialog.
                alreadyPaired.value = device
            } else {
                // The PIN entry opens only once the pairing request succeeds; also(report) runs
                // afterwards either way and shows any failure.
                scope.launch { manager.pairDevice(device).onSuccess { enterPinFor.value = device }.also(report) }
            }
        })
    }

    shownPin.value?.let { pin ->
        // Accepting shows the PIN; the other device sends it back to finish the pairing.
        val answer = { accepted: Boolean ->
            if (accepted) manager.pendingPin = pin
            manager.pairingJob?.complete(accepted)
            shownPin.value = null
        }
        // Any way out of the dialog other than OK refuses. pendingPin is set only on acceptance,
        // before the waiting pairingJob is completed.
        AlertDialog(
            onDismissRequest = { answer(false) },
            confirmButton = { TextButton({ answer(true) }) { Text(stringResource(R.string.common_ok)) } },
            dismissButton = { TextButton({ answer(false) }) { Text(stringResource(R.string.common_cancel)) } },
            title = ComposableActionLambda(13) as @Composable () -> Unit,
            text = { Text(pin) },
        )
    }
    // The typed PIN lives in a remember inside this branch, so it starts empty each time the
    // dialog opens again.
    enterPinFor.value?.let { device ->
        val pin = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { enterPinFor.value = null },
            confirmButton = {
                TextButton({ enterPinFor.value = null; scope.launch { report(manager.verifyPin(device, pin.value)) } }) {
                    Text(stringResource(R.string.common_ok))
                }
            },
            dismissButton = { TextButton({ enterPinFor.value = null }) { Text(stringResource(R.string.common_cancel)) } },
            title = ComposableActionLambda(14) as @Composable () -> Unit,
            text = { OutlinedTextField(pin.value, { pin.value = it }, singleLine = true) },
        )
    }
    alreadyPaired.value?.let { device ->
        AlertDialog(
            onDismissRequest = { alreadyPaired.value = null },
            confirmButton = { TextButton({ alreadyPaired.value = null }) { Text(stringResource(R.string.common_ok)) } },
            title = ComposableActionLambda(16) as @Composable () -> Unit,
            text = {
                Column {
                    // Forgetting also closes the dialog, so it cannot reopen for a device that is
                    // no longer paired.
                    val forget = { manager.forgetDevice(device); alreadyPaired.value = null }
                    (ComposeContentLambda(1, device, forget) as @Composable ColumnScope.() -> Unit)()
                }
            },
        )
    }
    // The error stays on screen until the user dismisses it, and a later failure replaces the
    // message.
    problem.value?.let { message ->
        AlertDialog(
            onDismissRequest = { problem.value = null },
            confirmButton = { TextButton({ problem.value = null }) { Text(stringResource(R.string.common_ok)) } },
            icon = ComposableActionLambda(15) as @Composable () -> Unit,
            text = { Text(message) },
        )
    }
}
