package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer num, Object obj) {
        this.left = num;
        this.right = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JoinedKey) {
                JoinedKey joinedKey = (JoinedKey) obj;
                // left must be non-null, because its own equals is called here; right may be null
                // and is compared through Intrinsics.areEqual.
                if (this.left.equals(joinedKey.left) && Intrinsics.areEqual(this.right, joinedKey.right)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes left's hash times 31 plus right's hash, with a null right counting as 0. For
        // example, left 2 and a null right give 62.
        int hashCode = this.left.hashCode() * 31;
        Object obj = this.right;
        int hashCode2;
        // Enums hash by ordinal so the value is stable across runs
        if (obj instanceof Enum) {
            hashCode2 = ((Enum) obj).ordinal();
        } else {
            hashCode2 = obj != null ? obj.hashCode() : 0;
        }
        return hashCode2 + hashCode;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
