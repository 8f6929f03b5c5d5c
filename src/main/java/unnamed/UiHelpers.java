/*
 * Collects static helpers for five areas: reading Android XML attributes and colors, finding a
 * parent activity from the manifest, Kotlin reflection on inline classes, walking Compose modifier
 * nodes by traverse key, and the chat screen's composables. The named-attribute readers all start
 * with hasAttribute. The reflection helpers feed one another: getExpectedReceiverType leads to
 * toInlineClass, which leads to getUnboxMethod. The tree walks share one scheme for expanding a
 * DelegatingNode's delegates, using a pending vector that is created only when needed. The
 * composables share one order: startRestartGroup, fold each argument's change code into a dirty
 * int, emit or skipToGroupEnd, then endRestartGroup and register a restarter; ChatTopBar chooses
 * among SearchTopBar, SelectionTopBar and DefaultTopBar, and MessageText opens LinkDialog.
 */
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
import android.app.Activity;

import androidx.biometric.BiometricManager;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.ProcessTextKey;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedString.Builder;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Density;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.ComplexColors;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import off.kys.backtalk.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.UnsafeLazyImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic;
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.xmlpull.v1.XmlPullParser;

/**
 * Abstract holder whose helpers are all static and need no instance. An instance carries only
 * kind, which the constructor sets once.
 */
public abstract class UiHelpers {
    public static BiometricManager biometricManager;
    public static final float DISABLED_ALPHA = 0.38f;
    /**
     * Chooses what hashCode and toString do. The value 19 selects the versions based on the class
     * name; any other value keeps the Object defaults.
     */
    public final int kind;

    public UiHelpers(int kind) {
        this.kind = kind;
    }

    /**
     * Resolves the entry at index resId only when attrName is present on the parser in the android
     * namespace. A value typed as a color int, which is what a literal color in XML gives, is
     * wrapped directly with ComplexColors.fromColor. Any other value is treated as a resource
     * reference and inflated against theme.
     */
    public static ComplexColorCompat getNamedComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int resId) {
        ComplexColorCompat complexColor;
        int resourceId;
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            // resId is used as an index into typedArray, not as a resource id. getValue fills
            // typedValue with that entry's raw type and data.
            typedArray.getValue(resId, typedValue);
            int type = typedValue.type;
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ComplexColors.fromColor(typedValue.data);
            }
            Resources resources = typedArray.getResources();
            // 0 is the fallback when the entry carries no resource id. Whatever inflate does with
            // it, any exception is caught and logged, and the method then falls through to the
            // color-0 result.
            resourceId = typedArray.getResourceId(resId, 0);
            try {
                complexColor = ComplexColorCompat.inflate(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        // An absent attribute, an inflation failure, or a null result all fall back to a ComplexColorCompat built
        // from 0.
        return ComplexColors.fromColor(0);
    }

    /**
     * Returns typedArray.getString at index resId when attrName is present in the android
     * namespace. Otherwise it returns null without reading typedArray at all.
     */
    public static String getNamedString(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int resId) {
        if (hasAttribute(xmlPullParser, attrName)) {
            return typedArray.getString(resId);
        }
        return null;
    }

    /**
     * The platform's getParentActivityIntent is tried first. If that gives nothing, the manifest
     * parent of this activity is looked up. A parent that declares no parent of its own gets
     * Intent.makeMainActivity; otherwise a plain intent naming the component is built. A missing
     * entry for this activity becomes IllegalArgumentException, while a missing entry for the
     * named parent is logged and yields null.
     */
    public static Intent getParentActivityIntent(Activity activityContext) {
        Intent parentActivityIntent = activityContext.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        try {
            String parentName = getParentActivityName(activityContext, activityContext.getComponentName());
            if (parentName == null) {
                return null;
            }
            // This ComponentName takes its package from activityContext, unlike the overload
            // below, which uses componentName's package.
            ComponentName componentName = new ComponentName(activityContext, parentName);
            try {
                // A second lookup on the parent itself decides the shape of the intent. A
                // NameNotFoundException here comes from the parent's entry and is handled by the
                // inner catch, not the outer one.
                if (getParentActivityName(activityContext, componentName) == null) {
                    return Intent.makeMainActivity(componentName);
                }
                return new Intent().setComponent(componentName);
            } catch (PackageManager.NameNotFoundException unused) {
                Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the activity's own component has no entry; the checked exception
            // is rethrown wrapped in an unchecked one.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Makes the same decision as the single-argument form, but for any component. The target
     * package comes from componentName, and NameNotFoundException is left to the caller. Returns
     * null when componentName declares no parent.
     */
    public static Intent getParentActivityIntent(Activity activityContext, ComponentName componentName)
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

    /**
     * Looks up componentName's ActivityInfo with a flag set that depends on the SDK level. The
     * parent is read first from parentActivityName, then from the android.support.PARENT_ACTIVITY
     * meta-data string. A meta-data value that starts with '.' is made absolute by prefixing the
     * context's package name: with package a.b, ".Main" becomes "a.b.Main". Any other value is
     * returned as written, and null is returned when neither source names a parent.
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 269222528 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 787072 : 640);
        String parentActivity = activityInfo.parentActivityName;
        if (parentActivity != null) {
            return parentActivity;
        }
        BaseBundle bundle = activityInfo.metaData;
        if (bundle == null) {
            return null;
        }
        String metaDataParent = bundle.getString("android.support.PARENT_ACTIVITY");
        if (metaDataParent == null) {
            return null;
        }
        if (metaDataParent.charAt(0) != '.') {
            return metaDataParent;
        }
        return context.getPackageName() + metaDataParent;
    }

    /**
     * Finds the no-argument method named unbox-impl that is declared on cls itself, so an
     * inherited one is not found. descriptor.getClass() is a null check that throws
     * NullPointerException for a null descriptor; otherwise descriptor is used only in the error
     * message. If UiHelperCalls.reflectionError returns, the result is null.
     */
    public static final Method getUnboxMethod(Class cls, CallableMemberDescriptor descriptor) {
        descriptor.getClass();
        try {
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl", new Class[0]);
            declaredMethod.getClass();
            return declaredMethod;
        } catch (NoSuchMethodException unused) {
            UiHelperCalls.reflectionError("No unbox method found in inline class: ", cls, " (calling ", descriptor);
            return null;
        }
    }

    /**
     * Tests only whether the attribute is present in the android namespace; its value is not
     * examined. An attribute with the same name in another namespace is not seen.
     */
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    /**
     * Maps a single-bit type 1, 2, 4 … 512 to its bit position 0 to 9. Zero, combined bits or
     * larger values are reported through UiHelperCalls.illegalArgument, and 0 is returned if that returns.
     */
    public static int insetsTypeIndex(int type) {
        // Each case is a single power of two. A value with two bits set, such as 3, matches no
        // case and reaches default, and so does a negative value.
        switch (type) {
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
                UiHelperCalls.illegalArgument(UiHelperCalls.concat("type needs to be >= FIRST and <= LAST, type=", type));
                return 0;
        }
    }

    /**
     * Shifts right arithmetically, then keeps the low five bits, so the result is always 0 to 31.
     * Example: value 0x3E0 with shift 5 gives 0x1F, which is 31. Value -1 with shift 28 also gives
     * 31, because the sign-extended ones above bit 4 are masked off.
     */
    public static final int fiveBitsAt(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * True for an ErrorType, or for a FlexibleType whose getDelegate() is an ErrorType.
     */
    public static final boolean isErrorType(KotlinType type) {
        type.getClass();
        // The type is unwrapped first so the ErrorType check sees the underlying representation,
        // not a wrapper. The getClass() call above throws NullPointerException for a null type.
        UnwrappedType unwrapped = type.unwrap();
        if (unwrapped instanceof ErrorType) {
            return true;
        }
        return (unwrapped instanceof FlexibleType) && (((FlexibleType) unwrapped).getDelegate() instanceof ErrorType);
    }

    /**
     * The mode's ordinal picks the holder: 0 SynchronizedLazyImpl, 1 SafePublicationLazyImpl, 2 UnsafeLazyImpl, with UNINITIALIZED_VALUE.INSTANCE as the not-yet-computed
     * value. Reordering LazyThreadSafetyMode's constants changes which one is built. Any other ordinal calls
     * UiHelperCalls.noWhenBranch() and yields null.
     */
    public static Lazy createLazy(LazyThreadSafetyMode mode, Function0 initializer) {
        Lazy lazy;
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            lazy = LazyKt.lazy(initializer);
        } else if (ordinal == 1) {
            lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        } else {
            if (ordinal != 2) {
                UiHelperCalls.noWhenBranch();
                return null;
            }
            // UnsafeLazyImpl is built directly instead of through LazyKt. It takes no lock, so it
            // suits use from a single thread.
            lazy = new UnsafeLazyImpl(initializer);
        }
        return lazy;
    }

    /**
     * Null-checks initializer through getClass() and hands it to the one-argument LazyKt.lazy,
     * which uses Kotlin's synchronized default mode.
     */
    public static Lazy createDefaultLazy(Function0 initializer) {
        initializer.getClass();
        return LazyKt.lazy(initializer);
    }

    /**
     * Without a theme, attributes are read from attributeSet through resources alone, so theme
     * references cannot resolve. With a theme, obtainStyledAttributes is called with 0 for both
     * the default style attribute and the default style resource, so only the set and the theme
     * contribute values.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * Builds the message as "Error code: " plus code plus ", message: " plus message, then throws
     * android.database.SQLException, which is unchecked. The method never returns normally.
     * Example: code 5 with message "busy" gives "Error code: 5, message: busy".
     */
    public static final void throwSQLiteException(String message, int code) {
        String prefix = "Error code: " + code;
        String fullMessage = prefix + ", message: ".concat(message);
        throw new SQLException(fullMessage);
    }

    public static int getActivityAnimationResource(Context context, int attr) {
        // Reads attribute attr from the platform's Animation_Activity style. The result is -1 when
        // that style does not define it. The array is recycled before returning.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Returns null for anything that is not a ClassDescriptor passing InlineClassesUtilsKt.isInlineClass. It throws KotlinReflectionInternalError, naming the class
     * and its classId, when its class object cannot be found.
     */
    public static final Class getInlineJavaClass(DeclarationDescriptor classifier) {
        if ((classifier instanceof ClassDescriptor) && InlineClassesUtilsKt.isInlineClass(classifier)) {
            ClassDescriptor classDescriptor = (ClassDescriptor) classifier;
            // A null from UtilKt.toJavaClass leads to a throw, not a null return. A null result
            // from this method therefore always means the classifier is not an inline class.
            Class javaClass = UtilKt.toJavaClass(classDescriptor);
            if (javaClass != null) {
                return javaClass;
            }
            throw new KotlinReflectionInternalError("Class object for the class " + classDescriptor.getName() + " cannot be found (classId="
                    + DescriptorUtilsKt.getClassId((ClassifierDescriptor) classifier) + ")");
        }
        return null;
    }

    /**
     * When TypeUtils.isNullableType(type) holds, the class is returned only if InlineClassesUtilsKt.unsubstitutedUnderlyingType yields an underlying type for
     * which neither TypeUtils.isNullableType nor KotlinBuiltIns.isPrimitiveType holds.
     */
    public static final Class toInlineClass(KotlinType type) {
        type.getClass();
        // A null declaration descriptor fails the instanceof test in getInlineJavaClass, so the
        // method returns null.
        DeclarationDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        Class javaClass = getInlineJavaClass(classifier);
        if (javaClass == null) {
            return null;
        }
        // For a nullable use such as Foo?, the class counts only when its underlying type is
        // neither nullable nor primitive. A non-nullable use returns the class directly.
        if (TypeUtils.isNullableType(type)) {
            KotlinType underlying = InlineClassesUtilsKt.unsubstitutedUnderlyingType(type);
            if (underlying == null || TypeUtils.isNullableType(underlying) || KotlinBuiltIns.isPrimitiveType(underlying)) {
                return null;
            }
            return javaClass;
        }
        return javaClass;
    }

    /**
     * Visits ancestors nearest first. It starts at node's parent entry in its own chain, then
     * continues through each enclosing layout node from its nodes.tail. visitor is called for every
     * TraversableNode whose getTraverseKey() equals key. A false result ends the whole walk. An unattached node is reported
     * through InlineClassHelperKt.throwIllegalStateException.
     */
    public static final void visitAncestorsByKey(DelegatableNode node, Object key, Function1 visitor) {
        if (!((Node) node).getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
        }
        // Starting from the parent entry means node itself is never offered to visitor. The search
        // climbs current's chain toward its head before moving on to the enclosing layout node.
        Node current = ((Node) node).getNode().getParent$ui_release();
        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(node);
        while (layoutNode != null) {
            // A layout node whose nodes.head.aggregateChildKindSet lacks the 0x40000 bit is passed over without walking its
            // entries.
            if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
                // Climbs the current layout node's chain entry by entry. Entries whose kind set
                // lacks 0x40000 are passed over without a search.
                for (; current != null; current = current.getParent$ui_release()) {
                    if ((current.getKindSet$ui_release() & 0x40000) != 0) {
                        Node candidate = current;
                        // pending belongs to one entry. It is created only when a DelegatingNode
                        // has two or more qualifying delegates; otherwise NodeTraversal.pop
                        // receives null.
                        MutableVector pending = null;
                        while (candidate != null) {
                            boolean keepGoing = true;
                            if (candidate instanceof TraversableNode) {
                                TraversableNode traversable = (TraversableNode) candidate;
                                // equals is called on key, so a null key throws
                                // NullPointerException once a TraversableNode is reached. A
                                // TraversableNode that does not match keeps keepGoing true without
                                // calling visitor. Its delegates are not expanded, because the
                                // DelegatingNode branch is an else.
                                if (key.equals(traversable.getTraverseKey())) {
                                    // visitor must return a Boolean; the unboxing cast throws on
                                    // null or on any other type.
                                    keepGoing = (Boolean) visitor.invoke(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                                // A DelegatingNode delegate's children that carry 0x40000 are expanded. With
                                // exactly one, it becomes the next candidate directly, with no
                                // allocation. With two or more, all of them, including the first,
                                // go onto pending (created lazily with room for 16), and candidate
                                // is cleared so the first is not pushed twice.
                                Node child = ((DelegatingNode) candidate).getDelegate$ui_release();
                                int count = 0;
                                for (; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(child);
                                        }
                                    }
                                }
                                // With exactly one qualifying delegate, candidate already points
                                // at it and the loop restarts on it. With none, candidate is still
                                // the DelegatingNode, and the pop below replaces it.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next candidate comes from NodeTraversal.pop(pending). This entry's search
                            // ends once that yields null.
                            candidate = NodeTraversal.pop(pending);
                        }
                    }
                }
            }
            // Moves to the enclosing layout node and starts at its nodes.tail. Without nodes, current is
            // null and that layout node adds nothing.
            layoutNode = layoutNode.getParent$ui_release();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.getNodes$ui_release();
                if (nodes != null) {
                    current = nodes.getTail$ui_release();
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Same walk as visitAncestorsByKey. It matches only nodes whose getTraverseKey() equals node's by Intrinsics.areEqual and
     * whose runtime class is exactly node's, so subclasses are not visited.
     */
    public static final void visitAncestorsOfSameType(TraversableNode node, Function1 visitor) {
        Node start = (Node) node;
        if (!start.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
        }
        // Starts at the same place as visitAncestorsByKey, the parent of node's own entry, so node
        // is never compared with itself.
        Node current = start.getNode().getParent$ui_release();
        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(node);
        while (layoutNode != null) {
            if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
                for (; current != null; current = current.getParent$ui_release()) {
                    if ((current.getKindSet$ui_release() & 0x40000) != 0) {
                        Node candidate = current;
                        MutableVector pending = null;
                        while (candidate != null) {
                            boolean keepGoing = true;
                            if (candidate instanceof TraversableNode) {
                                TraversableNode traversable = (TraversableNode) candidate;
                                // Intrinsics.areEqual accepts null, so two null traverse keys
                                // match. The getClass comparison demands the identical runtime
                                // class.
                                if (Intrinsics.areEqual(node.getTraverseKey(), traversable.getTraverseKey()) && node.getClass() == traversable.getClass()) {
                                    keepGoing = (Boolean) visitor.invoke(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                                // Delegates are expanded exactly as in visitAncestorsByKey: a
                                // single qualifying delegate becomes the next candidate, and two
                                // or more go to pending.
                                Node child = ((DelegatingNode) candidate).getDelegate$ui_release();
                                int count = 0;
                                for (; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Moves on to the next pending delegate. When none remain, this
                            // entry's search ends and the outer loop climbs to the parent entry.
                            candidate = NodeTraversal.pop(pending);
                        }
                    }
                }
            }
            // Once this layout node's chain is used up, the walk goes on at the enclosing layout
            // node's tail and climbs through getParent from there.
            layoutNode = layoutNode.getParent$ui_release();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.getNodes$ui_release();
                if (nodes != null) {
                    current = nodes.getTail$ui_release();
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Depth-first search below node using an explicit stack, popped from the top. It is seeded
     * with node's next entry, or through NodeTraversal.addLayoutNodeChildren when there is none. The visitor returns TraverseDescendantsAction.
     * CancelTraversal ends the search. SkipSubtreeAndContinueTraversal drops the rest of the
     * current branch and, since NodeTraversal.addLayoutNodeChildren is then skipped, its descendants too. Non-matching nodes
     * count as ContinueTraversal.
     */
    public static final void visitSubtreeByKey(Node node, String key, Function1 visitor) {
        // The attach check runs first. The starting node is never visited, because the stack is
        // seeded from its child entry or from its layout children.
        if (!node.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
        }
        // stack holds the start of each branch and begins with room for 16. Popping from the end
        // gives depth-first order, with the branch pushed last searched first.
        MutableVector stack = new MutableVector(new Node[16], 0);
        Node self = node.getNode();
        Node child = self.getChild$ui_release();
        if (child == null) {
            // With no child entry, the search begins with whatever
            // NodeTraversal.addLayoutNodeChildren pushes for self.
            NodeTraversal.addLayoutNodeChildren(stack, self);
        } else {
            stack.add(child);
        }
        traverseSubtree:
        while (true) {
            int size = stack.getSize();
            if (size == 0) {
                return;
            }
            size--;
            Node branch = (Node) stack.removeAt(size);
            // A branch whose aggregate child kind set lacks 0x40000 is not walked entry by entry.
            // NodeTraversal.addLayoutNodeChildren is still called for it at the bottom of the
            // loop.
            if ((branch.getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
                // The walk along a branch stops at the first entry that is not attached.
                for (Node entry = branch; entry != null && entry.isAttached(); entry = entry.getChild$ui_release()) {
                    if ((entry.getKindSet$ui_release() & 0x40000) != 0) {
                        Node candidate = entry;
                        MutableVector pending = null;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode traversable = (TraversableNode) candidate;
                                TraverseDescendantsAction action;
                                if (key.equals(traversable.getTraverseKey())) {
                                    // visitor must return a TraverseDescendantsAction, and a node
                                    // whose key does not match acts as ContinueTraversal. Because
                                    // equals is called on key, key must not be null.
                                    action = (TraverseDescendantsAction) visitor.invoke(traversable);
                                } else {
                                    action = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to the outer loop drops the rest of this branch's
                                    // chain, any pending delegates and the addLayoutNodeChildren
                                    // call, so nothing below the matched node is searched.
                                    // Branches already on stack are still visited.
                                    continue traverseSubtree;
                                }
                            } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                                // Delegates are expanded as in the ancestor walks. pending is
                                // allocated only when there are two or more qualifying delegates.
                                Node delegate = ((DelegatingNode) candidate).getDelegate$ui_release();
                                int count = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeTraversal.pop(pending);
                        }
                    }
                }
            }
            // Reached after the chain walk ends, or when the walk was skipped for lacking 0x40000.
            // It queues the branch's layout children so the search goes on below this layout node.
            NodeTraversal.addLayoutNodeChildren(stack, branch);
        }
    }

    /**
     * Runs the same depth-first walk as visitSubtreeByKey, with a different test for a match. A
     * TraversableNode is offered to visitor only when its traverse key equals node's under
     * Intrinsics.areEqual and its runtime class is exactly node's. node itself is never visited.
     * Nodes that do not match count as ContinueTraversal, and visitor's result steers the walk the
     * same way.
     */
    public static final void visitSubtreeOfSameType(TraversableNode node, Function1 visitor) {
        Node start = (Node) node;
        if (!start.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitSubtreeIf called on an unattached node");
        }
        MutableVector stack = new MutableVector(new Node[16], 0);
        Node self = start.getNode();
        Node child = self.getChild$ui_release();
        if (child == null) {
            NodeTraversal.addLayoutNodeChildren(stack, self);
        } else {
            stack.add(child);
        }
        traverseSubtree:
        while (true) {
            int size = stack.getSize();
            if (size == 0) {
                return;
            }
            size--;
            Node branch = (Node) stack.removeAt(size);
            if ((branch.getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
                for (Node entry = branch; entry != null && entry.isAttached(); entry = entry.getChild$ui_release()) {
                    if ((entry.getKindSet$ui_release() & 0x40000) != 0) {
                        Node candidate = entry;
                        MutableVector pending = null;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode traversable = (TraversableNode) candidate;
                                TraverseDescendantsAction action;
                                // Null keys on both sides count as equal here. A subclass instance
                                // with the same key is treated as not matching.
                                if (Intrinsics.areEqual(node.getTraverseKey(), traversable.getTraverseKey()) && node.getClass() == traversable.getClass()) {
                                    action = (TraverseDescendantsAction) visitor.invoke(traversable);
                                } else {
                                    action = TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    continue traverseSubtree;
                                }
                            } else if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                                Node delegate = ((DelegatingNode) candidate).getDelegate$ui_release();
                                int count = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // An empty pending, or no pending at all, ends the delegate search for
                            // this entry, and the chain walk moves on to its child.
                            candidate = NodeTraversal.pop(pending);
                        }
                    }
                }
            }
            NodeTraversal.addLayoutNodeChildren(stack, branch);
        }
    }

    /**
     * Both counts must be at least 1, and minLines may not exceed maxLines; equal values pass.
     * Example: (3, 2) fails the second check and (0, 5) fails the first. Both errors go through
     * InlineClassHelperKt.throwIllegalArgumentException.
     */
    public static final void validateMinMaxLines(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            InlineClassHelperKt.throwIllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        InlineClassHelperKt.throwIllegalArgumentException("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
    }

    /**
     * Emits a top app bar with a fixed title, actions built by TopBarActions, and scrollBehavior.
     * Each argument takes three bits of changed, starting at bit 1. When the caller has already
     * set bits in a slot, they are reused; otherwise composer.changedInstance or changed decides,
     * giving 4 for changed and 2 for unchanged. Example: onThreadsClick in slot 1 becomes 32 if
     * changed and 16 if not.
     */
    public static final void DefaultTopBar(Function0 onSearchClick, Function0 onThreadsClick, Function0 onStatisticsClick, Function0 onSettingsClick, TopAppBarScrollBehavior scrollBehavior,
            Composer composer, int changed) {
        composer.startRestartGroup(82037170);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onSearchClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onThreadsClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onStatisticsClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSettingsClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(scrollBehavior) ? 16384 : 8192;
        }
        // 0x2493 picks the low bit of each of the five slots plus bit 0. The result equals 0x2492
        // only when every slot holds the unchanged code and bit 0 is clear, which is the one case
        // that allows skipping.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object menuHolder = composer.rememberedValue();
            // The menu flag lives in the composer's remembered slot. ComposerSlots.EMPTY marks the
            // first pass, when the flag is created as false; later passes get the same
            // MutableState, which is handed to TopBarActions.
            if (menuHolder == ComposerSlots.EMPTY) {
                menuHolder = UiSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuHolder);
            }
            MutableState menuExpanded = (MutableState) menuHolder;
            // dirty << 9 & 0x1c00000 moves scrollBehavior from 0xe000 to 0x1c00000, the eighth
            // slot, where ComposeBridges.TopAppBar receives scrollBehavior.
            ComposeBridges.TopAppBar(TopBarSingletons.title, null, null, ComposableLambdas.composableLambda(-1579023263, new TopBarActions(onSearchClick, menuExpanded, onStatisticsClick, onSettingsClick, onThreadsClick), composer),
                    0.0F, null, null, scrollBehavior, composer, dirty << 9 & 0x1c00000 | 0xc06, 118);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a restarter that captures the arguments and the original changed,
        // letting the composer run DefaultTopBar again by itself.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopBarRestarter(onSearchClick, onThreadsClick, onStatisticsClick, onSettingsClick, scrollBehavior, changed, 2));
        }
    }

    /**
     * Shows an alert dialog with a fixed icon and title, url as its text, and a confirm lambda
     * bound to onConfirm. onDismiss is passed first and also drives the ActionContent in the
     * fourth argument. Only url and onConfirm are compared with the composer; onDismiss's slot is
     * taken from changed as given, and MessageText passes 384, which sets that slot's low bit.
     */
    public static final void LinkDialog(String url, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1697881324);
        int dirty = changed | (composer.changed(url) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);
        // 0x93 covers the low bits of the first three slots plus bit 0. Slot 2 is never computed
        // here, so skipping needs the caller to have set it.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ComposeBridges.AlertDialog(onDismiss, ComposableLambdas.composableLambda(348662692, new ActionContent(onConfirm, 27, (byte) 0), composer), null,
                    ComposableLambdas.composableLambda(-574504734, new ActionContent(onDismiss, 28, (byte) 0), composer), LinkDialogSingletons.icon, LinkDialogSingletons.title,
                    ComposableLambdas.composableLambda(188227775, new TextContent(url, 9, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1797174, 0, 16260);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestarter(url, onConfirm, onDismiss, changed, 14));
        }
    }

    /**
     * Collects uiState through a LifecycleCollectBlock built from lifecycle, State.STARTED and EmptyCoroutineContext.INSTANCE, picks the theme,
     * and composes AppContentBody inside AppTheme.
     */
    public static final void AppContent(AppState appState, boolean enabled, Composer composer, int changed) {
        appState.getClass();
        AppSettings settings = appState.settings;
        composer.startRestartGroup(-1630617615);
        // Only appState and enabled are compared. 0x13 tests their two slot low bits plus bit 0.
        int dirty = (composer.changedInstance(appState) ? 4 : 2) | changed | (composer.changed(enabled) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            StateFlow uiState = appState.uiState;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(UiSlots.LocalLifecycleOwner);
            Object initialValue = uiState.getValue();
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // These four values are the keys of the collection effect below. A change in any of
            // them, checked on each pass, replaces the running effect.
            Object[] keys = new Object[4];
            keys[0] = uiState;
            keys[1] = lifecycle;
            Lifecycle.State minState = (Lifecycle.State) (keys[2] = Lifecycle.State.STARTED);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            keys[3] = context;
            // The single | evaluates every composer.changed call even after one returns true, so
            // the same calls happen in the same order on every pass; || would skip some of them.
            boolean collectorChanged = composer.changedInstance(lifecycle) | composer.changed(3) | composer.changedInstance(context) | composer.changedInstance(uiState);
            Object collectorHolder = composer.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (collectorChanged || collectorHolder == empty) {
                // The block is rebuilt whenever collectorChanged is true. A new lifecycle or flow
                // instance therefore yields a new block and, through
                // changedInstance(collectBlock), a new ProduceStateBlock as well.
                LifecycleCollectBlock collector = new LifecycleCollectBlock(lifecycle, minState, context, uiState, null, 3);
                composer.updateRememberedValue(collector);
                collectorHolder = collector;
            }
            Function2 collectBlock = (Function2) collectorHolder;
            Object stateHolder = composer.rememberedValue();
            if (stateHolder == empty) {
                // The state is seeded from uiState's value only on first composition. Later passes
                // reuse the remembered state and ignore initialValue.
                stateHolder = UiSlots.mutableStateOf(initialValue);
                composer.updateRememberedValue(stateHolder);
            }
            MutableState collectedState = (MutableState) stateHolder;
            Object[] effectKeys = Arrays.copyOf(keys, 4);
            boolean blockChanged = composer.changedInstance(collectBlock);
            Object producerHolder = composer.rememberedValue();
            if (blockChanged || producerHolder == empty) {
                producerHolder = new ProduceStateBlock(collectBlock, collectedState, null, 2);
                composer.updateRememberedValue(producerHolder);
            }
            Function2 produceBlock = (Function2) producerHolder;
            CoroutineContext parentContext = composer.getApplyCoroutineContext();
            Object[] keyCopy = Arrays.copyOf(effectKeys, effectKeys.length);
            boolean keysChanged = false;
            // Each key goes through composer.changed with |=, which never short-circuits, so the
            // sequence of calls stays the same from pass to pass.
            for (Object key : keyCopy) {
                keysChanged |= composer.changed(key);
            }
            Object effectHolder = composer.rememberedValue();
            if (keysChanged || effectHolder == empty) {
                // A new LaunchedEffectImpl, built from parentContext and produceBlock, is stored
                // as the remembered value; this is how the effect starts, or restarts when a key
                // has changed. Nothing else in this method refers to it.
                composer.updateRememberedValue(new LaunchedEffectImpl(parentContext, produceBlock));
            }
            ThemeMode themeMode = (ThemeMode) settings.themeMode.getValue();
            // The system value is kept only for ordinal 2.
            boolean darkTheme = (((Configuration) composer.consume(UiSlots.LocalConfiguration)).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // ordinal 0 forces light, 1 forces dark, 2 follows the system setting
            int ordinal = themeMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An unknown ordinal calls UiHelperCalls.noWhenBranch() and returns without registering a
                        // restarter.
                        UiHelperCalls.noWhenBranch();
                        return;
                    }
                } else {
                    darkTheme = true;
                }
            } else {
                darkTheme = false;
            }
            // dynamicColor is read on every pass, unlike lockEnabled below.
            boolean dynamicColors = (Boolean) settings.dynamicColor.getValue();
            Object lockedHolder = composer.rememberedValue();
            if (lockedHolder == empty) {
                // settings.lockEnabled is read only on the first pass. Later changes do not reach
                // lockedState through this path.
                Boolean lockEnabled = (Boolean) settings.lockEnabled.getValue();
                lockEnabled.getClass();
                lockedHolder = UiSlots.mutableStateOf(lockEnabled);
                composer.updateRememberedValue(lockedHolder);
            }
            MutableState lockedState = (MutableState) lockedHolder;
            // The EffectBlock is rebuilt whenever the appState instance changes, while
            // UiSlots.launchedEffect is keyed on Unit.INSTANCE.
            boolean stateChanged = composer.changedInstance(appState);
            Object effectBlock = composer.rememberedValue();
            if (stateChanged || effectBlock == empty) {
                effectBlock = new EffectBlock(appState, null, 3);
                composer.updateRememberedValue(effectBlock);
            }
            UiSlots.launchedEffect((Function2) effectBlock, composer, Unit.INSTANCE);
            // AppContentBody receives lockedState and collectedState, so the body sees the
            // collected uiState value and the lock flag set up above.
            AppThemeKt.AppTheme(darkTheme, dynamicColors, ComposableLambdas.composableLambda(-287457592, new AppContentBody(appState, enabled, lockedState, collectedState), composer),
                    composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppContentRestarter(appState, enabled, changed, 3));
        }
    }

    /**
     * Emits a dropdown menu item with title as its text, iconRes wrapped in IntContent, onClick,
     * and padding of 16 and 12. All three arguments are compared with the composer. 0x93 against
     * 146 tests that all three slots are unchanged and bit 0 is clear.
     */
    public static final void IconListItem(String title, int iconRes, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(2056057291);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(iconRes) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty >> 3 & 0x70 moves onClick from 0x380 to 0x70, the second slot, where ComposeBridges.DropdownMenuItem
            // receives onClick.
            ComposeBridges.DropdownMenuItem(ComposableLambdas.composableLambda(-577691653, new TextContent(title, 2, (byte) 0), composer), onClick, null,
                    ComposableLambdas.composableLambda(-974662888, new IntContent(iconRes, 1), composer), false, null, ComposeBridges.PaddingValues(16.0F, 12.0F, 16.0F, 12.0F), composer,
                    dirty >> 3 & 0x70 | 0xc00c06);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconListItemRestarter(iconRes, changed, onClick, title));
        }
    }

    /**
     * Chooses one of three bars: search mode wins first, then selection when selectedCount is
     * above 0, and otherwise the default bar. Example: searchActive true with selectedCount 3
     * still shows SearchTopBar; searchActive false with 0 shows DefaultTopBar. The callbacks are
     * null-checked through getClass(). Fifteen arguments need two dirty words: dirty for the first
     * ten and dirty1 for the last five.
     */
    public static final void ChatTopBar(TopAppBarScrollBehavior scrollBehavior, int selectedCount, boolean searchActive, String query, int resultCount,
            int currentIndex, Function0 onClearSelection, Function0 onDeleteSelected, Function0 onCopySelected, Function0 onThreadsClick,
            Function0 onStatisticsClick, Function0 onSettingsClick, Function1 onSearchActiveChange, Function1 onQueryChange, Function1 onStep, Composer composer, int changed) {
        onClearSelection.getClass();
        onDeleteSelected.getClass();
        onCopySelected.getClass();
        onThreadsClick.getClass();
        onStatisticsClick.getClass();
        onSettingsClick.getClass();
        onSearchActiveChange.getClass();
        onQueryChange.getClass();
        onStep.getClass();
        composer.startRestartGroup(-1932705612);
        int dirty = changed | (composer.changed(scrollBehavior) ? 4 : 2) | (composer.changed(selectedCount) ? 32 : 16) | (composer.changed(searchActive) ? 256 : 128)
                | (composer.changed(query) ? 2048 : 1024) | (composer.changed(resultCount) ? 16384 : 8192) | (composer.changed(currentIndex) ? 131072 : 65536)
                | (composer.changedInstance(onClearSelection) ? 1048576 : 524288) | (composer.changedInstance(onDeleteSelected) ? 8388608 : 4194304)
                | (composer.changedInstance(onCopySelected) ? 67108864 : 33554432) | (composer.changedInstance(onThreadsClick) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onStatisticsClick) ? 4 : 2) | (composer.changedInstance(onSettingsClick) ? 32 : 16) | (composer.changedInstance(onSearchActiveChange) ? 256 : 128)
                | (composer.changedInstance(onQueryChange) ? 2048 : 1024) | (composer.changedInstance(onStep) ? 16384 : 8192);
        int changedBit = 1;
        // 306783378 is 0x12492492, the "unchanged" code 2 in all ten slots of dirty; 9362 (0x2492)
        // is the same for dirty1's five slots. Only when both hold and bit 0 is clear does the
        // else branch call composer.skipToGroupEnd() instead of emitting.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362, dirty & 1)) {
            Object empty = ComposerSlots.EMPTY;
            if (searchActive) {
                // Each branch has its own replace-group key, so switching bars swaps the group's
                // content instead of reusing the slots of another bar.
                composer.startReplaceGroup(1099225059);
                // (dirty1 & 0x380) is 256 exactly when onSearchActiveChange was reported changed.
                // That forces a new closeSearch wrapper; otherwise the remembered one is kept.
                int callbackChanged = (dirty1 & 0x380) != 256 ? 0 : changedBit;
                Object closeSearch = composer.rememberedValue();
                if (callbackChanged != 0 || closeSearch == empty) {
                    closeSearch = new CallbackWrapper(onSearchActiveChange, 7);
                    composer.updateRememberedValue(closeSearch);
                }
                // The last argument rebuilds the change codes in SearchTopBar's order. dirty >> 9
                // & 0x3fe moves query, resultCount and currentIndex from slots 3 to 5 into slots 0
                // to 2. onQueryChange and onStep keep slots 3 and 4 from dirty1, and dirty << 18 &
                // 0x380000 moves scrollBehavior to slot 6. onClose's slot is left empty.
                SearchTopBar(query, resultCount, currentIndex, onQueryChange, onStep, (Function0) closeSearch, scrollBehavior, composer,
                        dirty1 & 0xe000 | (dirty >> 9 & 0x3fe | dirty1 & 0x1c00) | dirty << 18 & 0x380000);
                composer.endReplaceGroup();
            } else if (selectedCount > 0) {
                composer.startReplaceGroup(1099674590);
                int shifted = dirty >> 15;
                // Same re-slicing for SelectionTopBar. selectedCount 0x70 >> 3 becomes 0xe. After
                // >> 15, onClearSelection moves from 0x380000 to 0x70, onDeleteSelected from
                // 0x1c00000 to 0x380, and onCopySelected from 0xe000000 to 0x1c00.
                // scrollBehavior 0xe << 12 gives 0xe000.
                SelectionTopBar(selectedCount, onClearSelection, onDeleteSelected, onCopySelected, scrollBehavior, composer,
                        dirty >> 3 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | dirty << 12 & 0xe000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1099962642);
                // Follows the same rule as closeSearch: a changed onSearchActiveChange rebuilds
                // openSearch. The two wrappers differ only in the int passed along with the
                // callback.
                int callbackChanged = (dirty1 & 0x380) != 256 ? 0 : changedBit;
                Object openSearch = composer.rememberedValue();
                if (callbackChanged != 0 || openSearch == empty) {
                    openSearch = new CallbackWrapper(onSearchActiveChange, 8);
                    composer.updateRememberedValue(openSearch);
                }
                Function0 onSearchClick = (Function0) openSearch;
                // dirty1 << 6 moves onStatisticsClick from 0xe to 0x380 and onSettingsClick from
                // 0x70 to 0x1c00. onThreadsClick 0x70000000 >> 24 becomes 0x70, and
                // scrollBehavior 0xe << 12 becomes 0xe000, matching DefaultTopBar's argument
                // order.
                int shifted = dirty1 << 6;
                DefaultTopBar(onSearchClick, onThreadsClick, onStatisticsClick, onSettingsClick, scrollBehavior, composer,
                        shifted & 0x1c00 | (dirty >> 24 & 0x70 | shifted & 0x380) | dirty << 12 & 0xe000);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChatTopBarRestarter(scrollBehavior, selectedCount, searchActive, query, resultCount, currentIndex, onClearSelection,
                    onDeleteSelected, onCopySelected, onThreadsClick, onStatisticsClick, onSettingsClick, onSearchActiveChange,
                    onQueryChange, onStep, changed));
        }
    }

    /**
     * Shows an alert dialog with a fixed title, message as its text, and an ActionContent built
     * from onDismiss. The first argument is a remembered IndexedAction wrapping onDismiss. It is
     * rebuilt only when onDismiss's slot code is 32, the changed code for slot 1.
     */
    public static final void InfoDialog(String message, Function0 onDismiss, Composer composer, int changed) {
        message.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1023555277);
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16);
        int changedBit = 1;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            int dismissChanged = (dirty & 0x70) != 32 ? 0 : changedBit;
            Object dismissHolder = composer.rememberedValue();
            if (dismissChanged != 0 || dismissHolder == ComposerSlots.EMPTY) {
                dismissHolder = new IndexedAction(10, onDismiss);
                composer.updateRememberedValue(dismissHolder);
            }
            ComposeBridges.AlertDialog((Function0) dismissHolder, ComposableLambdas.composableLambda(-1177822853, new ActionContent(onDismiss, 22, (byte) 0), composer), null, null, null, InfoDialogSingletons.title,
                    ComposableLambdas.composableLambda(2036047040, new TextContent(message, 3, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 0, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoDialogRestarter(changed, 2, onDismiss, message));
        }
    }

    /**
     * Shows an alert dialog for item. ItemConfirmButton gets onConfirm and item, an ActionContent
     * gets onDismiss, and the text is built from item; the icon and title are fixed.
     */
    public static final void ItemDialog(DialogItem item, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        item.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1427357229);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty >> 6 & 0xe moves onDismiss from 0x380 to 0xe, the first slot of ComposeBridges.AlertDialog, which
            // receives onDismiss.
            ComposeBridges.AlertDialog(onDismiss, ComposableLambdas.composableLambda(330234907, new ItemConfirmButton(onConfirm, item, 2), composer), null,
                    ComposableLambdas.composableLambda(716097309, new ActionContent(onDismiss, 24, (byte) 0), composer), ItemDialogSingletons.icon, ItemDialogSingletons.title,
                    ComposableLambdas.composableLambda(1294890912, new ItemText(item, 7), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    dirty >> 6 & 0xe | 0x1b6c30, 0, 16260);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemDialogRestarter(item, onConfirm, onDismiss, changed, 0));
        }
    }

    /**
     * Emits a column holding an AnimatedVisibility, which scales and fades content in and out as
     * visible changes, followed by a spacer of height 65. 0x180 is ORed into dirty for the third
     * slot without asking the composer. modifier is never applied: the node always uses
     * Modifier.Companion.
     */
    public static final void AnimatedActionColumn(int changed, Function0 onClick, Composer composer, Modifier modifier, boolean visible) {
        onClick.getClass();
        composer.startRestartGroup(1140965840);
        int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16) | 0x180;
        Modifier usedModifier;
        // Slot 2 always holds 0x180, so its low bit 128 is set. The check therefore comes down to
        // visible and onClick being unchanged, with bit 0 clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(UiSlots.Top, UiSlots.Start, composer, 0);
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds composer.compositeKeyHashCode's 64 bits into an int as high ^ low; for example,
            // 0x0000000300000005 gives 6.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier baseModifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = UiSlots.Constructor;
            // Emitting a node follows a fixed order. startReusableNode comes first, then
            // createNode on first insertion or useNode on reuse. Next the measure policy,
            // composition locals, key hash, reconcile step and modifier are set, then the children
            // are emitted, and endNode must close what startReusableNode opened.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(UiSlots.SetMeasurePolicy, composer, columnPolicy);
            ComposeBridges.updaterSet(UiSlots.SetResolvedCompositionLocals, composer, locals);
            ComposeBridges.updaterSet(UiSlots.SetCompositeKeyHash, composer, compositeKey);
            ComposeBridges.updaterReconcile(ComposeBridges.ApplyOnDeactivatedNodeAssertion, composer);
            ComposeBridges.updaterSet(UiSlots.SetModifier, composer, materialized);
            EnterTransition enter = ComposeBridges.scaleIn(null, 7).plus(ComposeBridges.fadeIn(null, 3));
            ExitTransition exit = ComposeBridges.scaleOut().plus(ComposeBridges.fadeOut(null, 3));
            // AnimatedColumnContent receives onClick, so the animated content is what reacts to
            // clicks.
            Function3 content = ComposableLambdas.composableLambda(313680066, new AnimatedColumnContent(1, onClick), composer);
            // dirty << 3 & 0x70 moves visible from 0xe to 0x70, the second slot, where AnimatedVisibilityKt.AnimatedVisibility
            // receives visible.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visible, baseModifier, enter, exit, null, content, composer, dirty << 3 & 0x70 | 0x186d86, 16);
            UiSlots.spacer(composer, ComposeBridges.height(baseModifier, 65.0F));
            composer.endNode();
            // The emitting branch always uses Modifier.Companion, and that value, not the argument, is handed
            // to the restarter.
            usedModifier = baseModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AnimatedColumnRestarter(visible, onClick, usedModifier, changed, 3));
        }
    }

    /**
     * Emits a vertically centered row with a clear button, a result counter, and previous and next
     * buttons. Each button sits inside an ActionTooltip labeled from a string resource. All four
     * arguments are compared, and 0x493 against 1170 tests that all four slots are unchanged and
     * bit 0 is clear.
     */
    public static final void SearchNavigationRow(int resultCount, int currentIndex, Function0 onClear, Function1 onStep, Composer composer, int changed) {
        composer.startRestartGroup(222078215);
        int dirty = changed | (composer.changed(resultCount) ? 4 : 2) | (composer.changed(currentIndex) ? 32 : 16) | (composer.changedInstance(onClear) ? 256 : 128)
                | (composer.changedInstance(onStep) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Vertical verticalAlignment = UiSlots.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(UiSlots.ArrangedStart, verticalAlignment, composer, 48);
            long keyHash = composer.getCompositeKeyHashCode();
            // Uses the same fold as in AnimatedActionColumn with the operands swapped; XOR is
            // symmetric, so the result is identical.
            int compositeKey = (int) (keyHash >>> 32 ^ keyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier baseModifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = UiSlots.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(UiSlots.SetMeasurePolicy, composer, rowPolicy);
            ComposeBridges.updaterSet(UiSlots.SetResolvedCompositionLocals, composer, locals);
            ComposeBridges.updaterSet(UiSlots.SetCompositeKeyHash, composer, compositeKey);
            ComposeBridges.updaterReconcile(ComposeBridges.ApplyOnDeactivatedNodeAssertion, composer);
            ComposeBridges.updaterSet(UiSlots.SetModifier, composer, materialized);
            ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.common_clear, composer), null, ComposableLambdas.composableLambda(-950118412, new ActionContent(onClear, 10, (byte) 0), composer), composer, 384);
            String countText;
            // currentIndex is zero-based but shown one-based: index 0 of 5 results passes 1 and 5
            // to search_results_count. With 0 or fewer results, the no-results string is used and
            // currentIndex is ignored.
            if (resultCount > 0) {
                composer.startReplaceGroup(641243480);
                countText = UiSlots.stringResource(R.string.search_results_count, new Object[]{currentIndex + 1, resultCount}, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(641442965);
                countText = ResourceBridges.stringResource(R.string.search_no_results, composer);
                composer.endReplaceGroup();
            }
            TextStyle textStyle = ((Typography) composer.consume(UiSlots.LocalTypography)).getBodyMedium();
            ComposeBridges.Text(countText, ComposeBridges.padding(baseModifier, 8.0F, 0.0F, 2), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0,
                    131068);
            // SearchStepButton receives resultCount, then 0 for the previous button or 1 for the
            // next button, then onStep.
            ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.search_previous, composer), null, ComposableLambdas.composableLambda(383341725, new SearchStepButton(resultCount, 0, onStep), composer),
                    composer, 384);
            ActionTooltipKt.ActionTooltip(ResourceBridges.stringResource(R.string.search_next, composer), null, ComposableLambdas.composableLambda(-290725060, new SearchStepButton(resultCount, 1, onStep), composer),
                    composer, 384);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchNavigationRestarter(resultCount, currentIndex, onClear, onStep, changed));
        }
    }

    /**
     * Emits a top app bar whose first lambda is a search field bound to focusRequester, query and
     * onQueryChange. An ActionContent calls onClose, and SearchActions gets query, resultCount,
     * currentIndex, onQueryChange and onStep. The FocusRequester is remembered once and also
     * handed to an EffectBlock launched with Unit.INSTANCE as its key.
     */
    public static final void SearchTopBar(String query, int resultCount, int currentIndex, Function1 onQueryChange, Function1 onStep, Function0 onClose,
            TopAppBarScrollBehavior scrollBehavior, Composer composer, int changed) {
        composer.startRestartGroup(611063238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(resultCount) ? 32 : 16;
        }
        // onQueryChange, onStep and onClose are always queried. The first three slots and
        // scrollBehavior reuse the caller's bits when the caller has set them.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changed(currentIndex) ? 256 : 128) : dirty) | (composer.changedInstance(onQueryChange) ? 2048 : 1024)
                | (composer.changedInstance(onStep) ? 16384 : 8192) | (composer.changedInstance(onClose) ? 131072 : 65536);
        int dirty3 = (0x180000 & changed) == 0 ? dirty2 | (composer.changed(scrollBehavior) ? 1048576 : 524288) : dirty2;
        // 0x92493 covers the low bits of all seven slots plus bit 0. 599186, which is 0x92492,
        // means all seven slots are unchanged and bit 0 is clear.
        if (composer.shouldExecute((0x92493 & dirty3) != 599186, dirty3 & 1)) {
            Object focusHolder = composer.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (focusHolder == empty) {
                focusHolder = new FocusRequester();
                composer.updateRememberedValue(focusHolder);
            }
            FocusRequester focusRequester = (FocusRequester) focusHolder;
            // dirty3 << 3 & 0x1c00000 moves scrollBehavior from 0x380000 to 0x1c00000, its eighth
            // slot in ComposeBridges.TopAppBar.
            ComposeBridges.TopAppBar(ComposableLambdas.composableLambda(-1690780022, new SearchFieldContent(focusRequester, query, onQueryChange, 0), composer), null,
                    ComposableLambdas.composableLambda(818784012, new ActionContent(onClose, 14, (byte) 0), composer),
                    ComposableLambdas.composableLambda(1298096373, new SearchActions(query, resultCount, currentIndex, onQueryChange, onStep), composer), 0.0F, null, null,
                    scrollBehavior, composer, dirty3 << 3 & 0x1c00000 | 0xd86, 114);
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new EffectBlock(focusRequester, null, 4);
                composer.updateRememberedValue(focusEffect);
            }
            UiSlots.launchedEffect((Function2) focusEffect, composer, Unit.INSTANCE);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchTopBarRestarter(query, resultCount, currentIndex, onQueryChange, onStep, onClose, scrollBehavior, changed));
        }
    }

    /**
     * Emits a top app bar titled with selectedCount through IntContent, with an ActionContent
     * bound to onClose and SelectionActions for delete and copy. Its colors start from the theme's
     * default top app bar colors, passed through ComposeBridges.scrolledContainerColor and then
     * ComposeBridges.topAppBarColors.
     */
    public static final void SelectionTopBar(int selectedCount, Function0 onClose, Function0 onDelete, Function0 onCopy, TopAppBarScrollBehavior scrollBehavior,
            Composer composer, int changed) {
        composer.startRestartGroup(-2101389040);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selectedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onCopy) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(scrollBehavior) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            TopAppBarColors colors = ComposeBridges.topAppBarColors(ComposeBridges.scrolledContainerColor(TopAppBarDefaults.INSTANCE.getDefaultTopAppBarColors$material3_release((ColorScheme) composer.consume(UiSlots.LocalColorScheme))), 0L, 0L, 0L, 0L, composer, 62);
            // dirty << 9 & 0x1c00000 moves scrollBehavior from the fifth slot to the eighth, its
            // position in the ComposeBridges.TopAppBar call.
            ComposeBridges.TopAppBar(ComposableLambdas.composableLambda(-40696364, new IntContent(selectedCount, 2), composer), null,
                    ComposableLambdas.composableLambda(1116835926, new ActionContent(onClose, 13, (byte) 0), composer),
                    ComposableLambdas.composableLambda(-1850981569, new SelectionActions(4, onDelete, onCopy), composer), 0.0F, null, colors, scrollBehavior, composer,
                    dirty << 9 & 0x1c00000 | 0xd86, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectionTopBarRestarter(selectedCount, onClose, onDelete, onCopy, scrollBehavior, changed));
        }
    }

    /**
     * Renders text with clickable links and optional search highlighting. defaults marks the
     * arguments the caller left out: 2 for modifier, 4 for confirmLinks, 0x10 for color, 0x40 for
     * textDecoration, 0x80 for maxLines, 0x100 for lineHeight and 0x200 for highlight. fontSize
     * has no defaults bit, and its slot is always marked 0xc00. onLinkClick has no bit either, yet
     * both are replaced on the defaults path.
     */
    public static final void MessageText(String text, Modifier modifier, boolean confirmLinks, long fontSize, long color, TextStyle style,
            TextDecoration textDecoration, int maxLines, long lineHeight, String highlight, Function1 onLinkClick, Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(1854937816);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            // A defaulted modifier's slot gets 0x30 instead of a composer query, because the value
            // passed in will be replaced.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int confirmDefault = defaults & 4;
        if (confirmDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(confirmLinks) ? 256 : 128;
        }
        int flags = dirty | 0xc00;
        if ((changed & 0x6000) == 0) {
            int colorBits;
            // The color is compared only when it is not defaulted. A defaulted color is reported
            // with the unchanged code 8192, and its slot is cleared later.
            if ((defaults & 0x10) == 0 && composer.changed(color)) {
                colorBits = 16384;
            } else {
                colorBits = 8192;
            }
            flags |= colorBits;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changed(style) ? 131072 : 65536;
        }
        int decorationDefault = defaults & 0x40;
        TextDecoration decoration;
        if (decorationDefault != 0) {
            flags |= 0x180000;
            decoration = textDecoration;
        } else if ((0x180000 & changed) == 0) {
            decoration = textDecoration;
            flags |= composer.changed(textDecoration) ? 1048576 : 524288;
        } else {
            decoration = textDecoration;
        }
        int maxLinesDefault = defaults & 0x80;
        if (maxLinesDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.changed(maxLines) ? 8388608 : 4194304;
        }
        int lineHeightDefault = defaults & 0x100;
        if (lineHeightDefault != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            flags |= composer.changed(lineHeight) ? 67108864 : 33554432;
        }
        int highlightDefault = defaults & 0x200;
        if (highlightDefault != 0) {
            flags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            flags |= composer.changed(highlight) ? 536870912 : 268435456;
        }
        int changedBit = 1;
        Modifier usedModifier;
        String usedHighlight;
        Function1 usedLinkClick;
        // 0x12492493 against 306783378 tests the low bits of all ten slots. Every defaulted slot
        // was given that bit above, so a defaulted argument counts as unchanged.
        if (composer.shouldExecute((flags & 0x12492493) != 306783378, flags & 1)) {
            composer.startDefaults();
            Object empty = ComposerSlots.EMPTY;
            // With bit 0 of changed set and composer.getDefaultsInvalid() false, the passed values are kept and no
            // defaults below are applied.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                usedHighlight = highlight;
                // On this skip path, a defaulted color still has its slot bits cleared, as on the
                // defaults path below.
                flags = (defaults & 0x10) != 0 ? flags & ~0xe000 : flags;
                usedModifier = modifier;
                usedLinkClick = onLinkClick;
            } else {
                // Defaults are Modifier.Companion, confirmLinks true, the theme's background color, TextDecoration.None,
                // Integer.MAX_VALUE lines, a lineHeight equal to fontSize, and no highlight.
                usedModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if (confirmDefault != 0) {
                    confirmLinks = true;
                }
                // On this path fontSize becomes ComposeBridges.UnspecifiedTextUnit whatever was
                // passed, so a defaulted lineHeight also becomes unspecified.
                fontSize = ComposeBridges.UnspecifiedTextUnit;
                if ((defaults & 0x10) != 0) {
                    color = ComposeBridges.background((ColorScheme) composer.consume(UiSlots.LocalColorScheme));
                    // Clearing 0xe000 drops the color slot's change code, since the color now
                    // comes from the theme.
                    flags &= ~0xe000;
                }
                if (decorationDefault != 0) {
                    decoration = UiSlots.NoDecoration;
                }
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                if (lineHeightDefault != 0) {
                    lineHeight = fontSize;
                }
                usedHighlight = highlightDefault != 0 ? null : highlight;
                // onLinkClick has no defaults bit; on this path it is replaced by a
                // DefaultLinkHandler that is created once and remembered.
                Object handlerHolder = composer.rememberedValue();
                if (handlerHolder == empty) {
                    handlerHolder = new DefaultLinkHandler(20);
                    composer.updateRememberedValue(handlerHolder);
                }
                usedLinkClick = (Function1) handlerHolder;
            }
            // endDefaults closes the group that startDefaults opened. Everything after it runs
            // with the resolved values.
            composer.endDefaults();
            UriHandler uriHandler = (UriHandler) composer.consume(UiSlots.LocalUriHandler);
            // showDialog and pendingUrl are remembered for this call site and start as false and
            // an empty string. The link click handler receives both.
            Object dialogHolder = composer.rememberedValue();
            if (dialogHolder == empty) {
                dialogHolder = UiSlots.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogHolder);
            }
            MutableState showDialog = (MutableState) dialogHolder;
            Object urlHolder = composer.rememberedValue();
            if (urlHolder == empty) {
                urlHolder = UiSlots.mutableStateOf("");
                composer.updateRememberedValue(urlHolder);
            }
            MutableState pendingUrl = (MutableState) urlHolder;
            // Links are drawn in the theme's inversePrimary color with UiSlots.Underline as their
            // decoration.
            TextLinkStyles linkStyles = new TextLinkStyles(ComposeBridges.SpanStyle(ComposeBridges.inversePrimary((ColorScheme) composer.consume(UiSlots.LocalColorScheme)), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    UiSlots.Underline, null, 61438), null, null, null);
            List patterns = LinkAnnotator.patterns;
            // (flags & 0x380) is 256 only when confirmLinks was reported changed, and that alone
            // causes the click handler to be rebuilt.
            int confirmChanged = (flags & 0x380) != 256 ? 0 : changedBit;
            Object clickHolder = composer.rememberedValue();
            if (confirmChanged != 0 || clickHolder == empty) {
                clickHolder = new LinkClickHandler(confirmLinks, showDialog, usedLinkClick, pendingUrl);
                composer.updateRememberedValue(clickHolder);
            }
            Function1 linkClick = (Function1) clickHolder;
            // Links are annotated into linkBuilder first, and the result is appended to builder.
            // builder's text therefore equals annotated.getText(), so offsets found in that text
            // line up with builder.
            Builder builder = new Builder();
            Builder linkBuilder = new Builder();
            LinkAnnotator.annotate(text, linkBuilder, linkStyles, linkClick);
            AnnotatedString annotated = linkBuilder.toAnnotatedString();
            builder.append(annotated);
            // highlight every occurrence of each search word, ignoring case
            if (usedHighlight != null && !StringsKt.isBlank(usedHighlight)) {
                String lowerHighlight = usedHighlight.toLowerCase(Locale.ROOT);
                lowerHighlight.getClass();
                // The highlight is split on single spaces, and pieces rejected by StringsKt.isBlank are
                // dropped before searching.
                Iterable words = UiHelperCalls.split(lowerHighlight, new String[]{" "});
                ArrayList searchWords = new ArrayList<>();
                for (Object word : words) {
                    if (!StringsKt.isBlank((String) word)) {
                        searchWords.add(word);
                    }
                }
                // The text and the words are both lowercased with Locale.ROOT, so matching ignores
                // case and does not depend on the device locale.
                String lowerText = annotated.getText().toLowerCase(Locale.ROOT);
                lowerText.getClass();
                for (String word : (ArrayList<String>) searchWords) {
                    // Each search resumes at start plus word.length, so matches of one word never
                    // overlap. Example: text "aaaa" with word "aa" gives ranges 0–2 and 2–4, not
                    // 1–3. Different words are searched separately, and their styles may overlap.
                    for (int start = UiHelperCalls.indexOf(lowerText, word, 0, false, 6); start != -1;
                            start = UiHelperCalls.indexOf(lowerText, word, word.length() + start, false, 4)) {
                        // A new SpanStyle is built for each match, holding ComposeBridges.Yellow
                        // copied with 0.4, and applied from start up to but not including end.
                        SpanStyle highlightStyle = ComposeBridges.SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, ComposeBridges.copy(0.4F, ComposeBridges.Yellow),
                                null, null, 63487);
                        int end = word.length() + start;
                        builder.addStyle(highlightStyle, start, end);
                    }
                }
            }
            State urlValue = pendingUrl;
            // color equal to ComposeBridges.UnspecifiedColor or fontSize equal to ComposeBridges.UnspecifiedTextUnit falls back to the style's own value.
            // flags & 0x70 passes the modifier slot through.
            ComposeBridges.Text(builder.toAnnotatedString(), usedModifier, 0L, 0L, 0L, lineHeight, 0, false, maxLines, 0, null, null,
                    ComposeBridges.copy(style, !ComposeBridges.colorEquals(color, ComposeBridges.UnspecifiedColor) ? color : ComposeBridges.color(style), !ComposeBridges.textUnitEquals(fontSize, ComposeBridges.UnspecifiedTextUnit) ? fontSize : ComposeBridges.fontSize(style), null, null, 0L,
                            decoration, 5, 0L, null, 16674812),
                    composer, flags & 0x70, flags >> 21 & 0x70 | flags >> 9 & 0xe000);
            // The dialog is composed only while showDialog is true, and its URL is read from
            // pendingUrl on each pass. The confirm action is rebuilt when uriHandler changes; the
            // dismiss action is created once and holds showDialog.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(1405218435);
                String url = (String) urlValue.getValue();
                boolean handlerChanged = composer.changedInstance(uriHandler);
                Object openHolder = composer.rememberedValue();
                MutableState dialogFlag;
                if (!handlerChanged && openHolder != empty) {
                    dialogFlag = showDialog;
                } else {
                    openHolder = new OpenLinkAction(uriHandler, dialogFlag = showDialog, urlValue, 17);
                    composer.updateRememberedValue(openHolder);
                }
                Function0 onConfirm = (Function0) openHolder;
                Object dismissHolder = composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new DismissAction(dialogFlag, 4);
                    composer.updateRememberedValue(dismissHolder);
                }
                LinkDialog(url, onConfirm, (Function0) dismissHolder, composer, 384);
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key takes the dialog's place when it is hidden.
                composer.startReplaceGroup(1405501930);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedLinkClick = onLinkClick;
            usedHighlight = highlight;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter receives the resolved modifier, highlight and link handler, and the
            // possibly replaced confirmLinks, fontSize, color, decoration, maxLines and
            // lineHeight. The original changed and defaults go with them.
            scope.updateScope(new MessageTextRestarter(text, usedModifier, confirmLinks, fontSize, color, style, decoration, maxLines, lineHeight,
                    usedHighlight, usedLinkClick, changed, defaults));
        }
    }

    /**
     * A swipeable box around content. A RIGHT direction shows the edit icon at UiSlots.CenterStart; otherwise
     * the reply icon shows at UiSlots.CenterEnd.
     */
    public static final void SwipeToActionBox(Function0 onReply, Function0 onEdit, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1962041082);
        // The two drawable ids go through composer.changed alongside onReply and onEdit and fill
        // slots 2 and 3. 0x2493 then tests all four slots and bit 0.
        int dirty = changed | (composer.changedInstance(onReply) ? 4 : 2) | (composer.changedInstance(onEdit) ? 32 : 16) | (composer.changed(R.drawable.round_reply_24) ? 256 : 128)
                | (composer.changed(R.drawable.round_edit_24) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // ChatViewModel and AppSettings are fetched from the current Koin scope and
            // remembered. Each lookup is redone when the scope is reported changed; | keeps both
            // changed calls on every pass.
            Scope chatKoinScope = KoinApplicationKt.currentKoinScope(composer, 0);
            boolean chatScopeChanged = composer.changed(null) | composer.changed(chatKoinScope);
            Object chatHolder = composer.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (chatScopeChanged || chatHolder == empty) {
                chatHolder = chatKoinScope.get(Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, null);
                composer.updateRememberedValue(chatHolder);
            }
            ChatViewModel chatViewModel = (ChatViewModel) chatHolder;
            Scope settingsKoinScope = KoinApplicationKt.currentKoinScope(composer, 0);
            boolean settingsScopeChanged = composer.changed(null) | composer.changed(settingsKoinScope);
            Object settingsHolder = composer.rememberedValue();
            if (settingsScopeChanged || settingsHolder == empty) {
                settingsHolder = settingsKoinScope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
                composer.updateRememberedValue(settingsHolder);
            }
            AppSettings settings = (AppSettings) settingsHolder;
            // The coroutine scope comes from UiSlots.coroutineScope on the first pass and is
            // reused afterwards, so SwipeHandler launches into that same scope.
            Object coroutineHolder = composer.rememberedValue();
            if (coroutineHolder == empty) {
                coroutineHolder = UiSlots.coroutineScope(composer);
                composer.updateRememberedValue(coroutineHolder);
            }
            CoroutineScope coroutineScope = (CoroutineScope) coroutineHolder;
            HapticFeedback haptics = (HapticFeedback) composer.consume(UiSlots.LocalHapticFeedback);
            Density density = (Density) composer.consume(UiSlots.LocalDensity);
            boolean densityChanged = composer.changed(density);
            Object thresholdHolder = composer.rememberedValue();
            if (densityChanged || thresholdHolder == empty) {
                // The 60 and 100 values pass through ComposeBridges.toPx and are recomputed only when
                // density is reported changed.
                thresholdHolder = ComposeBridges.toPx(density, 60.0F);
                composer.updateRememberedValue(thresholdHolder);
            }
            float threshold = ((Number) thresholdHolder).floatValue();
            boolean maxOffsetDensityChanged = composer.changed(density);
            Object maxOffsetHolder = composer.rememberedValue();
            if (maxOffsetDensityChanged || maxOffsetHolder == empty) {
                maxOffsetHolder = ComposeBridges.toPx(density, 100.0F);
                composer.updateRememberedValue(maxOffsetHolder);
            }
            float maxOffset = ((Number) maxOffsetHolder).floatValue();
            Object offsetHolder = composer.rememberedValue();
            if (offsetHolder == empty) {
                // offset starts at 0. The derived states, the icon transform and the content
                // offset below all read it.
                offsetHolder = UiSlots.animatable(0.0F);
                composer.updateRememberedValue(offsetHolder);
            }
            Animatable offset = (Animatable) offsetHolder;
            Object reachedHolder = composer.rememberedValue();
            if (reachedHolder == empty) {
                // thresholdReached and direction are derived from offset. Both derived states are
                // created only on the first pass, and SwipeActiveState keeps the threshold value
                // it was given then.
                reachedHolder = SnapshotStateKt.derivedStateOf(new SwipeActiveState(offset, threshold));
                composer.updateRememberedValue(reachedHolder);
            }
            State thresholdReached = (State) reachedHolder;
            Object directionHolder = composer.rememberedValue();
            if (directionHolder == empty) {
                directionHolder = SnapshotStateKt.derivedStateOf(new SwipeDirectionState(9, offset));
                composer.updateRememberedValue(directionHolder);
            }
            State direction = (State) directionHolder;
            // The icon's scale animates with a spring to 1.2 once the threshold is reached and to
            // 0.8 before that. Its color follows the same flag, switching between primary and
            // onSurfaceVariant, and is animated as well.
            State iconScale = UiSlots.animateFloatAsState(((Boolean) thresholdReached.getValue()).booleanValue() ? 1.2F : 0.8F, UiSlots.spring(0.2F, 1500.0F, null, 4),
                    "IconScale", composer, 3120, 20);
            long iconColor;
            if ((Boolean) thresholdReached.getValue()) {
                composer.startReplaceGroup(-30792947);
                iconColor = ComposeBridges.primary((ColorScheme) composer.consume(UiSlots.LocalColorScheme));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-30791050);
                iconColor = ComposeBridges.onSurfaceVariant((ColorScheme) composer.consume(UiSlots.LocalColorScheme));
                composer.endReplaceGroup();
            }
            State animatedColor = ComposeBridges.animateColorAsState(iconColor, null, composer, 384, 10);
            // A new ObjectRef is made on every pass, seeded with the remembered Boolean.FALSE. It
            // is shared only with the SwipeHandler built on that same pass.
            ObjectRef hapticDone = new ObjectRef();
            Object falseHolder = composer.rememberedValue();
            if (falseHolder == empty) {
                falseHolder = Boolean.FALSE;
                composer.updateRememberedValue(falseHolder);
            }
            hapticDone.element = (Boolean) falseHolder;
            Modifier baseModifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            // SwipeHandler receives the coroutine scope, offset, both callbacks, both pixel
            // limits, settings, haptics and the view model. It is wrapped by SwipeInputBlock and
            // attached after fillMaxWidth.
            SwipeHandler handler = new SwipeHandler(hapticDone, coroutineScope, offset, onEdit, onReply, thresholdReached, maxOffset,
                    threshold, settings, haptics, chatViewModel);
            Modifier swipeModifier = fillModifier.then(new SwipeInputBlock(onReply, onEdit, handler, 4));
            // The outer box, the icon box and the content box all use Center with
            // maybeCachedBoxMeasurePolicy. The outer node stays open until the last endNode.
            Alignment center = UiSlots.Center;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, swipeModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = UiSlots.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = UiSlots.SetMeasurePolicy;
            ComposeBridges.updaterSet(setPolicy, composer, boxPolicy);
            Function2 setLocals = UiSlots.SetResolvedCompositionLocals;
            ComposeBridges.updaterSet(setLocals, composer, locals);
            Function2 setKey = UiSlots.SetCompositeKeyHash;
            ComposeBridges.updaterSet(setKey, composer, compositeKey);
            Function1 deactivatedAssertion = ComposeBridges.ApplyOnDeactivatedNodeAssertion;
            ComposeBridges.updaterReconcile(deactivatedAssertion, composer);
            Function2 setModifier = UiSlots.SetModifier;
            ComposeBridges.updaterSet(setModifier, composer, materialized);
            // The icon box is emitted only while direction has a value. RIGHT selects the edit
            // icon aligned CenterStart; any other value selects the reply icon aligned CenterEnd.
            // Both icons are padded by 16.
            if (direction.getValue() != null) {
                composer.startReplaceGroup(693832855);
                boolean toRight;
                if (direction.getValue() == SwipeDirection.RIGHT) {
                    toRight = true;
                } else {
                    toRight = false;
                }
                int iconRes = toRight ? R.drawable.round_edit_24 : R.drawable.round_reply_24;
                Modifier iconBox = ComposeBridges.padding(UiSlots.align(toRight ? UiSlots.CenterStart : UiSlots.CenterEnd), 16.0F, 0.0F, 2);
                // The graphics-layer transform is rebuilt when offset, threshold, the icon scale
                // state or the side changes.
                boolean transformChanged = composer.changedInstance(offset) | composer.changed(threshold) | composer.changed(iconScale) | composer.changed(toRight);
                Object transformHolder = composer.rememberedValue();
                if (transformChanged || transformHolder == empty) {
                    transformHolder = new SwipeIconTransform(offset, threshold, toRight, iconScale);
                    composer.updateRememberedValue(transformHolder);
                }
                Modifier iconBoxModifier = GraphicsLayerModifierKt.graphicsLayer(iconBox, (Function1) transformHolder);
                MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                long iconKeyHash = composer.getCompositeKeyHashCode();
                int iconKey = (int) (iconKeyHash ^ iconKeyHash >>> 32);
                CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
                Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(setPolicy, composer, iconPolicy);
                ComposeBridges.updaterSet(setLocals, composer, iconLocals);
                // updaterSetAndReconcile takes the place of the separate key-hash set and
                // reconcile calls used for the outer box.
                ComposeBridges.updaterSetAndReconcile(iconKey, composer, setKey, composer, deactivatedAssertion);
                ComposeBridges.updaterSet(setModifier, composer, iconMaterialized);
                Painter painter = ResourceBridges.painterResource(iconRes, 0, composer);
                Modifier iconSize = ComposeBridges.size(baseModifier, 24.0F);
                boolean directionChanged = composer.changed(toRight);
                Object rotationHolder = composer.rememberedValue();
                if (directionChanged || rotationHolder == empty) {
                    // The rotation layer depends only on toRight and is rebuilt when the side
                    // flips.
                    rotationHolder = new SwipeIconRotation(0, toRight);
                    composer.updateRememberedValue(rotationHolder);
                }
                // The icon has no content description and is tinted with the current value of
                // animatedColor.
                ComposeBridges.Icon(painter, null, GraphicsLayerModifierKt.graphicsLayer(iconSize, (Function1) rotationHolder), ComposeBridges.colorValue(animatedColor.getValue()), composer, 56, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(695092726);
                composer.endReplaceGroup();
            }
            boolean offsetChanged = composer.changedInstance(offset);
            Object offsetTransformHolder = composer.rememberedValue();
            if (offsetChanged || offsetTransformHolder == empty) {
                // The content box is moved by SwipeOffsetTransform, which reads offset, so content
                // follows the Animatable as it changes.
                offsetTransformHolder = new SwipeOffsetTransform(12, offset);
                composer.updateRememberedValue(offsetTransformHolder);
            }
            Modifier contentModifier = UiSlots.offset((Function1) offsetTransformHolder);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            long contentKeyHash = composer.getCompositeKeyHashCode();
            int contentKey = (int) (contentKeyHash ^ contentKeyHash >>> 32);
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(setPolicy, composer, contentPolicy);
            ComposeBridges.updaterSet(setLocals, composer, contentLocals);
            ComposeBridges.updaterSetAndReconcile(contentKey, composer, setKey, composer, deactivatedAssertion);
            ComposeBridges.updaterSet(setModifier, composer, contentMaterialized);
            // content is invoked inside the content box with 6 as its change flags. The two
            // endNode calls then close the content box and the outer box.
            content.invoke(composer, 6);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableRestarter(onReply, onEdit, content, changed));
        }
    }

    /**
     * Compares only the upper 32 bits of ComposeBridges.key(event) with keyCode.
     */
    public static final boolean hasKeyCode(int keyCode, KeyEvent event) {
        // Example: a key value of (29L << 32) | 7 with keyCode 29 gives true, because the low 32
        // bits are ignored.
        return (int) (ComposeBridges.key(event) >> 32) == keyCode;
    }

    public static final void addProcessTextItems(TextContextMenuBuilderScope menu, Context context, boolean editable, String text, long selection) {
        // Nothing is added when ComposeBridges.collapsed(selection) is true or text is empty.
        if (!ComposeBridges.collapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            // Each ResolveInfo from ProcessTextApi23Impl's query becomes one item, keyed by its
            // list index and labeled with loadLabel. ProcessTextClick gets context, the info,
            // editable, text and selection. A separator goes before and after the group, so two
            // activities give four components. An empty result adds nothing.
            List activities = (List) ProcessTextApi23Impl.INSTANCE.getProcessTextActivitiesQuery().invoke(context);
            if (!activities.isEmpty()) {
                TextContextMenuSeparator divider = TextContextMenuSeparator.INSTANCE;
                menu.addComponent$foundation_release(divider);
                int size = activities.size();
                for (int index = 0; index < size; index++) {
                    ResolveInfo info = (ResolveInfo) activities.get(index);
                    ProcessTextKey key = new ProcessTextKey(index);
                    String label = info.loadLabel(packageManager).toString();
                    ProcessTextClick action = new ProcessTextClick(context, info, editable, text, selection);
                    menu.addComponent$foundation_release(new TextContextMenuItem(key, label, 0, action));
                }
                menu.addComponent$foundation_release(divider);
            }
        }
    }

    /**
     * Unboxing is attempted unless descriptor is a PropertyDescriptor for which InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass holds. The value is
     * returned as is when no receiver type or inline class is found.
     */
    public static final Object unboxInlineValue(Object value, CallableMemberDescriptor descriptor) {
        try {
            if (!(descriptor instanceof PropertyDescriptor) || !InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass((VariableDescriptor) descriptor)) {
                KotlinType type = getExpectedReceiverType(descriptor);
                if (type != null) {
                    Class inlineClass = toInlineClass(type);
                    if (inlineClass != null) {
                        // Passing a null argument array to invoke calls the no-argument unbox-impl
                        // on value, and its result replaces value.
                        value = getUnboxMethod(inlineClass, descriptor).invoke(value, null);
                    }
                }
            }
            return value;
        } catch (Throwable undeclared) {
            // Any throwable is rethrown as it is, without being declared, including a reflection
            // failure that Method.invoke wraps in InvocationTargetException.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * All four edges count as inside. With left 0 and right 10, x = 10 is inside and x = 10.5 is
     * not. A NaN coordinate fails every comparison and gives false.
     */
    public static final boolean containsPoint(Rect rect, float x, float y) {
        float left = rect.getLeft();
        if (x <= rect.getRight() && left <= x) {
            float top = rect.getTop();
            if (y <= rect.getBottom() && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns caller unchanged unless something needs wrapping in ValueClassAwareCaller. That happens for a PropertyGetterDescriptor
     * whose property passes InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass, any parameter type passing InlineClassesUtilsKt.isInlineClassType, or a return type passing
     * InlineClassesUtilsKt.isInlineClassType. It also happens for a receiver type passing InlineClassesUtilsKt.isInlineClassType, which is consulted only when
     * caller is not a BoundStatic.
     */
    public static final Caller wrapInlineClassCaller(CallableMemberDescriptor descriptor, Caller caller, boolean isDefault) {
        descriptor.getClass();
        // wrap is a labeled block. Both break wrap and reaching the end of the block without
        // taking the early return lead to building the ValueClassAwareCaller below.
        wrap: {
            if (descriptor instanceof PropertyGetterDescriptor) {
                PropertyDescriptor property = ((PropertyGetterDescriptor) descriptor).getCorrespondingProperty();
                property.getClass();
                if (InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(property)) {
                    break wrap;
                }
            }
            List parameters = descriptor.getValueParameters();
            parameters.getClass();
            // The do-while walks the parameters until one passes isInlineClassType, then breaks
            // out of wrap. Running out of parameters breaks only checkParameters and moves on to
            // the return and receiver checks. Example: parameters (Int, an inline class) cause
            // wrapping at the second one.
            checkParameters: {
                if (!parameters.isEmpty()) {
                    Iterator iterator = parameters.iterator();
                    KotlinType parameterType;
                    do {
                        if (!iterator.hasNext()) {
                            break checkParameters;
                        }
                        parameterType = ((ValueParameterDescriptor) iterator.next()).getType();
                        parameterType.getClass();
                    } while (!InlineClassesUtilsKt.isInlineClassType(parameterType));
                    break wrap;
                }
            }
            KotlinType returnType = descriptor.getReturnType();
            KotlinType receiverType;
            // The || short-circuits: for a BoundStatic caller, getExpectedReceiverType is never
            // called and the receiver plays no part.
            if ((returnType == null || !InlineClassesUtilsKt.isInlineClassType(returnType))
                    && (caller instanceof BoundStatic || (receiverType = getExpectedReceiverType(descriptor)) == null || !InlineClassesUtilsKt.isInlineClassType(receiverType))) {
                return caller;
            }
        }
        return new ValueClassAwareCaller(descriptor, caller, isDefault);
    }

    /**
     * Requires a public no-argument constructor; a non-public one throws RuntimeException.
     * Reflection failures go through UiHelperCalls.instanceError, and anything else escapes undeclared through
     * sneakyThrow.
     */
    public static ViewModel newInstance(Class modelClass) {
        try {
            Constructor constructor;
            try {
                constructor = modelClass.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                UiHelperCalls.instanceError("Cannot create an instance of ", modelClass, e);
                return null;
            }
            if (!java.lang.reflect.Modifier.isPublic(constructor.getModifiers())) {
                // This RuntimeException is caught by the outer Throwable handler and rethrown
                // through sneakyThrow unchanged.
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
            try {
                // Passing null to newInstance supplies no arguments, matching the no-argument
                // constructor found above. The result is null-checked through getClass() and cast
                // to ViewModel; the cast throws ClassCastException for any other type.
                Object instance = constructor.newInstance(null);
                instance.getClass();
                return (ViewModel) instance;
            } catch (InstantiationException e) {
                UiHelperCalls.instanceError("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                UiHelperCalls.instanceError("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast comes before the multiply, so currentPage * pageSizeWithSpacing is computed in 64 bits: 100000 * 100000 = 10^10
     * does not wrap as int would.
     */
    public static final long computeOffset(PagerState pagerState) {
        long base = (long) pagerState.getCurrentPage() * pagerState.getPageSizeWithSpacing$foundation_release();
        // Example: page 2 with a page size with spacing of 1000 and a fraction of 0.25 gives 2000
        // + 250 = 2250; a fraction of -0.25 gives 1750. Only the fractional part goes through
        // roundToLong.
        return MathKt.roundToLong(pagerState.getCurrentPageOffsetFraction() * pagerState.getPageSizeWithSpacing$foundation_release()) + base;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * The statement is passed to AutoCloseableKt.closeFinally on both paths. On failure, the finally block runs it with
     * the exception before the original exception propagates.
     */
    public static final void execSQL(SQLiteConnection connection, String sql) {
        connection.getClass();
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        // Reached only after step() has returned. closeFinally with a null cause just closes the
        // statement, so an exception from closing propagates.
        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Returns the nearest ancestor TraversableNode whose getTraverseKey() equals key, or null. Unlike the visit methods, a
     * non-matching TraversableNode that is also a DelegatingNode still has its delegates searched.
     */
    public static final TraversableNode findAncestorByKey(DelegatingNode node, Object key) {
        if (!node.getNode().isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
        }
        Node current = node.getNode().getParent$ui_release();
        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(node);
        while (layoutNode != null) {
            if ((layoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & 0x40000) != 0) {
                for (; current != null; current = current.getParent$ui_release()) {
                    if ((current.getKindSet$ui_release() & 0x40000) != 0) {
                        Node candidate = current;
                        MutableVector pending = null;
                        while (candidate != null) {
                            if (candidate instanceof TraversableNode) {
                                TraversableNode traversable = (TraversableNode) candidate;
                                // The first TraversableNode whose key equals key is returned at
                                // once. key must not be null, because equals is called on it.
                                if (key.equals(traversable.getTraverseKey())) {
                                    return traversable;
                                }
                            }
                            // This is a separate if, not an else: a TraversableNode that did not
                            // match is still expanded when it is also a DelegatingNode carrying
                            // 0x40000.
                            if ((candidate.getKindSet$ui_release() & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                                Node child = ((DelegatingNode) candidate).getDelegate$ui_release();
                                int count = 0;
                                for (; child != null; child = child.getChild$ui_release()) {
                                    if ((child.getKindSet$ui_release() & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Node[16], 0);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeTraversal.pop(pending);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent$ui_release();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.getNodes$ui_release();
                if (nodes != null) {
                    current = nodes.getTail$ui_release();
                    continue;
                }
            }
            current = null;
        }
        // Reached when the chains up to the outermost layout node were searched without a match.
        return null;
    }

    /**
     * Bit 1 of defaults replaces kindFilter with DescriptorKindFilter.ALL.
     */
    public static Collection getContributedDescriptors(MemberScope scope, DescriptorKindFilter kindFilter, int defaults) {
        DescriptorKindFilter filter = (defaults & 1) != 0 ? DescriptorKindFilter.ALL : kindFilter;
        MemberScope.Companion.getClass();
        // The name filter is always UiHelperCalls.ALL_NAME_FILTER; only the kind filter varies.
        // Example: defaults 1 ignores kindFilter, while defaults 0 uses it.
        return scope.getContributedDescriptors(filter, UiHelperCalls.ALL_NAME_FILTER);
    }

    /**
     * The extension receiver wins over the dispatch receiver. For a ConstructorDescriptor the dispatch receiver's
     * own type is used; otherwise the containing class's default type is used. A non-class container gives
     * null.
     */
    public static final KotlinType getExpectedReceiverType(CallableMemberDescriptor descriptor) {
        ReceiverParameterDescriptor extensionReceiver = descriptor.getExtensionReceiverParameter();
        ReceiverParameterDescriptor dispatchReceiver = descriptor.getDispatchReceiverParameter();
        // For an extension declared inside a class, the extension receiver's type is returned and
        // the class is ignored.
        if (extensionReceiver != null) {
            return extensionReceiver.getType();
        }
        if (dispatchReceiver != null) {
            if (descriptor instanceof ConstructorDescriptor) {
                return dispatchReceiver.getType();
            }
            DeclarationDescriptor container = descriptor.getContainingDeclaration();
            ClassDescriptor containingClass;
            if (container instanceof ClassDescriptor) {
                containingClass = (ClassDescriptor) container;
            } else {
                containingClass = null;
            }
            if (containingClass != null) {
                return containingClass.getDefaultType();
            }
        }
        return null;
    }

    /**
     * Reads index 1 of typedArray and only when the android "tint" attribute is present. Type 2 is
     * TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, which is reported through UiHelperCalls.unsupported
     * and gives null.
     */
    public static ColorStateList getNamedColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (hasAttribute(xmlPullParser, "tint")) {
            TypedValue typedValue = new TypedValue();
            // The index is fixed at 1, unlike the other named readers, which take the index as an
            // argument.
            typedArray.getValue(1, typedValue);
            int type = typedValue.type;
            if (type != TypedValue.TYPE_ATTRIBUTE) {
                if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    return ColorStateList.valueOf(typedValue.data);
                }
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(1, 0);
                try {
                    // resources.getXml opens the referenced XML resource. Any exception from the
                    // lookup or the parse, including a missing resource, is logged and gives null.
                    return ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(resourceId), theme);
                } catch (Exception e) {
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                    return null;
                }
            }
            // If UiHelperCalls.unsupported returns, control falls through to the final return
            // null.
            UiHelperCalls.unsupported(typedValue, "Failed to resolve attribute at index 1: ");
        }
        return null;
    }

    @Override
    public int hashCode() {
        // For kind 19 the hash comes from toString(), which is the runtime class's simple name, so
        // all kind-19 instances of one class share a hash code.
        switch (this.kind) {
            case 19:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        // Kind 19 reports the KClass simple name of the runtime class, so subclasses
        // report their own name.
        switch (this.kind) {
            case 19: {
                Class cls = getClass();
                String name = Reflection.getOrCreateKotlinClass(cls).getSimpleName();
                // getClass() throws NullPointerException when the KClass has no simple name, as
                // with an anonymous class.
                name.getClass();
                return name;
            }
            default:
                return super.toString();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time, so thrown leaves with its own type,
        // checked or not. The declared RuntimeException is never actually returned; it lets
        // callers write throw sneakyThrow(e) to end a method.
        throw (T) thrown;
    }
}
