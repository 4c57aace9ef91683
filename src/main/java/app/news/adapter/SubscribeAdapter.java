/*
 * Lists subscribable accounts taken from news items, each showing an avatar, name, description,
 * verified badge and follow button. Clicks go to an optional SubscribeListener. A row tap reports
 * the account, and a follow tap is throttled and records the tapped button in followView first.
 * The style field selects both the inflated layout and which views show. Because
 * onCreateViewHolder reads style, setStyle must be called before holders are created to change the
 * layout.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.TextFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.utils.AppVariantUtils;

import java.util.List;

import com.dravator.basic.common.utils.FastClickUtils;
import app.user.UserManager;

public class SubscribeAdapter extends RecyclerView.Adapter<SubscribeAdapter.SubscribeViewHolder> {

    /**
     * Every item must carry a SubscribeBean, because binding reads it without a null check.
     */
    public List<NewsItemBean> items;

    public final Context context;

    /**
     * May be null, in which case clicks are ignored.
     */
    public SubscribeListener listener;

    /**
     * Holds the follow button from the last accepted follow tap.
     */
    public View followView;

    /**
     * Style 0 shows the description, and style 1 uses the compact layout and hides the follow
     * button.
     */
    public int style;

    public SubscribeAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A refresh adopts the given list itself. Loading more appends into the current list, which is
     * the one last passed in. Either way the whole list is redrawn.
     */
    public void updateData(boolean isRefresh, List<NewsItemBean> items) {
        if (isRefresh) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getItems() {
        return items;
    }

    public SubscribeListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(SubscribeViewHolder holder, int position) {
        final SubscribeBean item = items.get(position).getSubscribeBean();
        holder.rootView.setOnClickListener(view -> SubscribeAdapter.this.handleContentClick(item, view));
        holder.followButton.setOnClickListener(view -> SubscribeAdapter.this.handleFollowClick(item, view));
        // The button shows followed only when isSubscribe equals 1.
        holder.followButton.setFollowed(item.getIsSubscribe() == 1);
        boolean currentUser = UserManager.getInstance().isCurrentUser(item.getId());
        // Style 1 removes the button. For the current user's own account it becomes INVISIBLE
        // instead, which keeps its space so the row does not shift.
        if (style == 1) {
            holder.followButton.setVisibility(View.GONE);
        } else if (currentUser) {
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }
        holder.nameView.setText(item.getName());
        // An empty description falls back to the account name.
        String description = TextUtils.isEmpty(item.getDescription()) ? item.getName() : item.getDescription();
        holder.descView.setText(TextFormatUtils.format(description));
        // Any style other than 0 hides the description.
        holder.descView.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        holder.verifiedView.setVisibility(item.getIsVipAuthentication() == 1 ? View.VISIBLE: View.GONE);
        ImageLoader.displayImage(3, context, holder.avatarView, item.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        // List style 2 drops the bottom margin, and other styles use the card vertical margin
        // dimension.
        if (AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.list_item_card_margin_vertical);
        }
        // This variant fixes the card width at 96dp, for example 288px at density 3.
        if (AppVariantUtils.isFixedWidthMediaCardStyle()) {
            layoutParams.width = (int)DensityUtils.dpToPx(96.0F);
        }
        holder.rootView.setLayoutParams(layoutParams);
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored. Holders created before a style change keep their old
        // layout.
        int layoutId = style == 1 ? R.layout.item_news_style_card_media_type_one : R.layout.item_news_style_card_media;
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        root.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        return new SubscribeViewHolder(root);
    }

    public final void handleContentClick(SubscribeBean item, View view) {
        if (listener != null) {
            listener.onContentClick(item);
        }
    }

    public final void handleFollowClick(SubscribeBean item, View view) {
        // A fast repeat tap returns before followView is updated or the listener is called.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        followView = view;
        if (listener != null) {
            listener.onFollowClick(item, view);
        }
    }

    public interface SubscribeListener {
        void onContentClick(SubscribeBean item);

        void onFollowClick(SubscribeBean item, View view);
    }

    public void setListener(SubscribeListener listener) {
        this.listener = listener;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Caches the child views once when the holder is created, so binding does no lookups.
     */
    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView avatarView;
        public ImageView verifiedView;
        public TextView nameView;
        public TextView descView;
        public FollowButton followButton;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton =  itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            verifiedView = itemView.findViewById(R.id.iv_v);
        }
    }
}
