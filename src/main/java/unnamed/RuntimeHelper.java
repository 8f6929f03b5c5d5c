/*
 * Gathers many unrelated small behaviours behind one class that implements several interfaces.
 * These range from a Retrofit body converter and a window-bounds lookup to Kotlin reflection
 * helpers, an offset source and a snap position. Shared instances differ only by kind, which only
 * convert and toString read; every other instance method behaves the same for every kind. Static
 * and instance helpers cover descriptor equivalence, type normalization and resource loading:
 * equivalent, equivalentWith and unwrapBound call one another, and normalize relies on
 * simplifyType for each simple part.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.text.selection.SelectableInfo;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.sequences.Sequence;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class RuntimeHelper implements Converter, WindowBoundsSource, AdditionalClassPartsProvider, Key, OffsetSource, SnapPosition, ClearableEquivalence, FlexibleTypeDeserializer, StateMarker {

    /**
     * Constructor arguments match the names for KIND_1 to KIND_5 and KIND_16 to KIND_28, but
     * KIND_8 to KIND_15 hold 7 to 14, so no shared instance has kind 6 or 15. KIND_6 and KIND_7
     * are FunctionVariant objects instead.
     */
    public static final RuntimeHelper KIND_1 = new RuntimeHelper(1);
    public static final RuntimeHelper KIND_2 = new RuntimeHelper(2);
    public static final RuntimeHelper KIND_3 = new RuntimeHelper(3);
    public static final RuntimeHelper KIND_4 = new RuntimeHelper(4);
    public static final RuntimeHelper KIND_5 = new RuntimeHelper(5);
    /**
     * equivalent passes KIND_6 as the classifierCheck to equivalentWith for type parameters.
     */
    public static final FunctionVariant KIND_6 = new FunctionVariant(1);
    public static final FunctionVariant KIND_7 = new FunctionVariant(2);
    public static final RuntimeHelper KIND_8 = new RuntimeHelper(7);
    public static final RuntimeHelper KIND_9 = new RuntimeHelper(8);
    public static final RuntimeHelper KIND_10 = new RuntimeHelper(9);
    public static final RuntimeHelper KIND_11 = new RuntimeHelper(10);
    public static final RuntimeHelper KIND_12 = new RuntimeHelper(11);
    public static final RuntimeHelper KIND_13 = new RuntimeHelper(12);
    public static final RuntimeHelper KIND_14 = new RuntimeHelper(13);
    public static final RuntimeHelper KIND_15 = new RuntimeHelper(14);
    public static final RuntimeHelper KIND_16 = new RuntimeHelper(16);
    public static final RuntimeHelper KIND_17 = new RuntimeHelper(17);
    public static final RuntimeHelper KIND_18 = new RuntimeHelper(18);
    public static final RuntimeHelper KIND_19 = new RuntimeHelper(19);
    public static final RuntimeHelper KIND_20 = new RuntimeHelper(20);
    public static final RuntimeHelper KIND_21 = new RuntimeHelper(21);
    public static final RuntimeHelper KIND_22 = new RuntimeHelper(22);
    public static final RuntimeHelper KIND_23 = new RuntimeHelper(23);
    public static final RuntimeHelper KIND_24 = new RuntimeHelper(24);
    public static final RuntimeHelper KIND_25 = new RuntimeHelper(25);
    public static final RuntimeHelper KIND_26 = new RuntimeHelper(26);
    public static final RuntimeHelper KIND_27 = new RuntimeHelper(27);
    public static final RuntimeHelper KIND_28 = new RuntimeHelper(28);
    public static final RuntimeHelper START = new RuntimeHelper(29);
    public static CacheStore cacheStore;
    public static ClockSource timeSource;
    public final int kind;

    public RuntimeHelper(int kind) {
        this.kind = kind;
    }

    /** Maps a read-only collection class to its mutable counterpart. */
    public static ClassDescriptor toMutableCollection(ClassDescriptor classNode) {
        // Looks the class's fully qualified name up in the read-only-to-mutable table, then
        // resolves the result among the built-ins reachable from the class; for example
        // kotlin.collections.List becomes kotlin.collections.MutableList.
        FqNameUnsafe name = DescriptorUtils.getFqName(classNode);
        JavaToKotlinClassMap mappings = JavaToKotlinClassMap.INSTANCE;
        FqName mutableName = mappings.readOnlyToMutable(name);
        if (mutableName != null) {
            return DescriptorUtilsKt.getBuiltIns(classNode).getBuiltInClassByFqName(mutableName);
        }
        // A class with no read-only-to-mutable entry is rejected.
        throw new IllegalArgumentException("Given class " + classNode + " is not a read-only collection");
    }

    public static InputStream getResourceStream(String name) {
        try {
            // A null name fails here with NullPointerException, which the catch rethrows.
            name.getClass();
            ClassLoader classLoader = RuntimeHelper.class.getClassLoader();
            // A null class loader means this class came from the bootstrap loader, so the system
            // loader is searched instead.
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(name);
            }
            URL resource = classLoader.getResource(name);
            if (resource == null) {
                // A missing resource returns null instead of throwing.
                return null;
            }
            URLConnection connection = resource.openConnection();
            // Turning caches off makes the connection open the resource itself rather than reuse a
            // cached jar file.
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow; the throw
            // statement is never reached because rethrow always throws.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object convert(Object body) {
        // Kind 4 casts the argument to ResponseBody and returns it. Every other kind treats it as
        // ResponseBody, closes it and returns null. A wrong type fails with
        // ClassCastException.
        switch (kind) {
            case 4:
                return (ResponseBody) body;
            default:
                ((ResponseBody) body).close();
                return null;
        }
    }

    public static SourceElement unwrapBound(CallableDescriptor callable) {
        // Follows fake overrides through their single overridden declaration. Returns
        // null as soon as singleOrNull yields null.
        while ((callable instanceof CallableMemberDescriptor) && ((CallableMemberDescriptor) callable).getKind() == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            // singleOrNull gives null both when nothing is overridden and when more than one
            // declaration is, so the walk stops at the first ambiguous step.
            Collection related = ((CallableMemberDescriptor) callable).getOverriddenDescriptors();
            related.getClass();
            callable = (CallableMemberDescriptor) CollectionsKt.singleOrNull((Iterable) related);
            if (callable == null) {
                return null;
            }
        }
        // When the loop ends, callable is the first declaration that is not a fake override, or
        // the input itself if it never was one.
        return callable.getSource();
    }

    @Override
    public Collection getSupertypes(ClassDescriptor classNode) {
        // The empty-collection methods all return the same empty list, whatever the
        // input. The getFunctions and getConstructors variants reject null arguments first.
        return EmptyList.INSTANCE;
    }

    @Override
    public long getOffset(SelectableInfo selectable, int offset) {
        // The word boundary around the offset of the selectable's text layout, as a packed range.
        return OffsetTable.offsetAt(selectable.getTextLayoutResult(), offset);
    }

    @Override
    public Collection getFunctions(Name name, ClassDescriptor classNode) {
        name.getClass();
        classNode.getClass();
        return EmptyList.INSTANCE;
    }

    public static Sequence wrapIterable(Iterable input) {
        // Rejects a null input, then returns a lazy sequence view that iterates the input afresh
        // on each traversal, without copying it.
        input.getClass();
        return CollectionsKt.asSequence(input);
    }

    @Override
    public Collection getFunctionsNames(ClassDescriptor classNode) {
        return EmptyList.INSTANCE;
    }

    @Override
    public void clear(ClearableStore store) {
        // Empties the given store by delegating to its own clear method.
        store.clear();
    }

    /** Rebuilds captured and nullable intersection types from their unwrapped parts. */
    public static SimpleType simplifyType(SimpleType type) {
        // Only two shapes are rewritten: a captured type constructor and a nullable intersection.
        // Any other type, a non-nullable intersection included, is returned as given.
        TypeConstructor constructor = type.getConstructor();
        boolean captured = constructor instanceof CapturedTypeConstructorImpl;
        KotlinType alternative = null;
        IntersectionTypeConstructor replacement = null;
        if (captured) {
            CapturedTypeConstructorImpl capturedConstructor = (CapturedTypeConstructorImpl) constructor;
            TypeProjection projection = capturedConstructor.getProjection();
            TypeProjection inProjection;
            // Only an in-projection contributes a lower type. Any other
            // projection leaves lowerType null.
            if (projection.getProjectionKind() == Variance.IN_VARIANCE) {
                inProjection = projection;
            } else {
                inProjection = null;
            }
            KotlinType projectionType;
            UnwrappedType lowerType;
            // Example: for a captured in String projection, lowerType is the unwrapped String; for
            // an out projection it stays null.
            if (inProjection != null && (projectionType = inProjection.getType()) != null) {
                lowerType = projectionType.unwrap();
            } else {
                lowerType = null;
            }
            // The new constructor is built once from the unwrapped supertypes and stored back on
            // the captured constructor, so later calls reuse it rather than rebuild it.
            if (capturedConstructor.getNewTypeConstructor() == null) {
                Iterable supertypes = (Iterable) capturedConstructor.getSupertypes();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supertypes, 10));
                for (KotlinType supertype : (Iterable<KotlinType>) supertypes) {
                    list.add(supertype.unwrap());
                }
                capturedConstructor.setNewTypeConstructor(new NewCapturedTypeConstructor(projection, list, null));
            }
            // The result keeps the original attributes and nullability and is marked
            // FOR_SUBTYPING; requireNonNull holds because a missing constructor was set just
            // above.
            return new NewCapturedType(CaptureStatus.FOR_SUBTYPING, Objects.requireNonNull(capturedConstructor.getNewTypeConstructor()), lowerType, type.getAttributes(), type.isMarkedNullable(), false);
        }
        if (constructor instanceof IntersectionTypeConstructor && type.isMarkedNullable()) {
            IntersectionTypeConstructor intersection = (IntersectionTypeConstructor) constructor;
            Iterable types = intersection.getSupertypes();
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            boolean changed = false;
            // Every member is made nullable, and changed becomes true as soon as there is one
            // member, so only an empty intersection keeps the original constructor.
            for (KotlinType member : (Iterable<KotlinType>) types) {
                member.getClass();
                KotlinType normalized = TypeUtilsKt.makeNullable(member);
                normalized.getClass();
                list.add(normalized);
                changed = true;
            }
            if (changed) {
                KotlinType oldAlternative = intersection.getAlternativeType();
                // The alternative type, when present, is made nullable too, so it stays in step
                // with the members.
                if (oldAlternative != null) {
                    alternative = TypeUtilsKt.makeNullable(oldAlternative);
                    alternative.getClass();
                }
                list.isEmpty();
                // The LinkedHashSet keeps member order but drops duplicates, so two members that
                // become the same nullable type collapse into one.
                LinkedHashSet set = new LinkedHashSet<>(list);
                set.hashCode();
                replacement = new IntersectionTypeConstructor(set);
                replacement.setAlternative(alternative);
            }
            // The intersection type is rebuilt from the chosen constructor rather than returned as
            // given.
            type = (replacement != null ? replacement : intersection).createType();
        }
        return type;
    }

    @Override
    public Collection getConstructors(ClassDescriptor classNode) {
        classNode.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public int position(int layoutSize, int itemSize, int beforeContentPadding, int afterContentPadding, int itemIndex, int itemCount) {
        // Every item snaps to offset 0, whatever the layout size, padding, index or count.
        return 0;
    }

    @Override
    public KotlinType create(Type proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
        // Each argument is checked first, so a null one fails with NullPointerException; otherwise
        // the call always ends in IllegalArgumentException.
        proto.getClass();
        flexibleId.getClass();
        lowerBound.getClass();
        upperBound.getClass();
        throw new IllegalArgumentException("This method should not be used.");
    }

    /**
     * Compares two declarations by kind. Classes are compared by type constructor, type parameters
     * through equivalentWith, and callables by name, expect flag, container and mutual
     * overridability. Package fragments are compared by fully qualified name, and anything else by
     * plain equals.
     */
    public boolean equivalent(DeclarationDescriptor first, DeclarationDescriptor second, boolean allowCopiesFromTheSameDeclaration) {
        // Class descriptors are equivalent exactly when their type constructors are equal.
        if ((first instanceof ClassDescriptor) && (second instanceof ClassDescriptor)) {
            ClassifierDescriptor firstClass = (ClassDescriptor) first;
            ClassifierDescriptor secondClass = (ClassDescriptor) second;
            return Intrinsics.areEqual(firstClass.getTypeConstructor(), secondClass.getTypeConstructor());
        }
        if ((first instanceof TypeParameterDescriptor) && (second instanceof TypeParameterDescriptor)) {
            // Type parameters go to equivalentWith, with KIND_6 as the check used when a container
            // is a callable member.
            return equivalentWith((TypeParameterDescriptor) first, (TypeParameterDescriptor) second, allowCopiesFromTheSameDeclaration, RuntimeHelper.KIND_6);
        }
        if ((first instanceof CallableDescriptor) && (second instanceof CallableDescriptor)) {
            CallableDescriptor firstCallable = (CallableDescriptor) first;
            CallableDescriptor secondCallable = (CallableDescriptor) second;
            // Equal callables return true before any other test, so the later checks only have to
            // separate distinct descriptors.
            if (firstCallable.equals(secondCallable)) {
                return true;
            }
            // Example: two callables named foo in the same class, neither of them expect, with
            // allowCopiesFromTheSameDeclaration false, pass the name test but are rejected by the
            // shared-container test below.
            if (!Intrinsics.areEqual(firstCallable.getName(), secondCallable.getName())) {
                return false;
            }
            if ((firstCallable instanceof MemberDescriptor) && (secondCallable instanceof MemberDescriptor) && ((MemberDescriptor) firstCallable).isExpect() != ((MemberDescriptor) secondCallable).isExpect()) {
                return false;
            }
            // A shared container rules equivalence out unless allowCopiesFromTheSameDeclaration is set and the two unwrapBound
            // results differ.
            if (Intrinsics.areEqual(firstCallable.getContainingDeclaration(), secondCallable.getContainingDeclaration()) && (!allowCopiesFromTheSameDeclaration || !Intrinsics.areEqual(unwrapBound(firstCallable), unwrapBound(secondCallable)))) {
                return false;
            }
            // Once plain equality has failed, a local callable on either side is never matched.
            if (DescriptorUtils.isLocal(firstCallable) || DescriptorUtils.isLocal(secondCallable)) {
                return false;
            }
            DeclarationDescriptor firstContainer = firstCallable.getContainingDeclaration();
            DeclarationDescriptor secondContainer = secondCallable.getContainingDeclaration();
            boolean containersEquivalent = false;
            // Containers are compared recursively only when neither is a CallableMemberDescriptor.
            // Otherwise containersEquivalent stays false and the result is false.
            if (!(firstContainer instanceof CallableMemberDescriptor) && !(secondContainer instanceof CallableMemberDescriptor)) {
                containersEquivalent = equivalent(firstContainer, secondContainer, allowCopiesFromTheSameDeclaration);
            }
            if (!containersEquivalent) {
                return false;
            }
            // The comparison function passed to OverridingUtil decides which type constructors
            // count as equal during the two override checks.
            ComparisonFunction comparison = new ComparisonFunction(0, firstCallable, secondCallable, allowCopiesFromTheSameDeclaration);
            OverridingUtil checker = OverridingUtil.create(KotlinTypeRefiner.Default.INSTANCE, comparison);
            // Both override checks, one in each direction, must find the other overridable.
            return checker.isOverridableBy(firstCallable, secondCallable, null, true).getResult() == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE && checker.isOverridableBy(secondCallable, firstCallable, null, true).getResult() == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE;
        }
        if ((first instanceof PackageFragmentDescriptor) && (second instanceof PackageFragmentDescriptor)) {
            // Package fragments match by fully qualified name alone, so two fragments of the same
            // package are equivalent even when they are different objects.
            return Intrinsics.areEqual(((PackageFragmentDescriptor) first).getFqName(), ((PackageFragmentDescriptor) second).getFqName());
        }
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Two type parameters match when they are equal, or when their containers differ but are
     * equivalent and their indexes are equal. Distinct type parameters that share one container
     * never match. Example: T at index 0 of two equivalent classes matches, but index 0 against
     * index 1 does not.
     */
    public boolean equivalentWith(TypeParameterDescriptor first, TypeParameterDescriptor second, boolean allowCopiesFromTheSameDeclaration, Function2 classifierCheck) {
        first.getClass();
        second.getClass();
        if (first.equals(second)) {
            return true;
        }
        if (!Intrinsics.areEqual(first.getContainingDeclaration(), second.getContainingDeclaration())) {
            DeclarationDescriptor firstContainer = first.getContainingDeclaration();
            DeclarationDescriptor secondContainer = second.getContainingDeclaration();
            boolean containersMatch;
            if (!(firstContainer instanceof CallableMemberDescriptor) && !(secondContainer instanceof CallableMemberDescriptor)) {
                containersMatch = equivalent(firstContainer, secondContainer, allowCopiesFromTheSameDeclaration);
            } else {
                // When either container is a callable member, the supplied classifierCheck
                // decides.
                containersMatch = ((Boolean) classifierCheck.invoke(firstContainer, secondContainer)).booleanValue();
            }
            return containersMatch && first.getIndex() == second.getIndex();
        }
        return false;
    }

    @Override
    public boolean areEqual(Object first, Object second) {
        // Reports no pair as equal, not even one object compared with itself.
        return false;
    }

    public UnwrappedType normalize(KotlinTypeMarker marker) {
        marker.getClass();
        if (!(marker instanceof KotlinType)) {
            // A marker that is not a KotlinType is rejected.
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Only SimpleType and FlexibleType results are handled; any other unwrapped type ends in
        // NoWhenBranchMatchedException.
        UnwrappedType unwrapped = ((KotlinType) marker).unwrap();
        UnwrappedType result;
        if (unwrapped instanceof SimpleType) {
            result = simplifyType((SimpleType) unwrapped);
        } else if (unwrapped instanceof FlexibleType) {
            FlexibleType flexibleType = (FlexibleType) unwrapped;
            SimpleType upperBound = flexibleType.getUpperBound();
            SimpleType lowerBound = flexibleType.getLowerBound();
            SimpleType simplifiedLower = simplifyType(lowerBound);
            SimpleType simplifiedUpper = simplifyType(upperBound);
            // The reference comparison keeps the original flexible type when neither bound
            // changed, so no new object is built for an already normal type.
            result = simplifiedLower == lowerBound && simplifiedUpper == upperBound ? unwrapped : KotlinTypeFactory.flexibleType(simplifiedLower, simplifiedUpper);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Any enhancement is normalized by a recursive call and reattached to the result; without
        // one, null is passed to wrapEnhancement.
        KotlinType enhancement = TypeWithEnhancementKt.getEnhancement(unwrapped);
        return TypeWithEnhancementKt.wrapEnhancement(result, enhancement != null ? normalize(enhancement) : null);
    }

    @Override
    public String toString() {
        // Only START, which has kind 29, has its own name; every other instance uses the default
        // Object text.
        switch (kind) {
            case 29:
                return "Start";
            default:
                return super.toString();
        }
    }

    /** Reads the bounds from the hidden window configuration, falling back to the display size. */
    @Override
    public Rect getWindowBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Rect rect = new Rect();
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            // The window configuration is read from a hidden Configuration field by reflection; in
            // multi-window mode its full bounds are used, otherwise its app bounds.
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object windowConfiguration = declaredField.get(configuration);
            if (ActivityChecks.isInMultiWindow(activity)) {
                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null).invoke(windowConfiguration, null);
                bounds.getClass();
                rect.set((Rect) bounds);
            } else {
                Object appBounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", null).invoke(windowConfiguration, null);
                appBounds.getClass();
                rect.set((Rect) appBounds);
            }
        } catch (Exception e) {
            // Only the four reflection failures fall back to the display size; any other exception
            // propagates unchanged.
            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                throw e;
            }
            WindowBoundsSource.DEFAULT.getClass();
            Log.w(WindowLog.TAG, e);
            // The fallback fills rect from the default display's size after logging the failure
            // under WindowLog.TAG.
            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // The real display size includes system decorations, so the checks below can tell when
        // rect stops short of a screen edge by exactly one navigation bar.
        defaultDisplay.getRealSize(point);
        if (!ActivityChecks.isInMultiWindow(activity)) {
            Resources resources = activity.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // A missing navigation_bar_height resource gives 0.
            int navigationBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            // Example: with a rect bottom of 2280, a 120 px bar and a real height of 2400, the
            // bottom becomes 2400. Otherwise the right edge is tried, and then a left inset equal
            // to the bar height is cleared.
            if (rect.bottom + navigationBarHeight == point.y) {
                rect.bottom += navigationBarHeight;
            } else if (rect.right + navigationBarHeight == point.x) {
                rect.right += navigationBarHeight;
            } else if (rect.left == navigationBarHeight) {
                rect.left = 0;
            }
        }
        // Cutout correction runs only when rect is still smaller than the real size in some
        // direction and the activity is not in multi-window mode.
        if ((rect.width() < point.x || rect.height() < point.y) && !ActivityChecks.isInMultiWindow(activity)) {
            DisplayCutout cutout = CutoutHelpers.getCutout(defaultDisplay);
            if (cutout != null) {
                // Each edge is moved to the screen border only when its gap equals that side's
                // safe inset exactly; for example, a top of 80 with a safe top inset of 80 becomes
                // 0.
                if (rect.left == CutoutHelpers.safeLeft(cutout)) {
                    rect.left = 0;
                }
                if (point.x - rect.right == CutoutHelpers.safeRight(cutout)) {
                    rect.right += CutoutHelpers.safeRight(cutout);
                }
                if (rect.top == CutoutHelpers.safeTop(cutout)) {
                    rect.top = 0;
                }
                if (point.y - rect.bottom == CutoutHelpers.safeBottom(cutout)) {
                    rect.bottom += CutoutHelpers.safeBottom(cutout);
                }
            }
        }
        return rect;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes out as it is, whatever
        // its type.
        throw (T) thrown;
    }
}
