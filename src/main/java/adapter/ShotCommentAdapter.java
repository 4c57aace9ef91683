package adapter;

import android.content.Context;

import app.news.adapter.BaseTypedAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.shot.CommentBean;

/**
 * The comments of a shot, each with a reply button (replyListener), or the user's own comments (mine), each with
 * the shot's title while showLink is set.
 */
public class ShotCommentAdapter extends BaseTypedAdapter<CommentBean, XYBaseViewHolder> {
    public interface ReplyListener {
        void onReplyClick(String id, String userName);
    }

    public ReplyListener replyListener;
    public boolean showLink;
    private final boolean mine;

    public ShotCommentAdapter(Context context, boolean mine) {
        super(context);
        this.mine = mine;
        registerItemType(0, R.layout.item_shot_comment, ShotCommentListHolder.class);
        registerItemType(1, R.layout.item_my_shot_comment, MyShotCommentListHolder.class);
    }

    @Override
    public int getItemType(CommentBean item) {
        return mine ? 1 : 0;
    }

    @Override
    public String getItemKey(CommentBean item) {
        return item.getId();
    }
}
