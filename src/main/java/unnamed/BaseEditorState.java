/*
 * Leaves the level, the start and end positions and listener handling to subclasses; neither
 * constructor does anything, and the int argument goes unused.
 */
package unnamed;

public abstract class BaseEditorState implements EditorStateSource {
    public BaseEditorState() {}
    public abstract int getLevel();
    public abstract EditorPosition getStart();

    public abstract EditorPosition getEnd();

    public abstract void setListener(EditorListener listener);

    public BaseEditorState(int ignored) {}
}
