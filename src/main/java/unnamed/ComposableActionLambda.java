/*
 * One Function2 class that stands for many fixed composable slots. Each slot draws one icon or one
 * text from app resources. The index given at construction picks the branch in invoke. Every
 * branch reads the Composer and the changed flags, draws only when shouldExecute agrees, and
 * otherwise calls skipToGroupEnd so the earlier output stays. Icon branches pass a painter from
 * painterResource, an optional description from stringResource, an optional modifier and a colour.
 * Text branches pass a string resource and, in some cases, a modifier, an alignment, a colour and
 * a style read from the theme locals.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import off.kys.backtalk.R;

public final class ComposableActionLambda implements Function2<Object, Object, Unit> {
    /**
     * index is stored as given and never checked. Values 0 to 28 select a case, and any other
     * value, negative ones included, draws the back-arrow icon after the switch.
     */
    public ComposableActionLambda(int index) {
        this.index = index;
    }

    /**
     * Fixed for the life of the instance, so one instance draws the same item on every
     * composition.
     */
    public final int index;

    /**
     * Always returns Unit.INSTANCE. p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing
     * throws.
     */
    @Override
    public final Unit invoke(Object p1, Object p2) {
        int index = this.index;
        // Modifier.Companion is the empty modifier. Cases 13, 14 and 16 chain fillMaxWidth onto
        // it, case 17 chains size and case 18 chains padding. The other cases pass null instead.
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // For example, changed = 6 gives 6 & 3 = 2, so the first argument is false and skipToGroupEnd
                // runs instead of drawing. changed = 7 gives 7 & 3 = 3 and true. The same test
                // repeats in every case.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Expand-less drawable described by search_previous, with null for the
                    // modifier and 0L for the colour. Those two go with the trailing 8 and 12.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_expand_less_24, 0, composer), ResourceBridges.stringResource(R.string.search_previous, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Matches case 0 except for the expand-more drawable and the search_next
                    // description, so keep the two in step.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_expand_more_24, 0, composer), ResourceBridges.stringResource(R.string.search_next, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Close drawable with the common_close description, in the same plain form as
                    // cases 0 and 1.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_close_24, 0, composer), ResourceBridges.stringResource(R.string.common_close, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same icon call as the others, but tinted with the scheme's error colour, so the last argument drops from 12 to 4.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_delete_24, 0, composer), ResourceBridges.stringResource(R.string.common_delete, composer), null, SettingsBridges.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Copy drawable with common_copy, untinted, in the plain 8 and 12 form.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_content_copy_24, 0, composer), ResourceBridges.stringResource(R.string.common_copy, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 5: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The only text that passes a style but no modifier. Its mask is 262142 minus
                    // 131072, which gives 131070.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.chat_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Search drawable tinted with ComposeBridges.onSurfaceVariant rather than the
                    // error colour, with the same trailing 4 as the other tinted icons.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_search_24, 0, composer), ResourceBridges.stringResource(R.string.common_search, composer), null, ComposeBridges.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same tint and masks as case 6 with the more_vert drawable, so the two
                    // menu-style icons look alike.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_more_vert_24, 0, composer), ResourceBridges.stringResource(R.string.common_more, composer), null, ComposeBridges.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // No description is passed here. 56 is 8 plus 48, and the extra 48 appears in
                    // every Icon call whose second argument is null.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_link_off_24, 0, composer), null, null, SettingsBridges.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 56, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // 262142 is the value used when only the text is given. Other Text calls clear
                    // bits from it as they pass more arguments.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.backup_enter_password, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Identical to case 9, so indices 9 and 10 draw exactly the same text.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.backup_enter_password, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reminder notification title as plain text, with no modifier, colour or
                    // style.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.chat_reminder_notification_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reminder permission rationale, in the same plain text form as case 11.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.chat_reminder_permission_rationale, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A 48 appears in every Text call that passes a modifier. 130044 goes with this
                    // full-width modifier, TextAlign.Center and style, so keep the numbers in step with the
                    // arguments.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.sync_pairing_pin_title, composer), SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, null, null, null, 0L, SettingsBridges.textAlign(3), 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall(), composer, 48, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same layout as case 13 with sync_enter_pin. The 48, 0 and 130044 must stay
                    // with fillMaxWidth, textAlign(3) and headlineSmall.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.sync_enter_pin, composer), SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, null, null, null, 0L, SettingsBridges.textAlign(3), 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall(), composer, 48, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 15: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Sync-problem drawable with no description, so 56 is passed, tinted with
                    // ComposeBridges.primary.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_sync_problem_24, 0, composer), null, null, ComposeBridges.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 56, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 16: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reading the title and the style into locals keeps the same order of calls as
                    // the inline form in cases 13 and 14, because Java evaluates arguments left to
                    // right.
                    String title = ResourceBridges.stringResource(R.string.sync_already_paired_title, composer);
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
                    ComposeBridges.Text(title, SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, null, null, null, 0L, SettingsBridges.textAlign(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 17: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The only icon here with a modifier, size(modifier, 24f), and with no colour.
                    // The masks here are 392 and 8, against 8 and 12 for the plain icons.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_arrow_downward_24, 0, composer), ResourceBridges.stringResource(R.string.chat_scroll_to_bottom, composer), ComposeBridges.size(modifier, 24.0f), 0L, composer, 392, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 18: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label = ResourceBridges.stringResource(R.string.common_experimental, composer);
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                    // Padding of 6 and 2, onTertiaryContainer colour and labelSmall style. 131064
                    // goes with passing the modifier, colour and style together.
                    ComposeBridges.Text(label, SettingsBridges.padding(modifier, 6.0f, 2.0f), SettingsBridges.onTertiaryContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 19: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Warning drawable with no description, tinted with the scheme's error colour.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_warning_24, 0, composer), null, null, SettingsBridges.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 56, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 20: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Title of the wipe-data confirmation, shown as plain text.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.settings_wipe_data_confirm_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 21: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Message of the wipe-data confirmation, in the same plain form as case 20.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.settings_wipe_data_confirm_message, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 22: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same icon as cases 19 and 25. Only the scheme colour differs.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_warning_24, 0, composer), null, null, SettingsBridges.tertiary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 56, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 23: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Title for the experimental sync setting, shown as plain text.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.settings_experimental_sync_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 24: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Message for the experimental sync setting, shown as plain text.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.settings_experimental_sync_message, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 25: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Warning drawable again, tinted with ComposeBridges.primary.
                    ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_warning_24, 0, composer), null, null, ComposeBridges.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 56, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 26: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Title of the old backup format warning, shown as plain text.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.backup_old_format_warning_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 27: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Message of the old backup format warning, shown as plain text.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.backup_old_format_warning_message, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 28: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Settings title, shown as plain text with no style, unlike chat_title in case
                    // 5.
                    ComposeBridges.Text(ResourceBridges.stringResource(R.string.settings_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }

        // Reached for every index outside 0 to 28, not only 29. An index out of range draws the
        // back arrow with common_navigate_up instead of failing.
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Plain form with 0L colour and masks 8 and 12, like cases 0, 1, 2 and 4.
            ComposeBridges.Icon(ResourceBridges.painterResource(R.drawable.round_arrow_back_24, 0, composer), ResourceBridges.stringResource(R.string.common_navigate_up, composer), null, 0L, composer, 8, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
