package unnamed;

public final class ConversionFunction implements ActionCallback {

    public static final ConversionFunction CONVERT_0 = new ConversionFunction(0);
    public static final ConversionFunction CONVERT_1 = new ConversionFunction(1);
    public static final ConversionFunction CONVERT_2 = new ConversionFunction(2);
    public static final ConversionFunction CONVERT_3 = new ConversionFunction(3);

    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg1) {
        int kind = this.kind;
        Boolean operand = null;
        // Kinds 0 to 2 only require a Number and return null. Kind 3 maps FALSE to the default
        // color and otherwise needs a non-null Integer ARGB value.
        switch (kind) {
            case 0:
                ((Number) arg1).intValue();
                return null;
            case 1:
                ((Number) arg1).intValue();
                return null;
            case 2:
                ((Number) arg1).intValue();
                return null;
            case 3:
                if (Equality.areEqual(arg1, Boolean.FALSE)) {
                    long j = ColorValue.DEFAULT;
                    return new ColorValue(j);
                }
                // A null argument throws NullPointerException here, before the cast.
                arg1.getClass();
                long color = ColorHelpers.fromArgb((Integer) arg1);
                ColorValue colorValue = new ColorValue(color);
                return colorValue;
            case 4:
                return NameKey.of((String) arg1);
            case 5:
                return ((WrappedItem) arg1).item.resolve();
            case 6:
                return (ClassDeclaration) arg1;
            case 7:
                return (ClassDeclaration) arg1;
            default:
                // A non-null name gives true unless it equals SPECIAL. A null name is rejected,
                // and null is returned only if fail returns.
                QualifiedName name = (QualifiedName) arg1;
                if (name != null) {
                    operand = !name.equals(NameConstants.SPECIAL);
                } else {
                    Requirements.fail("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                }
                return operand;
        }
    }
}
