package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * One class serves many interfaces. Only convert and toString depend on kind; every other method
 * ignores it.
 */
public final class RuntimeHelper implements ValueConverter, WindowBoundsSource, MemberSource, ContextKey, OffsetSource, ScoreFunction, ClearableEquivalence, TypeMerger, StateMarker {

    public static final RuntimeHelper KIND_1 = new RuntimeHelper(1);
    public static final RuntimeHelper KIND_2 = new RuntimeHelper(2);
    public static final RuntimeHelper KIND_3 = new RuntimeHelper(3);
    public static final RuntimeHelper KIND_4 = new RuntimeHelper(4);
    public static final RuntimeHelper KIND_5 = new RuntimeHelper(5);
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
    /**
     * Kind 29 is the only kind toString names.
     */
    public static final RuntimeHelper START = new RuntimeHelper(29);
    public static CacheStore cacheStore;
    public static ClockSource timeSource;
    public final int kind;

    public RuntimeHelper(int kind) {
        this.kind = kind;
    }

    /** Maps a read-only collection class to its mutable counterpart. */
    public static ClassNode toMutableCollection(ClassNode classNode) {
        classId name = DescriptorHelpers.qualifiedName(classNode);
        String prefix = CollectionMappings.PREFIX;
        QualifiedName mutableName = (QualifiedName) CollectionMappings.READ_ONLY_TO_MUTABLE.get(name);
        if (mutableName != null) {
            return BuiltInsLookup.builtInsOf(classNode).classByName(mutableName);
        }
        // A class with no entry in READ_ONLY_TO_MUTABLE is rejected through ErrorHelpers.fail. The
        // null return is reached only if that call returns.
        ErrorHelpers.fail(classNode, " is not a read-only collection", "Given class ");
        return null;
    }

    public static InputStream getResourceStream(String str) {
        try {
            str.getClass();
            ClassLoader classLoader = RuntimeHelper.class.getClassLoader();
            // A null class loader means the bootstrap loader, so the system loader is asked
            // instead.
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(str);
            }
            URL resource = classLoader.getResource(str);
            // A missing resource gives null, not an exception.
            if (resource == null) {
                return null;
            }
            URLConnection uRLConnectionOpenConnection = resource.openConnection();
            // Caching is disabled so each stream comes from a fresh connection rather than a
            // shared cached one.
            uRLConnectionOpenConnection.setUseCaches(false);
            return uRLConnectionOpenConnection.getInputStream();
        } catch (Throwable th) {
            // Every throwable, a null name's NullPointerException included, leaves unchanged and
            // undeclared.
            throw rethrow(th);
        }
    }

    @Override
    public Object convert(Object obj) {
        // Kind 4 casts the argument to ResourceValue and returns it. Every other kind treats it as
        // CloseableResource, closes it and returns null. A wrong type fails with
        // ClassCastException.
        switch (kind) {
            case 4:
                return (ResourceValue) obj;
            default:
                ((CloseableResource) obj).close();
                return null;
        }
    }

    public static ConstructorRef unwrapBound(ClassifierNode classifier) {
        // Follows declarations with kind code 2 through their single related declaration. Returns
        // null as soon as singleOrNull yields null.
        while ((classifier instanceof ClassDeclaration) && ((ClassDeclaration) classifier).getKindCode() == 2) {
            Collection related = ((ClassDeclaration) classifier).getRelated();
            related.getClass();
            classifier = (ClassDeclaration) IterableHelpers.singleOrNull((Iterable) related);
            if (classifier == null) {
                return null;
            }
        }
        return classifier.getConstructorRef();
    }

    @Override
    public Collection emptyCollection(ClassNode classNode) {
        // The empty-collection methods all return the same EmptyListImpl instance, whatever the
        // input. The With and Checked variants reject null arguments first.
        return EmptyListImpl.INSTANCE;
    }

    @Override
    public long getOffset(InputState inputState, int i) {
        // inputState.source must be an OffsetTable, or the cast fails.
        return ((OffsetTable) inputState.source).offsetAt(i);
    }

    @Override
    public Collection emptyCollectionWith(NameKey nameKey, ClassNode classNode) {
        nameKey.getClass();
        classNode.getClass();
        return EmptyListImpl.INSTANCE;
    }

    public static SequenceWrapper wrapIterable(SequenceInput input) {
        input.getClass();
        return new SequenceWrapper((SequenceSource) input);
    }

    @Override
    public Collection emptySetOf(ClassNode classNode) {
        return EmptyListImpl.INSTANCE;
    }

    @Override
    public void clear(ClearableStore store) {
        store.clear();
    }

    /** Rebuilds captured and nullable intersection types from their unwrapped parts. */
    public static SimpleTypeNode simplifyType(SimpleTypeNode type) {
        TypeConstructorNode constructor = type.getConstructor();
        boolean captured = constructor instanceof CapturedConstructor;
        UnwrappedTypeNode alternative = null;
        IntersectionConstructor replacement = null;
        if (captured) {
            CapturedConstructor capturedConstructor = (CapturedConstructor) constructor;
            TypeProjectionNode projection = capturedConstructor.projection;
            TypeProjectionNode inProjection;
            // Only a projection with variance code 2 contributes a lower type. Any other
            // projection leaves lowerType null.
            if (projection.getVarianceCode() == 2) {
                inProjection = projection;
            } else {
                inProjection = null;
            }
            TypeNode projectionType;
            UnwrappedTypeNode lowerType;
            if (inProjection != null && (projectionType = inProjection.getType()) != null) {
                lowerType = projectionType.unwrap();
            } else {
                lowerType = null;
            }
            // Built once and cached on the captured constructor. Later calls reuse it with the
            // supertypes as they were unwrapped the first time.
            if (capturedConstructor.newConstructor == null) {
                Iterable supertypes = (Iterable) capturedConstructor.getSupertypes();
                ArrayList list = new ArrayList<>(KtHelpers.sizeOrDefault(supertypes, 10));
                for (TypeNode supertype : (Iterable<TypeNode>) supertypes) {
                    list.add(supertype.unwrap());
                }
                capturedConstructor.newConstructor = new NewCapturedConstructor(projection, new SupertypeSupplier(2, list), null, 8);
            }
            return new NewCapturedType(1, Objects.requireNonNull(capturedConstructor.newConstructor), lowerType, type.getAttributes(), type.isNullable(), 32);
        }
        // Only nullable intersections are rebuilt. Non-nullable ones and other constructors pass
        // through unchanged.
        if (constructor instanceof IntersectionConstructor && type.isNullable()) {
            IntersectionConstructor intersection = (IntersectionConstructor) constructor;
            Iterable types = intersection.types;
            ArrayList list = new ArrayList<>(KtHelpers.sizeOrDefault(types, 10));
            boolean changed = false;
            for (TypeNode member : (Iterable<TypeNode>) types) {
                member.getClass();
                UnwrappedTypeNode normalized = TypeHelpers.normalizeType(member);
                normalized.getClass();
                list.add(normalized);
                // Set for any member at all, so every non-empty intersection gets a new
                // constructor even when normalization changed nothing.
                changed = true;
            }
            if (changed) {
                TypeNode oldAlternative = intersection.alternative;
                if (oldAlternative != null) {
                    alternative = TypeHelpers.normalizeType(oldAlternative);
                    alternative.getClass();
                }
                list.isEmpty();
                // Normalization can make members equal. The set drops such duplicates while
                // keeping first-seen order.
                LinkedHashSet set = new LinkedHashSet<>(list);
                set.hashCode();
                replacement = new IntersectionConstructor(set);
                replacement.alternative = alternative;
            }
            type = (replacement != null ? replacement : intersection).createType();
        }
        return type;
    }

    @Override
    public Collection emptyCollectionChecked(ClassNode classNode) {
        classNode.getClass();
        return EmptyListImpl.INSTANCE;
    }

    @Override
    public int score(int i, int i2, int i3, int i4) {
        // Always 0, whatever the arguments.
        return 0;
    }

    @Override
    public TypeNode unsupportedMerge(ProtoContext context, String str, SimpleTypeNode first, SimpleTypeNode second) {
        context.getClass();
        str.getClass();
        first.getClass();
        second.getClass();
        // Rejects null arguments first, then always throws, so any merge routed here fails.
        throw new IllegalArgumentException("This method should not be used.");
    }

    public boolean equivalent(DeclarationNode first, DeclarationNode second, boolean z) {
        // Class nodes are equivalent exactly when their type keys are equal.
        if ((first instanceof ClassNode) && (second instanceof ClassNode)) {
            ClassifierWithType firstClass = (ClassNode) first;
            ClassifierWithType secondClass = (ClassNode) second;
            return Equality.areEqual(firstClass.getTypeKey(), secondClass.getTypeKey());
        }
        if ((first instanceof TypeParameterNode) && (second instanceof TypeParameterNode)) {
            return equivalentWith((TypeParameterNode) first, (TypeParameterNode) second, z, NodeCallback.DESCRIPTOR_EQUALITY);
        }
        if ((first instanceof ClassifierNode) && (second instanceof ClassifierNode)) {
            ClassifierNode firstClassifier = (ClassifierNode) first;
            ClassifierNode secondClassifier = (ClassifierNode) second;
            // Identical classifiers are always equivalent. From here on, differing names or
            // platform flags rule equivalence out.
            if (firstClassifier.equals(secondClassifier)) {
                return true;
            }
            if (!Equality.areEqual(firstClassifier.getName(), secondClassifier.getName())) {
                return false;
            }
            if ((firstClassifier instanceof ModuleAwareNode) && (secondClassifier instanceof ModuleAwareNode) && ((ModuleAwareNode) firstClassifier).getPlatformFlag() != ((ModuleAwareNode) secondClassifier).getPlatformFlag()) {
                return false;
            }
            // A shared container rules equivalence out unless z is set and the two unwrapBound
            // results differ.
            if (Equality.areEqual(firstClassifier.getContainer(), secondClassifier.getContainer()) && (!z || !Equality.areEqual(unwrapBound(firstClassifier), unwrapBound(secondClassifier)))) {
                return false;
            }
            // Distinct local classifiers are never equivalent.
            if (DescriptorHelpers.isLocal(firstClassifier) || DescriptorHelpers.isLocal(secondClassifier)) {
                return false;
            }
            DeclarationNode firstContainer = firstClassifier.getContainer();
            DeclarationNode secondContainer = secondClassifier.getContainer();
            boolean z2 = false;
            // Containers are compared recursively only when neither is a ClassDeclaration.
            // Otherwise z2 stays false and the result is false.
            if (!(firstContainer instanceof ClassDeclaration) && !(secondContainer instanceof ClassDeclaration)) {
                z2 = equivalent(firstContainer, secondContainer, z);
            }
            if (!z2) {
                return false;
            }
            ComparisonFunction comparison = new ComparisonFunction(0, firstClassifier, secondClassifier, z);
            OverrideChecker checker = new OverrideChecker(comparison);
            // Both override checks, one in each direction, must give result code 1.
            return checker.checkOverride(firstClassifier, secondClassifier, null, true).getResultCode() == 1 && checker.checkOverride(secondClassifier, firstClassifier, null, true).getResultCode() == 1;
        }
        if ((first instanceof PackageNode) && (second instanceof PackageNode)) {
            return Equality.areEqual(((PackageFragmentNode) ((PackageNode) first)).packageName, ((PackageFragmentNode) ((PackageNode) second)).packageName);
        }
        // Any other pairing falls back to plain equality.
        return Equality.areEqual(first, second);
    }

    public boolean equivalentWith(TypeParameterNode first, TypeParameterNode second, boolean z, BinaryFunction classifierCheck) {
        first.getClass();
        second.getClass();
        if (first.equals(second)) {
            return true;
        }
        // Two distinct parameters with the same container are never equivalent. With different
        // containers, they match when the containers match and the indices are equal.
        if (!Equality.areEqual(first.getContainer(), second.getContainer())) {
            DeclarationNode firstContainer = first.getContainer();
            DeclarationNode secondContainer = second.getContainer();
            boolean containersMatch;
            if (!(firstContainer instanceof ClassDeclaration) && !(secondContainer instanceof ClassDeclaration)) {
                containersMatch = equivalent(firstContainer, secondContainer, z);
            } else {
                // When either container is a class declaration, the supplied classifierCheck
                // decides.
                containersMatch = ((Boolean) classifierCheck.invoke(firstContainer, secondContainer)).booleanValue();
            }
            return containersMatch && first.getIndex() == second.getIndex();
        }
        return false;
    }

    @Override
    public boolean areEqual(Object obj, Object obj2) {
        // Always false, even for the same object.
        return false;
    }

    public UnwrappedTypeNode normalize(TypeMarker marker) {
        marker.getClass();
        if (!(marker instanceof TypeNode)) {
            // A marker that is not a TypeNode is rejected. The null return is reached only if fail
            // returns.
            Requirements.fail("Failed requirement.");
            return null;
        }
        UnwrappedTypeNode unwrapped = ((TypeNode) marker).unwrap();
        UnwrappedTypeNode result;
        if (unwrapped instanceof SimpleTypeNode) {
            result = simplifyType((SimpleTypeNode) unwrapped);
        } else if (unwrapped instanceof InlineWrapperType) {
            InlineWrapperType inlineWrapperType = (InlineWrapperType) unwrapped;
            SimpleTypeNode upperBound = inlineWrapperType.upperBound;
            SimpleTypeNode lowerBound = inlineWrapperType.lowerBound;
            SimpleTypeNode simplifiedLower = simplifyType(lowerBound);
            SimpleTypeNode simplifiedUpper = simplifyType(upperBound);
            // The bounds are compared by identity. The original type is kept unless simplification
            // replaced a bound.
            result = simplifiedLower == lowerBound && simplifiedUpper == upperBound ? unwrapped : TypeFactory.flexible(simplifiedLower, simplifiedUpper);
        } else {
            UnreachableHelpers.noMatch();
            return null;
        }
        TypeNode enhancement = TypeFactory.enhancement(unwrapped);
        // An enhancement is normalized recursively before being attached to the result.
        return TypeFactory.wrapEnhancement(result, enhancement != null ? normalize(enhancement) : null);
    }

    @Override
    public String toString() {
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
            // Reads the hidden windowConfiguration field by reflection. In multi-window mode it
            // takes the full window bounds, otherwise the app bounds.
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(configuration);
            if (ActivityChecks.isInMultiWindow(activity)) {
                Object objInvoke = obj.getClass().getDeclaredMethod("getBounds", null).invoke(obj, null);
                objInvoke.getClass();
                rect.set((Rect) objInvoke);
            } else {
                Object objInvoke2 = obj.getClass().getDeclaredMethod("getAppBounds", null).invoke(obj, null);
                objInvoke2.getClass();
                rect.set((Rect) objInvoke2);
            }
        } catch (Exception e) {
            // Only the four reflection failures fall back to the display size. Any other exception
            // propagates.
            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                throw e;
            }
            WindowBoundsSource.DEFAULT.getClass();
            Log.w(WindowLog.TAG, e);
            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // The real size is the full display, with no system decorations subtracted. The checks
        // below compare against it.
        defaultDisplay.getRealSize(point);
        if (!ActivityChecks.isInMultiWindow(activity)) {
            Resources resources = activity.getResources();
            // The navigation bar height is looked up by resource name and counts as 0 when the
            // resource is absent.
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            // Adds the bar back on the edge it seems to occupy: bottom first, then right, then a
            // left bar. Example: display height 2400, bounds bottom 2274 and bar 126 give bottom
            // 2400.
            if (rect.bottom + dimensionPixelSize == point.y) {
                rect.bottom += dimensionPixelSize;
            } else if (rect.right + dimensionPixelSize == point.x) {
                rect.right += dimensionPixelSize;
            } else if (rect.left == dimensionPixelSize) {
                rect.left = 0;
            }
        }
        // Outside multi-window, a rect still smaller than the display gets each cutout safe inset
        // added back where an edge matches it exactly. Example: safe top 80 with top 80 gives top
        // 0.
        if ((rect.width() < point.x || rect.height() < point.y) && !ActivityChecks.isInMultiWindow(activity)) {
            DisplayCutout cutout = CutoutHelpers.getCutout(defaultDisplay);
            if (cutout != null) {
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
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
