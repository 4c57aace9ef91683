package tree;

import android.content.Context;
import android.view.View;

/**
 * A node of a tree shown as rows; its holder makes the node's row and follows its expanded state.
 */
public class TreeNode {
    private final Object value;
    private NodeViewHolder viewHolder;
    private boolean expanded;

    public TreeNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public TreeNode setViewHolder(NodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        return this;
    }

    public NodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public abstract static class NodeViewHolder<E> {
        protected Context context;
        private View view;

        public NodeViewHolder(Context context) {
            this.context = context;
        }

        /**
         * The row of the node, made on the first call.
         */
        @SuppressWarnings("unchecked")
        public View getView(TreeNode node) {
            if (view == null) {
                view = createNodeView(node, (E) node.getValue());
            }
            return view;
        }

        public abstract View createNodeView(TreeNode node, E value);

        public void toggle(boolean active) {
        }
    }
}
