/*
 * Lists a comment's replies with one row type, each row drawn by NewsMCommentPopChildHolder and
 * keyed by the reply's id. The child click listener is only stored here, for the rows to fetch
 * through its getter.
 */
package adapters;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsMCommentPopChildHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * The replies of a news comment in the comment popup; taps on a reply's text go to the child click listener.
 */
public class CommentAdapter extends BaseTypedAdapter<MNewsCommentResponse, XYBaseViewHolder> {
    public interface ChildClickListener {
        /**
         * onExpandClick and onContentClick both receive the row's position and its reply.
         */
        void onExpandClick(int position, MNewsCommentResponse item);

        void onContentClick(int position, MNewsCommentResponse item);
    }

    /**
     * Null until set; this class never calls it itself.
     */
    private ChildClickListener childClickListener;

    public CommentAdapter(Context context) {
        super(context);
        registerItemType(0, R.layout.news_item_comment_pop_child, NewsMCommentPopChildHolder.class);
    }

    @Override
    public String getItemKey(MNewsCommentResponse item) {
        return item.getId();
    }

    public ChildClickListener getChildClickListener() {
        return childClickListener;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }
}
