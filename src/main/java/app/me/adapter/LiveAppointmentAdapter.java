/*
 * Binds live news items to appointment rows with a title, a formatted begin time, a cover image
 * drawn twice, an appointment button and a live-state icon. The constructor creates a
 * LocalDataManager for appointment lookups and builds one outline drawable shared by all rows. It
 * also registers iv_operate for child clicks. convert binds the whole row. convertPayloads with
 * payload 666 rebinds only the appointment icon, so a caller can refresh that icon after an
 * appointment change without redrawing the row.
 */
package app.me.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.dao.utils.TimeUtils;
import app.base.adapter.BaseListAdapter;
import app.image.ImageLoader;

public class LiveAppointmentAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Created from the constructor's context and queried by item id each time bindOperateIcon
     * runs.
     */
    public LocalDataManager subscribeManager;
    /**
     * Fixed at construction. The value 1 hides the operate icon, and any other value shows the
     * appointed or not-appointed image.
     */
    public final int displayMode;
    public GradientDrawable strokeDrawable;

    public LiveAppointmentAdapter(Context context, int displayMode) {
        super(R.layout.item_live_appointment);
        this.displayMode = displayMode;

        subscribeManager = new LocalDataManager(context);

        setupDrawable(context);

        addChildClickViewIds(R.id.iv_operate);
    }

    /**
     * Builds one oval with a 1.5 dp stroke in the app's theme colour and a white fill. The same
     * instance becomes the background of every row's view_circle.
     */
    private void setupDrawable(Context context) {
        strokeDrawable = new GradientDrawable();
        strokeDrawable.setStroke(DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getThemeColor());
        strokeDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        strokeDrawable.setShape(GradientDrawable.OVAL);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.getView(R.id.view_circle).setBackground(strokeDrawable);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, TimeUtils.formatLiveTime(item.getLiveBean().getBegintime()));

        RCImageView ivBackground = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        // One builder loads the cover into iv_image, with the 16:9 default as both placeholder and
        // error image. The second chain reuses that builder, clears both images and sets an
        // override of 3 by 3 before loading into iv_background, so it comes after the first into.
        ImageLoader imageLoader = ImageLoader.with(getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        imageLoader.into(ivImage);
        imageLoader.placeholder(0).error(0)
                .override(3, 3)
                .into(ivBackground);

        bindOperateIcon(holder, item);
        bindStateIcon(holder, item);
    }


    @Override
    public void convertPayloads(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        super.convertPayloads(holder, item, payloads);

        if (payloads == null || payloads.isEmpty()) {
            return;
        }

        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                // payload 666 refreshes only the appointment icon
                if ((int) payload == 666) {
                    bindOperateIcon(holder, item);
                }
            }
        }

    }

    /**
     * The appointment state is read from subscribeManager on every call, so rebinding through
     * payload 666 shows the current state.
     */
    public final void bindOperateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivOperate = holder.getView(R.id.iv_operate);
        if (displayMode == 1) {
            ivOperate.setVisibility(View.GONE);
        } else {
            boolean subscribed = subscribeManager.isAppointed(item.getId());
            if (subscribed) {
                ivOperate.setImageResource(R.drawable.ic_live_subscribe);
            } else {
                ivOperate.setImageResource(R.drawable.ic_live_no_subscribe);
            }
        }
    }

    public final void bindStateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivState = holder.getView(R.id.iv_state);
        // States 1 and 2 each get their own icon. Every other value, including 0 or a negative
        // one, falls back to the review icon.
        int state = item.getLiveBean().getState();
        switch (state) {
            case 1:
                ivState.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                ivState.setImageResource(R.drawable.ic_live_living2);
                break;
            default:
                ivState.setImageResource(R.drawable.ic_live_review);
                break;

        }
    }


}
