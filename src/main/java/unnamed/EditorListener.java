package unnamed;

/** The listener BaseEditorState takes. */
public interface EditorListener {
}
