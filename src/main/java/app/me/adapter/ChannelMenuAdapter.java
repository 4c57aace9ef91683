/*
 * Binds channel entries to menu rows that show an icon, a name and a verify badge. convert draws
 * the whole row. convertPayloads handles a partial refresh carrying the string "verify", and only
 * ever shows the badge. Both paths apply the same link test, so a row whose link lacks the auth
 * page path keeps the badge hidden.
 */
package app.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.me.R;

import java.util.List;

import app.base.adapter.BaseListAdapter;
import app.user.UserManager;

public class ChannelMenuAdapter extends BaseListAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelMenuAdapter() {
        super(R.layout.item_me_jxxw);
    }

    @Override
    public void convert(XYBaseViewHolder holder, ChannelBean item) {
        ImageView ivLogo = holder.getView(R.id.iv_me);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageLoader.displayImage(1, ivLogo.getContext(), ivLogo, item.getIcon(), 0, R.drawable.vc_default_image_1_1);
        tvContent.setText(item.getName());
        // The text size depends on the app variant: 12 when the small text style is on, otherwise
        // 14. setTextSize(float) treats both values as sp.
        tvContent.setTextSize(AppVariantUtils.isSmallTextStyle() ? 12f : 14f);

        String linkUrl = item.getLinkUrl();
        // The badge is hidden for links without the auth page path. It shows when a
        // logged-in user has verifyState 1 and hides when no user is present.
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("ykb/index.html#/pages/auth/auth")) {
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            boolean isVerify = userInfo != null && userInfo.getVerifyState() == 1;
            holder.setVisibility(R.id.iv_verify, isVerify);
        } else {
            holder.setVisibility(R.id.iv_verify, false);
        }

    }

    @Override
    public void convertPayloads(XYBaseViewHolder holder, ChannelBean item, List<?> payloads) {
        // The base call runs first. The loop then acts only on String payloads equal to "verify"
        // and ignores any other payload.
        super.convertPayloads(holder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof String && "verify".equals(payload)) {
                    String linkUrl = item.getLinkUrl();
                    if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("ykb/index.html#/pages/auth/auth")) {
                        holder.setVisibility(R.id.iv_verify, View.VISIBLE);
                    }
                }
            }
        }
    }

}
