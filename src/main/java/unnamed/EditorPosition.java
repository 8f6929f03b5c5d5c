package unnamed;

/** BaseEditorState's start and end (its library type is unknown). */
public interface EditorPosition {
}
