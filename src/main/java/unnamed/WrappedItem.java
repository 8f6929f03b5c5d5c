package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holder read by ConversionFunction case 5 (a kotlin-reflect lambda): it carries a deferred item
 * that the lambda resolves.
 */
public final class WrappedItem {
    public final Function0 item;

    public WrappedItem(Function0 item) {
        this.item = item;
    }
}
