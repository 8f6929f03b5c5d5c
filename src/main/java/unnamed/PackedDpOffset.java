/*
 * Wraps a long holding two float bit patterns, the high 32 bits first and the low 32 bits second,
 * and formats them as (x, y) through DpFormatting; one reserved value formats as
 * DpOffset.Unspecified.
 */
package unnamed;

public final class PackedDpOffset {
	public final long packedValue;

	public PackedDpOffset(long packedValue) {
		this.packedValue = packedValue;
	}

	public static String format(long packedValue) {
		if (packedValue != 9205357640488583168L) {
			return "(" + DpFormatting.toText(Float.intBitsToFloat((int) (packedValue >> 32))) + ", " + DpFormatting.toText(Float.intBitsToFloat((int) (packedValue & 4294967295L))) + ")";
		}
		return "DpOffset.Unspecified";
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof PackedDpOffset && this.packedValue == ((PackedDpOffset) other).packedValue;
	}

	@Override
	public final int hashCode() {
		long value = this.packedValue;
		// Folds the high half into the low half, as Long.hashCode does.
		return (int) (value ^ value >>> 32);
	}

	@Override
	public final String toString() {
		return format(packedValue);
	}
}
