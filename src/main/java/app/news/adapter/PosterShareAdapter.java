/*
 * Binds share posters in two sizes, each item carrying its share info. Binding loads the picture
 * with Glide and fills in the title, the slogan and the publish date split into year, month and
 * day. It also shows a QR image. The slogan comes from a JSON string that is read from shared
 * preferences and parsed on every bind.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import json.GsonUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class PosterShareAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public Context context;

    public PosterShareAdapter(Context context) {
        super();
        this.addItemType(1, R.layout.bottom_poster_share_big);
        this.addItemType(2, R.layout.bottom_poster_share_small);
        // Clicks on the background view of either layout are reported as child clicks.
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", and 12 stays "12".
     */
    private String formatTwoDigits(int value) {
        if (value > 9) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    @Override
    public void convert(BaseViewHolder helper, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // An item without share info is left unbound, so a recycled view keeps whatever it showed
        // before.
        if (shareInfo == null) {
            return;
        }
        ImageView posterImg = helper.getView(R.id.poster_img);
        String picUrl;
        // Type 1, the big poster, shows the share poster image. Any other type shows the cover
        // image.
        if (item.getItemType() == 1) {
            picUrl = shareInfo.getSharePoster();
        } else {
            picUrl = shareInfo.getCoverImg();
        }
        Glide.
                with(context).
                asBitmap().
                load(picUrl).
                placeholder(R.drawable.vc_default_image_4_3).
                into(posterImg);
        helper.setText(R.id.poster_title, shareInfo.getShareTitle());
        TextView tvPosterTimeYear = helper.getView(R.id.tv_poster_time_year);
        TextView tvPosterTimeMonth = helper.getView(R.id.tv_poster_time_month);
        TextView tvPosterTimeDay = helper.getView(R.id.tv_poster_time_day);
        // When this parse yields null, the slogan view is not updated.
        ExpandInfoResponse expandInfo = GsonUtils.fromJson(SpUtils.getString(context, "app_mode_last"), ExpandInfoResponse.class);
        if (expandInfo != null) {
            helper.setText(R.id.tv_slogan, expandInfo.getAppSlogan());
        }
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            // The publish time is parsed as yyyy-MM-dd. Calendar.MONTH is zero-based, so March
            // comes back as 2, becomes 3 and is shown as "03".
            Date d = TimeUtils.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tvPosterTimeYear.setText(String.valueOf(year));
            tvPosterTimeMonth.setText(formatTwoDigits(month));
            tvPosterTimeDay.setText(formatTwoDigits(day));
        }
        ImageView erImg = helper.getView(R.id.er_img);
        Bitmap bitmap = shareInfo.getBitmap();
        // A bitmap already held by the share info is reused. Otherwise a 45 dp by 45 dp QR code is
        // generated from the share URL on each bind.
        Bitmap erBitmap = (null != bitmap) ? bitmap : QrCodeUtils.createQrCode(
                context, shareInfo.getRemoveDetailParamShareUrl(), DensityUtils.dp2px(45.0F), DensityUtils.dp2px(45.0F), null, null, true);
        erImg.setImageBitmap(erBitmap);
    }
}
