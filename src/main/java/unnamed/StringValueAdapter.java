package unnamed;

public final class StringValueAdapter extends ValueWriter {
    public final boolean escapeValues;

    public StringValueAdapter(boolean z) {
        this.escapeValues = z;
    }

    @Override
    public final void write(OutputWriter writer, Object obj) {
        // A null value writes nothing, not even a null literal.
        if (obj == null) {
            return;
        }
        writer.writeValue(obj.toString(), null, this.escapeValues);
    }
}
