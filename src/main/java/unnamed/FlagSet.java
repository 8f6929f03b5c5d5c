/*
 * Decodes an int bitmask at construction into two immutable booleans. Bit 0 clear sets
 * flagOneUnset and bit 1 clear sets flagTwoUnset, so for example flags 2 gives true and false.
 */
package unnamed;

public abstract class FlagSet {
    public final boolean flagOneUnset;
    public final boolean flagTwoUnset;

    public FlagSet(int flags) {
        boolean twoUnset = true;
        this.flagOneUnset = (flags & 1) == 0;
        if ((flags & 2) != 0) {
            twoUnset = false;
        }
        this.flagTwoUnset = twoUnset;
    }
}
