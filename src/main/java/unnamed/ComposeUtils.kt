/*
 * Gathers standalone helpers: Kotlin reflection type utilities (subtype searches, projections, JVM
 * names of built-in overrides), Compose composables with saveable remembering, pointer and text
 * geometry, and thin wrappers over OkHttp, Retrofit, Koin and coroutines. Offsets travel as packed
 * Longs, with x's float bits in the high 32 bits and y's in the low 32. Each composable opens a
 * restart group and merges the caller's changed flags with its own change checks into a dirty
 * mask. Most use that mask to decide whether to skip, and all register a restart block holding
 * their arguments. rememberKeyed is the shared saveable core, reached directly or through
 * rememberWithKeys and rememberArrayCached.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, KoinInternalApi::class, ExperimentalMaterial3Api::class)

package unnamed

import android.graphics.PointF
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleContentProvider
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import off.kys.backtalk.R
import org.koin.core.annotation.KoinInternalApi
import org.koin.ext.getFullName
import org.koin.ext.saveCache
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import retrofit2.Call
import retrofit2.await

/**
 * Subclasses supply describe(), and toString routes to it while kind is 4. The companion object
 * holds every helper in this file.
 */
abstract class ComposeUtils {
    /**
     * JvmField exposes kind to Java callers as a plain public field, with no getter.
     */
    @JvmField
    val kind: Int = 4

    /**
     * kind is a final field set to 4 and is never reassigned here, so toString takes the
     * describe() branch.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> describe()
            else -> super.toString()
        }
    }

    /**
     * The text toString returns for this instance.
     */
    abstract fun describe(): String

    /**
     * Every member is marked JvmStatic, so Java callers reach these helpers as static methods of
     * ComposeUtils without going through the Companion instance.
     */
    companion object {
        /** compose-ui's Composer.materialize: resolves the composed modifiers of a node's modifier. */
        @JvmStatic
        fun rememberModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

        /**
         * Throws a NullPointerException whose message is paramName when value is null, and does
         * nothing otherwise. A null paramName gives an exception with a null message.
         */
        @JvmStatic
        fun checkNotNull(value: Any?, paramName: String?) {
            if (value == null) {
                throw NullPointerException(paramName)
            }
        }

        /**
         * Reports whether constructor occurs anywhere in type: either as type's own constructor
         * or, recursively, inside one of its type arguments. For example, Map<String, List<T>>
         * tested against T's constructor fails at Map and at String, then recurses into List<T>
         * and matches at T. A type with no arguments that does not match directly gives false.
         */
        @JvmStatic
        fun isSubtypeWithin(
            type: KotlinType,
            constructor: TypeConstructor?,
            visited: Set<TypeParameterDescriptor>?,
        ): Boolean {
            if (Objects.equals(type.getConstructor(), constructor)) {
                return true
            }

            // typeParams is null when the classifier declares no parameter list, so no argument
            // can then be matched to a parameter or checked against visited.
            val classifier = type.getConstructor().getDeclarationDescriptor()
            val typeParams = (classifier as? ClassifierDescriptorWithTypeParameters)?.getDeclaredTypeParameters()
            // withIndex pairs each argument with its position, which is what matches it to the
            // declared parameter at the same index.
            val typeArgs = ComposeUtilsLists.withIndex(type.getArguments())

            // Without arguments there is nothing left to search, so the own-constructor test above
            // decides the result.
            if (typeArgs is Collection<*> && typeArgs.isEmpty()) {
                return false
            }

            val iterator = typeArgs.iterator()
            while (iterator.hasNext()) {
                val indexed = iterator.next()
                val position = indexed.index
                val argument = indexed.value

                // getOrNull gives null when the argument list is longer than the declared
                // parameters, and the visited check is then bypassed.
                val typeParam = if (typeParams != null) ComposeUtilsLists.getOrNull(position, typeParams) else null
                // Arguments whose parameter is in visited, or star projections, are skipped.
                // This keeps recursion from cycling through parameters already being examined.
                val isStarProjection = (typeParam != null && visited != null && visited.contains(typeParam)) || argument.isStarProjection()

                // The search stops at the first argument that contains the constructor. Later
                // arguments are not examined.
                if (!isStarProjection && isSubtypeWithin(argument.getType(), constructor, visited)) {
                    return true
                }
            }

            return false
        }

        /**
         * Builds the projection used when argument stands for parameter. For example, a parameter
         * declared out T with defaultVariance OUT_VARIANCE yields an INVARIANT projection, because
         * the declaration already supplies out. IN_VARIANCE against that same out parameter is
         * kept as IN.
         */
        @JvmStatic
        fun createTypeProjection(argument: KotlinType, defaultVariance: Variance?, parameter: TypeParameterDescriptor?): TypeProjectionImpl {
            // A null variance is rejected, so a null parameter never matches and keeps
            // defaultVariance.
            if (defaultVariance == null) {
                throw NullPointerException()
            }
            // When the parameter already declares the requested variance, INVARIANT is used instead.
            val variance = if (parameter?.getVariance() == defaultVariance) {
                Variance.INVARIANT
            } else {
                defaultVariance
            }
            return TypeProjectionImpl(variance, argument)
        }

        /**
         * Collects, in first-seen order, the type parameters reachable in type other than target
         * itself. For example, with target T and type Map<K, List<V>>, K is added directly,
         * List<V> is descended, and V is added, giving {K, V}. When type is T itself, T's upper
         * bounds are searched instead.
         */
        @JvmStatic
        fun collectSubtypeBounds(
            type: KotlinType,
            target: SimpleType,
            outSubtypeBounds: LinkedHashSet<TypeParameterDescriptor>,
            visited: Set<TypeParameterDescriptor>?,
        ) {
            val classifier = type.getConstructor().getDeclarationDescriptor()

            // A type-parameter type is a leaf: it is either recorded or, when it is the target,
            // replaced by its upper bounds.
            if (classifier is TypeParameterDescriptor) {
                if (!Objects.equals(type.getConstructor(), target.getConstructor())) {
                    outSubtypeBounds.add(classifier)
                    return
                }
                // For a bound such as T : Comparable<T>, the inner T argument has target's
                // constructor and is skipped by the argument filter below, which ends the
                // recursion at that point.
                for (upperBound in classifier.upperBounds) {
                    collectSubtypeBounds(upperBound, target, outSubtypeBounds, visited)
                }
            } else {
                // Parameters are looked up positionally, as in isSubtypeWithin, so that visited
                // parameters can be recognised.
                val typeParams = (type.getConstructor().getDeclarationDescriptor() as? ClassifierDescriptorWithTypeParameters)?.getDeclaredTypeParameters()
                val iterator = type.getArguments().iterator()
                // position counts arguments from 0. It must advance for every argument, including
                // skipped ones, so it stays aligned with typeParams.
                var position = 0

                while (iterator.hasNext()) {
                    val next = position + 1
                    val argument = iterator.next()
                    val typeParam = if (typeParams != null) ComposeUtilsLists.getOrNull(position, typeParams) else null

                    // An argument is descended only if its parameter is not visited, it is not a
                    // star projection, its classifier is not already collected, and its constructor
                    // differs from target. The LinkedHashSet keeps first-seen order and drops duplicates.
                    if ((typeParam == null || visited == null || !visited.contains(typeParam)) && !argument.isStarProjection()
                        && !ComposeUtilsLists.contains(outSubtypeBounds, argument.getType().getConstructor().getDeclarationDescriptor()) && !Objects.equals(argument.getType().getConstructor(), target.getConstructor())
                    ) {
                        collectSubtypeBounds(argument.getType(), target, outSubtypeBounds, visited)
                    }
                    position = next
                }
            }
        }

        /**
         * The value is inserted through string interpolation, so a null value is rendered as
         * "null" in the message.
         */
        @JvmStatic
        fun saveableErrorMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * The built-ins come from the type's constructor, so types from different modules may
         * answer with different built-in instances.
         */
        @JvmStatic
        fun getBuiltInsOf(type: KotlinType): KotlinBuiltIns {
            return type.getConstructor().getBuiltIns()
        }

        /**
         * Returns the JVM name of a built-in member that descriptor overrides, when that JVM name
         * differs from the Kotlin name; otherwise null. Properties are resolved through the
         * getter-name table keyed by the overridden property's fully qualified name. Functions are
         * resolved through the table keyed by their computed JVM signature. Other descriptor kinds
         * give null.
         */
        @JvmStatic
        fun getJvmMethodNameIfSpecial(descriptor: CallableMemberDescriptor): String? {
            // Descriptors that are not built-ins return null before any table lookup.
            val overridden = if (KotlinBuiltIns.isBuiltIn(descriptor)) getOverriddenBuiltinWithDifferentJvmName(descriptor) else null
            if (overridden == null) return null

            // An accessor is mapped to its property, so a getter and its property share one lookup
            // path.
            val overriddenBuiltin = DescriptorUtilsKt.getPropertyIfAccessor(overridden)
            if (overriddenBuiltin is PropertyDescriptor) {
                KotlinBuiltIns.isBuiltIn(overriddenBuiltin)
                // The search is for the first overridden property carrying a special fully
                // qualified name. If there is none, the method falls through to null.
                val specialProperty = ComposeUtilsSignatures.firstOverridden(DescriptorUtilsKt.getPropertyIfAccessor(overriddenBuiltin), ComposeUtilsSignatures.hasSpecialFqName)
                if (specialProperty != null) {
                    val jvmName = ComposeUtilsSignatures.getterNames.get(DescriptorUtilsKt.getFqNameSafe(specialProperty))
                    if (jvmName != null) {
                        return jvmName.asString()
                    }
                }
            } else if (overriddenBuiltin is SimpleFunctionDescriptor) {
                // The JVM signature string is the table key. A null signature means there is no
                // lookup and the result is null.
                val signature = MethodSignatureMappingKt.computeJvmSignature(overriddenBuiltin)
                val jvmName = if (signature == null) null else ComposeUtilsSignatures.jvmRepresentationNames.get(signature)
                if (jvmName != null) {
                    return jvmName.asString()
                }
            }
            return null
        }

        /**
         * Hit-tests position (packed, local to the paragraph) against a line and returns that
         * line's index, or -1. The band check also rejects a line that getLineForVerticalPosition
         * picked when y is outside every line. For example, with lines ending at y 40, margin 0
         * and y 45, the chosen line's bottom 40 is less than 45, so the result is -1.
         */
        @JvmStatic
        fun findLineIndex(multiParagraph: MultiParagraph, position: Long, viewConfiguration: ViewConfiguration?): Int {
            // The low 32 bits hold y and the high 32 bits hold x, matching packOffset.
            val posY = Float.fromBits((position and 0xFFFFFFFFL).toInt())
            val posX = Float.fromBits((position shr 32).toInt())
            val lineMargin = viewConfiguration?.handwritingGestureLineMargin ?: 0.0f
            val lineIndex = multiParagraph.getLineForVerticalPosition(posY)

            // The point must lie within the line's top..bottom band and within 0..width
            // horizontally. Each edge is widened by the line margin, which is 0 when viewConfiguration is null.
            // Outside, the result is -1.
            if (posY < multiParagraph.getLineTop(lineIndex) - lineMargin || posY > multiParagraph.getLineBottom(lineIndex) + lineMargin || posX < -lineMargin || posX > multiParagraph.width + lineMargin) {
                return -1
            }
            return lineIndex
        }

        /**
         * Returns the viewport extent along the scroll direction. The packed size keeps width in
         * the high half and height in the low half. For example, a vertical list in a 1080 by 1920
         * viewport gives 1920, and a horizontal one gives 1080.
         */
        @JvmStatic
        fun getMainAxisSize(layoutInfo: LazyListLayoutInfo): Int {
            val packedSize = layoutInfo.viewportSize.packedValue
            val size = if (layoutInfo.orientation == Orientation.Vertical) {
                packedSize and 0xFFFFFFFFL
            } else {
                packedSize shr 32
            }
            return size.toInt()
        }

        /**
         * Finds the built-in member that descriptor overrides under a different JVM name, or null.
         * The name sets act as a cheap prefilter before the override walk. Properties and
         * accessors search with the special-property predicate, and simple functions search with
         * the different-JVM-name predicate. Constructors and other kinds give null.
         */
        @JvmStatic
        fun getOverriddenBuiltinWithDifferentJvmName(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            if (ComposeUtilsSignatures.originalShortNames.contains(descriptor.name) || ComposeUtilsSignatures.specialShortNames.contains(DescriptorUtilsKt.getPropertyIfAccessor(descriptor).name)) {
                if (descriptor is PropertyDescriptor || descriptor is PropertyAccessorDescriptor) {
                    return ComposeUtilsSignatures.firstOverridden(descriptor, ComposeUtilsSignatures.isSpecialProperty)
                }
                if (descriptor is SimpleFunctionDescriptor) {
                    return ComposeUtilsSignatures.firstOverridden(descriptor, ComposeUtilsSignatures.hasDifferentJvmName)
                }
            }
            return null
        }

        /**
         * Widens getOverriddenBuiltinWithDifferentJvmName. A mapped JVM name wins first. Failing
         * that, members named in the erased-parameter set are searched for an override with a
         * special generic signature. Anything else gives null.
         */
        @JvmStatic
        fun getOverriddenSpecialBuiltin(descriptor: CallableMemberDescriptor): CallableMemberDescriptor? {
            val mapped = getOverriddenBuiltinWithDifferentJvmName(descriptor)
            if (mapped != null) {
                return mapped
            }

            if (ComposeUtilsSignatures.erasedValueParameterNames.contains(descriptor.name)) {
                return ComposeUtilsSignatures.firstOverridden(descriptor, ComposeUtilsSignatures.hasSpecialGenericSignature)
            }

            return null
        }

        /**
         * Maps a screen-space rect onto the text and returns the range whose units have their
         * centre inside it. screenToLocal(Offset.Zero) is where the screen origin lies in local
         * space, so translating by it subtracts the field's screen position. For example, a field
         * at screen (100, 200) turns rect (110, 210)-(150, 230) into (10, 10)-(50, 30). Without
         * layout or coordinates the result is TextRange.Zero.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
        fun getRangeForScreenRect(state: TextFieldState, rect: Rect, granularity: TextGranularity): TextRange {
            val inclusionStrategy = TextInclusionStrategy.ContainsCenter
            val layout = state.layoutResult
            val multiParagraph = if (layout != null) layout.value.multiParagraph else null
            val coordinates = state.layoutCoordinates

            if (multiParagraph == null || coordinates == null) {
                return TextRange.Zero
            }

            return multiParagraph.getRangeForRect(rect.translate(coordinates.screenToLocal(Offset.Zero)), granularity, inclusionStrategy)
        }

        /**
         * Picks the bound that best represents typeParam's class. For example, T : Comparable<T>,
         * Number returns Number, because Comparable is an interface. T : Comparable<T>, Runnable
         * has no class bound and returns Comparable<T>.
         */
        @JvmStatic
        fun findFirstUpperBound(typeParam: TypeParameterDescriptor): KotlinType {
            // The first bound whose classifier is a class that is neither an interface nor an
            // annotation class is preferred. Otherwise the first of all bounds is taken.
            for (upperBound in typeParam.upperBounds) {
                val classifier = upperBound.getConstructor().getDeclarationDescriptor()
                if (classifier is ClassDescriptor && classifier.getKind() != ClassKind.INTERFACE && classifier.getKind() != ClassKind.ANNOTATION_CLASS) {
                    return upperBound
                }
            }

            return ComposeUtilsLists.first(typeParam.upperBounds)
        }

        /**
         * Walks the superclass chain of subclass, skipping Java classes. For each class, a
         * breadth-first search over its supertypes looks for the class that declares member. The
         * first class whose search succeeds decides the result: true when that class is not a
         * built-in. Otherwise the result is false. member must be declared in a class, or the cast
         * below throws.
         */
        @JvmStatic
        fun findCorrespondingSupertype(
            subclass: ClassDescriptor,
            member: CallableMemberDescriptor,
        ): Boolean {
            // The target is the declaring class's default type, so only its constructor matters
            // for the search.
            val supertype = (member.getContainingDeclaration() as ClassDescriptor).getDefaultType()
            var candidate: ClassDescriptor? = DescriptorUtils.getSuperClassDescriptor(subclass)

            while (candidate != null) {
                if (candidate !is JavaClassDescriptor) {
                    val subtype = candidate.getDefaultType()
                        ?: throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure", "findCorrespondingSupertype"))
                    // Each SubtypePath links a supertype to the step it came from, so the path
                    // from subtype can be replayed for substitution.
                    val queue = ArrayDeque<SubtypePath>()
                    var found: KotlinType? = null
                    queue.add(SubtypePath(subtype, null))
                    val typeConstructorOfSupertype = supertype.getConstructor()

                    // Breadth-first walk over the supertypes until the wanted constructor is reached
                    while (!queue.isEmpty()) {
                        val currentStep = queue.poll()
                        var substituted = currentStep.getType()
                        val constructor: TypeConstructor? = substituted.getConstructor()
                        if (constructor == null) {
                            throw NullPointerException()
                        }

                        // Supertypes are enqueued in declaration order with the current step as
                        // their parent. Reaching the same constructor by two routes enqueues it
                        // twice, and the first route dequeued wins.
                        if (constructor != typeConstructorOfSupertype) {
                            for (immediateSupertype in constructor.getSupertypes()) {
                                queue.add(SubtypePath(Objects.requireNonNull(immediateSupertype), currentStep))
                            }
                            continue
                        }

                        // Walking back toward subtype substitutes each parent's arguments in turn.
                        // For example, with class A : B<String> and B<T> : C<T>, the path A,
                        // B<String>, C<T> becomes C<String> at B<String>, and A, which has no
                        // arguments, changes nothing.
                        var markedNullable = substituted.isMarkedNullable()
                        var parentStep = currentStep.getPrevious()

                        while (parentStep != null) {
                            val parentType = parentStep.getType()
                            val arguments = parentType.getArguments()
                            val substitutionFactory = TypeConstructorSubstitution.Companion

                            // When every argument is invariant, the substitution is applied
                            // directly. Otherwise it first captures the projections and the
                            // result is the upper bound of the approximation.
                            if (arguments.all { it.getProjectionKind() == Variance.INVARIANT }) {
                                val typeSubstitution = substitutionFactory.create(parentType.getConstructor(), parentType.getArguments())
                                substituted = TypeSubstitutor.create(typeSubstitution).safeSubstitute(substituted, Variance.INVARIANT)
                            } else {
                                val typeSubstitution = CapturedTypeConstructorKt.wrapWithCapturingSubstitution(substitutionFactory.create(parentType.getConstructor(), parentType.getArguments()), true)
                                substituted = CapturedTypeApproximationKt.approximateCapturedTypes(TypeSubstitutor.create(typeSubstitution).safeSubstitute(substituted, Variance.INVARIANT)).getUpper()
                            }

                            // Nullability accumulates: if any type on the path is marked nullable,
                            // the result is nullable too.
                            markedNullable = markedNullable || parentType.isMarkedNullable()
                            parentStep = parentStep.getPrevious()
                        }

                        val substitutedConstructor: TypeConstructor? = substituted.getConstructor()
                        if (substitutedConstructor == null) {
                            throw NullPointerException()
                        }

                        // Substitution replaces arguments only, so the constructor must still be
                        // the target's. A mismatch stops with an AssertionError.
                        if (substitutedConstructor != typeConstructorOfSupertype) {
                            throw AssertionError("Type constructors should be equals!\nsubstitutedSuperType: " + Objects.toString(substitutedConstructor) + ", \n\nsupertype: " + Objects.toString(typeConstructorOfSupertype) + " \n" + (substitutedConstructor == typeConstructorOfSupertype))
                        }

                        found = TypeUtils.makeNullableAsSpecified(substituted, markedNullable)
                        break
                    }

                    // The first candidate in the superclass chain that reaches the supertype
                    // decides the result. Java classes are skipped.
                    if (found != null) {
                        // The substituted type itself is not returned. Only whether a path was
                        // found and whether the candidate is a built-in matter.
                        return !KotlinBuiltIns.isBuiltIn(candidate)
                    }
                }
                // The chain ends when getSuperClassDescriptor returns null, and the method then
                // returns false.
                candidate = DescriptorUtils.getSuperClassDescriptor(candidate)
            }

            return false
        }

        /**
         * True when some upper bound of typeParameter mentions the parameter itself, as in T :
         * Comparable<T>, and, when constructor is given, that bound's constructor equals it. For T
         * : Comparable<T>, a null constructor or Comparable's constructor gives true, while
         * Number's constructor gives false.
         */
        @JvmStatic
        fun isSubtypeOfBound(
            typeParameter: TypeParameterDescriptor,
            constructor: TypeConstructor?,
            visited: Set<TypeParameterDescriptor>?,
        ): Boolean {
            for (bound in typeParameter.upperBounds) {
                if (isSubtypeWithin(bound, typeParameter.getDefaultType().getConstructor(), visited)) {
                    if (constructor == null || Objects.equals(bound.getConstructor(), constructor)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Zero counts as non-negative and selects INFINITE.
         */
        @JvmStatic
        fun infinityFor(value: Long): Duration = if (value < 0L) -Duration.INFINITE else Duration.INFINITE

        /**
         * Inverts a 4x4 matrix stored as 16 floats in the first 16 slots, using cofactor expansion
         * over 2x2 minors. The same index formulas serve row-major and column-major storage, since
         * the inverse of a transpose is the transpose of the inverse. dstArray is written only on
         * success. A short array or a determinant of exactly 0 returns false and leaves dstArray
         * untouched.
         */
        @JvmStatic
        fun invertMatrix(matrixArray: FloatArray, dstArray: FloatArray): Boolean {
            if (matrixArray.size < 16 || dstArray.size < 16) return false

            val a00 = matrixArray[0]
            val a01 = matrixArray[1]
            val a02 = matrixArray[2]
            val a03 = matrixArray[3]
            val a10 = matrixArray[4]
            val a11 = matrixArray[5]
            val a12 = matrixArray[6]
            val a13 = matrixArray[7]
            val a20 = matrixArray[8]
            val a21 = matrixArray[9]
            val a22 = matrixArray[10]
            val a23 = matrixArray[11]
            val a30 = matrixArray[12]
            val a31 = matrixArray[13]
            val a32 = matrixArray[14]
            val a33 = matrixArray[15]

            // b00 to b05 are the 2x2 minors of the first two rows (elements 0 to 7), and b06 to
            // b11 are those of the last two rows. Pairing complementary minors gives the
            // determinant. For the identity matrix only b00 and b11 are 1, so the determinant is 1
            // and dst[0] = a11 * b11 = 1.
            val b00 = a00 * a11 - a01 * a10
            val b01 = a00 * a12 - a02 * a10
            val b02 = a00 * a13 - a03 * a10
            val b03 = a01 * a12 - a02 * a11
            val b04 = a01 * a13 - a03 * a11
            val b05 = a02 * a13 - a03 * a12
            val b06 = a20 * a31 - a21 * a30
            val b07 = a20 * a32 - a22 * a30
            val b08 = a20 * a33 - a23 * a30
            val b09 = a21 * a32 - a22 * a31
            val b10 = a21 * a33 - a23 * a31
            val b11 = a22 * a33 - a23 * a32
            val determinant = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)

            // Only an exact zero is rejected. A nearly singular matrix is still inverted and can
            // produce very large entries.
            if (determinant != 0f) {
                val invDet = 1f / determinant

                // Each entry is a cofactor, already transposed into place, scaled by 1 /
                // determinant. Any array writing through matrixArray and dstArray at once would
                // corrupt the input; the inputs are read into locals first, so passing the same
                // array for both works.
                dstArray[0] = (a13 * b09 + (a11 * b11 - a12 * b10)) * invDet
                dstArray[1] = (a02 * b10 + -a01 * b11 - a03 * b09) * invDet
                dstArray[2] = (a33 * b03 + (a31 * b05 - a32 * b04)) * invDet
                dstArray[3] = (a22 * b04 + -a21 * b05 - a23 * b03) * invDet
                val negA10 = -a10
                dstArray[4] = (a12 * b08 + negA10 * b11 - a13 * b07) * invDet
                dstArray[5] = (a03 * b07 + (b11 * a00 - a02 * b08)) * invDet
                val negA30 = -a30
                dstArray[6] = (a32 * b02 + negA30 * b05 - a33 * b01) * invDet
                dstArray[7] = (a23 * b01 + (b05 * a20 - a22 * b02)) * invDet
                dstArray[8] = (a13 * b06 + (a10 * b10 - a11 * b08)) * invDet
                dstArray[9] = (b08 * a01 + -a00 * b10 - a03 * b06) * invDet
                dstArray[10] = (a33 * b00 + (a30 * b04 - a31 * b02)) * invDet
                dstArray[11] = (b02 * a21 + -a20 * b04 - a23 * b00) * invDet
                dstArray[12] = (a11 * b07 + negA10 * b09 - a12 * b06) * invDet
                dstArray[13] = (a02 * b06 + (a00 * b09 - a01 * b07)) * invDet
                dstArray[14] = (a31 * b01 + negA30 * b03 - a32 * b00) * invDet
                dstArray[15] = (a22 * b00 + (a20 * b03 - a21 * b01)) * invDet
            }

            return !(determinant == 0f)
        }

        /**
         * Takes a code point, not a char, so supplementary characters are classified correctly.
         * Symbols such as '$' (a currency symbol) or '+' (a math symbol) are not punctuation here.
         */
        @JvmStatic
        fun isPunctuation(value: Int): Boolean {
            // Character punctuation categories (connector, dash, end, final quote, initial quote, other, start)
            val type = Character.getType(value)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() || type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() || type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() || type == Character.START_PUNCTUATION.toInt()
        }

        /**
         * Character.isWhitespace returns false for 160, so that code point is accepted separately.
         */
        @JvmStatic
        fun isWhitespaceOrNbsp(value: Int): Boolean {
            return Character.isWhitespace(value) || value == 160
        }

        /**
         * A space that allows a line break inside a line. For example, ' ' and tab give true, and
         * 160 passes as well, since its category is a space separator. Characters that
         * isWhitespaceOrNbsp rejects give false before the category is read.
         */
        @JvmStatic
        fun isBreakingSpace(value: Int): Boolean {
            if (!isWhitespaceOrNbsp(value)) return false

            // Excludes paragraph and line separators and the line feed
            val type = Character.getType(value)
            return type != Character.PARAGRAPH_SEPARATOR.toInt() && type != Character.LINE_SEPARATOR.toInt() && value != 10
        }

        @JvmStatic
        fun sequenceIterator(block: SequenceBlock): Iterator<Any?> {
            // The stdlib's SequenceBuilderIterator, whose first step is block, is private; iterator() builds it.
            return iterator(block)
        }

        /**
         * color is a packed Compose Color. For example, an opaque colour with scaleFactor 0.5
         * comes back with alpha 0.5, and one already at alpha 0.6 drops to 0.3. The RGB channels
         * are kept as they are.
         */
        @JvmStatic
        fun scaleAlpha(scaleFactor: Float, color: Long): Long {
            // A NaN factor or one of 1 or more leaves color unchanged, so only factors below 1
            // scale it.
            return if (scaleFactor.isNaN() || scaleFactor >= 1f) color else Color(color.toULong()).copy(alpha = Color(color.toULong()).alpha * scaleFactor).value.toLong()
        }

        /**
         * Returns how far the pointer moved in this change, as a packed offset, projected like
         * computeOffsetValue. For example, with axis 1 and Horizontal, previous (10, 5) and
         * current (16, 9) become (10, 0) and (16, 0), a delta of (6, 0). With Vertical, the same x
         * travel lands in y: (0, 6). With a null orientation the delta is (6, 4).
         */
        @JvmStatic
        fun computeOffset(change: PointerInputChange, orientation: Orientation?, axis: DragAxis, includeConsumed: Boolean): Long {
            // The previous position gets the same projection as the current one, so the
            // subtraction compares like with like.
            var offset = change.previousPosition.packedValue
            if (orientation != null) {
                // axis 1 takes the high-half component and 2 takes the low half. Any other value
                // leaves the offset whole, even when an orientation is given.
                val component = when (axis.axis) {
                    1 -> Float.fromBits((offset shr 32).toInt())
                    2 -> Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                    else -> null
                }
                if (component != null) {
                    offset = if (orientation == Orientation.Horizontal) {
                        (component.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
            }
            // The delta is current minus previous, and both sides use the same orientation and
            // axis.
            val delta = PackedOffsets.minus(computeOffsetValue(change, orientation, axis), offset)
            // When includeConsumed is false and the change is consumed, the result is 0, even
            // though the delta was already computed.
            return if (!includeConsumed && change.isConsumed) 0L else delta
        }

        /**
         * Projects the current position onto one axis. axis 1 reads x and axis 2 reads y. The
         * component is then placed in x for Horizontal or in y for Vertical, and the other half is
         * zeroed. A null orientation, or any other axis, leaves the position whole.
         */
        @JvmStatic
        fun computeOffsetValue(change: PointerInputChange, orientation: Orientation?, axis: DragAxis): Long {
            if (orientation == null) return change.packedPosition
            return when (axis.axis) {
                1 -> {
                    val x = Float.fromBits((change.packedPosition shr 32).toInt())
                    if (orientation == Orientation.Horizontal) {
                        (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (x.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
                2 -> {
                    val y = Float.fromBits((change.packedPosition and 0xFFFFFFFFL).toInt())
                    if (orientation == Orientation.Horizontal) {
                        (y.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
                else -> change.packedPosition
            }
        }

        /**
         * Remembers init's value keyed by a copy of inputs, with the automatic saver and no
         * explicit key. rememberKeyed then falls back to the base-36 compound key hash for
         * storage. For example, an init slot value of 2 is 32 in bits 4 to 6, and shl 6 turns it
         * into 2048, which is 2 at bits 10 to 12.
         */
        @JvmStatic
        fun rememberArrayCached(
            inputs: Array<Any?>,
            init: Producer,
            composer: Composer,
            changed: Int,
        ): Any? {
            // The copy keeps later writes to the caller's array from changing the keys stored for
            // comparison. The shift moves init's slot (bits 4-6) to bits 10-12, the fourth
            // parameter of rememberKeyed, and 0x180 sets both low bits of the key slot for the
            // null key.
            return rememberKeyed(
                inputs.copyOf(),
                autoSaver(),
                null,
                init,
                composer,
                (changed shl 6 and 0x1c00) or 0x180,
                0,
            )
        }

        /**
         * Same as rememberArrayCached, but with the caller's saver. defaults 0 means that saver
         * and the null key are used as given. For example, an init slot value of 2 is 256 at bits
         * 7 to 9, and shl 3 gives 2048. 0x180 is ORed in for the key slot in both helpers.
         */
        @JvmStatic
        fun rememberWithKeys(
            keys: Array<Any?>,
            saver: AnySaver,
            init: Producer,
            composer: Composer,
            changed: Int,
        ): Any? {
            // init is the third parameter here, so its slot (bits 7-9) shifts by 3 to reach bits
            // 10-12.
            return rememberKeyed(
                keys.copyOf(),
                saver,
                null,
                init,
                composer,
                0x180 or (changed shl 3 and 0x1c00),
                0,
            )
        }

        /**
         * An icon button whose icon is built from label and which runs onClick when pressed. The
         * restart group's key must be the same on every call, so the slot table lines this call up
         * with its previous composition.
         */
        @JvmStatic
        fun FormatButton(label: String, onClick: Action, composer: Composer, changed: Int) {
            composer.startRestartGroup(1902389021)
            // label's slot is 4 when changed and 2 when the same. onClick's slot is 32 or 16. Bits
            // already set in changed are ORed on top.
            val dirty = (if (composer.changed(label)) 4 else 2) or changed or (if (composer.changedInstance(onClick)) 32 else 16)
            // The call skips only when dirty masked with 0x13 is 18: both "same" bits are set and
            // bit 0, the force flag, is clear. For example, a new label gives 4 | 16, which masks
            // to 16, so the button is recomposed.
            if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
                // dirty shr 3 moves onClick's slot into bits 1-3, the first-parameter slot of
                // IconButton. For example, 32 becomes 4.
                ComposeUtilsBridges.IconButton(onClick, null, false, null, null, ComposeUtilsBridges.rememberComposableLambda(1308221755, ComposeUtilsParts.formatLabel(label), composer), composer,
                    (dirty shr 3 and 0xe) or 0x180000, 62)
            } else {
                // On a skip, the composer keeps the group's previous output and moves past it.
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing read inside the group can invalidate it.
            // Otherwise the scope gets a block that reruns this function with the original
            // arguments.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = pairRestarter(changed, 1, onClick, label)
            }
        }

        /**
         * Remembers a value that survives recomposition and, through the saveable registry, state
         * restoration. The holder is created once. On the first composition it takes the
         * registry's restored value through the saver, or init's result. On later compositions it
         * gives the holder's value while inputs stay element-wise equal, and otherwise calls init
         * again. After each composition a side effect pushes the current saver, registry, key,
         * value and inputs into the holder.
         */
        @JvmStatic
        fun rememberKeyed(
            inputs: Array<Any?>,
            saver: AnySaver,
            key: String?,
            init: Producer,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ): Any? {
            // Bit 2 of defaults replaces the saver with autoSaver(), and bit 4 drops the supplied key.
            val resolvedSaver = if ((defaults and 2) != 0) autoSaver() else saver
            var value: Any? = null
            // Bit 4 of defaults means the caller is treated as having passed no key, whatever key
            // holds.
            var requestedKey = if ((defaults and 4) != 0) null else key
            val compoundKey = composer.compositeKeyHashCode
            // A null or empty key falls back to the compound key hash in base 36. For example, a
            // hash of 1295 becomes "zz". Two calls at the same position in the tree therefore
            // share that storage key.
            if (requestedKey == null || requestedKey.length == 0) {
                requestedKey = compoundKey.toString(36)
            }
            val storageKey: String = requestedKey
            // Without a registry nothing is restored, and the holder is built with a null
            // registry.
            val registry = composer.consume(ComposeUtilsLocals.saveableRegistry)
            var holder = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written, so restoring happens only
            // on the first composition at this position.
            if (holder === empty) {
                val saved = registry?.consumeRestored(storageKey)
                // A restored value of null is indistinguishable from nothing restored, so init
                // supplies the value in that case.
                val restored = if (saved != null) resolvedSaver.restore(saved) else null
                val initial = restored ?: init.invoke()
                val created = SaveableHolder(resolvedSaver, registry, storageKey, initial, inputs)
                composer.updateRememberedValue(created)
                holder = created
            }
            val entry = holder as SaveableHolder
            // Arrays.equals compares element by element with equals, and arrays of different
            // lengths are never equal. On a mismatch, the holder's stored inputs stay old until
            // the side effect below runs.
            if (Arrays.equals(inputs, entry.inputs)) {
                value = entry.value
            }
            // A null value is never treated as cached, so init runs on every composition where the
            // value is null.
            if (value == null) {
                value = init.invoke()
            }
            // Saver slot rule: slot value 16 consults nothing, 32 always invalidates, and 0 (0 xor
            // 48 = 48 > 32) asks composer.changedInstance about the saver.
            val invalid = composer.changedInstance(entry) or (((changed and 0x70 xor 0x30) > 32 && composer.changedInstance(resolvedSaver)) || (changed and 0x30) == 32) or
                composer.changedInstance(registry) or composer.changed(storageKey) or composer.changedInstance(value) or composer.changedInstance(inputs)
            // This second rememberedValue reads the next slot, which holds the update lambda
            // recorded by an earlier composition.
            var effect = composer.rememberedValue()
            val result: Any?
            if (!invalid && effect !== empty) {
                result = value
            } else {
                result = value
                // The lambda captures this composition's saver, registry, key, result and inputs,
                // and is stored so that an unchanged composition can reuse it.
                val update = { entry.update(resolvedSaver, registry, storageKey, result, inputs) }
                composer.updateRememberedValue(update)
                effect = update
            }
            // A side effect is recorded on every composition, even when the stored lambda is
            // reused. It runs only after the composition is applied, so the holder never sees
            // values from an abandoned composition.
            composer.recordSideEffect(effect as Action)
            return result
        }

        /**
         * A horizontally scrolling row of five format buttons: bold, italic, underline,
         * strikethrough and monospace. Each button passes its index 0 to 4 to formatAction. Each
         * action is remembered only while its slot is empty, so the buttons keep the
         * onSelectionFormat given on their first composition.
         */
        @JvmStatic
        fun FormatToolbar(changed: Int, onSelectionFormat: FormatCallback, composer: Composer, modifier: Modifier) {
            var currentModifier = modifier
            composer.startRestartGroup(921672166)
            // Bits 4 and 5 are always set, so the skip test below depends only on the low bits of
            // changed. It skips when bit 1 is set and bit 0 is clear.
            val dirty = changed or 0x30
            if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
                val companion = Modifier.Companion
                // The row fills the width and gets 8dp of side padding. The remembered scroll
                // state lets the buttons overflow the row and be reached by scrolling.
                val rowModifier = companion.fillMaxWidth(1.0f).padding(horizontal = 8.dp).horizontalScroll(ComposeUtilsBridges.rememberScrollState(composer), reverseScrolling = false)
                val verticalAlignment = Alignment.CenterVertically
                val measurePolicy = ComposeUtilsBridges.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                val compoundKey = composer.compositeKeyHashCode
                // Folds the 64-bit compound key into 32 bits by XORing its halves. For example,
                // 0x0000000100000002 becomes 3.
                val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val materialized = rememberModifier(composer, rowModifier)
                val factory = ComposeUtilsBridges.NodeFactory
                // A reusable layout node is created on insert and reused otherwise. The updater
                // calls that follow write the measure policy, composition locals, key hash and
                // modifier onto it, and the modifier is written last.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetMeasurePolicy, composer, measurePolicy)
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetResolvedCompositionLocals, composer, locals)
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetCompositeKeyHash, composer, keyHash)
                ComposeBridges.updaterReconcile(ComposeBridges.ApplyOnDeactivatedNodeAssertion, composer)
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetModifier, composer, materialized)

                val empty = Composer.Empty

                val formatBoldStr = ComposeUtilsBridges.stringResource(R.string.chat_input_format_bold, composer)
                // Each button's action occupies its own remembered slot, read in the same order on
                // every composition. Reordering these blocks would hand one button another
                // button's action.
                var boldLambda = composer.rememberedValue()
                if (boldLambda === empty) {
                    boldLambda = ComposeUtilsParts.formatAction(0, onSelectionFormat)
                    composer.updateRememberedValue(boldLambda)
                }
                // changed 0 leaves FormatButton to compare label and the action itself.
                FormatButton(formatBoldStr, boldLambda as Action, composer, 0)

                val formatItalicStr = ComposeUtilsBridges.stringResource(R.string.chat_input_format_italic, composer)
                var italicLambda = composer.rememberedValue()
                if (italicLambda === empty) {
                    italicLambda = ComposeUtilsParts.formatAction(1, onSelectionFormat)
                    composer.updateRememberedValue(italicLambda)
                }
                FormatButton(formatItalicStr, italicLambda as Action, composer, 0)

                val formatUnderlineStr = ComposeUtilsBridges.stringResource(R.string.chat_input_format_underline, composer)
                var underlineLambda = composer.rememberedValue()
                if (underlineLambda === empty) {
                    underlineLambda = ComposeUtilsParts.formatAction(2, onSelectionFormat)
                    composer.updateRememberedValue(underlineLambda)
                }
                FormatButton(formatUnderlineStr, underlineLambda as Action, composer, 0)

                val formatStrikeStr = ComposeUtilsBridges.stringResource(R.string.chat_input_format_strikethrough, composer)
                var strikeLambda = composer.rememberedValue()
                if (strikeLambda === empty) {
                    strikeLambda = ComposeUtilsParts.formatAction(3, onSelectionFormat)
                    composer.updateRememberedValue(strikeLambda)
                }
                FormatButton(formatStrikeStr, strikeLambda as Action, composer, 0)

                val formatMonoStr = ComposeUtilsBridges.stringResource(R.string.chat_input_format_monospace, composer)
                var monoLambda = composer.rememberedValue()
                if (monoLambda === empty) {
                    monoLambda = ComposeUtilsParts.formatAction(4, onSelectionFormat)
                    composer.updateRememberedValue(monoLambda)
                }
                FormatButton(formatMonoStr, monoLambda as Action, composer, 0)

                // end(true) closes the node group that startReusableNode opened.
                composer.end(true)
                currentModifier = companion
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = pairRestarter(changed, 7, onSelectionFormat, currentModifier)
            }
        }

        /**
         * Returns type unchanged when both the old and the new annotation sets are empty.
         * Otherwise the attributes are rebuilt with annotations, replacing any old ones, which can
         * also drop annotations the type already had.
         */
        @JvmStatic
        fun replaceAnnotations(type: KotlinType, annotations: Annotations): KotlinType {
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.unwrap().replaceAttributes(TypeAttributesKt.replaceAnnotations(type.getAttributes(), annotations))
        }

        /**
         * Provides a LazySaveableStateHolder as the saveable registry for content, wrapping the
         * parent registry and a remembered SaveableStateHolder. Its state is saved through
         * performSave as a map of lists and restored into a new holder over the same parent and
         * holder. Because the parent registry is the only input, a new parent registry makes
         * rememberKeyed build a fresh holder.
         */
        @JvmStatic
        fun ProvideSaveableRegistry(content: HolderContent, composer: Composer, changed: Int) {
            composer.startRestartGroup(-709502251)
            // Only the caller's flags decide skipping here: it skips when bit 1 is set and bit 0
            // is clear.
            if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                val registryLocal = ComposeUtilsLocals.saveableRegistry
                val parentRegistry = composer.consume(registryLocal)
                val holder = ComposeUtilsBridges.rememberSaveableStateHolder(composer)
                val inputs = arrayOf<Any?>(parentRegistry)
                val save: SaverScope.(LazySaveableStateHolder) -> Map<String, List<Any?>> = { it.performSave() }
                val restore = { restored: Map<String, List<Any?>> -> LazySaveableStateHolder(parentRegistry, restored, holder) }
                val saver = Saver(save, restore)
                val invalid = composer.changedInstance(parentRegistry) or composer.changedInstance(holder)
                var init = composer.rememberedValue()
                // The init lambda is rebuilt whenever the parent registry or the state holder is a
                // different instance, so a new holder never wraps stale ones.
                if (invalid || init === Composer.Empty) {
                    init = { LazySaveableStateHolder(parentRegistry, emptyMap(), holder) }
                    composer.updateRememberedValue(init)
                }
                // With changed 0, rememberWithKeys hands rememberKeyed a saver slot of 0, so the
                // saver's identity is checked. The saver here is built afresh on each composition.
                val registry = rememberWithKeys(inputs, saver as AnySaver, init as Producer, composer, 0) as LazySaveableStateHolder
                // content receives the same registry instance that is installed in the composition
                // local.
                ComposeUtilsBridges.CompositionLocalProvider(registryLocal.provides(registry), ComposeUtilsBridges.rememberComposableLambda(-412824043, { c: Composer, ch: Int -> content(registry, c, ch and 14) }, composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = registryRestarter(content, changed)
            }
        }

        /**
         * Replaces every type argument with a star projection while keeping the type's shape. For
         * example, List<String> becomes List<*>, and each bound of a flexible type is rewritten on
         * its own. Types whose constructor has no parameters, or no classifier, are kept. The
         * enhancement of the original unwrapped type is carried over to the result.
         */
        @JvmStatic
        fun replaceArgumentsWithStarProjections(type: KotlinType): UnwrappedType? {
            val unwrapped = type.unwrap()
            val result: UnwrappedType
            if (unwrapped is FlexibleType) {
                var lowerBound = unwrapped.getLowerBound()
                // Each type whose constructor has parameters and a classifier is rebuilt with one
                // star projection per parameter. The lower and upper bounds are handled
                // independently.
                if (!lowerBound.getConstructor().getParameters().isEmpty() && lowerBound.getConstructor().getDeclarationDescriptor() != null) {
                    val parameters = lowerBound.getConstructor().getParameters()
                    val arguments = ArrayList<TypeProjection>(ComposeUtilsLists.collectionSizeOrDefault(parameters, 10))
                    for (param in parameters) {
                        arguments.add(StarProjectionImpl(param))
                    }
                    lowerBound = ComposeUtilsLists.replace(lowerBound, arguments, null, 2)
                }

                var upperBound = unwrapped.getUpperBound()
                if (!upperBound.getConstructor().getParameters().isEmpty() && upperBound.getConstructor().getDeclarationDescriptor() != null) {
                    val parameters = upperBound.getConstructor().getParameters()
                    val arguments = ArrayList<TypeProjection>(ComposeUtilsLists.collectionSizeOrDefault(parameters, 10))
                    for (param in parameters) {
                        arguments.add(StarProjectionImpl(param))
                    }
                    upperBound = ComposeUtilsLists.replace(upperBound, arguments, null, 2)
                }

                result = KotlinTypeFactory.flexibleType(lowerBound, upperBound)
            } else {
                // An unwrapped type is either flexible or simple, and any other case throws
                // NoWhenBranchMatchedException.
                if (unwrapped !is SimpleType) {
                    throw NoWhenBranchMatchedException()
                }

                var simpleType: SimpleType = unwrapped
                if (!simpleType.getConstructor().getParameters().isEmpty() && simpleType.getConstructor().getDeclarationDescriptor() != null) {
                    val parameters = simpleType.getConstructor().getParameters()
                    val arguments = ArrayList<TypeProjection>(ComposeUtilsLists.collectionSizeOrDefault(parameters, 10))
                    for (param in parameters) {
                        arguments.add(StarProjectionImpl(param))
                    }
                    simpleType = ComposeUtilsLists.replace(unwrapped, arguments, null, 2)
                }
                result = simpleType
            }

            return TypeWithEnhancementKt.inheritEnhancement(result, unwrapped)
        }

        /**
         * Shows the date picker dialog while dateVisible is true and the time dialog while
         * timeVisible is true, so both can be open at once. Each dialog's dismiss handler only
         * clears its own flag. The two visibility states are read through value during
         * composition, so a change to either one recomposes this scope.
         */
        @JvmStatic
        fun ConversationDialogs(dateVisible: VisibleState, timeVisible: VisibleState, date: DatePickerState, time: TimePickerState, onAction: TimeCallback, composer: Composer, changed: Int) {
            composer.startRestartGroup(1313415945)
            // date, time and onAction take slots 2 to 4 (bits 7 to 15). Slots 0 and 1 are not
            // compared here, so their bits come from changed alone.
            val dirty = changed or (if (composer.changed(date)) 256 else 128) or (if (composer.changedInstance(time)) 2048 else 1024) or
                (if (composer.changedInstance(onAction)) 16384 else 8192)
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the "same" bit of each of the five slots. The
            // call skips only when all five hold and bit 0 is clear.
            if (composer.shouldCompose(dirty and 1, (dirty and 0x2493) != 9362)) {
                val showDate = dateVisible.value
                val empty = Composer.Empty
                if (showDate) {
                    // Each branch opens a replace group with its own key, so the dialog's slots
                    // are discarded rather than reused when visibility flips.
                    composer.startReplaceGroup(822662766)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        // Remembered once, this lambda writes to the dateVisible object from the
                        // first composition.
                        onDismiss = { dateVisible.value = false }
                        composer.updateRememberedValue(onDismiss)
                    }
                    ComposeUtilsBridges.DatePickerDialog(onDismiss as Action, ComposeUtilsBridges.rememberComposableLambda(2097016758, ComposeUtilsParts.dateConfirm(dateVisible, timeVisible), composer), null,
                        ComposeUtilsBridges.rememberComposableLambda(908224184, ComposeUtilsParts.textButton(android.R.string.cancel) { dateVisible.value = false }, composer), null, null, null,
                        ComposeUtilsBridges.rememberComposableLambda(-1808275507, ComposeUtilsParts.datePicker(date), composer), composer, 100666416)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(823288377)
                    composer.end(false)
                }
                if (timeVisible.value) {
                    composer.startReplaceGroup(823424839)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = { timeVisible.value = false }
                        composer.updateRememberedValue(onDismiss)
                    }
                    ComposeUtilsBridges.Dialog(onDismiss as Action, DialogProperties(), ComposeUtilsBridges.rememberComposableLambda(1979342898, ComposeUtilsParts.timeDialog(time, timeVisible, date, onAction), composer), composer, 432)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(825533273)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // changed or 1 sets the force bit, so a restart through this scope recomposes
                // instead of skipping.
                restartScope.updateScope { c, _ -> ConversationDialogs(dateVisible, timeVisible, date, time, onAction, c, ComposeUtilsBridges.updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun newCall(client: OkHttpClient, request: Request): RealCall {
            // OkHttpClient.newCall: a call that is not a web socket.
            return RealCall(client, request, false)
        }

        /**
         * Nests each ScreenLifecycleContentProvider in items around the screen content, the first
         * item outermost. An empty list composes fallback directly. The list is copied into a
         * mutable list that the next lambda drains one item at a time, giving null once it is
         * exhausted. Items that are not providers fail at the cast.
         */
        @JvmStatic
        fun NestedContent(items: List<*>, content: SaveableStateContent, fallback: ComposableContent, composer: Composer, changed: Int) {
            composer.startRestartGroup(1115004036)
            if (!items.isEmpty()) {
                composer.startReplaceableGroup(-441238046)
                val remaining = ArrayList<Any?>(items)
                // The copy was just checked to be non-empty, so this guard cannot fire here. It
                // only keeps removeAt(0) from running on an empty list.
                if (remaining.isEmpty()) {
                    throw NoSuchElementException("List is empty.")
                }
                NestedContentItem(remaining.removeAt(0) as ScreenLifecycleContentProvider, content, fallback, { if (remaining.isEmpty()) null else remaining.removeAt(0) as ScreenLifecycleContentProvider }, composer, 432)
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-441237704)
                // fallback is invoked inside its own replace group, so switching between empty and
                // non-empty items swaps groups cleanly.
                fallback.invoke(composer, 6)
                composer.end(false)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = tripleRestarter(items, content, fallback, changed, 1)
            }
        }

        /**
         * Thread.interrupted() clears the current thread's interrupt status, so runBlocking does
         * not start with the flag set. The status is not restored afterwards.
         */
        @JvmStatic
        fun runBlockingInterruptible(block: BlockingTask): Any? {
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) { block() }
        }

        /**
         * Resolves PermissionsViewModel through Koin for the current ViewModelStoreOwner and
         * passes its collected permission states to PermissionsScreen, along with a refresh
         * callback and onContinue. It throws IllegalStateException when no owner is provided.
         */
        @JvmStatic
        fun PermissionsRoute(onContinue: Action, composer: Composer, changed: Int) {
            composer.startRestartGroup(1005039354)
            val dirty = (if (composer.changedInstance(onContinue)) 4 else 2) or changed
            if (composer.shouldCompose(dirty and 1, (dirty and 3) != 2)) {
                val owner = ComposeUtilsBridges.currentViewModelStoreOwner(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras = defaultExtras(owner)
                val scope = ComposeUtilsBridges.currentKoinScope(composer)
                // The instance comes from the owner's ViewModelStore, so recompositions and
                // configuration changes that keep the owner get the same view model.
                val viewModel = resolveViewModel(PermissionsViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
                val state = ComposeUtilsBridges.collectAsState(viewModel.permissionStates, composer).value
                val viewModelChanged = composer.changedInstance(viewModel)
                var onRefresh = composer.rememberedValue()
                if (viewModelChanged || onRefresh === Composer.Empty) {
                    // A bound reference is a new object each time it is created. Remembering it
                    // per view model keeps the callback's identity stable, so PermissionsScreen is
                    // not invalidated on every recomposition.
                    val reference = viewModel::updatePermissionStates
                    composer.updateRememberedValue(reference)
                    onRefresh = reference
                }
                ComposeBridges.compose(composer) { PermissionsScreen(state, onRefresh as KFunction<*> as Action, onContinue) }
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = permissionsRestarter(changed, onContinue)
            }
        }

        /**
         * Returns end - start as a Duration. A difference that overflows Long is split into whole
         * milliseconds and the nanosecond remainders. For example, end Long.MAX_VALUE and start -1
         * overflow. Then -1 / 1000000 is 0, so millisPart is 9223372036854 and nanosPart is 775807
         * - (-1) = 775808. Duration holds that sum without overflow.
         */
        @JvmStatic
        fun timeMarkDifference(end: Long, start: Long): Duration {
            val difference = end - start
            val nanos = DurationUnit.NANOSECONDS
            // Overflow of the subtraction: split into milliseconds and the nanosecond remainder
            if (((difference xor end) and (difference xor start).inv()) < 0L) {
                val millis = DurationUnit.MILLISECONDS
                if (nanos.compareTo(millis) < 0) {
                    val millisPart = end / 1000000L - start / 1000000L
                    val nanosPart = end % 1000000L - start % 1000000L
                    return millisPart.toDuration(millis) + nanosPart.toDuration(nanos)
                }
                return -infinityFor(difference)
            }
            return difference.toDuration(nanos)
        }

        /**
         * An alert dialog whose confirm button runs onConfirm and whose cancel button runs
         * onDismiss. onDismiss is also passed as the dialog's first argument. Title and text come
         * from ComposeUtilsParts.
         */
        @JvmStatic
        fun ConfirmDialog(onDismiss: Action, onConfirm: Action, composer: Composer, changed: Int) {
            composer.startRestartGroup(1939382849)
            // When the caller already filled the slot bits, the caller's value is trusted and no
            // comparison runs.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onDismiss)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirm)) 32 else 16)
            }
            if (composer.shouldCompose(dirty and 1, (dirty and 0x13) != 18)) {
                ComposeBridges.AlertDialog(onDismiss, ComposeUtilsBridges.rememberComposableLambda(987493113, ComposeUtilsParts.textButton(android.R.string.ok, onConfirm), composer), null,
                    ComposeUtilsBridges.rememberComposableLambda(297661623, ComposeUtilsParts.textButton(android.R.string.cancel, onDismiss), composer), null, ComposeUtilsParts.reminderTitle, ComposeUtilsParts.reminderText, null, 0L, 0L, 0L, 0L, null, composer,
                    (dirty and 0xe) or 0x1b0c30, 0, 16276)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = pairRestarter(changed, 10, onDismiss, onConfirm)
            }
        }

        /**
         * The declared result type Nothing means a call never returns normally. It always ends by
         * throwing exception.
         */
        @JvmStatic
        suspend fun suspendAndThrow(exception: Throwable): Nothing {
            // Retrofit's suspendAndThrow: the exception is rethrown from a Dispatchers.Default
            // dispatch, so it reaches the caller after a suspension.
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, Runnable { continuation.intercepted().resumeWithException(exception) })
                // Returning COROUTINE_SUSPENDED tells the caller that the outcome arrives later
                // through the continuation.
                COROUTINE_SUSPENDED
            }
        }

        /**
         * Composes item's ProvideBeforeScreenContent with content as the saveable-state provider.
         * Its inner content is either the next provider, composed recursively, or fallback for the
         * last one. For example, items [A, B] compose as A around B around fallback.
         */
        @JvmStatic
        fun NestedContentItem(item: ScreenLifecycleContentProvider, content: SaveableStateContent, fallback: ComposableContent, next: NextProvider, composer: Composer, changed: Int) {
            composer.startRestartGroup(1467702800)
            // item's slot is 4 or 2, and next's slot (bits 10 to 12) is always compared. content
            // and fallback are compared only when changed leaves their slot bits clear.
            var dirty = (if (composer.changed(item)) 4 else 2) or changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(fallback)) 256 else 128) else dirty) or
                (if (composer.changedInstance(next)) 2048 else 1024)
            // 1170 is 2 + 16 + 128 + 1024, the "same" bits of all four slots. Skipping also needs
            // the composer to be in skipping mode.
            if ((dirty2 and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val keys = arrayOf<Any?>(item, content, fallback, next)
                composer.startReplaceableGroup(-568225417)
                var invalid = false
                // changed is called for all four keys even after one reports a change, so every
                // key's slot is written on every pass.
                for (index in 0 until 4) {
                    invalid = invalid or composer.changed(keys[index])
                }
                var nextItem = composer.rememberedValue()
                // next runs only on the first composition or after a key changed. Each run removes
                // one item from the list that next drains.
                if (invalid || nextItem === Composer.Empty) {
                    nextItem = next.invoke()
                    composer.updateRememberedValue(nextItem)
                }
                composer.end(false)
                val following = nextItem as ScreenLifecycleContentProvider?
                // Each provider gets the saveable-state provider and, as content, the next provider
                // (or, for the last one, the screen content).
                val provideState = { suffix: String, inner: (Composer, Int) -> Unit, c: Composer, ch: Int -> content(suffix, inner, c, ch and 0x7e) }
                // Distinct replace-group keys keep the nested and the last-item layouts in
                // separate slots.
                if (following != null) {
                    composer.startReplaceableGroup(586454009)
                    val nested = ComposeUtilsBridges.composableLambda<ComposableContent>(composer, -201295924, { c: Composer, ch: Int -> NestedContentItem(following, content, fallback, next, c, 0) })
                    ComposeBridges.compose(composer) { item.ProvideBeforeScreenContent(ComposeUtilsBridges.composableLambda(composer, 1050024488, provideState), ComposeUtilsBridges.composableLambda(composer, -666683194, { c: Composer, ch: Int -> nested.invoke(c, ch) })) }
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(586454584)
                    ComposeBridges.compose(composer) { item.ProvideBeforeScreenContent(ComposeUtilsBridges.composableLambda(composer, 260867377, provideState), ComposeUtilsBridges.composableLambda(composer, -393432241, { c: Composer, ch: Int -> fallback.invoke(c, ch) })) }
                    composer.end(false)
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = nestedItemRestarter(item, content, fallback, next, changed)
            }
        }

        @JvmStatic
        fun fullNameOf(kClass: KClass<*>): String {
            // Koin's KClass.getFullName: the cached name, else saveCache computes and
            // stores it. The cache map is private to Koin; getFullName reads it.
            val cached: String? = kClass.getFullName()
            if (cached == null) {
                return kClass.saveCache()
            }
            return cached
        }

        /**
         * Animates between screens by keying AnimatedContent on navigator.lastItem. Each
         * transition comes from transition(), and each screen is drawn through transitionContent.
         * A saveable set of screens is remembered with defaults 4, which drops the key so the
         * compound key hash serves as the storage key. The saver stores the set as a list and
         * restores it into a set, so duplicates collapse.
         */
        @JvmStatic
        fun AnimatedScreenContent(navigator: Navigator, transition: ScreenTransitionSpec, modifier: Modifier, alignment: Alignment?, contentKey: ScreenKeyOf?, content: ScreenTransitionContent, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2062617034)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(transition)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(false)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            // The call skips only when every slot reports "same" and the composer is skipping. The
            // fifth slot compares the constant false, so it never reports a change.
            if ((0x2db6db and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val noInputs = arrayOfNulls<Any>(0)
                // Screens waiting to be disposed after a transition; unused while that option is off.
                val save: SaverScope.(MutableState<Set<Screen>>) -> List<Screen> = { it.value.toList() }
                val restore = { saved: List<Screen> -> mutableStateOf(saved.toSet()) }
                // No inputs are given, so the stored set is never reset by input changes. It is
                // rebuilt only through init or restoration.
                val state = rememberKeyed(noInputs, Saver(save, restore) as Saver<Any?, Any>, null, { mutableStateOf(emptySet<Screen>()) }, composer, 3144, 4) as MutableState<*>
                navigator.items
                composer.startReplaceableGroup(527504208)
                composer.end(false)
                // The flags handed on are the modifier slot shifted down one position, plus the
                // alignment and contentKey slots as they are.
                ComposeUtilsBridges.AnimatedContent(navigator.lastItem, modifier, { transition() }, alignment, null, contentKey,
                    ComposeUtilsBridges.composableLambda(composer, -1148408837, ComposeUtilsParts.transitionContent(navigator, content)), composer,
                    (dirty shr 3 and 0x70) or 0x180008 or (dirty and 0x1c00) or (dirty and 0x70000), 16)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = animatedScreenRestarter(navigator, transition, modifier, alignment, contentKey, content, changed)
            }
        }

        /**
         * Builds a slide transition from orientation and animationSpec and delegates to
         * AnimatedScreenContent. Whenever defaults are evaluated (bit 0 of changed clear, or
         * defaults invalid), alignment and contentKey are replaced by TopStart and the screen's
         * key, whatever the caller passed.
         */
        @JvmStatic
        fun SlideScreenContent(navigator: Navigator, modifier: Modifier, orientation: SlideOrientation, animationSpec: SlideSpec, alignment: Alignment?, contentKey: ScreenKeyOf?, content: ScreenTransitionContent, composer: Composer, changed: Int) {
            composer.startRestartGroup(-312399946)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // 0x6000 and 0x180000 mark the alignment and key slots as fixed, so those arguments
            // are never compared.
            val dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.changed(orientation)) 256 else 128) else dirty) or 0x6000
            var dirty3 = (if ((changed and 0x70000) == 0) dirty2 or (if (composer.changed(false)) 131072 else 65536) else dirty2) or 0x180000
            if ((0x1c00000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            // startDefaults and endDefaults bracket the default evaluation so the composer can
            // tell whether the stored defaults can be reused.
            composer.startDefaults()
            val resolvedKey: ScreenKeyOf?
            val resolvedAlignment: Alignment?
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
                resolvedAlignment = alignment
                resolvedKey = contentKey
            } else {
                resolvedAlignment = Alignment.TopStart
                resolvedKey = { it.key }
            }
            composer.endDefaults()
            val transition = ComposeUtilsParts.slideTransition(navigator, orientation, animationSpec)
            // The slots of SlideScreenContent are remapped to those of AnimatedScreenContent.
            // modifier moves from slot 1 to slot 2 through shl 3 (for example 16 becomes 128), and
            // the later slots move down one position through shr 3.
            val shifted = dirty3 shr 3
            AnimatedScreenContent(navigator, transition, modifier, resolvedAlignment, resolvedKey, content, composer,
                (0x70000 and shifted) or ((dirty3 and 0xe) or 8 or (dirty3 shl 3 and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted)) or
                    (shifted and 0x380000))
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = slideScreenRestarter(navigator, modifier, orientation, animationSpec, resolvedAlignment, resolvedKey, content, changed)
            }
        }

        /**
         * Slide navigation with default values: an empty modifier, horizontal orientation, a
         * medium-low stiffness spring with the IntOffset visibility threshold, and screenContent.
         * As in SlideScreenContent, all four optional arguments are replaced whenever defaults are
         * evaluated.
         */
        @JvmStatic
        fun DefaultSlideScreenContent(navigator: Navigator, modifier: Modifier, orientation: SlideOrientation, animationSpec: SlideSpec, content: ScreenTransitionContent, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1074102154)
            val dirty = (if ((changed and 0xe) == 0) (if (composer.changed(navigator)) 4 else 2) or changed else changed) or 0x65b0
            val resolvedModifier: Modifier
            val resolvedOrientation: SlideOrientation
            val resolvedSpec: SlideSpec
            val resolvedContent: ScreenTransitionContent
            // 9362 is the "same" bit of five slots. 0x65b0 already sets most of those bits, so
            // skipping depends mainly on navigator and bit 0.
            if ((0xb6db and dirty) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedOrientation = orientation
                resolvedSpec = animationSpec
                resolvedContent = content
            } else {
                composer.startDefaults()
                val masked: Int
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedOrientation = orientation
                    resolvedSpec = animationSpec
                    resolvedContent = content
                    // Slot 3 (animationSpec) is cleared before the flags are passed on. Bit 0x1000
                    // is set again below through the 0x31008 constant.
                    masked = dirty and 0x1c00.inv()
                    resolvedModifier = modifier
                } else {
                    val spring = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
                    val defaultContent = ComposeUtilsParts.screenContent
                    val companion = Modifier.Companion
                    resolvedOrientation = SlideOrientation.Horizontal
                    masked = dirty and 0x1c00.inv()
                    resolvedModifier = companion
                    resolvedContent = defaultContent
                    resolvedSpec = spring
                }
                composer.endDefaults()
                // null alignment and contentKey are passed, and SlideScreenContent substitutes its
                // own defaults for them.
                SlideScreenContent(navigator, resolvedModifier, resolvedOrientation, resolvedSpec, null, null, resolvedContent, composer,
                    0x31008 or (masked and 0xe) or (masked and 0x70) or (masked and 0x380) or (masked shl 9 and 0x1c00000))
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = defaultSlideRestarter(navigator, resolvedModifier, resolvedOrientation, resolvedSpec, resolvedContent, changed)
            }
        }

        /**
         * A Job with no parent is a root: cancelling it touches no other job, while a failing
         * child cancels it.
         */
        @JvmStatic
        fun createWithoutParent(): CompletableJob {
            return Job(null)
        }

        /**
         * A dialog with radio-style interval options that calls onSelect with the current
         * selection when confirmed, and onDismiss when cancelled. initial is compared by ordinal.
         * The selection is seeded from initial only on the first composition, so a later initial
         * does not reset a choice the user already made.
         */
        @JvmStatic
        fun ChoiceDialog(initial: ExportInterval, onDismiss: Action, onSelect: IntervalCallback, composer: Composer, changed: Int) {
            composer.startRestartGroup(1941113334)
            val dirty = changed or (if (composer.changed(initial.ordinal)) 4 else 2) or (if (composer.changedInstance(onSelect)) 256 else 128)
            // 146 is 2 + 16 + 128. onDismiss's slot (bit 16) comes from changed alone, since it is
            // never compared here.
            if (composer.shouldCompose(dirty and 1, (dirty and 0x93) != 146)) {
                var selection = composer.rememberedValue()
                if (selection === Composer.Empty) {
                    selection = mutableStateOf(initial)
                    composer.updateRememberedValue(selection)
                }
                val selected = selection as IntervalState
                ComposeBridges.AlertDialog(onDismiss, ComposeUtilsBridges.rememberComposableLambda(-431923650, ComposeUtilsParts.textButton(android.R.string.ok) { onSelect(selected.value) }, composer), null,
                    ComposeUtilsBridges.rememberComposableLambda(216669120, ComposeUtilsParts.textButton(android.R.string.cancel, onDismiss), composer), ComposeUtilsParts.intervalIcon, ComposeUtilsParts.intervalTitle,
                    ComposeUtilsBridges.rememberComposableLambda(-957925373, ComposeUtilsParts.intervalOptions(selected), composer), null, 0L, 0L, 0L, 0L, null, composer, 1797174, 0, 16260)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = tripleRestarter(initial, onDismiss, onSelect, changed, 17)
            }
        }

        /**
         * x goes in the high 32 bits and y in the low 32 bits, the layout that the unpacking in
         * this file expects. For example, (1f, 2f) packs to 0x3F80000040000000.
         */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        /**
         * A play/pause button, a waveform and a duration label for one voice message, driven by
         * the shared AudioPlayer from the Koin scope. The player is active for this message only
         * while it plays and its current message id equals messageId. Progress is shown only for
         * the current message and is 0 for every other.
         */
        @JvmStatic
        fun VoiceMessagePlayer(messageId: String, durationMillis: Long, waveform: List<*>, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1434866729)
            val dirty = changed or (if (composer.changed(messageId)) 4 else 2) or (if (composer.changed(durationMillis)) 32 else 16) or
                (if (composer.changedInstance(waveform)) 256 else 128) or (if (composer.changed(color)) 2048 else 1024)
            if (composer.shouldCompose(dirty and 1, (dirty and 0x493) != 1170)) {
                val scope = ComposeUtilsBridges.currentKoinScope(composer)
                val scopeChanged = composer.changed(null) or composer.changed(scope)
                var player = composer.rememberedValue()
                val empty = Composer.Empty
                // The player is looked up again only when the Koin scope instance changes.
                // Otherwise the remembered instance is reused.
                if (scopeChanged || player === empty) {
                    player = scope.get<AudioPlayer>(AudioPlayer::class, null, null)
                    composer.updateRememberedValue(player)
                }
                val voicePlayer = player as AudioPlayer
                val playing = ComposeUtilsBridges.collectAsState(voicePlayer.isPlaying, composer)
                val progress = ComposeUtilsBridges.collectAsState(voicePlayer.progress, composer)
                val currentId = ComposeUtilsBridges.collectAsState(voicePlayer.currentMessageId, composer)
                val isActive = playing.value && Objects.equals(currentId.value, messageId)
                val progressValue = if (Objects.equals(currentId.value, messageId)) {
                    progress.value
                } else {
                    0.0f
                }
                // Width is 4dp per sample, clamped to the range 40dp to 200dp. For example, 30
                // samples give 120dp, 5 samples give 40dp and 80 samples give 200dp.
                val preferredWidth = Dp(waveform.size * 4.0f)
                val minWidth = Dp(40.0f)
                var waveformWidth = Dp(200.0f)
                if (minWidth.compareTo(waveformWidth) > 0) {
                    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $waveformWidth is less than minimum $minWidth.")
                }
                if (preferredWidth.compareTo(minWidth) < 0) {
                    waveformWidth = minWidth
                } else if (preferredWidth.compareTo(waveformWidth) <= 0) {
                    waveformWidth = preferredWidth
                }
                val companion = Modifier.Companion
                val rowModifier = companion.padding(horizontal = 8.dp, vertical = 4.dp).animateContentSize()
                val verticalAlignment = Alignment.CenterVertically
                val measurePolicy = ComposeUtilsBridges.rowMeasurePolicy(Arrangement.spacedBy(8.dp), verticalAlignment, composer, 54)
                val compoundKey = composer.compositeKeyHashCode
                val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val materialized = rememberModifier(composer, rowModifier)
                val factory = ComposeUtilsBridges.NodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetMeasurePolicy, composer, measurePolicy)
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetResolvedCompositionLocals, composer, locals)
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetCompositeKeyHash, composer, keyHash)
                ComposeBridges.updaterReconcile(ComposeBridges.ApplyOnDeactivatedNodeAssertion, composer)
                ComposeBridges.updaterSet(ComposeUtilsBridges.SetModifier, composer, materialized)
                // (dirty and 0xe) == 4 means messageId changed. Any of these changes rebuilds the
                // toggle action, so it never acts on a stale message or state.
                val toggleChanged = composer.changed(isActive) or composer.changedInstance(voicePlayer) or ((dirty and 0xe) == 4) or
                    composer.changed(currentId) or composer.changed(progressValue)
                var onToggle = composer.rememberedValue()
                val shownProgress: Float
                if (!toggleChanged && onToggle !== empty) {
                    shownProgress = progressValue
                } else {
                    shownProgress = progressValue
                    val toggle = ComposeUtilsParts.togglePlayback(isActive, voicePlayer, messageId, shownProgress, currentId)
                    composer.updateRememberedValue(toggle)
                    onToggle = toggle
                }
                ComposeUtilsBridges.IconButton(onToggle as Action, companion.size(32.dp), false, null, null, ComposeUtilsBridges.rememberComposableLambda(-1573633003, ComposeUtilsParts.playPauseIcon(color, isActive), composer),
                    composer, 1572912, 60)
                // barWidth and spacing of 2 are passed explicitly with defaults 0, so Waveform's
                // own defaults are not used. Only its progress default would apply if bit 8 were
                // set.
                Waveform(waveform, companion.height(32.dp).width(waveformWidth), color, shownProgress, 2.0f, 2.0f, composer,
                    (dirty shr 6 and 0xe) or 0x36000 or (dirty shr 3 and 0x380), 0)
                // Minutes are not wrapped at 60. For example, 125000 ms gives "02:05", and 3700000
                // ms gives "61:40".
                val minutes = durationMillis / 60000L
                val seconds = durationMillis / 1000L % 60L
                val time = String.format("%02d:%02d", minutes, seconds)
                val style = ComposeBridges.composeValue(composer) { MaterialTheme.typography }.labelSmall
                ComposeBridges.Text(time, null, ComposeBridges.copy(0.7f, color), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = voicePlayerRestarter(messageId, durationMillis, waveform, color, changed)
            }
        }

        /**
         * Draws samples as bars on a canvas, with bar width and gap given in dp. Bits 8, 16 and 32
         * of defaults select the defaults for progress (1.0), barWidth (2.0) and barSpacing (2.0).
         * The drawing lambda is remembered and rebuilt only when progress, color, the pixel sizes
         * or the samples change.
         */
        @JvmStatic
        fun Waveform(samples: List<*>, modifier: Modifier, color: Long, progress: Float, barWidth: Float, barSpacing: Float, composer: Composer, changed: Int, defaults: Int) {
            var currentProgress = progress
            var currentBarWidth = barWidth
            var currentSpacing = barSpacing
            composer.startRestartGroup(-1611871315)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(samples)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(color)) 256 else 128)
            }
            val progressDefault = defaults and 8
            if (progressDefault != 0) {
                // A defaulted parameter marks its slot with both bits, so its value is never
                // compared.
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(currentProgress)) 2048 else 1024)
            }
            val barWidthDefault = defaults and 0x10
            if (barWidthDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(currentBarWidth)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(currentSpacing)) 131072 else 65536)
            }
            if (composer.shouldCompose(dirty and 1, (0x12493 and dirty) != 74898)) {
                if (progressDefault != 0) {
                    currentProgress = 1.0f
                }
                if (barWidthDefault != 0) {
                    currentBarWidth = 2.0f
                }
                if (spacingDefault != 0) {
                    currentSpacing = 2.0f
                }
                val density = composer.consume(ComposeUtilsLocals.density)
                // For example, at density 2.5 a 2dp bar is 5px and the step is 10px, which puts
                // each bar's start 10px after the previous one.
                val barWidthPx = with(density) { currentBarWidth.dp.toPx() }
                val stepPx = with(density) { currentSpacing.dp.toPx() } + barWidthPx
                val invalid = ((dirty and 0x1c00) == 2048) or (composer.changed(stepPx) or composer.changedInstance(samples)) or
                    ((dirty and 0x380) == 256) or composer.changed(barWidthPx)
                var onDraw = composer.rememberedValue()
                if (invalid || onDraw === Composer.Empty) {
                    val draw = ComposeUtilsParts.drawWaveform(stepPx, samples, currentProgress, color, barWidthPx)
                    composer.updateRememberedValue(draw)
                    onDraw = draw
                }
                // dirty shr 3 and 0xe moves modifier's slot into Canvas's first slot.
                ComposeUtilsBridges.Canvas(modifier, onDraw as DrawScope.() -> Unit, composer, dirty shr 3 and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.restartBlock = waveformRestarter(samples, modifier, color, currentProgress, currentBarWidth, currentSpacing, changed, defaults)
            }
        }

        /**
         * Feeds a smoothed, axis-projected position plus offset into the velocity tracker. A press
         * resets the history. Moves that are neither press nor release are averaged over the last
         * three samples. Presses and releases use the raw position. For example, moves at x 10, 20
         * and 30 give 10, 15 and 20; a fourth at 40 replaces 10, giving (40 + 20 + 30) / 3 = 30.
         */
        @JvmStatic
        fun dispatchSmoothedDrag(velocity: DragVelocity, change: PointerInputChange, orientation: Orientation?, axis: DragAxis, history: DragSamples, offset: Long) {
            val samples = history.samples
            var x = Float.fromBits((change.packedPosition shr 32).toInt())
            var y = Float.fromBits((change.packedPosition and 0xffffffffL).toInt())
            val pressed = isPress(change)
            var index = 0
            // When isPress holds, the ring write index and the sample buffer are reset before
            // this change is considered.
            if (pressed) {
                history.index = 0
                samples.clear()
            }
            // Average the position over the last three moves
            if (!isRelease(change) && !isPress(change)) {
                // Keeps at most three samples. Once full, history.index is the next slot to
                // overwrite, cycling 0, 1, 2. The fourth move replaces the first.
                if (samples.size == 3) {
                    // While the buffer fills, add does not advance history.index, which is still 0
                    // when the buffer reaches three samples.
                    samples.set(history.index++, change)
                } else {
                    samples.add(change)
                }
                if (history.index == 3) {
                    history.index = 0
                }
                val count = samples.size
                var sumX = 0.0f
                for (position in 0 until count) {
                    sumX += Float.fromBits((samples[position].packedPosition shr 32).toInt())
                }
                val sampleCount = samples.size
                x = sumX / sampleCount
                var sumY = 0.0f
                while (index < sampleCount) {
                    sumY += Float.fromBits((samples[index].packedPosition and 0xffffffffL).toInt())
                    index++
                }
                y = sumY / samples.size
            }
            var packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            if (orientation != null) {
                // For an axis other than 1 or 2 the averaged point is recorded without projection,
                // and the method returns immediately.
                val component = when (axis.axis) {
                    1 -> Float.fromBits((packed shr 32).toInt())
                    2 -> Float.fromBits((packed and 0xffffffffL).toInt())
                    else -> {
                        velocity.tracker.addPosition(change.uptimeMillis, PackedOffsets.plus(packed, offset))
                        return
                    }
                }
                packed = if (orientation == Orientation.Horizontal) {
                    (component.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (component.toRawBits().toLong() and 0xffffffffL) or (0.0f.toRawBits().toLong() shl 32)
                }
            }
            velocity.tracker.addPosition(change.uptimeMillis, PackedOffsets.plus(packed, offset))
        }

        /**
         * True only on the change where the pointer goes from pressed to not pressed. isPress is
         * its mirror, and a change whose pressed state did not change satisfies neither.
         */
        @JvmStatic
        fun isRelease(change: PointerInputChange): Boolean {
            return change.previousPressed && !change.pressed
        }

        /**
         * Returns the character offset nearest a screen position, or -1 when there is no layout,
         * no coordinates, or no line within the margin of the point. y is moved to the centre of
         * the hit line so that a point inside the margin still resolves on that line. For example,
         * a line with top 20 and bottom 40 is queried at y 30.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
        fun findNearestOffset(state: TextFieldState, globalPosition: Long, viewConfiguration: ViewConfiguration?): Int {
            val layout = state.layoutResult
            if (layout != null) {
                val paragraph = layout.value.multiParagraph
                val coordinates = state.layoutCoordinates
                if (coordinates != null) {
                    val localPosition = coordinates.screenToLocal(Offset(globalPosition))
                    val lineIndex = findLineIndex(paragraph, localPosition.packedValue, viewConfiguration)
                    if (lineIndex != -1) {
                        val top = paragraph.getLineTop(lineIndex)
                        return paragraph.getOffsetForPosition(localPosition.copy(y = (paragraph.getLineBottom(lineIndex) + top) / 2.0f))
                    }
                }
            }
            return -1
        }

        /**
         * Returns the union of the ranges under the two rects, whatever their order. For example,
         * a start range [12, 20) and an end range [5, 9) give [5, 20). If either rect covers no
         * text, the result is TextRange.Zero.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
        fun getMergedRange(state: TextFieldState, startRect: Rect, endRect: Rect, granularity: TextGranularity): TextRange {
            val startRange = getRangeForScreenRect(state, startRect, granularity)
            if (startRange.collapsed) {
                return TextRange.Zero
            }
            val endRange = getRangeForScreenRect(state, endRect, granularity)
            if (endRange.collapsed) {
                return TextRange.Zero
            }
            val start = startRange.start
            val min = Math.min(start, endRange.start)
            val end = endRange.end
            return TextRange(min, Math.max(end, startRange.end))
        }

        /**
         * Within a line, a boundary is where the run direction changes from offset - 1 to offset.
         * At the line's start or end, it is where the run at offset differs from the paragraph
         * direction. For example, the first character of a right-to-left run inside a
         * left-to-right line gives true.
         */
        @JvmStatic
        fun isBidiBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
            val paragraph = layoutResult.multiParagraph
            val line = paragraph.getLineForOffset(offset)
            // offset - 1 is read only when offset is neither the line's start nor its end.
            return if (offset != layoutResult.getLineStart(line) && offset != paragraph.getLineEnd(line, false)) {
                layoutResult.getBidiRunDirection(offset) != layoutResult.getBidiRunDirection(offset - 1)
            } else {
                layoutResult.getParagraphDirection(offset) != layoutResult.getBidiRunDirection(offset)
            }
        }

        /**
         * Packs a PointF with the same layout as packOffset: x in the high 32 bits and y in the
         * low 32 bits.
         */
        @JvmStatic
        fun pointToLong(point: PointF): Long {
            val xPos = point.x
            val yPos = point.y

            val xBits = xPos.toRawBits().toLong()
            return (xBits shl 32) or (yPos.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        suspend fun awaitCall(call: Call<Any>): Any? {
            // Retrofit's Call.await: enqueues the call in a cancellable suspension (cancelling it
            // cancels the call) and resumes with the body or the failure.
            return call.await()
        }

        @JvmStatic
        suspend fun awaitNullable(call: Call<Any?>): Any? {
            // Same sequence as awaitCall, with the call that admits a null body
            // (Retrofit's awaitNullable).
            return call.await()
        }

        /**
         * True only on the change where the pointer goes from not pressed to pressed.
         * dispatchSmoothedDrag uses it to reset its sample history.
         */
        @JvmStatic
        fun isPress(change: PointerInputChange): Boolean {
            return !change.previousPressed && change.pressed
        }
    }
}
