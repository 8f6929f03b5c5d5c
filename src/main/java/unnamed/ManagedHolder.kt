/*
 * Combines many unrelated roles in one object. It acts as a descriptor copy builder, a
 * profile-installer callback, a nested-scroll connection that moves a bar's height offset, a DFS
 * neighbor function and an Optional-wrapping transform. It also has helpers for snapshot watching,
 * grid prefetch, rope balancing, pointer-change building and Java class resolution. mode is fixed
 * by the constructor and picks the branch in toString and the scroll and fling callbacks, while
 * state holds the one object each method casts and works on. Nothing checks that a method fits the
 * held state, so only methods matching how the holder was built can be called.
 */
package unnamed

import android.content.ClipDescription
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputContentInfo
import androidx.collection.LongSparseArray
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.Velocity
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import java.util.Optional
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Stack
import kotlin.jvm.internal.Ref.IntRef
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.error.ErrorFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Route

typealias DescriptorCopyBuilder = FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor>
typealias ClassNeighbors = DFS.Neighbors<ClassDescriptor>
typealias OptionalTransform = java.util.function.Function<Any?, Any?>

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
class ManagedHolder : DescriptorCopyBuilder, DiagnosticsCallback, NestedScrollConnection, ClassNeighbors, HolderMarker, OptionalTransform, RoleMarker {
    // Fixed at construction. toString tests for 9, the scroll and fling callbacks treat 1 as the
    // collapsing case and every other value as the pinned case, and the byte constructor uses it
    // to choose the initial state.
    public val mode: Int
    // The object every method works on, cast to whatever type that method needs, so a mismatched
    // call throws ClassCastException; runAndWatch may replace it with a promoted manager.
    public var state: Any? = null
    constructor(mode: Int, value: Any?) {
        this.mode = mode
        this.state = value
    }
    // Mode 4 holder: API 25 and above gets the platform InputContentInfo, older versions the
    // compat wrapper built from the same uri, description and link.
    public constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) {
        this.mode = 4
        this.state = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfo(uri, description, linkUri)
        } else {
            InputContentInfoCompat(uri, description, linkUri)
        }
    }
    // The marker only selects this overload; it is ignored and state starts null.
    public constructor(marker: Char, mode: Int) {
        this.mode = mode
        this.state = null
    }
    // Builds the default state for the given mode, leaving it null for modes not listed; the byte
    // only selects this overload.
    public constructor(mode: Int, marker: Byte) {
        this.mode = mode
        when (mode) {
            13 -> {
                val store = ManagedValuesStore()
                this.state = store
                // A released store is kept but never entered; an unreleased one must not already
                // be entered, and it is prepared before isEntered is set so a second install of
                // the same store fails at the check.
                if (!store.isReleased) {
                    if (store.isEntered) {
                        error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.prepareEnter()
                    store.isEntered = true
                }
            }
            17 -> this.state = HashMap<Any?, Any?>()
            21 -> this.state = if (Build.VERSION.SDK_INT >= 28) PieCompat(3) else LegacyCompat(2)
            22 -> this.state = LongSparseArray<Any?>()
            25 -> this.state = Stack<Any?>()
            26 -> this.state = LinkedHashSet<Any?>()
            27 -> this.state = Region()
            else -> this.state = null
        }
    }
    // Mode 16 holder whose state is a fixed-length list view over size zeros in an IntArray.
    public constructor(size: Int) {
        this.mode = 16
        this.state = IntArray(size).asList()
    }

    // Runs block in a nested snapshot whose reads are reported to the manager for scope, then
    // commits. A manager serving one channel is first promoted when a different channel arrives,
    // so the old channel keeps its subscriptions. Throws if state is null.
    public fun runAndWatch(scope: SendChannel<Set<Any>>, block: () -> Any?): Any? {
        if ((state as WatchManager?) == null) {
            error("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = state as WatchManager
        if (manager is SingleChannelManager) {
            val channel = manager.channel
            if (channel != null && !channel.equals(scope)) {
                val promoted = MultiChannelManager()
                val current = manager.channel
                if (current == null) {
                    error("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                // Each scope the old manager tracked becomes one subscription for the old channel;
                // with no tracked set, the single trackedScope is copied instead.
                val tracked = manager.trackedScopes
                val subscriptions = promoted.subscriptions
                if (tracked == null) {
                    subscriptions.add(ChannelSubscription(manager.trackedScope, current))
                } else {
                    val elements = ScatterSets.elements(tracked)
                    val metadata = ScatterSets.metadata(tracked)
                    // Each metadata long covers eight slots, lowest byte first; with fewer than
                    // two metadata entries lastIndex is negative and nothing is copied.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var group = metadata[i]
                            // skip metadata groups that hold no occupied slot
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // 8 for every group before lastIndex and 7 for the group at
                                // lastIndex: (i - lastIndex).inv() is non-negative while i <
                                // lastIndex and -1 when they are equal, whose top bit shifted down
                                // gives 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 marks an occupied slot, whose element
                                    // sits at i * 8 + slot, e.g. group 2, slot 3 reads
                                    // elements[19].
                                    if ((group and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + slot]
                                        subscriptions.add(ChannelSubscription(element, current))
                                    }
                                    group = group shr 8
                                }
                                // A group scanned with fewer than eight slots is the last, so the
                                // walk stops.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                promoted.commit()
                manager.dispose()
                state = promoted
            }
        }
        // Re-read because the promotion above may have replaced state.
        val active = state as WatchManager
        val readObserver = active.readObserverFor(scope)
        // beginRun is called before block and commit only after it returns, so an exception from
        // block skips commit, while both finally blocks still restore the previous snapshot and
        // dispose this one.
        val snapshot = Snapshot.current.takeNestedSnapshot(readObserver)
        active.beginRun(scope)
        val result = try {
            val previous = SnapshotAccess.enter(snapshot)
            try {
                block()
            } finally {
                SnapshotAccess.restore(snapshot, previous)
            }
        } finally {
            snapshot.dispose()
        }
        active.commit()
        return result
    }

    // Schedules precomposition and premeasure for every item of one grid line and returns the
    // handles in item order, or an empty list when no layout info exists. Layout info is read
    // without reporting reads to the current snapshot's observer, which is restored afterwards.
    public fun schedulePrefetch(line: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val gridState = state as LazyGridState
        val snapshot = SnapshotAccess.currentOrNull()
        val readObserver = if (snapshot != null) SnapshotAccess.readObserver(snapshot) else null
        val previous = SnapshotAccess.enterNonObservable(snapshot)
        try {
            // After a lookahead pass the approach layout info is used instead of the plain
            // layoutInfo.
            val info = if (LazyGridInternals.hasLookaheadOccurred(gridState)) LazyGridInternals.approachLayoutInfo(gridState) else gridState.layoutInfo
            if (info != null) {
                // One counter starting at 1 is shared by every callback made for this line, along
                // with the item list, line and info.
                val pending = IntRef()
                pending.element = 1
                val items = LazyGridInternals.lineItems(info, line) as List<*>
                val size = items.size
                for (index in 0 until size) {
                    // Each entry pairs an item index with the constraints to premeasure it under.
                    val item = items[index] as Pair<*, *>
                    val prefetchState = LazyGridInternals.prefetchState(gridState)
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = item.second as Constraints
                    handles.add(prefetchState.schedulePrecompositionAndPremeasure(itemIndex, constraints, PrefetchCallback(null, pending, items, line, info)))
                }
            }
        } finally {
            SnapshotAccess.restoreNonObservable(snapshot, previous, readObserver)
        }
        return handles
    }

    // Every builder setter ignores its argument and returns this, so any copy made through this
    // holder yields the same descriptor from build.
    override fun <V> putUserData(key: CallableDescriptor.UserDataKey<V>, value: V): DescriptorCopyBuilder {
        return this
    }

    override fun setSignatureChange(): DescriptorCopyBuilder {
        return this
    }

    // Returns state as is; state must be an ErrorFunctionDescriptor.
    override fun build(): SimpleFunctionDescriptor {
        return state as ErrorFunctionDescriptor
    }

    override fun setValueParameters(parameters: List<ValueParameterDescriptor>): DescriptorCopyBuilder {
        return this
    }

    override fun setPreserveSourceElement(): DescriptorCopyBuilder {
        return this
    }

    override fun setReturnType(type: KotlinType): DescriptorCopyBuilder {
        return this
    }

    override fun setDropOriginalInContainingParts(): DescriptorCopyBuilder {
        return this
    }

    override fun setExtensionReceiverParameter(parameter: ReceiverParameterDescriptor?): DescriptorCopyBuilder {
        return this
    }

    // Kind and modality are the only arguments checked; a null one throws NullPointerException,
    // but otherwise both are ignored.
    override fun setKind(kind: Kind): DescriptorCopyBuilder {
        if (kind == null) throw NullPointerException()
        return this
    }

    override fun setDispatchReceiverParameter(parameter: ReceiverParameterDescriptor?): DescriptorCopyBuilder {
        return this
    }

    override fun setName(name: Name): DescriptorCopyBuilder {
        return this
    }

    override fun setHiddenToOvercomeSignatureClash(): DescriptorCopyBuilder {
        return this
    }

    override fun setModality(modality: Modality): DescriptorCopyBuilder {
        if (modality == null) throw NullPointerException()
        return this
    }

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): DescriptorCopyBuilder {
        return this
    }

    override fun setCopyOverrides(copyOverrides: Boolean): DescriptorCopyBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationDescriptor): DescriptorCopyBuilder {
        return this
    }

    override fun setSubstitution(substitution: TypeSubstitution): DescriptorCopyBuilder {
        return this
    }

    override fun setVisibility(visibility: DescriptorVisibility): DescriptorCopyBuilder {
        return this
    }

    override fun setTypeParameters(parameters: List<TypeParameterDescriptor>): DescriptorCopyBuilder {
        return this
    }

    override fun setOriginal(original: CallableMemberDescriptor?): DescriptorCopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(annotations: Annotations): DescriptorCopyBuilder {
        return this
    }

    // Only mode 9 changes the text: the package fragment followed by the key set of its
    // binary-class map.
    override fun toString(): String {
        if (mode != 9) {
            return super.toString()
        }

        val part = state as LazyJavaPackageFragment
        return "$part: ${(ReflectInternals.binaryClasses(part) as Map<*, *>).keys}"
    }

    // Neighbors for a DFS over supertypes: each supertype whose original declaration is a class
    // goes through the mapper in state, and non-class supertypes or ones mapped to null are
    // dropped, so the result can be shorter than the supertype list.
    override fun getNeighbors(node: ClassDescriptor): Iterable<ClassDescriptor> {
        val mapper = state as ClassMapper
        val supertypes = node.getTypeConstructor().getSupertypes()
        val result = ArrayList<ClassDescriptor>()
        for (type in supertypes) {
            val descriptor = type.constructor.declarationDescriptor
            var mapped: ClassDescriptor? = null
            val original = if (descriptor != null) descriptor.getOriginal() else null
            val classRef = if (original is ClassDescriptor) original else null
            if (classRef != null) {
                mapped = mapper.map(classRef)
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    // Only mode 1 consumes before the child scrolls, and only when canScroll is true and the
    // vertical part is zero or negative. Offset packs x in the high and y in the low 32 bits, so
    // the low bits read here are available.y.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        var consumed = 0L
        when (mode) {
            1 -> {
                val behavior = state as CollapsingScrollBehavior
                val barState = behavior.state
                if (behavior.canScroll.invoke() as Boolean) {
                    val availableBits = (0xffffffffL and available.packedValue).toInt()
                    if (!(Float.fromBits(availableBits) > 0.0f)) {
                        val before = barState.heightOffset
                        val current = barState.heightOffset
                        // The setter may limit heightOffset, so before and after are compared to
                        // see whether the bar moved; if it moved at all, all of available.y is
                        // reported consumed and x is dropped, e.g. available (5, -30) returns (0,
                        // -30).
                        barState.heightOffset = Float.fromBits(availableBits) + current
                        if (before != barState.heightOffset) {
                            consumed = available.copy(x = 0.0f).packedValue
                        }
                    }
                }
                return Offset(consumed)
            }
            else -> return Offset.Zero
        }
    }

    // Copies the rect's edges into the Region of a mode 27 holder.
    public fun setRegion(bounds: IntRect) {
        (state as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    // Logs the name for code, an empty name for 9 or any unlisted code, then passes code to the
    // receiver in state. Codes 6, 7 and 8 are logged as errors with data as the throwable, every
    // other code as debug.
    override fun onResultReceived(code: Int, data: Any?) {
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
        (state as ProfileInstallReceiver).setResultCode(code)
    }

    // Logs one fixed message whatever the code and leaves state and data untouched.
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Both branches return zero, so no velocity is taken before the child flings.
    override suspend fun onPreFling(available: Velocity): Velocity {
        return when (mode) {
            1 -> Velocity.Zero
            else -> Velocity.Zero
        }
    }

    // Runs the transform held in state and wraps its result, so a null result becomes an empty
    // Optional.
    override fun apply(value: Any?): Any? {
        return Optional.ofNullable((state as OptionalTransform).apply(value))
    }

    // Collects the shared flow in state into collector; a SharedFlow collection does not complete
    // normally, so this suspends until cancelled.
    public suspend fun collectFlow(collector: FlowCollector<Any?>) {
        (state as SharedFlow<Any?>).collect(collector)
    }

    // Removes route from the set in state under this holder's monitor, serialized with any other
    // call synchronized on the same holder.
    @Synchronized
    public fun unregister(route: Route) {
        (state as LinkedHashSet<Any?>).remove(route)
    }

    // Pushes piece onto the stack in state, keeping shorter pieces above longer ones. A balanced
    // piece is merged with any too-short entries on top. An unbalanced RopeChunk is split and its
    // halves pushed left first, keeping byte order. Any other unbalanced piece throws.
    public fun pushRope(piece: ByteChunk) {
        if (piece.isBalanced()) {
            val size = piece.size()
            val lengths = RopeChunk.minLengthByDepth
            // A miss becomes the index of the largest table entry below size, and an exact hit
            // keeps its own index, e.g. a size between lengths[2] and lengths[3] gets depth 2.
            var depth = Arrays.binarySearch(lengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // A stack top shorter than the next bin is too small to lie under piece and must be
            // merged; otherwise piece is pushed alone.
            val upperLimit = lengths[depth + 1]

            val stack = state as Stack<ByteChunk>
            if (!stack.isEmpty() && stack.peek().size() < upperLimit) {
                val lowerLimit = lengths[depth]
                // Pops the top and folds in every further entry shorter than this piece's own bin,
                // each as the left side so byte order is kept.
                var merged: ByteChunk = stack.pop()

                while (!stack.isEmpty() && stack.peek().size() < lowerLimit) {
                    val left = stack.pop()
                    merged = RopeChunk(left, merged)
                }

                // merged comes before piece in the sequence, so it is the left child.
                var rope = RopeChunk(merged, piece)
                // keep merging while the stack top is shorter than the next depth bin
                while (!stack.isEmpty()) {
                    val bins = RopeChunk.minLengthByDepth
                    var bin = Arrays.binarySearch(bins, rope.totalLength)
                    if (bin < 0) {
                        bin++
                        bin = -bin - 1
                    }
                    // Moves to the entry after the rope's own bin, e.g. a rope whose length falls
                    // in bin 4 stops merging at a top of length lengths[5] or more.
                    bin++
                    val limit = bins[bin]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeChunk(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
            return
        }
        if (piece is RopeChunk) {
            pushRope(piece.left)
            pushRope(piece.right)
            return
        }
        // Reached only for an unbalanced piece that is not a RopeChunk; the message names its
        // class.
        val typeName = piece.javaClass.toString()
        throw IllegalArgumentException(StringBuilder(typeName.length + 49).append("Has a new type of ByteString been created? Found ").append(typeName).toString())
    }

    // Mode 1 settles the collapsing bar with the leftover velocity and reports what settling used;
    // any other mode uses the pinned behavior and consumes nothing. In both, a positive
    // available.y first resets contentOffset to 0.
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        when (mode) {
            1 -> {
                val behavior = state as CollapsingScrollBehavior
                val barState = behavior.state
                if (available.y > 0.0f) {
                    barState.contentOffset = 0.0f
                }
                val superConsumed = Velocity.Zero
                val remaining = BarSettling.settle(barState, available.y, behavior.flingAnimationSpec, behavior.snapAnimationSpec)
                return superConsumed + remaining
            }
            else -> {
                if (available.y > 0.0f) {
                    (state as PinnedScrollBehavior).state.contentOffset = 0.0f
                }
                return Velocity.Zero
            }
        }
    }

    // Mode 1 adds the child's consumed y to contentOffset, then moves the bar by the leftover y
    // when both values are non-negative, or by the consumed y when either is negative. It reports
    // only the change the offset actually took. Other modes just track contentOffset and consume
    // nothing.
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        var result = 0L
        when (mode) {
            1 -> {
                val behavior = state as CollapsingScrollBehavior
                val barState = behavior.state
                if (behavior.canScroll.invoke() as Boolean) {
                    val offset = barState.contentOffset
                    val consumedBits = (consumed.packedValue and 0xffffffffL).toInt()
                    barState.contentOffset = Float.fromBits(consumedBits) + offset
                    val availableBits = (available.packedValue and 0xffffffffL).toInt()
                    if (!(Float.fromBits(availableBits) < 0.0f) && !(Float.fromBits(consumedBits) < 0.0f)) {
                        if (Float.fromBits(availableBits) > 0.0f) {
                            val before = barState.heightOffset
                            val current = barState.heightOffset
                            barState.heightOffset = Float.fromBits(availableBits) + current
                            // delta is what the setter kept, e.g. heightOffset -50 with
                            // available.y 30 becomes -20 and reports (0, 30); if the setter limits
                            // the new value, only the part it kept is reported.
                            val delta = barState.heightOffset - before
                            // packed offset with x = 0 and y = delta
                            result = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                        }
                    } else {
                        val before = barState.heightOffset
                        val current = barState.heightOffset
                        barState.heightOffset = Float.fromBits(consumedBits) + current
                        val delta = barState.heightOffset - before
                        result = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                    }
                }
                return Offset(result)
            }
            else -> {
                val behavior = state as PinnedScrollBehavior
                if (behavior.canScroll.invoke() as Boolean) {
                    val barState = behavior.state
                    val offset = barState.contentOffset
                    barState.contentOffset = Float.fromBits((consumed.packedValue and 0xffffffffL).toInt()) + offset
                }
                return Offset.Zero
            }
        }
    }

    // Stops the transport of the pairing manager held in state.
    public fun stopTransport() {
        (state as DevicePairingManager).transport.stop()
    }

    // Turns one batch of raw samples into changes keyed by pointer id, pairing each sample with
    // what the previous batch recorded for that id. state keeps that record between calls, so
    // batches must arrive in order.
    public fun produce(batch: PointerInputBatch, positionCalculator: PositionMapper): EventHolder {
        val previous = state as LongSparseArray<PointerRecord>
        val pointers = batch.pointers as List<*>
        val changes = LongSparseArray<PointerChange>(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val sample = pointers[i] as PointerSample
            val id = sample.id
            val record = previous.get(id) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no record counts as new: its previous time and position equal the
            // current ones and it was previously up.
            if (record == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = record.uptime
                previousDown = record.down
                // Records keep screen positions, so the previous position is mapped to local
                // coordinates with the current calculator.
                previousPosition = positionCalculator.toLocal(record.screenPosition)
            }
            val changeId = sample.id
            changes.put(
                changeId,
                PointerChange(changeId, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.issuesEnterExit, sample.historical, sample.scrollDelta, sample.originalPosition, sample.classification)
            )

            val down = sample.down
            // Only pointers still down are remembered; a lifted pointer is dropped so its next
            // sample starts fresh.
            if (down) {
                previous.put(id, PointerRecord(sample.uptime, sample.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return EventHolder(26, changes, batch, false)
    }

    // Nested classes resolve by first resolving the declaring class and then looking up the simple
    // name in its inner-classes scope; top-level classes go through the package fragment of the
    // parent name. Returns null when a step finds nothing or the classifier found is not a class.
    public fun resolveClass(reflected: ReflectJavaClass): ClassDescriptor? {
        val classId = reflected.fqName
        val jClass = reflected.element
        val declaringClass = jClass.declaringClass
        val outer = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
        if (outer != null) {
            val outerClass = resolveClass(outer)
            val scope = if (outerClass != null) outerClass.getUnsubstitutedInnerClassesScope() else null
            val classifier = if (scope != null) scope.getContributedClassifier(Name.identifier(jClass.simpleName), NoLookupLocation.FROM_JAVA_LOADER) else null
            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else {
            // Only the first fragment for the parent package is searched.
            val part = (state as LazyJavaPackageFragmentProvider).getPackageFragments(classId.parent()).firstOrNull() as LazyJavaPackageFragment?
            if (part != null) {
                val resolver = ReflectInternals.javaScope(part.memberScope)
                return ReflectInternals.findClass(resolver, reflected)
            }
        }
        return null
    }
}
