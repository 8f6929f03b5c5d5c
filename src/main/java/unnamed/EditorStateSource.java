package unnamed;

/** The interface BaseEditorState implements. */
public interface EditorStateSource {
}
