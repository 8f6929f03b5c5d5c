/*
 * Writes a value's toString text through an OutputWriter, passing along the escapeValues flag
 * fixed at construction; a null value writes nothing.
 */
package unnamed;

public final class StringValueAdapter extends ValueWriter {
    public final boolean escapeValues;

    public StringValueAdapter(boolean escapeValues) {
        this.escapeValues = escapeValues;
    }

    @Override
    public final void write(OutputWriter writer, Object value) {
        if (value == null) {
            return;
        }
        writer.writeValue(value.toString(), null, this.escapeValues);
    }
}
