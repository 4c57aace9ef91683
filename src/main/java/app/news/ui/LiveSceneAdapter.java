/*
 * Binds live report cards, forcing each card to half of the screen width that is left after 50dp
 * of margins. Each card shows its cover through Glide, a title that takes the theme color when the
 * report is selected, and a state badge chosen by the report's live type.
 */
package app.news.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.base.adapter.BaseListAdapter;

public class LiveSceneAdapter extends BaseListAdapter<LiveReportBean, BaseViewHolder> {

    public final int itemWidth;//item宽度

    public LiveSceneAdapter(Context context) {
        super(R.layout.item_live_scene);
        // 16dp + 18dp + 16dp = 50dp is taken off before halving. On a 1080px screen at density 3
        // this is (1080 - 150) / 2 = 465 px.
        itemWidth = (DensityUtils.getScreenWidth(context) - (int) DensityUtils.dp2px(16+18+16)) / 2;
    }

    @Override
    public void convert(BaseViewHolder holder, LiveReportBean liveReport) {
        ConstraintLayout constraintLayout = holder.getView(R.id.cl_container);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Set on every bind, so a recycled container always gets the computed width.
        layoutParams.width = itemWidth;
        constraintLayout.setLayoutParams(layoutParams);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        Glide.with(getContext()).load(liveReport.getLiveCover_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9)
                .into(ivImage);
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(liveReport.getTitle());
        // Unselected titles are reset to color_33 because a recycled holder may still carry the
        // theme color.
        if(liveReport.isSelect()){
            textView.setTextColor(AppThemeInstance.getInstance().getThemeColor());
        }else{
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
        }
        ImageView ivState = holder.getView(R.id.iv_state);
        // Types 1, 2 and 3 each set a badge and make it visible. Any other value hides the view,
        // which also hides a badge left over from a recycled holder.
        switch (liveReport.getLiveType()){
            case 1:{//预告
                ivState.setBackgroundResource(R.drawable.ic_live_notice);
                ivState.setVisibility(View.VISIBLE);
            }
            break;
            case 2:{//直播  1  预约  2 直播 3重播
                ivState.setBackgroundResource(R.drawable.ic_live_living2);
                ivState.setVisibility(View.VISIBLE);
            }
            break;
            case 3:{//回放
                ivState.setBackgroundResource(R.drawable.ic_live_review);
                ivState.setVisibility(View.VISIBLE);
            }
            break;
            default:
                ivState.setVisibility(View.GONE);
        }
    }
}
