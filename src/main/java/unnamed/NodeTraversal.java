package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

/**
 * Compose UI's private stack helpers for node traversal (DelegatableNode.kt), used by the
 * traversal functions merged into UiHelpers.
 */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** The top of the stack, or null when there is no stack or it is empty. */
    public static Modifier.Node pop(MutableVector stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return (Modifier.Node) stack.removeAt(stack.getSize() - 1);
    }

    /** Pushes the head node of each child layout node of node's layout node, last child first. */
    public static void addLayoutNodeChildren(MutableVector stack, Modifier.Node node) {
        MutableVector children = DelegatableNodeKt.requireLayoutNode(node).get_children$ui_release();
        for (int i = children.getSize() - 1; i >= 0; i--) {
            stack.add(((LayoutNode) children.getContent()[i]).getNodes$ui_release().getHead$ui_release());
        }
    }
}
