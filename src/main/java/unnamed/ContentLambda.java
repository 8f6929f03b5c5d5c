package unnamed;

public final class ContentLambda implements BinaryFunction {

    public final UiModifier modifier;
    public final AnchorSpec anchor;
    public final long timeMillis;
    public final float progress;
    public final ShapeSpec shape;
    public final boolean clip;
    public final PaintSource paint;
    public final boolean enabled;
    public final ComposeFunction colorFilter;
    public final ComposableBody callback;

    public ContentLambda(UiModifier modifier, AnchorSpec anchor, long j, float f, ShapeSpec shape, boolean z, PaintSource paint, boolean z2, ComposeFunction composeFunction, ComposableBody body) {
        this.modifier = modifier;
        this.anchor = anchor;
        this.timeMillis = j;
        this.progress = f;
        this.shape = shape;
        this.clip = z;
        this.paint = paint;
        this.enabled = z2;
        this.colorFilter = composeFunction;
        this.callback = body;
    }

    /** Emits a box-layout node wrapping the content in a selectable surface. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeRecorder composer = (ComposeRecorder) obj;
        int flags = ((Number) obj2).intValue();
        // Only the low two bits of flags reach shouldRun. When it returns false, no node is
        // emitted, the callback is not invoked, and the group is skipped.
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            SurfaceStyle surfaceStyle = SurfaceStyles.DEFAULT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier combined = this.modifier.then(emptyModifier);
            long color = SurfaceHelpers.resolveColor(this.timeMillis, this.progress, composer);
            // Elevation is always 0, converted through the current density.
            float elevation = ((DensityScale) composer.readLocal(LocalKeys.DENSITY)).toPx(0.0f);
            UiModifier surface = SurfaceHelpers.applySurface(combined, this.anchor, color, this.shape, elevation);
            IndicationSpec indication = Indications.create(0.0f, 7, 0L, false);
            boolean z = this.enabled;
            ComposeFunction composeFunction = this.colorFilter;
            UiModifier grouped = ModifierUtils.groupChildren(InteractionModifiers.selectable(surface, this.clip, this.paint, indication, z, null, composeFunction));
            LayoutPolicy layoutPolicy = BoxLayouts.policyFor(Alignments.DEFAULT_ALIGNMENT, true);
            int keyHash = CompositionKeys.currentKeyHash(composer);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = KtHelpers.materialize(composer, grouped);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // Order matters here. The reusable node is opened first, then either created when
            // inserting or reused otherwise. The setters below must run while it is open, before
            // endNode.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(UiNodeSetters.SET_POLICY, composer, layoutPolicy);
            Updaters.set(UiNodeSetters.SET_LOCALS, composer, locals);
            NodeCallback setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash costs no update on recomposition.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                SharedHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
            // The content runs after the setters and before endNode, so it executes while this
            // node is still open.
            this.callback.invoke(composer, 0);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return CoroutineUnit.INSTANCE;
    }
}
