package unnamed;

public final class BoundContentLambda extends ts1 implements e41 {
    public BoundContentLambda(n7 scope, a60 content, e41 body) {
        super(2);
        // This constructor selects index 0, and the four-argument one selects index 1.
        this.index = 0;
        this.scope = scope;
        this.content = content;
        this.body = body;
    }

    public final a60 content;

    public final e41 body;
    public final n7 scope;

    public final int index;

    @Override
    public final Object p(Object p1, Object p2) {
        int index = this.index;
        ub4 unit = ub4.a;
        e41 body = this.body;
        n7 scope = this.scope;
        a60 content = this.content;
        switch (index) {
            case 0: {
                n51 composer = (n51) p1;
                int changed = ((Number) p2).intValue();
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // z60.a runs between X(866651995) and p(false). The else branch calls neither.
                    composer.X(866651995);
                    z60.a(scope, content.k, body, composer, 0);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return unit;
            }
        }

        // Only index 1 reaches here. It skips the changed check and always calls content.a.
        n51 composer = (n51) p1;
        ((Number) p2).intValue();
        content.a(scope, body, composer, y41.b0(1));
        return unit;
    }

    /**
     * The int argument is unused. It only sets this overload apart from the three-argument one.
     */
    public BoundContentLambda(a60 content, n7 scope, e41 body, int ignored) {
        super(2);
        this.index = 1;
        this.content = content;
        this.scope = scope;
        this.body = body;
    }
}
