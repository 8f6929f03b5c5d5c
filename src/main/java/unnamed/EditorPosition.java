package unnamed;

/** BaseEditorState's start and end. */
public interface EditorPosition {
}
