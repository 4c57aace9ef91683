/*
 * View holder for one node of a city tree. createNodeView inflates a row indented by the node's
 * level and shows an arrow only for nodes with children, and toggle keeps that arrow in step with
 * the expanded state. Clicks on the arrow do not expand anything themselves; they are passed to an
 * OnExpandClickListener set by the caller.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.dao.model.others.CityTreeNode;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import tree.TreeNode;

public class CityTreeAdapter extends TreeNode.NodeViewHolder<CityTreeNode> {
    public Context context;
    /**
     * Records the last state given to toggle; createNodeView reads it to choose the arrow when the
     * row view is rebuilt.
     */
    public boolean expanded = false;
    public LayoutInflater inflater;

    public TextView nameView;
    public View lineView;
    public ImageView indicatorView;

    public OnExpandClickListener expandListener;

    public CityTreeAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void toggle(boolean expand) {
        // Needs indicatorView, which is assigned only in createNodeView, so it must be called
        // after this node's view has been created.
        super.toggle(expand);
        expanded = expand;
        indicatorView.setImageResource(
                expanded ? R.drawable.ic_down_arrow_city : R.drawable.ic_right_arrow_city);
    }

    @Override
    public View createNodeView(TreeNode treeNode, CityTreeNode model) {
        View contentView = inflater.inflate(R.layout.layout_item_deepth, null, false);
        nameView = contentView.findViewById(R.id.name);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
        // Top-level nodes (level 0) are indented 15 dp and every deeper level 30 dp. The divider
        // line gets the same margin, so it starts under the text.
        layoutParams.leftMargin = (int) DeviceUtils.dpToPx(context, model.getLevel() == 0 ? 15.0F : 30.0F);
        nameView.setLayoutParams(layoutParams);
        nameView.setText(model.getTreeNodeName());

        lineView = contentView.findViewById(R.id.line_view);
        RelativeLayout.LayoutParams lineLayout = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        lineLayout.leftMargin = (int) DeviceUtils.dpToPx(context, model.getLevel() == 0 ? 15.0F : 30.0F);
        lineView.setLayoutParams(lineLayout);

        indicatorView = contentView.findViewById(R.id.iv_indicator);
        // The listener is attached even when the arrow is later hidden; a GONE view receives no
        // clicks.
        indicatorView.setOnClickListener(v -> onIndicatorClick(treeNode, v));
        if (model.isHasSubTree()) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }

        indicatorView.setImageResource(
                expanded ? R.drawable.ic_down_arrow_city : R.drawable.ic_right_arrow_city);

        return contentView;
    }

    private void onIndicatorClick(TreeNode treeNode, View view) {
        if (null != expandListener) {
            expandListener.onExpandClick(treeNode);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CityTreeAdapter setExpandListener(OnExpandClickListener listener) {
        expandListener = listener;
        return this;
    }

    public interface OnExpandClickListener {
        void onExpandClick(TreeNode treeNode);
    }
}
