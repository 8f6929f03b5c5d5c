package unnamed;

/** The interface BaseEditorState implements (its library type is unknown). */
public interface EditorStateSource {
}
