package unnamed;

/** The listener BaseEditorState takes (its library type is unknown). */
public interface EditorListener {
}
