package unnamed;

public final class LongCastExpression extends lg1 {
    public LongCastExpression(long value) {
        super(Long.valueOf(value));
    }

    @Override
    public final ls1 a(kc2 module) {
        wr1 kotlinBuiltIns = module.l();
        // Resolves the type through the module's built-ins, so the result depends on the module
        // passed in.
        ls1 longType = kotlinBuiltIns.r(ez2.LONG);
        return longType;
    }

    @Override
    public final String toString() {
        // For example, a value of 5 prints as "5.toLong()".
        return ((Number) this.a).longValue() + ".toLong()";
    }
}
