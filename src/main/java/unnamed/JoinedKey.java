package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JoinedKey) {
                JoinedKey joinedKey = (JoinedKey) other;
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
        int leftHash = this.left.hashCode() * 31;
        Object right = this.right;
        int rightHash;
        // Enums hash by ordinal so the value is stable across runs
        if (right instanceof Enum) {
            rightHash = ((Enum) right).ordinal();
        } else {
            rightHash = right != null ? right.hashCode() : 0;
        }
        return rightHash + leftHash;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
