package unnamed;

import off.kys.backtalk.R;

/**
 * Each instance draws one fixed element chosen by index. The index is set once and never changes,
 * so each distinct element needs its own instance.
 */
public final class ComposableActionLambda implements e41 {
    public ComposableActionLambda(int i) {
        this.index = i;
    }

    public final int index;

    /**
     * Always returns ub4.a. p1 must be an n51 and p2 a non-null Integer, or the cast or unboxing
     * throws.
     */
    @Override
    public final Object p(Object p1, Object p2) {
        int index = this.index;
        yb2 modifier = yb2.a;
        ub4 unit = ub4.a;
        // Indexes 0 to 28 pick a case below. Any other value, negative included, falls through to
        // the back-arrow block at the end.
        switch (index) {
            case 0: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                // For example, changed = 6 gives 6 & 3 = 2, so the second argument is false and R
                // runs instead of drawing. changed = 7 gives 7 & 3 = 3 and true. The same test
                // repeats in every case.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // The last argument tracks which of the third and fourth arguments are left as
                    // null or 0L. It is 12 when both are left, 4 when a color is passed as in case
                    // 3, and 8 when a modifier is passed as in case 17.
                    eb1.b(c51.J(R.drawable.round_expand_less_24, 0, composer), e01.L(R.string.search_previous, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_expand_more_24, 0, composer), e01.L(R.string.search_next, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 2: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_close_24, 0, composer), e01.L(R.string.common_close, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 3: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Same icon call as the others, but tinted with the w field of the p20.a
                    // value, so the last argument drops from 12 to 4.
                    eb1.b(c51.J(R.drawable.round_delete_24, 0, composer), e01.L(R.string.common_delete, composer), null, ((n20) composer.j(p20.a)).w, composer, 8, 4);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 4: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_content_copy_24, 0, composer), e01.L(R.string.common_copy, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 5: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // 131070 is 262142 with bit 17 cleared (262142 - 131070 = 131072). The only
                    // difference from those calls is the style passed last.
                    q14.b(e01.L(R.string.chat_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((oa4) composer.j(qa4.a)).g, composer, 0, 0, 131070);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 6: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_search_24, 0, composer), e01.L(R.string.common_search, composer), null, ((n20) composer.j(p20.a)).s, composer, 8, 4);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 7: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_more_vert_24, 0, composer), e01.L(R.string.common_more, composer), null, ((n20) composer.j(p20.a)).s, composer, 8, 4);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 8: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // No description is passed here. 56 is 8 plus 48, and the extra 48 appears in
                    // every eb1 call whose second argument is null.
                    eb1.b(c51.J(R.drawable.round_link_off_24, 0, composer), null, null, ((n20) composer.j(p20.a)).w, composer, 56, 4);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 9: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // 262142 is the value used when only the text is given. Other q14 calls clear
                    // bits from it as they pass more arguments.
                    q14.b(e01.L(R.string.backup_enter_password, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 10: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Same output as case 9. The two indexes stay separate, so editing one does
                    // not change the other.
                    q14.b(e01.L(R.string.backup_enter_password, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 11: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.chat_reminder_notification_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 12: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.chat_reminder_permission_rationale, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 13: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // A 48 appears in every q14 call that passes a modifier. 130044 goes with this
                    // full-width modifier, dy3(3) and style, so keep the numbers in step with the
                    // arguments.
                    q14.b(e01.L(R.string.sync_pairing_pin_title, composer), tl3.c(modifier, 1.0f), 0L, 0L, null, null, null, 0L, new dy3(3), 0L, 0, false, 0, 0, ((oa4) composer.j(qa4.a)).f, composer, 48, 0, 130044);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 14: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.sync_enter_pin, composer), tl3.c(modifier, 1.0f), 0L, 0L, null, null, null, 0L, new dy3(3), 0L, 0, false, 0, 0, ((oa4) composer.j(qa4.a)).f, composer, 48, 0, 130044);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 15: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Same null-description pattern as case 8. Only the icon and the color field
                    // differ.
                    eb1.b(c51.J(R.drawable.round_sync_problem_24, 0, composer), null, null, ((n20) composer.j(p20.a)).a, composer, 56, 4);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 16: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    String title = e01.L(R.string.sync_already_paired_title, composer);
                    l24 style = ((oa4) composer.j(qa4.a)).f;
                    q14.b(title, tl3.c(modifier, 1.0f), 0L, 0L, null, null, null, 0L, new dy3(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 130044);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 17: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other icons, this one passes a modifier of 24.0f, which is why
                    // the flags read 392 and 8.
                    eb1.b(c51.J(R.drawable.round_arrow_downward_24, 0, composer), e01.L(R.string.chat_scroll_to_bottom, composer), tl3.j(modifier, 24.0f), 0L, composer, 392, 8);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 18: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    String label = e01.L(R.string.common_experimental, composer);
                    l24 style = ((oa4) composer.j(qa4.a)).o;
                    // 131064 is 131070 with bits 1 and 2 cleared, matching the modifier and color
                    // passed here.
                    q14.b(label, na4.X(modifier, 6.0f, 2.0f), ((n20) composer.j(p20.a)).m, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 19: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_warning_24, 0, composer), null, null, ((n20) composer.j(p20.a)).w, composer, 56, 4);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 20: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.settings_wipe_data_confirm_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 21: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.settings_wipe_data_confirm_message, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 22: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // Same icon as cases 19 and 25. Only the color field read from p20.a differs.
                    eb1.b(c51.J(R.drawable.round_warning_24, 0, composer), null, null, ((n20) composer.j(p20.a)).j, composer, 56, 4);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 23: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.settings_experimental_sync_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 24: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.settings_experimental_sync_message, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 25: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    eb1.b(c51.J(R.drawable.round_warning_24, 0, composer), null, null, ((n20) composer.j(p20.a)).a, composer, 56, 4);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 26: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.backup_old_format_warning_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 27: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.backup_old_format_warning_message, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }

            case 28: {
                n51 composer = (n51) p1;
                int changed = (Integer) p2;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    q14.b(e01.L(R.string.settings_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return unit;
            }
        }

        // Reached for every index not listed, not only 29. Unknown indexes draw the back arrow
        // rather than failing.
        n51 composer = (n51) p1;
        int changed = (Integer) p2;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            eb1.b(c51.J(R.drawable.round_arrow_back_24, 0, composer), e01.L(R.string.common_navigate_up, composer), null, 0L, composer, 8, 12);
        } else {
            composer.R();
        }
        return unit;
    }
}
