package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.BaseBundle;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import off.kys.backtalk.R;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static helpers plus a small kind-tagged base. kind only changes toString and hashCode.
 */
public abstract class UiHelpers {
    public static ce3 cached;
    public static final float DISABLED_ALPHA = 0.38f;
    public final int kind;

    public UiHelpers(int i) {
        this.kind = i;
    }

    public static m9 getNamedComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        m9 complexColor;
        int resourceId;
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int type = typedValue.type;
            // Types 28 to 31 are TypedValue's color-int range, so the color is used directly
            // without a resource lookup.
            if (type >= 28 && type <= 31) {
                return new m9(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            resourceId = typedArray.getResourceId(i, 0);
            try {
                complexColor = m9.c(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        // An absent attribute, an inflation failure, or a null result all fall back to an m9 built
        // from 0.
        return new m9(null, null, 0);
    }

    /**
     * Returns null when the attribute is absent, whatever typedArray holds at that index.
     */
    public static String getNamedString(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getString(i);
        }
        return null;
    }

    /**
     * Prefers the activity's own parent intent, then the manifest entry. A parent that has no
     * parent itself gets a main-activity intent. A bad parent name is logged and gives null, while
     * an unknown own component becomes IllegalArgumentException.
     */
    public static Intent getParentActivityIntent(ActivityContext activityContext) {
        Intent parentActivityIntent = activityContext.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            String parentName = getParentActivityName(activityContext, activityContext.getComponentName());
            if (parentName == null) {
                return null;
            }
            ComponentName componentName = new ComponentName(activityContext, parentName);
            try {
                if (getParentActivityName(activityContext, componentName) == null) {
                    return Intent.makeMainActivity(componentName);
                }
                return new Intent().setComponent(componentName);
            } catch (PackageManager.NameNotFoundException unused) {
                Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Like the single-argument form, but the parent is resolved in componentName's package and
     * NameNotFoundException propagates to the caller.
     */
    public static Intent getParentActivityIntent(ActivityContext activityContext, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(activityContext, componentName);
        if (parentName == null) {
            return null;
        }
        ComponentName target = new ComponentName(componentName.getPackageName(), parentName);
        if (getParentActivityName(activityContext, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // The flag set passed to getActivityInfo differs by SDK level: 29 and above, 24 to 28, and
        // older.
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : Build.VERSION.SDK_INT >= 24 ? 787072 : 640);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        // The meta-data key is read only when the manifest's parentActivityName attribute is
        // absent.
        String string = bundle.getString("android.support.PARENT_ACTIVITY");
        if (string == null) {
            return null;
        }
        // A leading '.' means a name relative to this context's package: ".Main" in package "pkg"
        // becomes "pkg.Main".
        if (string.charAt(0) != '.') {
            return string;
        }
        return context.getPackageName() + string;
    }

    /**
     * Only a method declared on cls itself is found, not one inherited. It takes no parameters.
     */
    public static final Method getUnboxMethod(Class cls, tv descriptor) {
        descriptor.getClass();
        try {
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl", new Class[0]);
            declaredMethod.getClass();
            return declaredMethod;
        } catch (NoSuchMethodException unused) {
            tb3.j("No unbox method found in inline class: ", cls, " (calling ", descriptor);
            return null;
        }
    }

    /**
     * Only attributes in the android namespace count; an app-namespace attribute of the same name
     * is ignored.
     */
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Maps a single-bit type 1, 2, 4 … 512 to its bit position 0 to 9. Zero, combined bits or
     * larger values are reported through at.j, and 0 is returned if that returns.
     */
    public static int insetsTypeIndex(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                at.j(si1.z("type needs to be >= FIRST and <= LAST, type=", i));
                return 0;
        }
    }

    /**
     * value is shifted right arithmetically, but the 0x1f mask keeps the result in 0..31. For
     * example, 0x3e0 at shift 5 gives 31.
     */
    public static final int fiveBitsAt(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * True for an st0, or for a cx0 whose y0() is an st0.
     */
    public static final boolean isInlineClassType(ls1 type) {
        type.getClass();
        kc4 unwrapped = type.u0();
        if (unwrapped instanceof st0) {
            return true;
        }
        return (unwrapped instanceof cx0) && (((cx0) unwrapped).y0() instanceof st0);
    }

    /**
     * The mode's ordinal picks the holder: 0 uw3, 1 hc3, 2 ec4, with is3.m as the not-yet-computed
     * value. Reordering xy1's constants changes which one is built. Any other ordinal calls
     * y21.d() and yields null.
     */
    public static iu1 createLazy(xy1 mode, p31 initializer) {
        iu1 lazy;
        is3 uninitialized = is3.m;
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            lazy = new uw3(initializer);
        } else if (ordinal == 1) {
            hc3 publicationLazy = new hc3();
            publicationLazy.i = initializer;
            publicationLazy.j = uninitialized;
            lazy = publicationLazy;
        } else {
            if (ordinal != 2) {
                y21.d();
                return null;
            }
            ec4 unsafeLazy = new ec4();
            unsafeLazy.i = initializer;
            unsafeLazy.j = uninitialized;
            lazy = unsafeLazy;
        }
        return lazy;
    }

    /**
     * Same result as createLazy with ordinal 0.
     */
    public static uw3 createDefaultLazy(p31 initializer) {
        initializer.getClass();
        return new uw3(initializer);
    }

    /**
     * Without a theme the attributes are read unstyled. With one, no default style attribute or
     * resource is applied.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Code 5 with "busy" throws SQLException("Error code: 5, message: busy"). The exception is
     * unchecked, so callers need no throws clause.
     */
    public static final void throwSQLiteException(String message, int code) {
        String prefix = "Error code: " + code;
        String fullMessage = prefix + ", message: ".concat(message);
        throw new SQLException(fullMessage);
    }

    public static int getActivityAnimationResource(Context context, int i) {
        // Reads attribute i from the platform's Animation_Activity style. The result is -1 when
        // that style does not define it. The array is recycled before returning.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Returns null for anything that is not an hc2 passing yd1.a. It throws wb0, naming the class
     * and its classId, when its class object cannot be found.
     */
    public static final Class getInlineJavaClass(lf0 classifier) {
        if ((classifier instanceof hc2) && yd1.a(classifier)) {
            hc2 classDescriptor = (hc2) classifier;
            Class javaClass = ad4.j(classDescriptor);
            if (javaClass != null) {
                return javaClass;
            }
            throw new wb0("Class object for the class " + classDescriptor.getName() + " cannot be found (classId="
                    + ck0.f((w00) classifier) + ")");
        }
        return null;
    }

    /**
     * When w94.e(type) holds, the class is returned only if yd1.d yields an underlying type for
     * which neither w94.e nor wr1.E holds.
     */
    public static final Class toInlineClass(ls1 type) {
        type.getClass();
        lf0 classifier = type.r0().d();
        Class javaClass = getInlineJavaClass(classifier);
        if (javaClass == null) {
            return null;
        }
        if (w94.e(type)) {
            dl3 underlying = yd1.d(type);
            if (underlying == null || w94.e(underlying) || wr1.E(underlying)) {
                return null;
            }
            return javaClass;
        }
        return javaClass;
    }

    /**
     * Visits ancestors nearest first. It starts at node's parent entry in its own chain, then
     * continues through each enclosing layout node from its nodes.e. visitor is called for every
     * m74 whose r() equals key. A false result ends the whole walk. An unattached node is reported
     * through td1.b.
     */
    public static final void visitAncestorsByKey(fi0 node, Object key, a41 visitor) {
        if (!((ac2) node).i.v) {
            td1.b("visitAncestors called on an unattached node");
        }
        ac2 current = ((ac2) node).i.m;
        rt1 layoutNode = lh1.K(node);
        while (layoutNode != null) {
            // A layout node whose M.f.l lacks the 0x40000 bit is passed over without walking its
            // entries.
            if ((layoutNode.M.f.l & 0x40000) != 0) {
                for (; current != null; current = current.m) {
                    if ((current.k & 0x40000) != 0) {
                        ac2 candidate = current;
                        nf2 pending = null;
                        while (candidate != null) {
                            boolean isTraversable = candidate instanceof m74;
                            boolean keepGoing = true;
                            if (isTraversable) {
                                m74 traversable = (m74) candidate;
                                if (key.equals(traversable.r())) {
                                    keepGoing = (Boolean) visitor.t(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((candidate.k & 0x40000) != 0 && candidate instanceof gi0) {
                                // A gi0 delegate's children that carry 0x40000 are expanded. With
                                // exactly one, it becomes the next candidate directly, with no
                                // allocation. With two or more, all of them, including the first,
                                // go onto pending (created lazily with room for 16), and candidate
                                // is cleared so the first is not pushed twice.
                                ac2 child = ((gi0) candidate).x;
                                int count = 0;
                                for (; child != null; child = child.n) {
                                    if ((child.k & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new nf2(new ac2[16]);
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate);
                                                candidate = null;
                                            }
                                            pending.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next candidate comes from lh1.g(pending). This entry's search
                            // ends once that yields null.
                            candidate = lh1.g(pending);
                        }
                    }
                }
            }
            // Moves to the enclosing layout node and starts at its nodes.e. Without M, current is
            // null and that layout node adds nothing.
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                mi2 nodes = layoutNode.M;
                if (nodes != null) {
                    current = nodes.e;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Same walk as visitAncestorsByKey. It matches only nodes whose r() equals node's by lh1.i and
     * whose runtime class is exactly node's, so subclasses are not visited.
     */
    public static final void visitAncestorsOfSameType(m74 node, a41 visitor) {
        ac2 start = (ac2) node;
        if (!start.i.v) {
            td1.b("visitAncestors called on an unattached node");
        }
        ac2 current = start.i.m;
        rt1 layoutNode = lh1.K(node);
        while (layoutNode != null) {
            if ((layoutNode.M.f.l & 0x40000) != 0) {
                for (; current != null; current = current.m) {
                    if ((current.k & 0x40000) != 0) {
                        ac2 candidate = current;
                        nf2 pending = null;
                        while (candidate != null) {
                            boolean isTraversable = candidate instanceof m74;
                            boolean keepGoing = true;
                            if (isTraversable) {
                                m74 traversable = (m74) candidate;
                                if (lh1.i(node.r(), traversable.r()) && node.getClass() == traversable.getClass()) {
                                    keepGoing = (Boolean) visitor.t(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((candidate.k & 0x40000) != 0 && candidate instanceof gi0) {
                                ac2 child = ((gi0) candidate).x;
                                int count = 0;
                                for (; child != null; child = child.n) {
                                    if ((child.k & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new nf2(new ac2[16]);
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate);
                                                candidate = null;
                                            }
                                            pending.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = lh1.g(pending);
                        }
                    }
                }
            }
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                mi2 nodes = layoutNode.M;
                if (nodes != null) {
                    current = nodes.e;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Depth-first search below node using an explicit stack, popped from the top. It is seeded
     * with node's next entry, or through lh1.e when there is none. The visitor returns l74.
     * CancelTraversal ends the search. SkipSubtreeAndContinueTraversal drops the rest of the
     * current branch and, since lh1.e is then skipped, its descendants too. Non-matching nodes
     * count as ContinueTraversal.
     */
    public static final void visitSubtreeByKey(ac2 node, String key, a41 visitor) {
        if (!node.i.v) {
            td1.b("visitSubtreeIf called on an unattached node");
        }
        nf2 stack = new nf2(new ac2[16]);
        ac2 self = node.i;
        ac2 child = self.n;
        if (child == null) {
            lh1.e(stack, self);
        } else {
            stack.b(child);
        }
        traverseSubtree:
        while (true) {
            int size = stack.k;
            if (size == 0) {
                return;
            }
            size--;
            ac2 branch = (ac2) stack.k(size);
            if ((branch.l & 0x40000) != 0) {
                // The walk along a branch stops at the first entry whose v is false.
                for (ac2 entry = branch; entry != null && entry.v; entry = entry.n) {
                    if ((entry.k & 0x40000) != 0) {
                        ac2 candidate = entry;
                        nf2 pending = null;
                        while (candidate != null) {
                            if (candidate instanceof m74) {
                                m74 traversable = (m74) candidate;
                                l74 action;
                                if (key.equals(traversable.r())) {
                                    action = (l74) visitor.t(traversable);
                                } else {
                                    action = l74.ContinueTraversal;
                                }
                                if (action == l74.CancelTraversal) {
                                    return;
                                }
                                if (action == l74.SkipSubtreeAndContinueTraversal) {
                                    continue traverseSubtree;
                                }
                            } else if ((candidate.k & 0x40000) != 0 && candidate instanceof gi0) {
                                ac2 delegate = ((gi0) candidate).x;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.n) {
                                    if ((delegate.k & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new nf2(new ac2[16]);
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate);
                                                candidate = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = lh1.g(pending);
                        }
                    }
                }
            }
            // Reached only when the branch was not skipped, so a skipped branch's descendants are
            // never stacked.
            lh1.e(stack, branch);
        }
    }

    /**
     * Same search as visitSubtreeByKey, with the same-key and exact-class match used by
     * visitAncestorsOfSameType.
     */
    public static final void visitSubtreeOfSameType(m74 node, a41 visitor) {
        ac2 start = (ac2) node;
        if (!start.i.v) {
            td1.b("visitSubtreeIf called on an unattached node");
        }
        nf2 stack = new nf2(new ac2[16]);
        ac2 self = start.i;
        ac2 child = self.n;
        if (child == null) {
            lh1.e(stack, self);
        } else {
            stack.b(child);
        }
        traverseSubtree:
        while (true) {
            int size = stack.k;
            if (size == 0) {
                return;
            }
            size--;
            ac2 branch = (ac2) stack.k(size);
            if ((branch.l & 0x40000) != 0) {
                for (ac2 entry = branch; entry != null && entry.v; entry = entry.n) {
                    if ((entry.k & 0x40000) != 0) {
                        ac2 candidate = entry;
                        nf2 pending = null;
                        while (candidate != null) {
                            if (candidate instanceof m74) {
                                m74 traversable = (m74) candidate;
                                l74 action;
                                if (lh1.i(node.r(), traversable.r()) && node.getClass() == traversable.getClass()) {
                                    action = (l74) visitor.t(traversable);
                                } else {
                                    action = l74.ContinueTraversal;
                                }
                                if (action == l74.CancelTraversal) {
                                    return;
                                }
                                if (action == l74.SkipSubtreeAndContinueTraversal) {
                                    continue traverseSubtree;
                                }
                            } else if ((candidate.k & 0x40000) != 0 && candidate instanceof gi0) {
                                ac2 delegate = ((gi0) candidate).x;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.n) {
                                    if ((delegate.k & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new nf2(new ac2[16]);
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate);
                                                candidate = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = lh1.g(pending);
                        }
                    }
                }
            }
            lh1.e(stack, branch);
        }
    }

    public static final void validateMinMaxLines(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            wd1.a("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        wd1.a("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
    }

    public static final void DefaultTopBar(p31 onSearchClick, p31 firstAction, p31 secondAction, p31 thirdAction, ev2 scrollBehavior,
            n51 composer, int changed) {
        composer.Z(82037170);
        int dirty;
        // A slot the caller already filled in changed is kept as is; only empty slots are filled
        // by asking composer.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onSearchClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(firstAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(secondAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(thirdAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(scrollBehavior) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the "unchanged" code in all five slots. Any changed
        // argument, or bit 0 set, leads into the emitting branch.
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object menuHolder = composer.L();
            // The menu flag is created once with false and reused on later passes, so its value
            // survives recomposition.
            if (menuHolder == d60.a) {
                menuHolder = d61.M(Boolean.FALSE);
                composer.i0(menuHolder);
            }
            lf2 menuExpanded = (lf2) menuHolder;
            // dirty << 9 & 0x1c00000 moves scrollBehavior from 0xe000 to 0x1c00000, the eighth
            // slot, where qg.c receives scrollBehavior.
            qg.c(fy.n, null, null, zm2.K(-1579023263, new TopBarActions(onSearchClick, menuExpanded, secondAction, thirdAction, firstAction), composer),
                    0.0F, null, null, scrollBehavior, composer, dirty << 9 & 0x1c00000 | 0xc06, 118);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            // The restarter keeps the original changed value, not dirty.
            scope.d = new TopBarRestarter(onSearchClick, firstAction, secondAction, thirdAction, scrollBehavior, changed, 2);
        }
    }

    public static final void LinkDialog(String url, p31 onConfirm, p31 onDismiss, n51 composer, int changed) {
        composer.Z(1697881324);
        int dirty = changed | (composer.f(url) ? 4 : 2) | (composer.h(onConfirm) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            if0.a(onDismiss, zm2.K(348662692, new ActionContent(onConfirm, 27, (byte) 0), composer), null,
                    zm2.K(-574504734, new ActionContent(onDismiss, 28, (byte) 0), composer), LinkDialogSingletons.icon, LinkDialogSingletons.title,
                    zm2.K(188227775, new TextContent(url, 9, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1797174, 0, 16260);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposableRestarter(url, onConfirm, onDismiss, changed, 14);
        }
    }

    /**
     * Collects uiState through a q9 built from lifecycle, a02.STARTED and ds0.i, picks the theme,
     * and composes AppContentBody inside AppTheme.
     */
    public static final void AppContent(AppState appState, boolean enabled, n51 composer, int changed) {
        // getClass() here only fails fast with NullPointerException on a null argument, as
        // elsewhere in this class.
        appState.getClass();
        SettingsViewModel settings = appState.settings;
        composer.Z(-1630617615);
        int dirty = (composer.h(appState) ? 4 : 2) | changed | (composer.g(enabled) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            zp3 uiState = appState.uiState;
            i02 lifecycleOwner = (i02) composer.j(i32.a);
            Object initialValue = uiState.getValue();
            k02 lifecycle = lifecycleOwner.i();
            Object[] keys = new Object[4];
            keys[0] = uiState;
            keys[1] = lifecycle;
            a02 minState = (a02) (keys[2] = a02.STARTED);
            ds0 context = ds0.i;
            keys[3] = context;
            // The collector is rebuilt when lifecycle, context or uiState is reported changed, or
            // on the first pass.
            boolean collectorChanged = composer.h(lifecycle) | composer.d(3) | composer.h(context) | composer.h(uiState);
            Object collectorHolder = composer.L();
            us3 empty = d60.a;
            if (collectorChanged || collectorHolder == empty) {
                q9 collector = new q9(lifecycle, minState, context, uiState, null, 3);
                composer.i0(collector);
                collectorHolder = collector;
            }
            e41 collectBlock = (e41) collectorHolder;
            Object stateHolder = composer.L();
            if (stateHolder == empty) {
                // Seeded once with uiState's value at first composition, so the first frame has
                // content before collection starts.
                stateHolder = d61.M(initialValue);
                composer.i0(stateHolder);
            }
            lf2 collectedState = (lf2) stateHolder;
            Object[] effectKeys = Arrays.copyOf(keys, 4);
            boolean blockChanged = composer.h(collectBlock);
            Object producerHolder = composer.L();
            if (blockChanged || producerHolder == empty) {
                producerHolder = new qn3(collectBlock, collectedState, null, 2);
                composer.i0(producerHolder);
            }
            e41 produceBlock = (e41) producerHolder;
            hb0 parentContext = composer.R;
            Object[] keyCopy = Arrays.copyOf(effectKeys, effectKeys.length);
            boolean keysChanged = false;
            for (Object key : keyCopy) {
                keysChanged |= composer.f(key);
            }
            Object effectHolder = composer.L();
            if (keysChanged || effectHolder == empty) {
                composer.i0(new vs1(parentContext, produceBlock));
            }
            ThemeMode themeMode = (ThemeMode) settings.themeMode.getValue();
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. The system
            // value is kept only for ordinal 2.
            boolean darkTheme = (((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) == 32;
            // ordinal 0 forces light, 1 forces dark, 2 follows the system setting
            int ordinal = themeMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An unknown ordinal calls y21.d() and returns without registering a
                        // restarter.
                        y21.d();
                        return;
                    }
                } else {
                    darkTheme = true;
                }
            } else {
                darkTheme = false;
            }
            boolean dynamicColors = settings.useDynamicColors();
            Object flagHolder = composer.L();
            if (flagHolder == empty) {
                // settings.initialFlag is read only on the first pass. Later changes do not reach
                // flagState through this path.
                Boolean initialFlag = (Boolean) settings.initialFlag.getValue();
                initialFlag.getClass();
                flagHolder = d61.M(initialFlag);
                composer.i0(flagHolder);
            }
            lf2 flagState = (lf2) flagHolder;
            boolean stateChanged = composer.h(appState);
            Object effectBlock = composer.L();
            if (stateChanged || effectBlock == empty) {
                // The effect block is replaced whenever appState is reported changed.
                effectBlock = new EffectBlock(appState, null, 3);
                composer.i0(effectBlock);
            }
            na4.k((e41) effectBlock, composer, ub4.a);
            AppThemeKt.AppTheme(darkTheme, dynamicColors, zm2.K(-287457592, new AppContentBody(appState, enabled, flagState, collectedState), composer),
                    composer, 384);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new AppContentRestarter(appState, enabled, changed, 3);
        }
    }

    public static final void IconListItem(String title, int iconRes, p31 onClick, n51 composer, int changed) {
        composer.Z(2056057291);
        int dirty = (composer.f(title) ? 4 : 2) | changed | (composer.d(iconRes) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 3 & 0x70 moves onClick from 0x380 to 0x70, the second slot, where ba.b
            // receives onClick.
            ba.b(zm2.K(-577691653, new TextContent(title, 2, (byte) 0), composer), onClick, null,
                    zm2.K(-974662888, new IntContent(iconRes, 1), composer), false, null, new iq2(16.0F, 12.0F, 16.0F, 12.0F), composer,
                    dirty >> 3 & 0x70 | 0xc00c06);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new IconListItemRestarter(iconRes, changed, onClick, title);
        }
    }

    public static final void ChatTopBar(ev2 scrollBehavior, int selectedCount, boolean searchActive, String query, int resultCount,
            int currentIndex, p31 onClearSelection, p31 firstSelectionAction, p31 secondSelectionAction, p31 firstMenuAction,
            p31 secondMenuAction, p31 thirdMenuAction, a41 onSearchActiveChange, a41 onQueryChange, a41 onStep, n51 composer, int changed) {
        onClearSelection.getClass();
        firstSelectionAction.getClass();
        secondSelectionAction.getClass();
        firstMenuAction.getClass();
        secondMenuAction.getClass();
        thirdMenuAction.getClass();
        onSearchActiveChange.getClass();
        onQueryChange.getClass();
        onStep.getClass();
        composer.Z(-1932705612);
        // Each argument takes three bits, starting at bit 1. It is recorded as 2 (shifted per
        // slot) when composer reports it unchanged and 4 when changed. Ten arguments fill bits 1
        // to 30, so the last five start again at bit 1 in dirty1.
        int dirty = changed | (composer.f(scrollBehavior) ? 4 : 2) | (composer.d(selectedCount) ? 32 : 16) | (composer.g(searchActive) ? 256 : 128)
                | (composer.f(query) ? 2048 : 1024) | (composer.d(resultCount) ? 16384 : 8192) | (composer.d(currentIndex) ? 131072 : 65536)
                | (composer.h(onClearSelection) ? 1048576 : 524288) | (composer.h(firstSelectionAction) ? 8388608 : 4194304)
                | (composer.h(secondSelectionAction) ? 67108864 : 33554432) | (composer.h(firstMenuAction) ? 536870912 : 268435456);
        int dirty1 = (composer.h(secondMenuAction) ? 4 : 2) | (composer.h(thirdMenuAction) ? 32 : 16) | (composer.h(onSearchActiveChange) ? 256 : 128)
                | (composer.h(onQueryChange) ? 2048 : 1024) | (composer.h(onStep) ? 16384 : 8192);
        int changedBit = 1;
        // 306783378 is 0x12492492, the "unchanged" code 2 in all ten slots of dirty; 9362 (0x2492)
        // is the same for dirty1's five slots. Only when both hold and bit 0 is clear does the
        // else branch call composer.R() instead of emitting.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            us3 empty = d60.a;
            // Search mode wins over selection mode. The default bar appears only when search is
            // inactive and selectedCount is zero or negative.
            if (searchActive) {
                composer.X(1099225059);
                // 256 in the 0x380 slot of dirty1 means onSearchActiveChange was reported changed.
                // The remembered wrapper is replaced only then, or when nothing is stored yet.
                int callbackChanged = (dirty1 & 0x380) != 256 ? 0 : changedBit;
                Object closeSearch = composer.L();
                if (callbackChanged != 0 || closeSearch == empty) {
                    closeSearch = new CallbackWrapper(onSearchActiveChange, 7);
                    composer.i0(closeSearch);
                }
                // The packed flags are re-sliced so each value lands in SearchTopBar's slot. query
                // sits at 0x1c00 in dirty and >> 9 moves it to 0xe. resultCount moves from 0xe000
                // to 0x70 and currentIndex from 0x70000 to 0x380. onQueryChange (0x1c00) and
                // onStep (0xe000) are already in place in dirty1. scrollBehavior 0xe << 18 gives
                // 0x380000, the seventh slot.
                SearchTopBar(query, resultCount, currentIndex, onQueryChange, onStep, (p31) closeSearch, scrollBehavior, composer,
                        dirty1 & 0xe000 | (dirty >> 9 & 0x3fe | dirty1 & 0x1c00) | dirty << 18 & 0x380000);
                composer.p(false);
            } else if (selectedCount > 0) {
                composer.X(1099674590);
                int shifted = dirty >> 15;
                // Same re-slicing for SelectionTopBar. selectedCount 0x70 >> 3 becomes 0xe. After
                // >> 15, onClearSelection moves from 0x380000 to 0x70, firstSelectionAction from
                // 0x1c00000 to 0x380, and secondSelectionAction from 0xe000000 to 0x1c00.
                // scrollBehavior 0xe << 12 gives 0xe000.
                SelectionTopBar(selectedCount, onClearSelection, firstSelectionAction, secondSelectionAction, scrollBehavior, composer,
                        dirty >> 3 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | dirty << 12 & 0xe000);
                composer.p(false);
            } else {
                composer.X(1099962642);
                int callbackChanged = (dirty1 & 0x380) != 256 ? 0 : changedBit;
                Object openSearch = composer.L();
                if (callbackChanged != 0 || openSearch == empty) {
                    openSearch = new CallbackWrapper(onSearchActiveChange, 8);
                    composer.i0(openSearch);
                }
                p31 onSearchClick = (p31) openSearch;
                // dirty1 << 6 moves secondMenuAction from 0xe to 0x380 and thirdMenuAction from
                // 0x70 to 0x1c00. firstMenuAction 0x70000000 >> 24 becomes 0x70, and
                // scrollBehavior 0xe << 12 becomes 0xe000, matching DefaultTopBar's argument
                // order.
                int shifted = dirty1 << 6;
                DefaultTopBar(onSearchClick, firstMenuAction, secondMenuAction, thirdMenuAction, scrollBehavior, composer,
                        shifted & 0x1c00 | (dirty >> 24 & 0x70 | shifted & 0x380) | dirty << 12 & 0xe000);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new ChatTopBarRestarter(scrollBehavior, selectedCount, searchActive, query, resultCount, currentIndex, onClearSelection,
                    firstSelectionAction, secondSelectionAction, firstMenuAction, secondMenuAction, thirdMenuAction, onSearchActiveChange,
                    onQueryChange, onStep, changed);
        }
    }

    public static final void InfoDialog(String message, p31 onDismiss, n51 composer, int changed) {
        message.getClass();
        onDismiss.getClass();
        composer.Z(-1023555277);
        int dirty = changed | (composer.f(message) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16);
        int changedBit = 1;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // 32 in the 0x70 slot means onDismiss was reported changed, so the dismiss action is
            // rebuilt only then or on the first pass.
            int dismissChanged = (dirty & 0x70) != 32 ? 0 : changedBit;
            Object dismissHolder = composer.L();
            if (dismissChanged != 0 || dismissHolder == d60.a) {
                dismissHolder = new IndexedAction(10, onDismiss);
                composer.i0(dismissHolder);
            }
            if0.a((p31) dismissHolder, zm2.K(-1177822853, new ActionContent(onDismiss, 22, (byte) 0), composer), null, null, null, w62.e,
                    zm2.K(2036047040, new TextContent(message, 3, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 0, 16284);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new InfoDialogRestarter(changed, 2, onDismiss, message);
        }
    }

    public static final void ItemDialog(DialogItem item, a41 onConfirm, p31 onDismiss, n51 composer, int changed) {
        item.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        composer.Z(-1427357229);
        int dirty = changed | (composer.f(item) ? 4 : 2) | (composer.h(onConfirm) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 6 & 0xe moves onDismiss from 0x380 to 0xe, the first slot of if0.a, which
            // receives onDismiss.
            if0.a(onDismiss, zm2.K(330234907, new ItemConfirmButton(onConfirm, item, 2), composer), null,
                    zm2.K(716097309, new ActionContent(onDismiss, 24, (byte) 0), composer), zm2.h, zm2.i,
                    zm2.K(1294890912, new ItemText(item, 7), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    dirty >> 6 & 0xe | 0x1b6c30, 0, 16260);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new ItemDialogRestarter(item, onConfirm, onDismiss, changed, 0);
        }
    }

    public static final void AnimatedActionColumn(int changed, p31 onClick, n51 composer, bc2 modifier, boolean visible) {
        onClick.getClass();
        composer.Z(1140965840);
        // The forced 0x180 fills the modifier slot. Its 0x80 bit matches the "unchanged" pattern
        // in the 0x93 check, so modifier never blocks skipping.
        int dirty = (composer.g(visible) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16) | 0x180;
        bc2 usedModifier;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            y20 columnPolicy = w20.a(gk.c, k43.v, composer, 0);
            long keyHash = composer.T;
            // Folds composer.T's 64 bits into an int as high ^ low; for example,
            // 0x0000000300000005 gives 6.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            mu2 locals = composer.l();
            yb2 baseModifier = yb2.a;
            bc2 materialized = c20.T(composer, baseModifier);
            w50.c.getClass();
            x60 factory = v50.b;
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            c71.U(v50.f, composer, columnPolicy);
            c71.U(v50.e, composer, locals);
            Integer keyValue = compositeKey;
            c71.U(v50.g, composer, keyValue);
            c71.T(v50.h, composer);
            c71.U(v50.d, composer, materialized);
            ys0 enter = ts0.e(null, 7).a(ts0.c(null, 3));
            ou0 exit = ts0.f().a(ts0.d(null, 3));
            o40 content = zm2.K(313680066, new AnimatedColumnContent(1, onClick), composer);
            // dirty << 3 & 0x70 moves visible from 0xe to 0x70, the second slot, where dj0.b
            // receives visible.
            dj0.b(z20.a, visible, baseModifier, enter, exit, null, content, composer, dirty << 3 & 0x70 | 0x186d86, 16);
            e01.f(composer, tl3.d(baseModifier, 65.0F));
            composer.p(true);
            // The emitting branch always uses yb2.a, and that value, not the argument, is handed
            // to the restarter.
            usedModifier = baseModifier;
        } else {
            composer.R();
            usedModifier = modifier;
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new AnimatedColumnRestarter(visible, onClick, usedModifier, changed, 3);
        }
    }

    public static final void SearchNavigationRow(int resultCount, int currentIndex, p31 onClear, a41 onStep, n51 composer, int changed) {
        composer.Z(222078215);
        int dirty = changed | (composer.d(resultCount) ? 4 : 2) | (composer.d(currentIndex) ? 32 : 16) | (composer.h(onClear) ? 256 : 128)
                | (composer.h(onStep) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024, all four slots unchanged.
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            yp verticalAlignment = k43.t;
            nb3 rowPolicy = mb3.a(gk.a, verticalAlignment, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
            mu2 locals = composer.l();
            yb2 baseModifier = yb2.a;
            bc2 materialized = c20.T(composer, baseModifier);
            w50.c.getClass();
            x60 factory = v50.b;
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            c71.U(v50.f, composer, rowPolicy);
            c71.U(v50.e, composer, locals);
            Integer keyValue = compositeKey;
            c71.U(v50.g, composer, keyValue);
            c71.T(v50.h, composer);
            c71.U(v50.d, composer, materialized);
            c71.a(e01.L(R.string.common_clear, composer), null, zm2.K(-950118412, new ActionContent(onClear, 10, (byte) 0), composer), composer, 384);
            String countText;
            // A zero or negative resultCount shows the no-results text. Both step buttons are
            // still emitted and receive resultCount.
            if (resultCount > 0) {
                composer.X(641243480);
                // The shown position is one-based: currentIndex 0 with resultCount 5 passes 1 and
                // 5.
                countText = e01.M(R.string.search_results_count, new Object[]{currentIndex + 1, resultCount}, composer);
                composer.p(false);
            } else {
                composer.X(641442965);
                countText = e01.L(R.string.search_no_results, composer);
                composer.p(false);
            }
            l24 textStyle = ((oa4) composer.j(qa4.a)).k;
            q14.b(countText, na4.Y(baseModifier, 8.0F, 0.0F, 2), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0,
                    131068);
            c71.a(e01.L(R.string.search_previous, composer), null, zm2.K(383341725, new SearchStepButton(resultCount, 0, onStep), composer),
                    composer, 384);
            c71.a(e01.L(R.string.search_next, composer), null, zm2.K(-290725060, new SearchStepButton(resultCount, 1, onStep), composer),
                    composer, 384);
            composer.p(true);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new SearchNavigationRestarter(resultCount, currentIndex, onClear, onStep, changed);
        }
    }

    public static final void SearchTopBar(String query, int resultCount, int currentIndex, a41 onQueryChange, a41 onStep, p31 onClose,
            ev2 scrollBehavior, n51 composer, int changed) {
        composer.Z(611063238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(resultCount) ? 32 : 16;
        }
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.d(currentIndex) ? 256 : 128) : dirty) | (composer.h(onQueryChange) ? 2048 : 1024)
                | (composer.h(onStep) ? 16384 : 8192) | (composer.h(onClose) ? 131072 : 65536);
        int dirty3 = (0x180000 & changed) == 0 ? dirty2 | (composer.f(scrollBehavior) ? 1048576 : 524288) : dirty2;
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the "unchanged" code in all seven
        // slots.
        if (composer.O(dirty3 & 1, (0x92493 & dirty3) != 599186)) {
            Object focusHolder = composer.L();
            us3 empty = d60.a;
            // The focus requester is created once and shared by the search field and the effect
            // below.
            if (focusHolder == empty) {
                focusHolder = new pz0();
                composer.i0(focusHolder);
            }
            pz0 focusRequester = (pz0) focusHolder;
            // dirty3 << 3 & 0x1c00000 moves scrollBehavior from 0x380000 to 0x1c00000, its eighth
            // slot in qg.c.
            qg.c(zm2.K(-1690780022, new SearchFieldContent(focusRequester, query, onQueryChange, 0), composer), null,
                    zm2.K(818784012, new ActionContent(onClose, 14, (byte) 0), composer),
                    zm2.K(1298096373, new SearchActions(query, resultCount, currentIndex, onQueryChange, onStep), composer), 0.0F, null, null,
                    scrollBehavior, composer, dirty3 << 3 & 0x1c00000 | 0xd86, 114);
            Object focusEffect = composer.L();
            // The effect block is created only on the first pass and never replaced. It holds the
            // same requester, since that is also created only once.
            if (focusEffect == empty) {
                focusEffect = new EffectBlock(focusRequester, null, 4);
                composer.i0(focusEffect);
            }
            na4.k((e41) focusEffect, composer, ub4.a);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new SearchTopBarRestarter(query, resultCount, currentIndex, onQueryChange, onStep, onClose, scrollBehavior, changed);
        }
    }

    public static final void SelectionTopBar(int selectedCount, p31 onClose, p31 firstAction, p31 secondAction, ev2 scrollBehavior,
            n51 composer, int changed) {
        composer.Z(-2101389040);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(selectedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(firstAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(secondAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(scrollBehavior) ? 16384 : 8192;
        }
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            c64 colors = e01.O(e01.v((n20) composer.j(p20.a)).b, 0L, 0L, 0L, 0L, composer, 62);
            // dirty << 9 & 0x1c00000 moves scrollBehavior from the fifth slot to the eighth, its
            // position in the qg.c call.
            qg.c(zm2.K(-40696364, new IntContent(selectedCount, 2), composer), null,
                    zm2.K(1116835926, new ActionContent(onClose, 13, (byte) 0), composer),
                    zm2.K(-1850981569, new SelectionActions(4, firstAction, secondAction), composer), 0.0F, null, colors, scrollBehavior, composer,
                    dirty << 9 & 0x1c00000 | 0xd86, 50);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new SelectionTopBarRestarter(selectedCount, onClose, firstAction, secondAction, scrollBehavior, changed);
        }
    }

    public static final void MessageText(String text, bc2 modifier, boolean confirmLinks, long fontSize, long color, l24 style,
            fz3 textDecoration, int maxLines, long lineHeight, String highlight, a41 onLinkClick, n51 composer, int changed, int defaults) {
        text.getClass();
        composer.Z(1854937816);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each set bit in defaults means the caller left that argument out: 2 modifier, 4
        // confirmLinks, 0x10 color, 0x40 textDecoration, 0x80 maxLines, 0x100 lineHeight, 0x200
        // highlight. Such slots get both bits set instead of being compared.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int confirmDefault = defaults & 4;
        if (confirmDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(confirmLinks) ? 256 : 128;
        }
        // The fontSize slot is always filled with 0xc00 and never compared.
        int flags = dirty | 0xc00;
        if ((changed & 0x6000) == 0) {
            int colorBits;
            if ((defaults & 0x10) == 0 && composer.e(color)) {
                colorBits = 16384;
            } else {
                colorBits = 8192;
            }
            flags |= colorBits;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.f(style) ? 131072 : 65536;
        }
        int decorationDefault = defaults & 0x40;
        fz3 decoration;
        if (decorationDefault != 0) {
            flags |= 0x180000;
            decoration = textDecoration;
        } else if ((0x180000 & changed) == 0) {
            decoration = textDecoration;
            flags |= composer.f(textDecoration) ? 1048576 : 524288;
        } else {
            decoration = textDecoration;
        }
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.d(maxLines) ? 8388608 : 4194304;
        }
        int lineHeightDefault = defaults & 0x100;
        if (lineHeightDefault != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            flags |= composer.e(lineHeight) ? 67108864 : 33554432;
        }
        int highlightDefault = defaults & 0x200;
        if (highlightDefault != 0) {
            flags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            flags |= composer.f(highlight) ? 536870912 : 268435456;
        }
        int changedBit = 1;
        bc2 usedModifier;
        String usedHighlight;
        a41 usedLinkClick;
        if (composer.O(flags & 1, (flags & 0x12492493) != 306783378)) {
            composer.T();
            us3 empty = d60.a;
            // With bit 0 of changed set and composer.y() false, the passed values are kept and no
            // defaults below are applied.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                usedHighlight = highlight;
                flags = (defaults & 0x10) != 0 ? flags & ~0xe000 : flags;
                usedModifier = modifier;
                usedLinkClick = onLinkClick;
            } else {
                // Defaults are yb2.a, confirmLinks true, the theme's n color, fz3.b,
                // Integer.MAX_VALUE lines, a lineHeight equal to fontSize, and no highlight.
                usedModifier = modifierDefault != 0 ? yb2.a : modifier;
                if (confirmDefault != 0) {
                    confirmLinks = true;
                }
                fontSize = o24.c;
                if ((defaults & 0x10) != 0) {
                    color = ((n20) composer.j(p20.a)).n;
                    flags &= ~0xe000;
                }
                if (decorationDefault != 0) {
                    decoration = fz3.b;
                }
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                if (lineHeightDefault != 0) {
                    lineHeight = fontSize;
                }
                usedHighlight = highlightDefault != 0 ? null : highlight;
                Object handlerHolder = composer.L();
                // The fallback link handler is created once and reused.
                if (handlerHolder == empty) {
                    handlerHolder = new DefaultLinkHandler(20);
                    composer.i0(handlerHolder);
                }
                usedLinkClick = (a41) handlerHolder;
            }
            composer.q();
            pc uriHandler = (pc) composer.j(z60.t);
            Object dialogHolder = composer.L();
            if (dialogHolder == empty) {
                // The dialog flag and pending link text are created once. They start as false and
                // an empty string and persist across passes.
                dialogHolder = d61.M(Boolean.FALSE);
                composer.i0(dialogHolder);
            }
            lf2 showDialog = (lf2) dialogHolder;
            Object urlHolder = composer.L();
            if (urlHolder == empty) {
                urlHolder = d61.M("");
                composer.i0(urlHolder);
            }
            lf2 pendingUrl = (lf2) urlHolder;
            z14 linkStyles = new z14(new go3(((n20) composer.j(p20.a)).e, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    fz3.c, null, 61438), null, null, null);
            List patterns = LinkAnnotator.patterns;
            // 256 in the 0x380 slot means confirmLinks was reported changed. The click handler is
            // rebuilt only then or on the first pass.
            int confirmChanged = (flags & 0x380) != 256 ? 0 : changedBit;
            Object clickHolder = composer.L();
            if (confirmChanged != 0 || clickHolder == empty) {
                clickHolder = new LinkClickHandler(confirmLinks, showDialog, usedLinkClick, pendingUrl);
                composer.i0(clickHolder);
            }
            a41 linkClick = (a41) clickHolder;
            xe builder = new xe();
            xe linkBuilder = new xe();
            // Links are annotated first, and highlight ranges are searched in annotated's text.
            // Their offsets then index the same text that builder holds.
            LinkAnnotator.annotate(text, linkBuilder, linkStyles, linkClick);
            ze annotated = linkBuilder.d();
            builder.a(annotated);
            // highlight every occurrence of each search word, ignoring case
            if (usedHighlight != null && !dr3.v0(usedHighlight)) {
                String lowerHighlight = usedHighlight.toLowerCase(Locale.ROOT);
                lowerHighlight.getClass();
                // The highlight is split on single spaces, and pieces rejected by dr3.v0 are
                // dropped before searching.
                Iterable words = dr3.F0(lowerHighlight, new String[]{" "});
                ArrayList list = new ArrayList<>();
                for (Object word : words) {
                    if (!dr3.v0((String) word)) {
                        list.add(word);
                    }
                }
                // Locale.ROOT keeps case mapping independent of the device locale. For example,
                // "I" still lowers to "i" under a Turkish locale.
                String lowerText = annotated.j.toLowerCase(Locale.ROOT);
                lowerText.getClass();
                for (String word : (ArrayList<String>) list) {
                    // Each search resumes after the whole match, so hits of one word never
                    // overlap: "aa" in "aaaa" marks 0..2 and 2..4. Ranges of different words may
                    // still overlap.
                    for (int start = dr3.t0(lowerText, word, 0, false, 6); start != -1;
                            start = dr3.t0(lowerText, word, word.length() + start, false, 4)) {
                        go3 highlightStyle = new go3(0L, 0L, null, null, null, null, null, 0L, null, null, null, h20.b(0.4F, h20.f),
                                null, null, 63487);
                        int end = word.length() + start;
                        we range = new we(highlightStyle, start, end, 8);
                        builder.k.add(range);
                    }
                }
            }
            wp3 urlValue = pendingUrl;
            // color equal to h20.h or fontSize equal to o24.c falls back to the style's own value.
            // flags & 0x70 passes the modifier slot through.
            q14.c(builder.d(), usedModifier, 0L, 0L, 0L, lineHeight, 0, false, maxLines, 0, null, null,
                    l24.a(style, !h20.c(color, h20.h) ? color : style.b(), !o24.a(fontSize, o24.c) ? fontSize : style.a.b, null, null, 0L,
                            decoration, 5, 0L, null, 16674812),
                    composer, flags & 0x70, flags >> 21 & 0x70 | flags >> 9 & 0xe000);
            // The dialog shows only while showDialog is true, using pendingUrl's value at that
            // moment.
            if ((Boolean) showDialog.getValue()) {
                composer.X(1405218435);
                String value = (String) urlValue.getValue();
                boolean handlerChanged = composer.h(uriHandler);
                Object openHolder = composer.L();
                lf2 dialogFlag;
                if (!handlerChanged && openHolder != empty) {
                    dialogFlag = showDialog;
                } else {
                    // Rebuilt when uriHandler is reported changed or nothing is stored yet.
                    // Otherwise the stored action and the same showDialog are reused.
                    openHolder = new OpenLinkAction(uriHandler, dialogFlag = showDialog, urlValue, 17);
                    composer.i0(openHolder);
                }
                p31 onConfirm = (p31) openHolder;
                Object dismissHolder = composer.L();
                if (dismissHolder == empty) {
                    dismissHolder = new DismissAction(dialogFlag, 4);
                    composer.i0(dismissHolder);
                }
                LinkDialog(value, onConfirm, (p31) dismissHolder, composer, 384);
                composer.p(false);
            } else {
                composer.X(1405501930);
                composer.p(false);
            }
        } else {
            composer.R();
            usedModifier = modifier;
            usedLinkClick = onLinkClick;
            usedHighlight = highlight;
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new MessageTextRestarter(text, usedModifier, confirmLinks, fontSize, color, style, decoration, maxLines, lineHeight,
                    usedHighlight, usedLinkClick, changed, defaults);
        }
    }

    /**
     * A swipeable box around content. A RIGHT direction shows the edit icon at k43.m; otherwise
     * the reply icon shows at k43.o.
     */
    public static final void SwipeToActionBox(p31 onReply, p31 onEdit, o40 content, n51 composer, int changed) {
        composer.Z(-1962041082);
        int dirty = changed | (composer.h(onReply) ? 4 : 2) | (composer.h(onEdit) ? 32 : 16) | (composer.d(R.drawable.round_reply_24) ? 256 : 128)
                | (composer.d(R.drawable.round_edit_24) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            ae3 koinScope = or1.a(composer);
            boolean scopeChanged = composer.f(null) | composer.f(koinScope);
            Object chatHolder = composer.L();
            us3 empty = d60.a;
            if (scopeChanged || chatHolder == empty) {
                chatHolder = koinScope.b(o73.a.b(ChatViewModel.class));
                composer.i0(chatHolder);
            }
            ChatViewModel chatViewModel = (ChatViewModel) chatHolder;
            ae3 koinScope2 = or1.a(composer);
            boolean scope2Changed = composer.f(null) | composer.f(koinScope2);
            Object settingsHolder = composer.L();
            if (scope2Changed || settingsHolder == empty) {
                settingsHolder = koinScope2.b(o73.a.b(SettingsViewModel.class));
                composer.i0(settingsHolder);
            }
            SettingsViewModel settings = (SettingsViewModel) settingsHolder;
            Object coroutineHolder = composer.L();
            if (coroutineHolder == empty) {
                coroutineHolder = na4.G(composer);
                composer.i0(coroutineHolder);
            }
            qb0 coroutineScope = (qb0) coroutineHolder;
            c81 haptics = (c81) composer.j(z60.l);
            xi0 density = (xi0) composer.j(z60.h);
            boolean densityChanged = composer.f(density);
            Object thresholdHolder = composer.L();
            if (densityChanged || thresholdHolder == empty) {
                // The 60 and 100 values pass through density.y and are recomputed only when
                // density is reported changed.
                thresholdHolder = density.y(60.0F);
                composer.i0(thresholdHolder);
            }
            float threshold = ((Number) thresholdHolder).floatValue();
            boolean densityChanged1 = composer.f(density);
            Object maxOffsetHolder = composer.L();
            if (densityChanged1 || maxOffsetHolder == empty) {
                maxOffsetHolder = density.y(100.0F);
                composer.i0(maxOffsetHolder);
            }
            float maxOffset = ((Number) maxOffsetHolder).floatValue();
            Object offsetHolder = composer.L();
            if (offsetHolder == empty) {
                // The offset is created once, so drag position survives recomposition.
                offsetHolder = lh1.a(0.0F);
                composer.i0(offsetHolder);
            }
            yc offset = (yc) offsetHolder;
            Object reachedHolder = composer.L();
            if (reachedHolder == empty) {
                reachedHolder = d61.w(new SwipeActiveState(offset, threshold));
                composer.i0(reachedHolder);
            }
            wp3 thresholdReached = (wp3) reachedHolder;
            Object directionHolder = composer.L();
            if (directionHolder == empty) {
                directionHolder = d61.w(new SwipeDirectionState(9, offset));
                composer.i0(directionHolder);
            }
            wp3 direction = (wp3) directionHolder;
            // The icon scale animates toward 1.2 once thresholdReached is true, and toward 0.8
            // before that.
            wp3 iconScale = ad.b(((Boolean) thresholdReached.getValue()).booleanValue() ? 1.2F : 0.8F, w62.M(0.2F, 1500.0F, null, 4),
                    "IconScale", composer, 3120, 20);
            long iconColor;
            if ((Boolean) thresholdReached.getValue()) {
                composer.X(-30792947);
                iconColor = ((n20) composer.j(p20.a)).a;
                composer.p(false);
            } else {
                composer.X(-30791050);
                iconColor = ((n20) composer.j(p20.a)).s;
                composer.p(false);
            }
            wp3 animatedColor = ll3.a(iconColor, null, composer, 384, 10);
            // A fresh holder is made on every pass, seeded from the remembered FALSE.
            v53 hapticDone = new v53();
            Object falseHolder = composer.L();
            if (falseHolder == empty) {
                falseHolder = Boolean.FALSE;
                composer.i0(falseHolder);
            }
            hapticDone.i = (Boolean) falseHolder;
            yb2 baseModifier = yb2.a;
            bc2 fillModifier = tl3.c(baseModifier, 1.0F);
            yc offsetRef;
            float thresholdRef;
            SwipeHandler handler = new SwipeHandler(hapticDone, coroutineScope, offsetRef = offset, onEdit, onReply, thresholdReached, maxOffset,
                    thresholdRef = threshold, settings, haptics, chatViewModel);
            rw2 config = SwipeBoxKt.config;
            bc2 swipeModifier = fillModifier.h(new SwipeInputBlock(onReply, onEdit, handler, 4));
            zp center = k43.j;
            e72 boxPolicy = bs.d(center, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            mu2 locals = composer.l();
            bc2 materialized = c20.T(composer, swipeModifier);
            w50.c.getClass();
            x60 factory = v50.b;
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            i setPolicy = v50.f;
            c71.U(setPolicy, composer, boxPolicy);
            i setLocals = v50.e;
            c71.U(setLocals, composer, locals);
            Integer keyValue = compositeKey;
            i setKey = v50.g;
            c71.U(setKey, composer, keyValue);
            g7 applyKey = v50.h;
            c71.T(applyKey, composer);
            i setModifier = v50.d;
            c71.U(setModifier, composer, materialized);
            // The icon box is emitted only while a direction is set.
            if ((SwipeDirection) direction.getValue() != null) {
                composer.X(693832855);
                boolean toRight;
                if ((SwipeDirection) direction.getValue() == SwipeDirection.RIGHT) {
                    toRight = true;
                } else {
                    toRight = false;
                }
                int iconRes = toRight ? R.drawable.round_edit_24 : R.drawable.round_reply_24;
                bc2 iconBox = na4.Y(fs.a(toRight ? k43.m : k43.o), 16.0F, 0.0F, 2);
                boolean transformChanged = composer.h(offsetRef) | composer.c(thresholdRef) | composer.f(iconScale) | composer.g(toRight);
                Object transformHolder = composer.L();
                if (transformChanged || transformHolder == empty) {
                    transformHolder = new SwipeIconTransform(offsetRef, thresholdRef, toRight, iconScale);
                    composer.i0(transformHolder);
                }
                bc2 iconBoxModifier = fy.u(iconBox, (a41) transformHolder);
                e72 iconPolicy = bs.d(center, false);
                long iconKeyHash = composer.T;
                int iconKey = (int) (iconKeyHash ^ iconKeyHash >>> 32);
                mu2 iconLocals = composer.l();
                bc2 iconMaterialized = c20.T(composer, iconBoxModifier);
                composer.b0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.l0();
                }
                c71.U(setPolicy, composer, iconPolicy);
                c71.U(setLocals, composer, iconLocals);
                ko2.F(iconKey, composer, setKey, composer, applyKey);
                c71.U(setModifier, composer, iconMaterialized);
                ir2 painter = c51.J(iconRes, 0, composer);
                bc2 iconSize = tl3.j(baseModifier, 24.0F);
                boolean directionChanged = composer.g(toRight);
                Object rotationHolder = composer.L();
                if (directionChanged || rotationHolder == empty) {
                    rotationHolder = new SwipeIconRotation(0, toRight);
                    composer.i0(rotationHolder);
                }
                eb1.b(painter, null, fy.u(iconSize, (a41) rotationHolder), ((h20) animatedColor.getValue()).a, composer, 56, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(695092726);
                composer.p(false);
            }
            boolean offsetChanged = composer.h(offsetRef);
            Object offsetTransformHolder = composer.L();
            if (offsetChanged || offsetTransformHolder == empty) {
                offsetTransformHolder = new SwipeOffsetTransform(12, offsetRef);
                composer.i0(offsetTransformHolder);
            }
            bc2 contentModifier = lh1.y((a41) offsetTransformHolder);
            e72 contentPolicy = bs.d(center, false);
            long contentKeyHash = composer.T;
            int contentKey = (int) (contentKeyHash ^ contentKeyHash >>> 32);
            mu2 contentLocals = composer.l();
            bc2 contentMaterialized = c20.T(composer, contentModifier);
            composer.b0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            c71.U(setPolicy, composer, contentPolicy);
            c71.U(setLocals, composer, contentLocals);
            ko2.F(contentKey, composer, setKey, composer, applyKey);
            c71.U(setModifier, composer, contentMaterialized);
            // content is drawn inside the box moved by SwipeOffsetTransform.
            content.p(composer, 6);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        h53 scope = composer.r();
        if (scope != null) {
            scope.d = new ComposableRestarter(onReply, onEdit, content, changed);
        }
    }

    /**
     * Compares only the upper 32 bits of j61.y(event) with keyCode.
     */
    public static final boolean hasKeyCode(int keyCode, KeyEvent event) {
        return (int) (j61.y(event) >> 32) == keyCode;
    }

    public static final void addProcessTextItems(my3 menu, Context context, boolean editable, String text, long selection) {
        // Nothing is added when d24.c(selection) is true or text is empty.
        if (!d24.c(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) w62.o.t(context);
            if (!activities.isEmpty()) {
                ye2 items = menu.a;
                // items and sameItems are the same list, so the dividers and entries land in one
                // sequence.
                ye2 sameItems = menu.a;
                az3 divider = az3.b;
                // Dividers go before and after the group, and only when at least one activity was
                // found.
                items.a(divider);
                int size = activities.size();
                for (int index = 0; index < size; index++) {
                    ResolveInfo info = (ResolveInfo) activities.get(index);
                    // The key is the list position, so keys are unique within one call.
                    kz2 key = new kz2(index);
                    String label = info.loadLabel(packageManager).toString();
                    lz2 action = new lz2(context, info, editable, text, selection);
                    sameItems.a(new wy3(key, label, 0, action));
                }
                sameItems.a(divider);
            }
        }
    }

    /**
     * Unboxing is attempted unless descriptor is a k03 for which yd1.c holds. The value is
     * returned as is when no receiver type or inline class is found.
     */
    public static final Object unboxInlineValue(Object value, tv descriptor) {
        try {
            if (!(descriptor instanceof k03) || !yd1.c((qd4) descriptor)) {
                ls1 type = getExpectedReceiverType(descriptor);
                if (type != null) {
                    Class inlineClass = toInlineClass(type);
                    if (inlineClass != null) {
                        value = getUnboxMethod(inlineClass, descriptor).invoke(value, null);
                    }
                }
            }
            return value;
        } catch (Throwable undeclared) {
            // Anything thrown by reflection or the unbox method leaves unwrapped and undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * All four edges are inclusive: rect (0, 0, 10, 10) contains (10, 10). Any NaN coordinate
     * gives false.
     */
    public static final boolean containsPoint(s53 rect, float x, float y) {
        float left = rect.a;
        if (x <= rect.c && left <= x) {
            float top = rect.b;
            if (y <= rect.d && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns caller unchanged unless something needs wrapping in od1. That happens for an n03
     * whose property passes yd1.c, any parameter type passing yd1.b, or a return type passing
     * yd1.b. It also happens for a receiver type passing yd1.b, which is consulted only when
     * caller is not an sr.
     */
    public static final ew wrapInlineClassCaller(tv descriptor, ew caller, boolean isDefault) {
        descriptor.getClass();
        int marker = yd1.a;
        wrap: {
            if (descriptor instanceof n03) {
                k03 property = ((n03) descriptor).v0();
                property.getClass();
                if (yd1.c(property)) {
                    break wrap;
                }
            }
            List parameters = descriptor.l0();
            parameters.getClass();
            checkParameters: {
                if (!parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    ls1 parameterType;
                    do {
                        if (!iterator.hasNext()) {
                            break checkParameters;
                        }
                        parameterType = ((pd4) iterator.next()).b();
                        parameterType.getClass();
                    } while (!yd1.b(parameterType));
                    break wrap;
                }
            }
            ls1 returnType = descriptor.g();
            ls1 receiverType;
            if ((returnType == null || !yd1.b(returnType))
                    && (caller instanceof sr || (receiverType = getExpectedReceiverType(descriptor)) == null || !yd1.b(receiverType))) {
                return caller;
            }
        }
        return new od1(descriptor, caller, isDefault);
    }

    /**
     * Requires a public no-argument constructor; a non-public one throws RuntimeException.
     * Reflection failures go through y21.l, and anything else escapes undeclared through
     * sneakyThrow.
     */
    public static bg4 newInstance(Class modelClass) {
        try {
            Constructor constructor;
            try {
                constructor = modelClass.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                y21.l("Cannot create an instance of ", modelClass, e);
                return null;
            }
            if (!Modifier.isPublic(constructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
            try {
                Object instance = constructor.newInstance(null);
                instance.getClass();
                return (bg4) instance;
            } catch (InstantiationException e) {
                y21.l("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                y21.l("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast comes before the multiply, so k * p is computed in 64 bits: 100000 * 100000 = 10^10
     * does not wrap as int would.
     */
    public static final long computeOffset(dr2 dr) {
        long base = (long) dr.k() * dr.p();
        return w62.K(dr.l() * dr.p()) + base;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * The statement is passed to w62.s on both paths. On failure, the finally block runs it with
     * the exception before the original exception propagates.
     */
    public static final void execSQL(vb3 connection, String sql) {
        connection.getClass();
        xb3 statement = connection.V(sql);
        try {
            statement.M();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                w62.s(statement, e);
            }
        }
        w62.s(statement, null);
    }

    /**
     * Returns the nearest ancestor m74 whose r() equals key, or null. Unlike the visit methods, a
     * non-matching m74 that is also a gi0 still has its delegates searched.
     */
    public static final m74 findAncestorByKey(gi0 node, Object key) {
        if (!node.i.v) {
            td1.b("visitAncestors called on an unattached node");
        }
        ac2 current = node.i.m;
        rt1 layoutNode = lh1.K(node);
        while (layoutNode != null) {
            if ((layoutNode.M.f.l & 0x40000) != 0) {
                for (; current != null; current = current.m) {
                    if ((current.k & 0x40000) != 0) {
                        ac2 candidate = current;
                        nf2 pending = null;
                        while (candidate != null) {
                            if (candidate instanceof m74) {
                                m74 traversable = (m74) candidate;
                                if (key.equals(traversable.r())) {
                                    return traversable;
                                }
                            }
                            if ((candidate.k & 0x40000) != 0 && candidate instanceof gi0) {
                                ac2 child = ((gi0) candidate).x;
                                int count = 0;
                                for (; child != null; child = child.n) {
                                    if ((child.k & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new nf2(new ac2[16]);
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate);
                                                candidate = null;
                                            }
                                            pending.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = lh1.g(pending);
                        }
                    }
                }
            }
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                mi2 nodes = layoutNode.M;
                if (nodes != null) {
                    current = nodes.e;
                    continue;
                }
            }
            current = null;
        }
        return null;
    }

    /**
     * Bit 1 of defaults replaces kindFilter with rj0.m.
     */
    public static Collection getContributedDescriptors(u72 scope, rj0 kindFilter, int defaults) {
        rj0 filter = (defaults & 1) != 0 ? rj0.m : kindFilter;
        u72.a.getClass();
        return scope.a(filter, lm1.t);
    }

    /**
     * The extension receiver wins over the dispatch receiver. For a z80 the dispatch receiver's
     * own type is used; otherwise the containing class's M() is used. A non-class container gives
     * null.
     */
    public static final ls1 getExpectedReceiverType(tv descriptor) {
        ju1 extensionReceiver = descriptor.E();
        ju1 dispatchReceiver = descriptor.w();
        if (extensionReceiver != null) {
            return extensionReceiver.b();
        }
        if (dispatchReceiver != null) {
            if (descriptor instanceof z80) {
                return dispatchReceiver.b();
            }
            lf0 container = descriptor.o_2();
            hc2 containingClass;
            if (container instanceof hc2) {
                containingClass = (hc2) container;
            } else {
                containingClass = null;
            }
            if (containingClass != null) {
                return containingClass.M();
            }
        }
        return null;
    }

    /**
     * Reads index 1 of typedArray and only when the android "tint" attribute is present. Type 2 is
     * TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, which is reported through tb3.h
     * and gives null.
     */
    public static ColorStateList getNamedColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (hasAttribute(xmlPullParser, "tint")) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(1, typedValue);
            int type = typedValue.type;
            if (type != 2) {
                if (type >= 28 && type <= 31) {
                    return ColorStateList.valueOf(typedValue.data);
                }
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(1, 0);
                ThreadLocal cache = t20.a;
                try {
                    return t20.a(resources, resources.getXml(resourceId), theme);
                } catch (Exception e) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                    return null;
                }
            }
            tb3.h(typedValue, "Failed to resolve attribute at index 1: ");
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Only kind 19 hashes by name, which keeps hashCode consistent with the name-based
        // toString. Other kinds keep identity behavior.
        switch (this.kind) {
            case 19:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        // Kind 19 reports the name o73.a.b(...).z() gives for the runtime class, so subclasses
        // report their own name.
        switch (this.kind) {
            case 19: {
                Class cls = getClass();
                String name = o73.a.b(cls).z();
                name.getClass();
                return name;
            }
            default:
                return super.toString();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
