/*
 * Pairs a name with two Metric objects, one under the name and one under the name plus " maximum";
 * toString gives the bare name.
 */
package unnamed;

public final class NamedMaximum implements Named {
    
    public final String name;
    public final Metric current;
    public final Metric maximum;
    
    public NamedMaximum(final String name) {
        this.name = name;
        this.current = new Metric(name);
        this.maximum = new Metric(name.concat(" maximum"));
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
}
