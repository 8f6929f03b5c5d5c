package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import off.kys.backtalk.R;
import off.kys.github_app_updater_lib.model.github.GitHubAsset;

/**
 * Holds one of several Compose bodies. `selector` picks the branch of invoke that runs, and the
 * types of `first` and `second` depend on it. Values 0 to 10 have their own case; any other value
 * runs the default branch.
 */
public final class ComposeContentLambda implements f41 {
    public final int selector;

    public final Object first;

    public final Object second;

    /**
     * Fixes selector 6. Note the crossover: `content` goes into `second` and `type` into `first`,
     * which is how case 6 casts them back.
     */
    public ComposeContentLambda(ComposeFunction content, ActionCallback type) {
        this.selector = 6;
        this.second = content;
        this.first = type;
    }

    /**
     * Each branch casts its fields and arguments to the types it needs, so a selector paired with
     * other objects fails with ClassCastException. Cases 5, 6 and the default return a computed
     * value; the rest return `unit`.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int i = this.selector;
        // Only case 5 uses `f` and `direction`; a direction of 0 means none was chosen yet.
        float f = 0.0f;
        yb2 modifier = yb2.a;
        x52 updateInfo = null;
        us3 empty = d60.a;
        CoroutineUnit unit = CoroutineUnit.a;
        Object second = this.second;
        Object first = this.first;
        int direction = 0;
        switch (i) {
            case 0: {
                ActionCallback contributors = (ActionCallback) first;
                y90 it = (y90) second;
                z20 pullRefreshIndicator = (z20) arg1;
                n51 composer = (n51) arg2;
                int changed = ((Integer) arg3).intValue();
                // ((changed & 17) ^ 16) != 0 is false only when bit 16 is set and bit 1 is clear.
                // For example, changed = 16 gives false, while 17 or 0 give true. Cases 1, 4, 8
                // and 9 repeat this test.
                if (composer.O(changed & 1, ((changed & 17) ^ 16) != 0)) {
                    // A new builder is made only when the value read back equals `empty`;
                    // otherwise the earlier instance is reused.
                    Object value = composer.L();
                    if (value == empty) {
                        value = new aa0();
                        composer.i0(value);
                    }
                    aa0 builder = (aa0) value;
                    // Because the builder is reused, its list is emptied before `contributors`
                    // fills it again; without this, entries from earlier calls would pile up.
                    builder.a.clear();
                    contributors.t(builder);
                    builder.a(it, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                PairedDevice device = (PairedDevice) first;
                ComposeFunction selectedDevice = (ComposeFunction) second;
                z20 alertDialog = (z20) arg1;
                n51 composer = (n51) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.O(changed & 1, ((changed & 17) ^ 16) != 0)) {
                    KeyModifierHelper.e(zm2.K(1268013645, new jl0(device, 0), composer), null, zm2.K(-754186710, new jl0(device, 1), composer), or.e, zm2.K(-2102320280, new sj(selectedDevice, 5, (byte) 0), composer), v61.n(h20.g, composer), composer, 224262, 390);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 2: {
                lf2 password = (lf2) first;
                lf2 showPassword = (lf2) second;
                fe filledTextField = (fe) arg1;
                n51 composer = (n51) arg2;
                ((Integer) arg3).intValue();
                String value = (String) password.getValue();
                bc2 fillWidth = tl3.c(modifier, 1.0f);
                // While the password is hidden, a new ft2 is made on every call; the shown state
                // uses the shared is3.n.
                gh4 transformation = ((Boolean) showPassword.getValue()).booleanValue() ? is3.n : new ft2();
                gr1 keyboardOptions = new gr1(7, 0, 123);
                // Built only when the value read back is `empty`, capturing `password` at that
                // time.
                Object onValueChange = composer.L();
                if (onValueChange == empty) {
                    onValueChange = new gc(password, 8);
                    composer.i0(onValueChange);
                }
                KeyModifierHelper.h(value, (ActionCallback) onValueChange, fillWidth, false, null, nw0.u, zm2.K(1379540584, new x9(showPassword, 3), composer), null, false, transformation, keyboardOptions, null, true, 0, 0, null, null, composer, 806879664, 12779520, 8207800);
                return unit;
            }
            case 3: {
                wp3 updateState = (wp3) first;
                BannerState bannerState = (BannerState) second;
                boolean visible = ((Boolean) arg1).booleanValue();
                n51 composer = (n51) arg2;
                int changed = ((Integer) arg3).intValue();
                // Bits 2 and 4 describe `visible`. They are filled in only when the caller set
                // neither, so a value passed by the caller wins.
                if ((changed & 6) == 0) {
                    changed |= composer.g(visible) ? 4 : 2;
                }
                // Same test as the other cases, but with masks 19 and 18 because bit 2 now counts
                // too: changed = 18 gives false, changed = 20 gives true.
                if (composer.O(changed & 1, ((changed & 19) ^ 18) != 0)) {
                    // Every X call in this case is closed by exactly one p(false) on each path,
                    // including when `updateInfo` or `asset` is null. Keep them paired when adding
                    // branches.
                    if (visible) {
                        composer.X(-1797720432);
                        wg2.a(new ja2(), composer, 24576);
                        y52 current = (y52) updateState.getValue();
                        // Only an x52 value carries release data; any other state leaves
                        // updateInfo null and draws nothing here.
                        if (current instanceof x52) {
                            updateInfo = (x52) current;
                        }
                        if (updateInfo == null) {
                            composer.X(-1797523025);
                            composer.p(false);
                        } else {
                            oc4 release = updateInfo.a;
                            composer.X(-1797523024);
                            GitHubAsset asset = (GitHubAsset) b20.r0(release.c);
                            // With no asset the banner is skipped, but the p(false) below still
                            // runs.
                            if (asset != null) {
                                String downloadUrl = asset.b;
                                // The action lambda is rebuilt when `bannerState` changes. The
                                // download lambda is also rebuilt when `downloadUrl` changes, so
                                // it never keeps an older URL.
                                boolean bannerChanged = composer.h(bannerState);
                                Object actionValue = composer.L();
                                if (bannerChanged || actionValue == empty) {
                                    actionValue = new a62(bannerState, 0);
                                    composer.i0(actionValue);
                                }
                                ComposeFunction action = (ComposeFunction) actionValue;
                                boolean bannerChangedAgain = composer.h(bannerState);
                                boolean inputsChanged = bannerChangedAgain | composer.f(downloadUrl);
                                Object downloadValue = composer.L();
                                if (inputsChanged || downloadValue == empty) {
                                    downloadValue = new r2(21, bannerState, downloadUrl);
                                    composer.i0(downloadValue);
                                }
                                or.E(release, action, (ComposeFunction) downloadValue, composer, 0);
                            }
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.X(-1797029659);
                        Logger2.e(null, composer, 0);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return unit;
            }
            case 4: {
                ComposeFunction onDelete = (ComposeFunction) first;
                ComposeFunction onCopy = (ComposeFunction) second;
                ob3 dropdownMenu = (ob3) arg1;
                n51 composer = (n51) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.O(changed & 1, ((changed & 17) ^ 16) != 0)) {
                    KeyModifierHelper.a(KeyCodeMapper.L(R.string.common_delete, composer), null, zm2.K(63145808, new sj(onDelete, 11, (byte) 0), composer), composer, 384);
                    KeyModifierHelper.a(KeyCodeMapper.L(R.string.common_copy, composer), null, zm2.K(-1933263559, new sj(onCopy, 12, (byte) 0), composer), composer, 384);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 5: {
                wg0 swipeableState = (wg0) first;
                at1 layoutDirection = (at1) second;
                float floatValue = ((Float) arg1).floatValue();
                float floatValue2 = ((Float) arg2).floatValue();
                float floatValue3 = ((Float) arg3).floatValue();
                boolean forward = g21.Q(swipeableState, floatValue);
                // On a non-vertical orientation with any layout direction other than Ltr, the
                // sense of `forward` is inverted.
                if (!(swipeableState.m().e == qo2.Vertical) && layoutDirection != at1.Ltr) {
                    forward = !forward;
                }
                int count = swipeableState.m().b;
                // A count of 0 yields offset 0 instead of dividing by zero.
                float offset = count == 0 ? 0.0f : g21.G(swipeableState) / count;
                // Keeps the sign of offset: 2.7 gives 0.7 and -1.3 gives -0.3, hence the Math.abs
                // below.
                float fraction = offset - ((int) offset);
                xi0 density = swipeableState.n;
                // Fast flings pick the target from the velocity sign
                if (!(Math.abs(floatValue) < density.y(400.0f))) {
                    // Positive velocity gives direction 1 and picks floatValue3; negative gives 2
                    // and picks floatValue2.
                    direction = floatValue > 0.0f ? 1 : 2;
                }
                if (direction == 0) {
                    // When more than half a step has passed (e.g. fraction 0.7), forward picks
                    // floatValue3 and backward picks floatValue2.
                    if (Math.abs(fraction) > 0.5f) {
                        f = !forward ? floatValue2 : floatValue3;
                    } else {
                        float abs = Math.abs(offset);
                        xi0 thresholdDensity = swipeableState.n;
                        er2 defaults = fr2.a;
                        // The threshold is min(density.y(56), o() / 2) / o(). With o() = 100 and
                        // density.y(56) = 168 it is 50 / 100 = 0.5. At or past it, forward picks
                        // floatValue2 and backward picks floatValue3. Below it, the bound with the
                        // smaller magnitude wins. If o() is 0 the threshold is NaN, the comparison
                        // is false, and the magnitude rule applies.
                        if (abs >= Math.abs(Math.min(thresholdDensity.y(56.0f), swipeableState.o() / 2.0f) / swipeableState.o())
                                ? forward
                                : Math.abs(floatValue2) < Math.abs(floatValue3)) {
                            f = floatValue2;
                        } else {
                            f = floatValue3;
                        }
                    }
                } else if (direction != 1) {
                    if (direction == 2) {
                        f = floatValue2;
                    }
                } else {
                    f = floatValue3;
                }
                return f;
            }
            case 6: {
                ComposeFunction content = (ComposeFunction) second;
                ActionCallback main = (ActionCallback) first;
                bc2 animateBgColor = (bc2) arg1;
                n51 composer = (n51) arg2;
                ((Integer) arg3).intValue();
                composer.X(759876635);
                // The state holding `content` must exist first, because the animatable's initial
                // value is read from it.
                Object contentValue = composer.L();
                if (contentValue == empty) {
                    contentValue = d61.w(content);
                    composer.i0(contentValue);
                }
                wp3 currentContent = (wp3) contentValue;
                Object animatableValue = composer.L();
                if (animatableValue == empty) {
                    animatableValue = new yc(new sk2(((sk2) currentContent.getValue()).a), qg3.b, new sk2(qg3.c), 8);
                    composer.i0(animatableValue);
                }
                yc bgAnimatable = (yc) animatableValue;
                // The effect object is rebuilt only when bgAnimatable changes.
                boolean animatableChanged = composer.h(bgAnimatable);
                Object effectValue = composer.L();
                if (animatableChanged || effectValue == empty) {
                    effectValue = new s(currentContent, bgAnimatable, null, 20);
                    composer.i0(effectValue);
                }
                na4.k((e41) effectValue, composer, unit);
                ne animationState = bgAnimatable.c;
                // The transform is rebuilt when the animation state object changes. Whatever
                // `main` returns for it is the result of this case.
                boolean stateChanged = composer.f(animationState);
                Object transformValue = composer.L();
                if (stateChanged || transformValue == empty) {
                    transformValue = new og3(animationState, 0);
                    composer.i0(transformValue);
                }
                bc2 result = (bc2) main.t((ComposeFunction) transformValue);
                // Closes the X(759876635) opened above and must run before returning.
                composer.p(false);
                return result;
            }
            case 7: {
                SettingsState state = (SettingsState) first;
                lf2 showPasswordDialog = (lf2) second;
                fe settingsRow = (fe) arg1;
                n51 composer = (n51) arg2;
                ((Integer) arg3).intValue();
                String title = KeyCodeMapper.L(R.string.auto_export_password, composer);
                String password = state.j;
                String summary;
                // A null password counts as not set; otherwise dr3.v0 decides between the two
                // summaries.
                if (password != null && !dr3.v0(password)) {
                    composer.X(-1226300325);
                    summary = KeyCodeMapper.L(R.string.common_password_set, composer);
                    composer.p(false);
                } else {
                    composer.X(-1226302794);
                    summary = KeyCodeMapper.L(R.string.common_not_set, composer);
                    composer.p(false);
                }
                ir2 icon = c51.J(R.drawable.round_security_24, 0, composer);
                Object onClick = composer.L();
                if (onClick == empty) {
                    onClick = new fc(showPasswordDialog, 26);
                    composer.i0(onClick);
                }
                c51.b(title, summary, icon, null, (ComposeFunction) onClick, composer, 25088, 8);
                return unit;
            }
            case 8: {
                d62 onExportFile = (d62) first;
                d62 importProfile = (d62) second;
                z20 settingsGroup = (z20) arg1;
                n51 composer = (n51) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.O(changed & 1, ((changed & 17) ^ 16) != 0)) {
                    String exportTitle = KeyCodeMapper.L(R.string.backup_export_title, composer);
                    String exportDesc = KeyCodeMapper.L(R.string.backup_export_desc, composer);
                    ir2 exportIcon = c51.J(R.drawable.round_send_24, 0, composer);
                    // Each click handler is rebuilt when its own callback changes, so it always
                    // calls the current export or import callback.
                    boolean exportChanged = composer.h(onExportFile);
                    Object exportClick = composer.L();
                    if (exportChanged || exportClick == empty) {
                        exportClick = new ku2(onExportFile, 2);
                        composer.i0(exportClick);
                    }
                    c51.b(exportTitle, exportDesc, exportIcon, null, (ComposeFunction) exportClick, composer, 512, 8);
                    dj0.m(na4.Y(modifier, 16.0f, 0.0f, 2), 0.5f, ((n20) composer.j(p20.a)).B, composer, 54, 0);
                    String importTitle = KeyCodeMapper.L(R.string.backup_import_title, composer);
                    String importDesc = KeyCodeMapper.L(R.string.backup_import_desc, composer);
                    ir2 importIcon = c51.J(R.drawable.round_reply_24, 0, composer);
                    boolean importChanged = composer.h(importProfile);
                    Object importClick = composer.L();
                    if (importChanged || importClick == empty) {
                        importClick = new ku2(importProfile, 3);
                        composer.i0(importClick);
                    }
                    c51.b(importTitle, importDesc, importIcon, null, (ComposeFunction) importClick, composer, 512, 8);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 9: {
                ComposeFunction onEnableSyncChange = (ComposeFunction) first;
                lf2 enableSync = (lf2) second;
                z20 settingsGroup = (z20) arg1;
                n51 composer = (n51) arg2;
                int changed = ((Integer) arg3).intValue();
                if (composer.O(changed & 1, ((changed & 17) ^ 16) != 0)) {
                    c51.b(KeyCodeMapper.L(R.string.sync_title, composer), KeyCodeMapper.L(R.string.sync_summary, composer), c51.J(R.drawable.round_refresh_24, 0, composer), zm2.K(-777138962, new x9(enableSync, 13), composer), onEnableSyncChange, composer, 3584, 0);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 10: {
                Spannable spannable = (Spannable) first;
                ja resolvers = (ja) second;
                go3 spanStyles = (go3) arg1;
                int start = ((Integer) arg2).intValue();
                int end = ((Integer) arg3).intValue();
                yw3 fontWeight = spanStyles.f;
                d11 style = spanStyles.c;
                // Missing span parts fall back to defaults: style to d11.k, font style to 0,
                // synthesis to 65535.
                d11 resolvedStyle = style == null ? d11.k : style;
                b11 fontStyle = spanStyles.d;
                int styleValue = fontStyle != null ? fontStyle.a : 0;
                c11 synthesis = spanStyles.e;
                int synthesisValue = synthesis != null ? synthesis.a : 65535;
                ka intrinsics = (ka) resolvers.j;
                ja4 result = ((c01) intrinsics.m).b(fontWeight, resolvedStyle, styleValue, synthesisValue);
                Typeface typeface;
                // `result` is declared ja4, so this branch runs only when it is null. The null
                // result is then wrapped in a new mj that links to the previous `intrinsics.r` and
                // replaces it.
                if (!(result instanceof ja4)) {
                    mj previous = intrinsics.r;
                    Object loaded = (intrinsics.r = new mj(result, previous)).l;
                    typeface = (Typeface) loaded;
                } else {
                    Object immutable = result.i;
                    typeface = (Typeface) immutable;
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of
                // start..end does not take this typeface.
                spannable.setSpan(new f01(1, typeface), start, end, 33);
                return unit;
            }
            default: {
                k82 focusState = (k82) first;
                oe2 scrollState = (oe2) second;
                bc2 dragToScroll = (bc2) arg1;
                n51 composer = (n51) arg2;
                ((Integer) arg3).intValue();
                composer.X(-102778667);
                // Scope and job holder are created once and then reused; the holder starts as
                // null.
                Object scopeValue = composer.L();
                if (scopeValue == empty) {
                    scopeValue = na4.G(composer);
                    composer.i0(scopeValue);
                }
                qb0 scope = (qb0) scopeValue;
                Object jobValue = composer.L();
                if (jobValue == empty) {
                    jobValue = d61.M(null);
                    composer.i0(jobValue);
                }
                lf2 scrollJob = (lf2) jobValue;
                lf2 isFocused = d61.R(focusState, composer);
                // The dispose callback is rebuilt for a new scrollState, so it always pairs the
                // current one with scrollJob.
                boolean scrollChanged = composer.f(scrollState);
                Object disposeValue = composer.L();
                if (scrollChanged || disposeValue == empty) {
                    disposeValue = new vd2(19, scrollJob, scrollState);
                    composer.i0(disposeValue);
                }
                na4.h(scrollState, (ActionCallback) disposeValue, composer);
                // Any change of scope, scrollState or focus state yields a new handler. The kt3
                // element itself is built fresh on every call.
                boolean inputsChanged = composer.h(scope) | composer.f(scrollState) | composer.f(isFocused);
                Object handlerValue = composer.L();
                if (inputsChanged || handlerValue == empty) {
                    handlerValue = new i04(scope, scrollJob, scrollState, isFocused);
                    composer.i0(handlerValue);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerValue;
                kt3 element = new kt3(scrollState, null, pointerInputEventHandler, 6);
                // Closes X(-102778667) and must precede the return.
                composer.p(false);
                return element;
            }
        }
    }

    public ComposeContentLambda(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }
}
