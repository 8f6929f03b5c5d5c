package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import off.kys.backtalk.R

/**
 * The paired-device card's constant contents (ComposableSingletons lambdas): the forget button's
 * link-off icon, and the pull and sync buttons' labels.
 */
object DeviceIcons {
    @JvmField
    val forgetIcon: (Composer, Int) -> Unit = ComposableActionLambda(8)

    @JvmField
    val pullLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.sync_pull)) }

    @JvmField
    val pushLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.sync_push)) }
}
