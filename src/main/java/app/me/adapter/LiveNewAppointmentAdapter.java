/*
 * Binds LiveNewBean items to the same row layout as the older live adapter and adds an optional
 * countdown to the start time. The constructor sets up a LocalDataManager for appointment lookups,
 * one shared outline drawable and child clicks on iv_operate. convert fills the title, start time,
 * countdown, two cover loads and both icons. convertPayloads with payload 666 rebinds only the
 * appointment icon. displayMode, fixed at construction, decides whether that icon shows and which
 * image marks an appointed item.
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
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.utils.AppFeatureConfig;
import com.dravator.basic.dao.utils.CountdownUtils;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import com.dravator.basic.dao.utils.TimeUtils;
import app.base.adapter.BaseListAdapter;
import app.image.ImageLoader;

public class LiveNewAppointmentAdapter extends BaseListAdapter<LiveNewBean, BaseViewHolder> {

    /**
     * Queried by item id each time bindOperateIcon runs.
     */
    public LocalDataManager subscribeManager;
    public final int displayMode;
    public GradientDrawable strokeDrawable;

    public LiveNewAppointmentAdapter(Context context, int displayMode) {
        super(R.layout.item_live_appointment);
        this.displayMode = displayMode;

        subscribeManager = new LocalDataManager(context);

        setupDrawable(context);

        addChildClickViewIds(R.id.iv_operate);
    }

    /**
     * Builds an oval with a 1.5 dp theme-colour stroke and a white fill. It is created once and
     * shared by every row's view_circle.
     */
    private void setupDrawable(Context context) {
        strokeDrawable = new GradientDrawable();
        strokeDrawable.setStroke(DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getThemeColor());
        strokeDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        strokeDrawable.setShape(GradientDrawable.OVAL);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        holder.getView(R.id.view_circle).setBackground(strokeDrawable);
        holder.setText(R.id.tv_title, item.getTitle());
        String startTime = item.getStartTime();
        // The start time string is parsed once into milliseconds, which serve as the countdown
        // target and for the remaining-time check. The same string is formatted separately for the
        // time label.
        long startTimeMillis = TimeUtils.parseMillis(startTime);
        holder.setText(R.id.tv_time, TimeUtils.formatStartTime(startTime));
        CountdownTextView countDownView = holder.getView(R.id.tv_count_down);
        // The countdown shows only when the feature config enables it and the remaining value is
        // positive. A remaining value of zero or less hides the view, and so does a disabled
        // feature.
        if (AppFeatureConfig.shouldShowNewLiveTimeDownCount()) {
            long countDownTimeMillis = CountdownUtils.getRemainingMillis(startTimeMillis);
            if (countDownTimeMillis <= 0) {
                countDownView.setVisibility(View.GONE);
            } else {
                countDownView.setVisibility(View.VISIBLE);
                // The calls are chained so the target and listener are set before start. On each
                // tick the listener writes the fixed prefix plus TimeUtils.formatCountdown of the
                // remaining millis, and on finish it hides the view.
                countDownView
                        .setTargetTime(startTimeMillis)
                        .setOnCountdownListener(new CountdownTextView.OnCountdownListener() {
                            @Override
                            public void onTick(long millisUntilFinished, long interval) {
                                countDownView.setText("开播倒计时：" + TimeUtils.formatCountdown(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                countDownView.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
        } else {
            countDownView.setVisibility(View.GONE);
        }

        RCImageView ivBackground = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        // The cover goes into iv_image with the 16:9 default as placeholder and error image. The
        // reused builder then clears both, sets a 3 by 3 override and loads into iv_background, so
        // the two loads must stay in this order.
        ImageLoader imageLoader = ImageLoader.with(getContext())
                .load(item.getCoverImg())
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
    public void convertPayloads(@NonNull BaseViewHolder holder, LiveNewBean item, @NonNull List<?> payloads) {
        super.convertPayloads(holder, item, payloads);

        if (payloads.isEmpty()) {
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

    public final void bindOperateIcon(BaseViewHolder holder, LiveNewBean item) {
        ImageView ivOperate = holder.getView(R.id.iv_operate);
        // Modes 1 and 3 hide the icon. Mode 2 shows ic_live_subscribe when the item is appointed,
        // and any other mode, such as 0, shows ic_live_subscribe_cancel. Every mode that shows the
        // icon uses ic_live_no_subscribe when the item is not appointed.
        if (displayMode == 1 || displayMode == 3) {
            ivOperate.setVisibility(View.GONE);
        } else {
            int iconResId;
            if (displayMode == 2) {
                iconResId = subscribeManager.isAppointed(item.getId()) ? R.drawable.ic_live_subscribe
                        : R.drawable.ic_live_no_subscribe;
            } else {
                iconResId = subscribeManager.isAppointed(item.getId()) ? R.drawable.ic_live_subscribe_cancel
                        : R.drawable.ic_live_no_subscribe;
            }

            ivOperate.setImageResource(iconResId);
        }
    }

    public final void bindStateIcon(BaseViewHolder holder, LiveNewBean item) {
        ImageView ivState = holder.getView(R.id.iv_state);
        // The state comes from the item itself rather than a nested live bean. States 1 and 2 get
        // their own icons, and any other value shows the review icon.
        int state = item.getLiveState();
        switch (state) {
            case 1:
                ivState.setImageResource(R.drawable.ic_live_preview);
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
