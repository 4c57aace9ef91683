/*
 * Shows hot flash news titles, each with a rank badge taken from five fixed drawables for the top
 * five positions.
 */
package app.news.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.base.adapter.BaseListAdapter;

public class NewsFlashHotAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    public NewsFlashHotAdapter() {
        super(R.layout.item_news_flash_hot);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Visibility is reset on each bind, so a recycled row that was hidden for a low rank shows
        // its badge again.
        ivImg.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, item.getTitle());
        // The rank comes from the item's place in the data rather than the holder. indexOf returns
        // the first equal item, so a repeated item gets the earlier rank. An item not found gives
        // -1 and falls to the hidden default.
        int position = getData().indexOf(item);
        // The first five items show a rank badge, the rest hide it
        int resId=0;
        switch (position) {
            case 0:
                resId = R.drawable.icon_flash_hot_1;
                break;
            case 1:
                resId = R.drawable.icon_flash_hot_2;
                break;
            case 2:
                resId = R.drawable.icon_flash_hot_3;
                break;
            case 3:
                resId = R.drawable.icon_flash_hot_4;
                break;
            case 4:
                resId = R.drawable.icon_flash_hot_5;
                break;
            default:
                ivImg.setVisibility(View.INVISIBLE);
                break;
        }
        // A resId of 0 means no badge. The image is left unchanged, but the view is already
        // invisible.
        if (resId != 0) {
            ivImg.setImageResource(resId);
        }
    }
}
