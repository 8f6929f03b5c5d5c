package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import off.kys.backtalk.R

/** The reply/edit banner's constant content (a ComposableSingletons lambda): the cancel icon. */
object ScreenIcons {
    @JvmField
    val cancelIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.round_close_24), stringResource(R.string.common_close))
    }
}

/** The paired-device card's constant contents: the forget icon and the two buttons' labels. */
object DeviceIcons {
    @JvmField
    val leadingIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.round_link_off_24), stringResource(R.string.sync_forget))
    }

    @JvmField
    val pullLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.sync_pull)) }

    @JvmField
    val trailingIcon: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.sync_push)) }
}

/** The paired-device card's list-item slots (cases 3 to 5): the name, the address, whether it is online. */
class DevicePart(private val device: SyncDevice, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ScreenBridges.compose(composer) {
        when (kind) {
            3 -> Text(device.name)
            4 -> Text(device.host?.let { "$it:${device.port}" } ?: "")
            else -> Text(stringResource(if (device.isOnline) R.string.sync_online else R.string.sync_offline))
        }
    }
}
