package unnamed;

public final class LabelFormatter extends LambdaBase implements ActionCallback {
    
    public final int mode;
    
    public final TypeRenderer renderer;
    
    public LabelFormatter(final TypeRenderer renderer, final int mode) {
        super(1);
        this.mode = mode;
        this.renderer = renderer;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int mode = this.mode;
        final TypeRenderer renderer = this.renderer;
        switch (mode) {
            // Any mode other than 0 or 1 renders a whole TypeModel.
            default: {
                final TypeModel type = (TypeModel) o;
                type.getClass();
                return renderer.renderType(type);
            }
            case 1: {
                final TypeAlias typeAlias = (TypeAlias) o;
                typeAlias.getClass();
                return renderer.renderTypeAlias(typeAlias);
            }
            case 0: {
                final TypeArgument argument = (TypeArgument) o;
                argument.getClass();
                // Star projections carry no type and always render as "*".
                if (argument.isStar()) {
                    return "*";
                }
                final TypeModel type = argument.type();
                type.getClass();
                final String s = renderer.renderType(type);
                // Variance 1 renders the bare type. Other variances put the label and a space
                // before it, so label L and type T give "L T".
                if (argument.variance() == 1) {
                    return s;
                }
                return VarianceNames.varianceLabel(argument.variance()) + " " + s;
            }
        }
    }
}
