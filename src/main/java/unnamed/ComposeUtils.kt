package unnamed

import android.graphics.PointF
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import off.kys.backtalk.R

abstract class ComposeUtils {
    @JvmField
    val kind: Int = 4

    /**
     * kind is fixed at 4, so this always returns describe().
     */
    override fun toString(): String {
        return when (kind) {
            4 -> describe()
            else -> super.toString()
        }
    }

    abstract fun describe(): String

    companion object {
        @JvmStatic
        fun checkNotNull(value: Any?, paramName: String?) {
            if (value == null) {
                throw NullPointerException(paramName)
            }
        }

        @JvmStatic
        fun isSubtypeWithin(
            type: ls1,
            constructor: p84?,
            visited: Set<i94>?,
        ): Boolean {
            // A direct constructor match wins before any arguments are inspected.
            if (lh1.i(type.r0(), constructor)) {
                return true
            }

            val classifier = type.r0().d()
            val typeParams = (classifier as? x00)?.m0()
            val typeArgs = b20.U0(type.p0())

            // With no type arguments and no direct match there is nothing further to search.
            if ((typeArgs as Any) is Collection<*> && (typeArgs as Collection<*>).isEmpty()) {
                return false
            }

            val iterator = typeArgs.iterator() as tp0
            while (iterator.j.hasNext()) {
                val indexed = iterator.next() as lc1
                val position = indexed.a
                val m = indexed.b as m94

                val typeParam = if (typeParams != null) b20.s0(position, typeParams) as i94? else null
                // Arguments whose parameter is in visited, or for which m.c() holds, are skipped.
                // This keeps recursion from cycling through parameters already being examined.
                val isStarProjection = (typeParam != null && visited != null && visited.contains(typeParam)) || m.c()

                if (!isStarProjection && isSubtypeWithin(m.b(), constructor, visited)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun createTypeProjection(argument: ls1, defaultVariance: Int, parameter: i94?): n94 {
            // A zero variance is rejected, so a null parameter, compared as 0, never matches and
            // keeps defaultVariance.
            if (defaultVariance == 0) {
                throw NullPointerException()
            }
            // When the parameter already declares the requested variance, 1 is used instead.
            val variance = if ((parameter?.U() ?: 0) == defaultVariance) {
                1
            } else {
                defaultVariance
            }
            return n94(variance, argument)
        }

        @JvmStatic
        fun collectSubtypeBounds(
            type: ls1,
            target: dl3,
            outSubtypeBounds: LinkedHashSet<i94>,
            visited: Set<i94>?,
        ) {
            val classifier = type.r0().d()

            // A type parameter whose constructor differs from target is recorded and not expanded.
            // One that matches target is replaced by its upper bounds.
            if (classifier is i94) {
                if (!lh1.i(type.r0(), target.r0())) {
                    outSubtypeBounds.add(classifier)
                    return
                }
                for (upperBound in classifier.upperBounds) {
                    collectSubtypeBounds(upperBound, target, outSubtypeBounds, visited)
                }
            } else {
                val typeParams = (type.r0().d() as? x00)?.m0()
                val iterator = type.p0().iterator()
                var position = 0

                while (iterator.hasNext()) {
                    val next = position + 1
                    val m = iterator.next() as m94
                    val typeParam = if (typeParams != null) b20.s0(position, typeParams) as i94? else null

                    // An argument is descended only if its parameter is not visited, m.c() is
                    // false, its classifier is not already collected, and its constructor differs
                    // from target. The LinkedHashSet keeps first-seen order and drops duplicates.
                    if ((typeParam == null || visited == null || !visited.contains(typeParam)) && !m.c()
                        && !b20.l0(outSubtypeBounds, m.b().r0().d()) && !lh1.i(m.b().r0(), target.r0())
                    ) {
                        collectSubtypeBounds(m.b(), target, outSubtypeBounds, visited)
                    }
                    position = next
                }
            }
        }

        @JvmStatic
        fun saveableErrorMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun getBuiltInsOf(type: ls1): wr1 {
            return type.r0().l()
        }

        @JvmStatic
        fun findMappedName(type: v41): String? {
            val javaClass = if (wr1.y(type)) findMappedType(type) else null
            if (javaClass == null) return null

            val mappedType = ck0.i(javaClass)
            if (mappedType is k03) {
                wr1.y(mappedType)
                val mutableClassifier = ck0.b(ck0.i(mappedType), g7.K)
                if (mutableClassifier != null) {
                    val mappedClass = eu.a.get(ck0.g(mutableClassifier)) as cg2?
                    if (mappedClass != null) {
                        return mappedClass.b()
                    }
                }
            } else if (mappedType is al3) {
                val key = c51.n(mappedType)
                val mappedClass = if (key == null) null else ro3.i.get(key) as cg2?
                if (mappedClass != null) {
                    return mappedClass.b()
                }
            }
            return null
        }

        @JvmStatic
        fun findOffsetIndex(layoutResult: sd2, offset: Long, slop: uf4?): Int {
            // Unpacked with the packOffset layout: the low half is y and the high half is x.
            val posY = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
            val posX = Float.fromBits((offset shr 32).toInt())
            val offsetSlop = slop?.f() ?: 0.0f
            val lineIndex = layoutResult.e(posY)

            // The point must lie within the line's top..bottom band and within 0..d horizontally.
            // Each edge is widened by the slop, which is 0 when slop is null. Outside, the result
            // is -1.
            if (posY < layoutResult.f(lineIndex) - offsetSlop || posY > layoutResult.b(lineIndex) + offsetSlop || posX < -offsetSlop || posX > layoutResult.d + offsetSlop) {
                return -1
            }
            return lineIndex
        }

        @JvmStatic
        fun getMainAxisSize(state: uq2): Int {
            val sizeLong = state.g()
            // Vertical reads the low 32 bits and any other orientation reads the high 32 bits of
            // the packed size.
            val size = if (state.e == qo2.Vertical) {
                sizeLong and 0xFFFFFFFFL
            } else {
                sizeLong shr 32
            }
            return size.toInt()
        }

        @JvmStatic
        fun findMappedType(type: tv): tv? {
            if (ro3.j.contains(type.name) || eu.d.contains(ck0.i(type).name)) {
                if (type is k03 || type is i03) {
                    return ck0.b(type, m63.F)
                }
                if (type is al3) {
                    return ck0.b(type, m63.G)
                }
            }
            return null
        }

        @JvmStatic
        fun findFallbackType(type: tv): tv? {
            val mapped = findMappedType(type)
            if (mapped != null) {
                return mapped
            }

            if (ro3.e.contains(type.name)) {
                return ck0.b(type, m63.H)
            }

            return null
        }

        @JvmStatic
        fun computeLineOffset(textLayoutCache: iz1, selectable: s53, currentLine: Int): Long {
            val lineLayouts = is3.l
            val layout = textLayoutCache.d()
            val multiParagraph = if (layout != null) layout.a.b else null
            val coordinates = textLayoutCache.c()

            if (multiParagraph == null || coordinates == null) {
                return d24.b
            }

            return multiParagraph.h(selectable.i(coordinates.v(0L)), currentLine, lineLayouts)
        }

        @JvmStatic
        fun findFirstUpperBound(typeParam: i94): ls1 {
            // The first bound whose classifier is an hc2 with c0() other than 2 or 5 is preferred.
            // Otherwise the fallback is taken over all bounds.
            for (upperBound in typeParam.upperBounds) {
                val classifier = upperBound.r0().d()
                if (classifier is hc2 && classifier.c0() != 2 && classifier.c0() != 5) {
                    return upperBound
                }
            }

            return b20.p0(typeParam.upperBounds) as ls1
        }

        @JvmStatic
        fun findCorrespondingSupertype(
            subclass: hc2,
            supertype: tv,
        ): Boolean {
            val supertypeForMatch = (supertype.o_2() as hc2).M()
            var candidate: hc2? = ak0.j(subclass)

            while (candidate != null) {
                if (candidate !is tv1) {
                    val subtype = candidate.M()
                        ?: throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure", "findCorrespondingSupertype"))
                    // Each queue entry holds a type and the entry it was reached from, so the path
                    // back to subtype can be replayed.
                    val queue = ArrayDeque<gs3>()
                    var found: kc4? = null
                    queue.add(gs3(subtype, null))
                    val typeConstructorOfSupertype = supertypeForMatch.r0()

                    // Breadth-first walk over the supertypes until the wanted constructor is reached
                    while (!queue.isEmpty()) {
                        val currentStep = queue.poll()
                        var substituted = currentStep.a
                        val constructor = substituted.r0()
                        if (constructor == null) {
                            h51.a(3)
                            throw NullPointerException()
                        }
                        if (typeConstructorOfSupertype == null) {
                            h51.a(4)
                            throw NullPointerException()
                        }

                        if (constructor != typeConstructorOfSupertype) {
                            for (supertypeRoot in constructor.e()) {
                                queue.add(gs3(Objects.requireNonNull(supertypeRoot), currentStep))
                            }
                            continue
                        }

                        // The result is nullable if the matched type or any type on the path back
                        // to subtype is nullable.
                        var markedNullable = substituted.s0()
                        var parentStep = currentStep.b

                        // Walks from the match back toward subtype, applying each parent's
                        // arguments to the type found so far.
                        while (parentStep != null) {
                            val parentType = parentStep.a
                            val arguments = parentType.p0()
                            val substitutionFactory = r84.b

                            // When every argument has a() == 1, the substitution is applied
                            // directly. Otherwise it first passes through fy.I and the result is
                            // taken from sm4.f.
                            if (arguments.all { it.a() == 1 }) {
                                val typeSubstitution = substitutionFactory.g(parentType.r0(), parentType.p0())
                                substituted = u94(typeSubstitution).f(1, substituted)
                            } else {
                                val typeSubstitution = fy.I(substitutionFactory.g(parentType.r0(), parentType.p0()))
                                substituted = sm4.f(u94(typeSubstitution).f(1, substituted)).b as ls1
                            }

                            markedNullable = markedNullable || parentType.s0()
                            parentStep = parentStep.b
                        }

                        val substitutedConstructor = substituted.r0()
                        if (substitutedConstructor == null) {
                            h51.a(3)
                            throw NullPointerException()
                        }

                        // Substitution must not change the constructor. A mismatch is an internal
                        // error, not a false result.
                        if (substitutedConstructor != typeConstructorOfSupertype) {
                            throw AssertionError("Type constructors should be equals!\nsubstitutedSuperType: " + y11.x(substitutedConstructor) + ", \n\nsupertype: " + y11.x(typeConstructorOfSupertype) + " \n" + (substitutedConstructor == typeConstructorOfSupertype))
                        }

                        found = w94.h(substituted, markedNullable)
                        break
                    }

                    // The first candidate in the ak0.j chain that reaches the supertype decides
                    // the result. Candidates of type tv1 are skipped.
                    if (found != null) {
                        return !wr1.y(candidate)
                    }
                }
                candidate = ak0.j(candidate)
            }

            return false
        }

        @JvmStatic
        fun isSubtypeOfBound(
            typeParameter: i94,
            constructor: p84?,
            visited: Set<i94>?,
        ): Boolean {
            for (bound in typeParameter.upperBounds) {
                if (isSubtypeWithin(bound, typeParameter.M().r0(), visited)) {
                    // A null constructor accepts the first bound that passes isSubtypeWithin.
                    if (constructor == null || lh1.i(bound.r0(), constructor)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Zero counts as non-negative and selects yp0.k.
         */
        @JvmStatic
        fun infinityFor(start: Long): Long = if (start < 0L) yp0.l else yp0.k

        @JvmStatic
        fun invertMatrix(matrixArray: FloatArray, dstArray: FloatArray): Boolean {
            // A short array on either side returns false and leaves dstArray untouched.
            if (matrixArray.size < 16 || dstArray.size < 16) return false

            // Every element is read into a local before any element of dstArray is written, so the
            // same array may be passed as both source and destination.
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

            // b00..b11 are the 2x2 minors of rows 0-1 (b00..b05) and rows 2-3 (b06..b11). Both the
            // determinant and every cofactor below are built from them.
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
            // Laplace expansion over the row pairs: b00*b11 - b01*b10 + b02*b09 + b03*b08 -
            // b04*b07 + b05*b06.
            val determinant = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)

            // Only an exact zero counts as singular. A nearly singular matrix still inverts, with
            // very large entries. On zero, dstArray keeps its previous contents.
            if (determinant != 0f) {
                val invDet = 1f / determinant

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

        @JvmStatic
        fun isPunctuation(value: Int): Boolean {
            // Character punctuation categories (connector, dash, end, final quote, initial quote, other, start)
            val type = Character.getType(value)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isWhitespaceOrNbsp(value: Int): Boolean {
            // 160 is U+00A0 NO-BREAK SPACE, which Character.isWhitespace does not count.
            return Character.isWhitespace(value) || value == 160
        }

        @JvmStatic
        fun isBreakingSpace(value: Int): Boolean {
            if (!isWhitespaceOrNbsp(value)) return false

            // Excludes paragraph and line separators and the line feed
            val type = Character.getType(value)
            // Tab and carriage return still pass, since only the line feed is excluded by value.
            return type != 14 && type != 13 && value != 10
        }

        @JvmStatic
        fun newRememberedState(scope: e41): th3 {
            val state = th3()
            state.k = j11.r(state, state, scope)
            return state
        }

        @JvmStatic
        fun scaleSize(scaleFactor: Float, size: Long): Long {
            // A NaN factor or one of 1 or more leaves size unchanged, so only factors below 1
            // scale it.
            return if (scaleFactor.isNaN() || scaleFactor >= 1f) size else h20.b(h20.d(size) * scaleFactor, size)
        }

        @JvmStatic
        fun computeOffset(change: vc1, orientation: qo2?, axis: uc1, includeConsumed: Boolean): Long {
            var offset = change.g
            if (orientation != null) {
                // axis.a 1 takes the high-half component and 2 takes the low half. Any other value
                // leaves the offset whole, even when an orientation is given.
                val v = when (axis.a) {
                    1 -> Float.fromBits((offset shr 32).toInt())
                    2 -> Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                    else -> null
                }
                if (v != null) {
                    // The chosen component goes into the high half for Horizontal and into the low
                    // half otherwise. The other half is set to 0f.
                    offset = if (orientation == qo2.Horizontal) {
                        (v.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (v.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
            }
            val delta = sk2.e(computeOffsetValue(change, orientation, axis), offset)
            // When includeConsumed is false and change.i is set, the result is 0, even though the
            // delta was already computed.
            return if (!includeConsumed && change.i) 0L else delta
        }

        @JvmStatic
        fun computeOffsetValue(change: vc1, orientation: qo2?, axis: uc1): Long {
            // With no orientation the position is returned unprojected. Otherwise the projection
            // follows the same axis and orientation rules as computeOffset.
            if (orientation == null) return change.c
            return when (axis.a) {
                1 -> {
                    val x = Float.fromBits((change.c shr 32).toInt())
                    if (orientation == qo2.Horizontal) {
                        (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (x.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
                2 -> {
                    val y = Float.fromBits((change.c and 0xFFFFFFFFL).toInt())
                    if (orientation == qo2.Horizontal) {
                        (y.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
                    } else {
                        (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                    }
                }
                else -> change.c
            }
        }

        @JvmStatic
        fun rememberArrayCached(
            inputs: Array<Any?>,
            call: p31,
            composer: n51,
            changed: Int,
        ): Any? {
            // The copy keeps later writes to the caller's array from changing the keys stored for
            // comparison. The shift moves call's slot (bits 4-6) to bits 10-12, the fourth
            // parameter of rememberKeyed, and 0x180 sets both low bits of the key slot for the
            // null key.
            return rememberKeyed(
                inputs.copyOf(),
                if0.q,
                null,
                call,
                composer,
                (changed shl 6 and 0x1c00) or 0x180,
                0,
            )
        }

        @JvmStatic
        fun rememberWithKeys(
            keys: Array<Any?>,
            keyStrategy: bd3,
            call: p31,
            composer: n51,
            changed: Int,
        ): Any? {
            // call is the third parameter here, so its slot (bits 7-9) shifts by 3 to reach bits
            // 10-12.
            return rememberKeyed(
                keys.copyOf(),
                keyStrategy,
                null,
                call,
                composer,
                0x180 or (changed shl 3 and 0x1c00),
                0,
            )
        }

        @JvmStatic
        fun FormatButton(label: String, onClick: p31, composer: n51, changed: Int) {
            composer.Z(1902389021)
            // Each parameter owns a three-bit slot in dirty. label uses bits 1-3 (4 or 2) and
            // onClick uses bits 4-6 (32 or 16).
            val dirty = (if (composer.f(label)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
            // (dirty and 0x13) equals 18 only when bit 0 is clear and both slots hold their lower
            // state (2 + 16). Only then does the else branch run.
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                // dirty shr 3 moves onClick's slot into bits 1-3, the first-parameter slot of
                // nw0.a. For example, 32 becomes 4.
                nw0.a(onClick, null, false, null, null, zm2.K(1308221755, kt0(label, 1, 0.toByte()), composer), composer,
                    (dirty shr 3 and 0xe) or 0x180000, 62)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = lt0(changed, 1, onClick, label)
            }
        }

        @JvmStatic
        fun rememberKeyed(
            inputs: Array<Any?>,
            saver: bd3,
            key: String?,
            init: p31,
            composer: n51,
            changed: Int,
            defaults: Int,
        ): Any? {
            // Bit 2 of defaults replaces the saver with if0.q, and bit 4 drops the supplied key.
            val resolvedSaver = if ((defaults and 2) != 0) if0.q else saver
            var value: Any? = null
            var requestedKey = if ((defaults and 4) != 0) null else key
            val compoundKey = composer.T
            // An empty or null key falls back to the compound key in base 36. For example, 1295
            // becomes "zz".
            if (requestedKey == null || requestedKey.length == 0) {
                requestedKey = compoundKey.toString(36)
            }
            val storageKey: String = requestedKey
            val registry = composer.j(nc3.a) as lc3?
            var holder = composer.L()
            val empty = d60.a
            if (holder === empty) {
                val saved = registry?.f(storageKey)
                val restored = if (saved != null) resolvedSaver.a(saved) else null
                val initial = restored ?: init.a()
                val created = ic3(resolvedSaver, registry, storageKey, initial, inputs)
                composer.i0(created)
                holder = created
            }
            val entry = holder as ic3
            // The stored value is reused only while the stored inputs match element by element.
            // Any difference, including length, runs init again.
            if (Arrays.equals(inputs, entry.m)) {
                value = entry.l
            }
            // A stored null is treated like a miss, so init runs on every pass while the value is
            // null.
            if (value == null) {
                value = init.a()
            }
            // Saver slot rule: slot value 16 consults nothing, 32 always invalidates, and 0 (0 xor
            // 48 = 48 > 32) asks composer.h about the saver.
            val invalid = composer.h(entry) or (((changed and 0x70 xor 0x30) > 32 && composer.h(resolvedSaver)) || (changed and 0x30) == 32) or
                composer.h(registry) or composer.f(storageKey) or composer.h(value) or composer.h(inputs)
            var effect = composer.L()
            val result: Any?
            if (!invalid && effect !== empty) {
                result = value
            } else {
                result = value
                val update = ke1(entry, resolvedSaver, registry, storageKey, result, inputs, 1)
                composer.i0(update)
                effect = update
            }
            na4.q(effect as p31, composer)
            return result
        }

        @JvmStatic
        fun FormatToolbar(changed: Int, onSelectionFormat: e41, composer: n51, modifier: bc2) {
            var currentModifier = modifier
            composer.Z(921672166)
            val dirty = changed or 0x30
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val companion = yb2.a
                val rowModifier = kh1.M(na4.Y(tl3.c(companion, 1.0f), 8.0f, 0.0f, 2), kh1.K(composer), false)
                val verticalAlignment = k43.t
                val measurePolicy = mb3.a(gk.a, verticalAlignment, composer, 48)
                val compoundKey = composer.T
                // Folds the 64-bit key into 32 bits. For example, 0x1_0000_0002 gives 1 xor 2 = 3.
                val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                val locals = composer.l()
                val materialized = c20.T(composer, rowModifier)
                val factory = v50.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                c71.U(v50.f, composer, measurePolicy)
                c71.U(v50.e, composer, locals)
                c71.U(v50.g, composer, keyHash)
                c71.T(v50.h, composer)
                c71.U(v50.d, composer, materialized)

                val empty = d60.a

                val formatBoldStr = e01.L(R.string.chat_input_format_bold, composer)
                var boldLambda = composer.L()
                if (boldLambda === empty) {
                    boldLambda = q11(0, onSelectionFormat)
                    composer.i0(boldLambda)
                }
                FormatButton(formatBoldStr, boldLambda as p31, composer, 0)

                val formatItalicStr = e01.L(R.string.chat_input_format_italic, composer)
                var italicLambda = composer.L()
                if (italicLambda === empty) {
                    italicLambda = q11(1, onSelectionFormat)
                    composer.i0(italicLambda)
                }
                FormatButton(formatItalicStr, italicLambda as p31, composer, 0)

                val formatUnderlineStr = e01.L(R.string.chat_input_format_underline, composer)
                var underlineLambda = composer.L()
                if (underlineLambda === empty) {
                    underlineLambda = q11(2, onSelectionFormat)
                    composer.i0(underlineLambda)
                }
                FormatButton(formatUnderlineStr, underlineLambda as p31, composer, 0)

                val formatStrikeStr = e01.L(R.string.chat_input_format_strikethrough, composer)
                var strikeLambda = composer.L()
                if (strikeLambda === empty) {
                    strikeLambda = q11(3, onSelectionFormat)
                    composer.i0(strikeLambda)
                }
                FormatButton(formatStrikeStr, strikeLambda as p31, composer, 0)

                val formatMonoStr = e01.L(R.string.chat_input_format_monospace, composer)
                var monoLambda = composer.L()
                if (monoLambda === empty) {
                    monoLambda = q11(4, onSelectionFormat)
                    composer.i0(monoLambda)
                }
                FormatButton(formatMonoStr, monoLambda as p31, composer, 0)

                composer.p(true)
                currentModifier = companion
            } else {
                composer.R()
            }
            val endRestartGroup = composer.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = z90(changed, 7, onSelectionFormat, currentModifier)
            }
        }

        @JvmStatic
        fun replaceAnnotations(type: ls1, annotations: vf): ls1 {
            // The same instance is returned when neither side has annotations.
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.u0().x0(c51.N(type.q0(), annotations))
        }

        @JvmStatic
        fun ProvideSaveableRegistry(content: o40, composer: n51, changed: Int) {
            composer.Z(-709502251)
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                val registryLocal = nc3.a
                val parentRegistry = composer.j(registryLocal) as lc3?
                val holder = c51.L(composer)
                val inputs = arrayOf<Any?>(parentRegistry)
                val save = d50(29)
                val restore = p(25, parentRegistry, holder)
                val saver = cd3(save, restore)
                val invalid = composer.h(parentRegistry) or composer.h(holder)
                var init = composer.L()
                if (invalid || init === d60.a) {
                    init = r2(19, parentRegistry, holder)
                    composer.i0(init)
                }
                val registry = rememberWithKeys(inputs, saver, init as p31, composer, 0) as py1
                dl4.d(registryLocal.a(registry), zm2.K(-412824043, z90(12, content, registry), composer), composer, 56)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = qy1(content, changed)
            }
        }

        @JvmStatic
        fun getAbbreviatedType(type: ls1): kc4? {
            val unwrapped = type.u0()
            val abbreviation: kc4
            if (unwrapped is cx0) {
                var expandedType = unwrapped.j
                // Each type whose constructor has parameters and a classifier is rebuilt with one
                // pp3 argument per parameter. The expanded and abbreviated sides are handled
                // independently.
                if (!expandedType.r0().b().isEmpty() && expandedType.r0().d() != null) {
                    val parameters = expandedType.r0().b()
                    val arguments = ArrayList<Any>(c20.n(parameters, 10))
                    for (param in parameters) {
                        arguments.add(pp3(param))
                    }
                    expandedType = x01.S(expandedType, arguments, null, 2)
                }

                var abbreviatedType = unwrapped.k
                if (!abbreviatedType.r0().b().isEmpty() && abbreviatedType.r0().d() != null) {
                    val parameters = abbreviatedType.r0().b()
                    val arguments = ArrayList<Any>(c20.n(parameters, 10))
                    for (param in parameters) {
                        arguments.add(pp3(param))
                    }
                    abbreviatedType = x01.S(abbreviatedType, arguments, null, 2)
                }

                abbreviation = y11.z(expandedType, abbreviatedType)
            } else {
                if (unwrapped !is dl3) {
                    y21.d()
                    return null
                }

                var simpleType: kc4 = unwrapped
                if (!simpleType.r0().b().isEmpty() && simpleType.r0().d() != null) {
                    val parameters = simpleType.r0().b()
                    val arguments = ArrayList<Any>(c20.n(parameters, 10))
                    for (param in parameters) {
                        arguments.add(pp3(param))
                    }
                    simpleType = x01.S(unwrapped, arguments, null, 2)
                }
                abbreviation = simpleType
            }

            return y11.J(abbreviation, unwrapped)
        }

        @JvmStatic
        fun ConversationDialogs(firstVisible: lf2, secondVisible: lf2, cf: cf0, q: q44, onAction: a41, composer: n51, changed: Int) {
            composer.Z(1313415945)
            val dirty = changed or (if (composer.f(cf)) 256 else 128) or (if (composer.h(q)) 2048 else 1024) or
                (if (composer.h(onAction)) 16384 else 8192)
            // 9362 = 2 + 16 + 128 + 1024 + 8192 covers five slots. The first two come only from
            // changed, because nothing here probes them.
            if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                val showFirst = firstVisible.value as Boolean
                val empty = d60.a
                if (showFirst) {
                    composer.X(822662766)
                    var onDismiss = composer.L()
                    if (onDismiss === empty) {
                        onDismiss = fc(firstVisible, 14)
                        composer.i0(onDismiss)
                    }
                    pd0.a(onDismiss as p31, zm2.K(2097016758, cm(firstVisible, secondVisible, 1), composer), null,
                        zm2.K(908224184, x9(firstVisible, 9), composer), null, null, null,
                        zm2.K(-1808275507, qz1(4, cf), composer), composer, 100666416)
                    composer.p(false)
                } else {
                    composer.X(823288377)
                    composer.p(false)
                }
                if (secondVisible.value as Boolean) {
                    composer.X(823424839)
                    var onDismiss = composer.L()
                    if (onDismiss === empty) {
                        onDismiss = fc(secondVisible, 16)
                        composer.i0(onDismiss)
                    }
                    zm2.c(onDismiss as p31, vl0(3), zm2.K(1979342898, r92(q, secondVisible, cf, onAction, 0), composer), composer, 432)
                    composer.p(false)
                } else {
                    composer.X(825533273)
                    composer.p(false)
                }
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = ne1(firstVisible, secondVisible, cf, q, onAction, changed, 3)
            }
        }

        @JvmStatic
        fun createInvariantProjection(type: xm, typeParameter: hi1): qv1 {
            return qv1(type, typeParameter, false)
        }

        @JvmStatic
        fun NestedContent(items: List<*>, content: o40, fallback: o40, composer: n51, changed: Int) {
            composer.Z(1115004036)
            if (!items.isEmpty()) {
                composer.Y(-441238046)
                // The copy is drained from the front, so the caller's list is never modified.
                val remaining = ArrayList<Any?>(items)
                if (remaining.isEmpty()) {
                    tb3.i("List is empty.")
                    return
                }
                NestedContentItem(remaining.removeAt(0) as fe3, content, fallback, jk0(1, remaining), composer, 432)
                composer.p(false)
            } else {
                composer.Y(-441237704)
                fallback.p(composer, 6)
                composer.p(false)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = y60(items, content, fallback, changed, 1)
            }
        }

        @JvmStatic
        fun runBlockingInterruptible(block: e41): Any? {
            // Clears the calling thread's interrupt flag before the blocking call, so a pending
            // interrupt is consumed here.
            Thread.interrupted()
            val task = oj(block, null, 5)
            return dj0.W(ds0.i, task)
        }

        @JvmStatic
        fun PermissionsRoute(onContinue: p31, composer: n51, changed: Int) {
            composer.Z(1005039354)
            val dirty = (if (composer.h(onContinue)) 4 else 2) or changed
            if (composer.O(dirty and 1, (dirty and 3) != 2)) {
                val owner = n32.a(composer)
                if (owner == null) {
                    at.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val extras = lh1.s(owner)
                val scope = or1.a(composer)
                val viewModel = j61.P(o73.a.b(PermissionsViewModel::class.java), owner.h(), extras, scope) as PermissionsViewModel
                val state = d61.s(viewModel.permissionStates, composer).value as PermissionStates
                val viewModelChanged = composer.h(viewModel)
                var onRefresh = composer.L()
                if (viewModelChanged || onRefresh === d60.a) {
                    val reference = c7(0, viewModel, PermissionsViewModel::class.java, "updatePermissionStates", "updatePermissionStates()V", 0, 4)
                    composer.i0(reference)
                    onRefresh = reference
                }
                // dirty shl 6 moves onContinue's slot from bits 1-3 to bits 7-9, the
                // third-parameter slot of j11.f.
                j11.f(state, onRefresh as so1 as p31, onContinue, composer, dirty shl 6 and 0x380)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = sj(changed, onContinue)
            }
        }

        @JvmStatic
        fun timeMarkDifference(end: Long, start: Long): Long {
            // Signed overflow check: the wrapped result has the opposite sign to end but the same
            // sign as start. Example: end = Long.MAX_VALUE and start = -1 give difference =
            // Long.MIN_VALUE, so the test is negative.
            val difference = end - start
            val nanos = cq0.NANOSECONDS
            // Overflow of the subtraction: split into milliseconds and the nanosecond remainder
            if (((difference xor end) and (difference xor start).inv()) < 0L) {
                val millis = cq0.MILLISECONDS
                if (nanos.compareTo(millis) < 0) {
                    // Dividing each mark by 1_000_000 before subtracting cannot overflow. For end
                    // = Long.MAX_VALUE and start = -1 this gives 9223372036854 ms, and 775807 -
                    // (-1) = 775808 ns for the remainder.
                    val millisPart = end / 1000000L - start / 1000000L
                    val nanosPart = end % 1000000L - start % 1000000L
                    return yp0.e(c20.d0(millisPart, millis), c20.d0(nanosPart, nanos))
                }
                return yp0.g(infinityFor(difference))
            }
            return c20.d0(difference, nanos)
        }

        @JvmStatic
        fun ConfirmDialog(onDismiss: p31, onConfirm: p31, composer: n51, changed: Int) {
            composer.Z(1939382849)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composer.h(onDismiss)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onConfirm)) 32 else 16)
            }
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                if0.a(onDismiss, zm2.K(987493113, sj(onConfirm, 20, 0.toByte()), composer), null,
                    zm2.K(297661623, sj(onDismiss, 21, 0.toByte()), composer), null, lh1.p, lh1.q, null, 0L, 0L, 0L, 0L, null, composer,
                    (dirty and 0xe) or 0x1b0c30, 0, 16276)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = bf(changed, 10, onDismiss, onConfirm)
            }
        }

        @JvmStatic
        fun resumeWithException(exception: Throwable, continuation: ga0) {
            val frame: as1
            // The top bit of m marks a reusable frame. Subtracting Int.MIN_VALUE clears it, so
            // 0x80000001 becomes 1.
            if (continuation is as1 && (continuation.m and Int.MIN_VALUE) != 0) {
                frame = continuation
                frame.m = frame.m - Int.MIN_VALUE
            } else {
                frame = as1(continuation)
            }

            val current = frame.l

            // m is the resume label. 0 is first entry and moves to 1, 1 is the resumed entry, and
            // any other value is rejected.
            when (frame.m) {
                0 -> {
                    c51.R(current)
                    frame.m = 1
                    km0.a.W(frame.j, u3(7, frame, exception, false))
                }
                1 -> {
                    c51.R(current)
                    at.d()
                    return
                }
                else -> {
                    at.o("call to 'resume' before 'invoke' with coroutine")
                    return
                }
            }
        }

        @JvmStatic
        fun NestedContentItem(item: fe3, content: o40, fallback: o40, next: jk0, composer: n51, changed: Int) {
            composer.Z(1467702800)
            var dirty = (if (composer.f(item)) 4 else 2) or changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.h(fallback)) 256 else 128) else dirty) or
                (if (composer.h(next)) 2048 else 1024)
            // 1170 = 2 + 16 + 128 + 1024, so all four slots must be in their lower state with bit
            // 0 clear for the else path to be skipped.
            if ((dirty2 and 0x16db) == 1170 && composer.A()) {
                composer.R()
            } else {
                val keys = arrayOf<Any?>(item, content, fallback, next)
                composer.Y(-568225417)
                var invalid = false
                for (index in 0 until 4) {
                    invalid = invalid or composer.f(keys[index])
                }
                var nextItem = composer.L()
                // The next item is recomputed when any of the four keys reports true, or when the
                // slot is empty.
                if (invalid || nextItem === d60.a) {
                    nextItem = next.a() as fe3?
                    composer.i0(nextItem)
                }
                composer.p(false)
                val following = nextItem as fe3?
                if (following != null) {
                    composer.Y(586454009)
                    val nested = zm2.p(composer, -201295924, dc0(following, content, fallback, next))
                    item.d(zm2.p(composer, 1050024488, m6(1, content, nested)), zm2.p(composer, -666683194, ib(nested, 1)), composer,
                        (dirty2 shl 6 and 0x380) or 0x36)
                    composer.p(false)
                } else {
                    composer.Y(586454584)
                    item.d(zm2.p(composer, 260867377, fe2(0, content)), zm2.p(composer, -393432241, ib(fallback, 2)), composer,
                        (dirty2 shl 6 and 0x380) or 0x36)
                    composer.p(false)
                }
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = ge2(item, content, fallback, next, changed)
            }
        }

        @JvmStatic
        fun getCachedClassifier(type: a4): dk0 {
            val cached = oi1.d.get(type) as dk0?
            if (cached == null) {
                return ek0.f(type)
            }
            return cached
        }

        @JvmStatic
        fun AnimatedScreenContent(navigator: pg2, transition: dd, modifier: bc2, alignment: u5?, contentKey: a41?, content: g41, composer: n51, changed: Int) {
            composer.Z(-2062617034)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(transition)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.g(false)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.h(contentKey)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 1048576 else 524288)
            }
            // 599186 = 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the lower state of all seven
            // slots.
            if ((0x2db6db and dirty) == 599186 && composer.A()) {
                composer.R()
            } else {
                val noInputs = arrayOfNulls<Any>(0)
                val save = i.z
                val restore = m63.s
                val state = rememberKeyed(noInputs, cd3(save, restore), null, x60.G, composer, 3144, 4) as lf2
                navigator.b()
                composer.Y(527504208)
                composer.p(false)
                w62.b(navigator.f.value as ee3, modifier, m1(15, transition, navigator), alignment, null, contentKey,
                    zm2.p(composer, -1148408837, m6(navigator, state, content)), composer,
                    (dirty shr 3 and 0x70) or 0x180008 or (dirty and 0x1c00) or (dirty and 0x70000), 16)
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = gd(navigator, transition, modifier, alignment, contentKey, content, changed)
            }
        }

        @JvmStatic
        fun SlideScreenContent(navigator: pg2, modifier: bc2, orientation: zl3, animationSpec: sw0, alignment: u5?, contentKey: a41?, content: g41, composer: n51, changed: Int) {
            composer.Z(-312399946)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.f(navigator)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.f(orientation)) 256 else 128) else dirty) or 0x6000
            var dirty3 = (if ((changed and 0x70000) == 0) dirty2 or (if (composer.g(false)) 131072 else 65536) else dirty2) or 0x180000
            if ((0x1c00000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.h(content)) 8388608 else 4194304)
            }
            composer.T()
            val resolvedKey: a41?
            val resolvedAlignment: u5?
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
                resolvedAlignment = alignment
                resolvedKey = contentKey
            } else {
                resolvedAlignment = k43.j
                resolvedKey = m63.A
            }
            composer.q()
            val transition = dd(navigator, orientation, animationSpec, 5)
            val shifted = dirty3 shr 3
            AnimatedScreenContent(navigator, transition, modifier, resolvedAlignment, resolvedKey, content, composer,
                (0x70000 and shifted) or ((dirty3 and 0xe) or 8 or (dirty3 shl 3 and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted)) or
                    (shifted and 0x380000))
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = ae(navigator, modifier, orientation, animationSpec, resolvedAlignment, resolvedKey, content, changed)
            }
        }

        @JvmStatic
        fun DefaultSlideScreenContent(navigator: pg2, modifier: bc2, orientation: zl3, animationSpec: sw0, content: g41, composer: n51, changed: Int) {
            composer.Z(-1074102154)
            val dirty = (if ((changed and 0xe) == 0) (if (composer.f(navigator)) 4 else 2) or changed else changed) or 0x65b0
            val resolvedModifier: bc2
            val resolvedOrientation: zl3
            val resolvedSpec: sw0
            val resolvedContent: g41
            if ((0xb6db and dirty) == 9362 && composer.A()) {
                composer.R()
                resolvedModifier = modifier
                resolvedOrientation = orientation
                resolvedSpec = animationSpec
                resolvedContent = content
            } else {
                composer.T()
                val masked: Int
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                    resolvedOrientation = orientation
                    resolvedSpec = animationSpec
                    resolvedContent = content
                    masked = dirty and 0x1c00.inv()
                    resolvedModifier = modifier
                } else {
                    fh4.a
                    val spring = w62.M(0.0f, 400.0f, zf1(4294967297L), 1)
                    val defaultContent = c50.a
                    val companion = yb2.a
                    resolvedOrientation = zl3.Horizontal
                    masked = dirty and 0x1c00.inv()
                    resolvedModifier = companion
                    resolvedContent = defaultContent
                    resolvedSpec = spring
                }
                composer.q()
                SlideScreenContent(navigator, resolvedModifier, resolvedOrientation, resolvedSpec, null, null, resolvedContent, composer,
                    0x31008 or (masked and 0xe) or (masked and 0x70) or (masked and 0x380) or (masked shl 9 and 0x1c00000))
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = ec0(navigator, resolvedModifier, resolvedOrientation, resolvedSpec, resolvedContent, changed)
            }
        }

        @JvmStatic
        fun createWithoutParent(): ks3 {
            return ks3(null)
        }

        @JvmStatic
        fun ChoiceDialog(initial: u24, onDismiss: p31, onSelect: a41, composer: n51, changed: Int) {
            composer.Z(1941113334)
            val dirty = changed or (if (composer.d(initial.ordinal)) 4 else 2) or (if (composer.h(onSelect)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // Seeded from initial only while the slot is empty. A different initial on a later
                // pass does not reset the selection.
                var selection = composer.L()
                if (selection === d60.a) {
                    selection = d61.M(initial)
                    composer.i0(selection)
                }
                val selected = selection as lf2
                if0.a(onDismiss, zm2.K(-431923650, bm(onSelect, selected, 5), composer), null,
                    zm2.K(216669120, ow3(1, onDismiss), composer), nw0.B, nw0.C,
                    zm2.K(-957925373, x9(selected, 16), composer), null, 0L, 0L, 0L, 0L, null, composer, 1797174, 0, 16260)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = t2(initial, onDismiss, onSelect, changed, 17)
            }
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            // x goes in the high 32 bits and y in the low 32 bits. The mask stops a negative y
            // from sign-extending over x: x = 1f, y = -1f packs to 0x3F800000BF800000.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun VoiceMessagePlayer(messageId: String, durationMillis: Long, waveform: List<*>, color: Long, composer: n51, changed: Int) {
            composer.Z(-1434866729)
            val dirty = changed or (if (composer.f(messageId)) 4 else 2) or (if (composer.e(durationMillis)) 32 else 16) or
                (if (composer.h(waveform)) 256 else 128) or (if (composer.e(color)) 2048 else 1024)
            // 1170 covers the four parameter slots in their lower state.
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val scope = or1.a(composer)
                val scopeChanged = composer.f(null) or composer.f(scope)
                var player = composer.L()
                val empty = d60.a
                if (scopeChanged || player === empty) {
                    player = scope.b(o73.a.b(VoicePlayer::class.java))
                    composer.i0(player)
                }
                val voicePlayer = player as VoicePlayer
                val playing = d61.s(voicePlayer.isPlaying, composer)
                val progress = d61.s(voicePlayer.progress, composer)
                val currentId = d61.s(voicePlayer.currentMessageId, composer)
                // Active requires both playing and a matching id. Progress likewise shows 0 for
                // any other message.
                val isActive = (playing.value as Boolean) && lh1.i(currentId.value as String?, messageId)
                val progressValue = if (lh1.i(currentId.value as String?, messageId)) {
                    (progress.value as Number).toFloat()
                } else {
                    0.0f
                }
                // Four units per sample, clamped into 40..200. 30 samples give 120, 5 give 40, and
                // 80 give 200.
                val preferredWidth = ln0(waveform.size * 4.0f)
                val minWidth = ln0(40.0f)
                var waveformWidth = ln0(200.0f)
                if (minWidth.compareTo(waveformWidth) > 0) {
                    at.k("Cannot coerce value to an empty range: maximum ", waveformWidth, " is less than minimum ", minWidth, 46)
                    return
                }
                if (preferredWidth.compareTo(minWidth) < 0) {
                    waveformWidth = minWidth
                } else if (preferredWidth.compareTo(waveformWidth) <= 0) {
                    waveformWidth = preferredWidth
                }
                val companion = yb2.a
                val rowModifier = zm2.h(na4.X(companion, 8.0f, 4.0f), null, 3)
                val verticalAlignment = k43.t
                val measurePolicy = mb3.a(ek(8.0f, true, p6()), verticalAlignment, composer, 54)
                val compoundKey = composer.T
                val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                val locals = composer.l()
                val materialized = c20.T(composer, rowModifier)
                val factory = v50.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                c71.U(v50.f, composer, measurePolicy)
                c71.U(v50.e, composer, locals)
                c71.U(v50.g, composer, keyHash)
                c71.T(v50.h, composer)
                c71.U(v50.d, composer, materialized)
                val toggleChanged = composer.g(isActive) or composer.h(voicePlayer) or ((dirty and 0xe) == 4) or
                    composer.f(currentId) or composer.c(progressValue)
                var onToggle = composer.L()
                val shownProgress: Float
                if (!toggleChanged && onToggle !== empty) {
                    shownProgress = progressValue
                } else {
                    shownProgress = progressValue
                    val toggle = jh4(isActive, voicePlayer, messageId, shownProgress, currentId)
                    composer.i0(toggle)
                    onToggle = toggle
                }
                nw0.a(onToggle as p31, tl3.j(companion, 32.0f), false, null, null, zm2.K(-1573633003, kh4(color, isActive), composer),
                    composer, 1572912, 60)
                Waveform(waveform, tl3.n(tl3.d(companion, 32.0f), waveformWidth.i), color, shownProgress, 2.0f, 2.0f, composer,
                    (dirty shr 6 and 0xe) or 0x36000 or (dirty shr 3 and 0x380), 0)
                // 125_000 ms formats as "02:05". Minutes are not wrapped, so 3_600_000 ms gives
                // "60:00".
                val minutes = durationMillis / 60000L
                val seconds = durationMillis / 1000L % 60L
                val time = String.format("%02d:%02d", minutes, seconds)
                val style = (composer.j(qa4.a) as oa4).o
                q14.b(time, null, h20.b(0.7f, color), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                composer.p(true)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = lh4(messageId, durationMillis, waveform, color, changed)
            }
        }

        @JvmStatic
        fun Waveform(samples: List<*>, modifier: bc2, color: Long, progress: Float, barWidth: Float, barSpacing: Float, composer: n51, changed: Int, defaults: Int) {
            var currentProgress = progress
            var currentBarWidth = barWidth
            var currentSpacing = barSpacing
            composer.Z(-1611871315)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(samples)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(color)) 256 else 128)
            }
            // Bits 8, 0x10 and 0x20 of defaults mark progress, barWidth and barSpacing as
            // defaulted. Their slots are filled with both low bits, for example 0xc00 = 3 shl 10,
            // and their values become 1.0, 2.0 and 2.0 below.
            val progressDefault = defaults and 8
            if (progressDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.c(currentProgress)) 2048 else 1024)
            }
            val barWidthDefault = defaults and 0x10
            if (barWidthDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.c(currentBarWidth)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.c(currentSpacing)) 131072 else 65536)
            }
            // 74898 is the lower state of all six slots.
            if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
                if (progressDefault != 0) {
                    currentProgress = 1.0f
                }
                if (barWidthDefault != 0) {
                    currentBarWidth = 2.0f
                }
                if (spacingDefault != 0) {
                    currentSpacing = 2.0f
                }
                val density = composer.j(z60.h) as xi0
                val barWidthPx = density.y(currentBarWidth)
                // One bar plus its gap. With barWidth 2 and spacing 2 at a density factor of 3,
                // the step is 12 px.
                val stepPx = density.y(currentSpacing) + barWidthPx
                val invalid = ((dirty and 0x1c00) == 2048) or (composer.c(stepPx) or composer.h(samples)) or
                    ((dirty and 0x380) == 256) or composer.c(barWidthPx)
                var onDraw = composer.L()
                if (invalid || onDraw === d60.a) {
                    val draw = hh4(stepPx, samples, currentProgress, color, barWidthPx)
                    composer.i0(draw)
                    onDraw = draw
                }
                c20.c(modifier, onDraw as a41, composer, dirty shr 3 and 0xe)
            } else {
                composer.R()
            }
            val restartScope = composer.r()
            if (restartScope != null) {
                restartScope.d = ih4(samples, modifier, color, currentProgress, currentBarWidth, currentSpacing, changed, defaults)
            }
        }

        @JvmStatic
        fun dispatchSmoothedDrag(tracker: en3, change: vc1, orientation: qo2?, axis: uc1, history: f5, offset: Long) {
            val samples = history.c as ye2
            var x = Float.fromBits((change.c shr 32).toInt())
            var y = Float.fromBits((change.c and 0xffffffffL).toInt())
            val pressed = isInverted(change)
            var index = 0
            // When isInverted holds, the ring write index and the sample buffer are reset before
            // this change is considered.
            if (pressed) {
                history.b = 0
                samples.d()
            }
            // Average the position over the last three moves
            if (!isRelease(change) && !isInverted(change)) {
                // Keeps at most three samples. Once full, history.b is the next slot to overwrite,
                // cycling 0, 1, 2. The fourth move replaces the first.
                if (samples.b == 3) {
                    samples.n(history.b++, change)
                } else {
                    samples.a(change)
                }
                if (history.b == 3) {
                    history.b = 0
                }
                val items = samples.a
                val count = samples.b
                var sumX = 0.0f
                for (position in 0 until count) {
                    sumX += Float.fromBits(((items[position] as vc1).c shr 32).toInt())
                }
                val sampleCount = samples.b
                // The count is at least 1 after the add above, so the division is never by zero.
                // Samples at x = 10, 20, 30 give x = 20.
                x = sumX / sampleCount
                val itemsForY = samples.a
                var sumY = 0.0f
                while (index < sampleCount) {
                    sumY += Float.fromBits(((itemsForY[index] as vc1).c and 0xffffffffL).toInt())
                    index++
                }
                y = sumY / samples.b
            }
            var packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            if (orientation != null) {
                // For an axis value other than 1 or 2, the averaged point is dispatched
                // unprojected and the method returns early.
                val component = when (axis.a) {
                    1 -> Float.fromBits((packed shr 32).toInt())
                    2 -> Float.fromBits((packed and 0xffffffffL).toInt())
                    else -> {
                        (tracker.j as xh0).a(change.b, sk2.f(packed, offset))
                        return
                    }
                }
                packed = if (orientation == qo2.Horizontal) {
                    (component.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    (component.toRawBits().toLong() and 0xffffffffL) or (0.0f.toRawBits().toLong() shl 32)
                }
            }
            (tracker.j as xh0).a(change.b, sk2.f(packed, offset))
        }

        @JvmStatic
        fun isRelease(change: vc1): Boolean {
            return change.h && !change.d
        }

        @JvmStatic
        fun findNearestOffset(layoutCache: iz1, globalPosition: Long, settings: uf4?): Int {
            val layout = layoutCache.d()
            if (layout != null) {
                val paragraph = layout.a.b
                val coordinates = layoutCache.c()
                if (coordinates != null) {
                    val localPosition = coordinates.v(globalPosition)
                    val lineIndex = findOffsetIndex(paragraph, localPosition, settings)
                    if (lineIndex != -1) {
                        val top = paragraph.f(lineIndex)
                        return paragraph.g(sk2.a((paragraph.b(lineIndex) + top) / 2.0f, 1, localPosition))
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun getMergedRange(layoutCache: iz1, s1: s53, s2: s53, offsetMapping: Int): Long {
            val startRange = computeLineOffset(layoutCache, s1, offsetMapping)
            // When the first range fails, the second is never computed.
            if (d24.c(startRange)) {
                return d24.b
            }
            val endRange = computeLineOffset(layoutCache, s2, offsetMapping)
            if (d24.c(endRange)) {
                return d24.b
            }
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, start)
            val end = (endRange and 0xffffffffL).toInt()
            return c71.m(min, Math.max(end, end))
        }

        @JvmStatic
        fun isWordBoundary(textAwareCacheMapping: t14, symbolType: Int): Boolean {
            val paragraph = textAwareCacheMapping.b
            val line = paragraph.d(symbolType)
            // symbolType - 1 is read only when symbolType is neither g(line) nor c(line, false).
            return if (symbolType != textAwareCacheMapping.g(line) && symbolType != paragraph.c(line, false)) {
                textAwareCacheMapping.a(symbolType) != textAwareCacheMapping.a(symbolType - 1)
            } else {
                textAwareCacheMapping.h(symbolType) != textAwareCacheMapping.a(symbolType)
            }
        }

        @JvmStatic
        fun pointToLong(point: PointF): Long {
            val xPos = point.x
            val yPos = point.y

            // Same layout as packOffset, with x in the high half and y in the low half.
            var originGen = xPos.toRawBits().toLong()
            originGen = originGen shl 32
            return originGen or (yPos.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun awaitCallback(callback: ov, continuation: ga0): Any? {
            val cancellable = bx(1, j11.G(continuation))
            cancellable.x()
            cancellable.z(yr1(callback, 0))
            callback.b(zr1(cancellable, 0))
            val result = cancellable.v()
            return result
        }

        @JvmStatic
        fun awaitCallbackFailure(callback: ov, continuation: ga0): Any? {
            // Same sequence as awaitCallback, differing only in the tag 1 passed to yr1 and zr1.
            val cancellable = bx(1, j11.G(continuation))
            cancellable.x()
            cancellable.z(yr1(callback, 1))
            callback.b(zr1(cancellable, 1))
            val result = cancellable.v()
            return result
        }

        @JvmStatic
        fun isInverted(e: vc1): Boolean {
            return !e.h && e.d
        }
    }
}
