package unnamed;

public abstract class FlagSet {
    public final boolean flagOneUnset;
    public final boolean flagTwoUnset;

    public FlagSet(int i) {
        boolean z = true;
        // Each flag is true when its bit is clear. Example: 2 gives flagOneUnset true and
        // flagTwoUnset false.
        this.flagOneUnset = (i & 1) == 0;
        if ((i & 2) != 0) {
            z = false;
        }
        this.flagTwoUnset = z;
    }
}
