/*
 * Settings rows built on a Material 3 ListItem. SwitchItem puts a Switch in SettingsItem's
 * trailing slot, and SettingsItem makes the row clickable only when it gets a callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** A settings row: title, optional summary, leading icon, optional trailing content; clickable when [onClick] is set. */
@Composable
fun SettingsItem(
    title: String,
    summary: String? = null,
    icon: Painter,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // A null onClick leaves the row unclickable. A null summary gives null supportingContent, so
    // no empty second line is drawn. The transparent container lets the screen's background show
    // through.
    ListItem(
        headlineContent = { Text(title) },
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        supportingContent = summary?.let { { Text(it) } },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = trailing,
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}

/** A settings row with a switch. */
@Composable
fun SwitchItem(title: String, summary: String? = null, icon: Painter, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // There is no onClick, so only the Switch itself toggles. It shows checked and reports the new
    // value.
    SettingsItem(title, summary, icon, trailing = { Switch(checked, onCheckedChange) })
}
