package unnamed

import android.content.ClipDescription
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import `j$`.util.Optional
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Stack

class ManagedHolder : DescriptorCopyBuilder, InstallDiagnostics, ScrollConnection, NeighborProvider, HolderMarker, ValueTransform, RoleMarker {
    public val mode: Int
    public var state: Any? = null
    constructor(mode: Int, value: Any?) {
        this.mode = mode
        this.state = value
    }
    public constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) {
        this.mode = 4
        this.state = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(uri, description, linkUri)
        } else {
            BaseContentInfo(uri, description, linkUri, 6)
        }
    }
    public constructor(marker: Char, mode: Int) {
        this.mode = mode
        this.state = null
    }
    public constructor(mode: Int, marker: Byte) {
        this.mode = mode
        when (mode) {
            13 -> {
                val store = ManagedValuesStore()
                this.state = store
                if (!store.isReleased) {
                    if (store.isEntered) {
                        CompositionErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.prepareEnter()
                    store.isEntered = true
                }
            }
            17 -> this.state = HashMap<Any?, Any?>()
            21 -> this.state = if (Build.VERSION.SDK_INT >= 28) PieCompat(3) else LegacyCompat(2)
            22 -> this.state = LongMap(null)
            25 -> this.state = Stack<Any?>()
            26 -> this.state = LinkedHashSet<Any?>()
            27 -> this.state = Region()
            else -> this.state = null
        }
    }
    public constructor(size: Int) {
        this.mode = 16
        this.state = IntArrays.wrap(IntArray(size))
    }

    public fun runAndWatch(scope: WatchScope, block: ValueProducer): Any? {
        if ((state as WatchManager?) == null) {
            StateErrors.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = state as WatchManager
        if (manager is SingleChannelManager) {
            val channel = manager.channel
            if (channel != null && !channel.equals(scope)) {
                val promoted = MultiChannelManager()
                val current = manager.channel
                if (current == null) {
                    StateErrors.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val tracked = manager.trackedScopes
                val subscriptions = promoted.subscriptions
                if (tracked == null) {
                    subscriptions.add(ChannelSubscription(manager.trackedScope, current))
                } else {
                    val elements = tracked.elements
                    val metadata = tracked.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var group = metadata[i]
                            // skip metadata groups that hold no occupied slot
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((group and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + slot]
                                        subscriptions.add(ChannelSubscription(element, current))
                                    }
                                    group = group shr 8
                                }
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
        val active = state as WatchManager
        val readObserver = active.readObserverFor(scope)
        val snapshot = Snapshots.current().takeNested(readObserver)
        active.beginRun(scope)
        val result = try {
            val previous = snapshot.enter()
            try {
                block.produce()
            } finally {
                SnapshotFrame.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
        active.commit()
        return result
    }

    public fun schedulePrefetch(line: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val host = state as PrefetchHost
        val snapshot = SnapshotAccess.currentOrNull()
        val readObserver = if (snapshot != null) snapshot.readObserver() else null
        val previous = SnapshotAccess.enterNonObservable(snapshot)
        try {
            val info = if (host.isFrozen) host.frozenInfo else host.infoState.value as LineLayoutInfo?
            if (info != null) {
                val pending = IntBox()
                pending.value = 1
                val items = info.lineItems.itemsAt(line) as List<*>
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as ValuePair
                    val scheduler = host.scheduler
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as ConstraintsValue).packed
                    handles.add(scheduler.schedule(itemIndex, constraints, false, PrefetchCallback(null, pending, items, line, info)))
                }
            }
        } finally {
            SnapshotAccess.restoreNonObservable(snapshot, previous, readObserver)
        }
        return handles
    }

    override fun withKey(key: BuilderKey): DescriptorCopyBuilder {
        return this
    }

    override fun withDefaults(): DescriptorCopyBuilder {
        return this
    }

    override fun build(): BuiltDescriptor {
        return state as DescriptorImpl
    }

    override fun withItems(list: List<Any?>): DescriptorCopyBuilder {
        return this
    }

    override fun withEmpty(): DescriptorCopyBuilder {
        return this
    }

    override fun withSource(type: TypeRef): DescriptorCopyBuilder {
        return this
    }

    override fun withDefaultSpec(): DescriptorCopyBuilder {
        return this
    }

    override fun withLayout(layout: LayoutRef): DescriptorCopyBuilder {
        return this
    }

    override fun withFlag(flag: Int): DescriptorCopyBuilder {
        if (flag == 0) throw NullPointerException()
        return this
    }

    override fun withTarget(target: TargetRef): DescriptorCopyBuilder {
        return this
    }

    override fun withName(name: NameRef): DescriptorCopyBuilder {
        return this
    }

    override fun withReset(): DescriptorCopyBuilder {
        return this
    }

    override fun withKind(kind: Int): DescriptorCopyBuilder {
        if (kind == 0) throw NullPointerException()
        return this
    }

    override fun withPrimary(): DescriptorCopyBuilder {
        return this
    }

    override fun withSecondary(): DescriptorCopyBuilder {
        return this
    }

    override fun withCallback(callback: CallbackRef): DescriptorCopyBuilder {
        return this
    }

    override fun withSnapshot(): DescriptorCopyBuilder {
        return this
    }

    override fun toString(): String {
        if (mode != 9) {
            return super.toString()
        }

        val part = state as PackagePart
        return "$part: ${(DelegateAccess.getValue(part.classesDelegate, PackagePart.delegatedProperties[0]) as Map<*, *>).keys}"
    }

    override fun collectChildren(node: Any?): Iterable<Any?> {
        val mapper = state as ClassMapper
        val supertypes = (node as ClassRef).typeConstructor().supertypes() as Collection<*>
        val result = ArrayList<Any?>()
        for (type in supertypes) {
            val descriptor = (type as TypeRef).constructorRef().descriptor()
            var mapped: MappedClass? = null
            val original = if (descriptor != null) descriptor.original() else null
            val classRef = if (original is ClassRef) original else null
            if (classRef != null) {
                mapped = mapper.map(classRef)
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun consumeFling(source: Int, available: Long): Long {
        var consumed = 0L
        when (mode) {
            1 -> {
                val behavior = state as CollapsingScrollBehavior
                val barState = behavior.barState
                if (behavior.canScroll.invoke() as Boolean) {
                    val availableBits = (0xffffffffL and available).toInt()
                    if (!(Float.fromBits(availableBits) > 0.0f)) {
                        val before = barState.heightOffset.read()
                        val current = barState.heightOffset.read()
                        barState.updateHeightOffset(Float.fromBits(availableBits) + current)
                        if (before != barState.heightOffset.read()) {
                            consumed = OffsetMath.copy(0.0f, 2, available)
                        }
                    }
                }
                return consumed
            }
            else -> return 0L
        }
    }

    public fun setRegion(bounds: IntBounds) {
        (state as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun onResult(i: Int, data: Any?) {
        val result = when (i) {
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
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
        (state as ProfileInstallReceiver).setResultCode(i)
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override suspend fun zeroVelocity(available: Long): VelocityValue {
        return when (mode) {
            1 -> VelocityValue(0L)
            else -> VelocityValue(0L)
        }
    }

    override fun transform(value: Any?): Any? {
        return Optional.ofNullable((state as ValueTransform).transform(value))
    }

    public suspend fun collectFlow(collector: FlowSink) {
        (state as SharedSource).collect(collector)
    }

    @Synchronized
    public fun unregister(entry: RegisteredEntry) {
        (state as LinkedHashSet<Any?>).remove(entry)
    }

    public fun pushRope(piece: ByteChunk) {
        if (piece.isBalanced()) {
            val size = piece.size()
            val lengths = RopeChunk.minLengthByDepth
            var depth = Arrays.binarySearch(lengths, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val upperLimit = lengths[depth + 1]

            val stack = state as Stack<ByteChunk>
            if (!stack.isEmpty() && stack.peek().size() < upperLimit) {
                val lowerLimit = lengths[depth]
                var merged: ByteChunk = stack.pop()

                while (!stack.isEmpty() && stack.peek().size() < lowerLimit) {
                    val left = stack.pop()
                    merged = RopeChunk(left, merged)
                }

                var rope = RopeChunk(merged, piece)
                // keep merging while the stack top is shorter than the next depth bin
                while (!stack.isEmpty()) {
                    val bins = RopeChunk.minLengthByDepth
                    var bin = Arrays.binarySearch(bins, rope.totalLength)
                    if (bin < 0) {
                        bin++
                        bin = -bin - 1
                    }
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
        val typeName = piece.javaClass.toString()
        Failures.illegalArgument(TextJoin.joinInto(StringBuilder(typeName.length + 49), "Has a new type of ByteString been created? Found ", typeName))
    }

    override suspend fun flingSuspend(consumed: Long, available: Long): VelocityValue {
        when (mode) {
            1 -> {
                val behavior = state as CollapsingScrollBehavior
                val barState = behavior.barState
                if (VelocityValue.y(available) > 0.0f) {
                    barState.contentOffset.write(0.0f)
                }
                val superConsumed = VelocityValue(0L).packed
                val remaining = BarSettling.settle(barState, VelocityValue.y(available), behavior.flingSpec, behavior.snapSpec) as VelocityValue
                return VelocityValue(VelocityValue.plus(superConsumed, remaining.packed))
            }
            else -> {
                if (VelocityValue.y(available) > 0.0f) {
                    (state as PinnedScrollBehavior).barState.contentOffset.write(0.0f)
                }
                return VelocityValue(0L)
            }
        }
    }

    override fun applyScrollDelta(source: Int, consumed: Long, available: Long): Long {
        var result = 0L
        when (mode) {
            1 -> {
                val behavior = state as CollapsingScrollBehavior
                val barState = behavior.barState
                if (behavior.canScroll.invoke() as Boolean) {
                    val offset = barState.contentOffset.read()
                    val consumedBits = (consumed and 0xffffffffL).toInt()
                    barState.contentOffset.write(Float.fromBits(consumedBits) + offset)
                    val availableBits = (available and 0xffffffffL).toInt()
                    if (!(Float.fromBits(availableBits) < 0.0f) && !(Float.fromBits(consumedBits) < 0.0f)) {
                        if (Float.fromBits(availableBits) > 0.0f) {
                            val before = barState.heightOffset.read()
                            val current = barState.heightOffset.read()
                            barState.updateHeightOffset(Float.fromBits(availableBits) + current)
                            val delta = barState.heightOffset.read() - before
                            // packed offset with x = 0 and y = delta
                            result = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                        }
                    } else {
                        val before = barState.heightOffset.read()
                        val current = barState.heightOffset.read()
                        barState.updateHeightOffset(Float.fromBits(consumedBits) + current)
                        val delta = barState.heightOffset.read() - before
                        result = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
                    }
                }
                return result
            }
            else -> {
                val behavior = state as PinnedScrollBehavior
                if (behavior.canScroll.invoke() as Boolean) {
                    val barState = behavior.barState
                    val offset = barState.contentOffset.read()
                    barState.contentOffset.write(Float.fromBits((consumed and 0xffffffffL).toInt()) + offset)
                }
                return 0L
            }
        }
    }

    public fun stopTransport() {
        (state as TransportHolder).transport.stop()
    }

    public fun measureLayout(key: PointerInputBatch, constraints: PositionMapper): EventHolder {
        val previous = state as LongMap
        val pointers = key.pointers as List<*>
        val changes = LongMap(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val sample = pointers[i] as PointerSample
            val id = sample.id
            val record = previous.get(id) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (record == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = record.uptime
                previousDown = record.down
                previousPosition = constraints.toLocal(record.screenPosition)
            }
            val changeId = sample.id
            changes.put(
                changeId,
                PointerChange(changeId, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime, previousPosition, previousDown, sample.type, sample.issuesEnterExit, sample.historical, sample.scrollDelta, sample.originalPosition, sample.classification)
            )

            val down = sample.down
            if (down) {
                previous.put(id, PointerRecord(sample.uptime, sample.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return EventHolder(26, changes, key, false)
    }

    public fun resolveClass(reflected: ReflectedClass): ClassRef? {
        val classId = reflected.classId()
        val jClass = reflected.jClass
        val declaringClass = jClass.declaringClass
        val outer = if (declaringClass != null) ReflectedClass(declaringClass) else null
        if (outer != null) {
            val outerClass = resolveClass(outer)
            val scope = if (outerClass != null) outerClass.memberScope() else null
            val classifier = if (scope != null) scope.classifierFor(NameRef.identifier(jClass.simpleName), 19) else null
            if (classifier is ClassRef) {
                return classifier
            }
        } else {
            val part = CollectionHelpers.firstOrNull(ListHelpers.listOfNullable((state as PackagePartLookup).partsFor(classId.packageName()))) as PackagePart?
            if (part != null) {
                val resolver = part.contents.resolver
                return resolver.findClass(NameRef.identifier(jClass.simpleName), reflected)
            }
        }
        return null
    }
}
