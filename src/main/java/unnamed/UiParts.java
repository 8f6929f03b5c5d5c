package unnamed;

/** An R8-merged class; kind picks its case (StateHolder builds case 4). */
public final class UiParts {
    public final int kind;

    public UiParts(int kind) {
        this.kind = kind;
    }
}
