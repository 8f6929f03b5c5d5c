/*
 * Holds a SourceProvider together with its own UiParts, created with 4 on construction.
 */
package unnamed;

public final class StateHolder {
    public final SourceProvider dataSource;
    public final UiParts pageBuffer;

    public StateHolder(SourceProvider dataSource) {
        this.dataSource = dataSource;
        this.pageBuffer = new UiParts(4);
    }
}
