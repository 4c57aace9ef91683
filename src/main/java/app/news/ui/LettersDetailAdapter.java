/*
 * Binds news items to fixed-size letter cards showing a cover image, a title and a summary. A play
 * control appears only on free items with no link, and its icon and click action follow the item's
 * state at bind time. Clicks go to an optional ItemActionListener set through setListener.
 */
package app.news.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.common.utils.DensityUtils;

import simplelist.ItemViewBinder;

import app.image.ImageLoader;

public class LettersDetailAdapter implements ItemViewBinder<NewsItemBean> {

    public Context context;
    public int itemWidth;
    public int itemHeight;

    public LettersDetailAdapter(Context context) {
        this.context = context;
        // Card width is 65.3% of the screen width and height is 1.47 times the width, so a
        // 1080-pixel screen gives a width of 705 and a height of (int)(705 * 1.47) = 1036.
        itemWidth = (int) (DensityUtils.getScreenWidth(context) * 0.653);
        itemHeight = (int) (itemWidth * 1.47F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_letters_detail;
    }

    @Override
    public void convert(View view, NewsItemBean item) {
        View contentLayout = view.findViewById(R.id.content);
        // The content view's own layout params are resized on each bind, so every card takes the
        // precomputed size whatever the layout file declares.
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        contentLayout.setLayoutParams(lp);
        ImageView infoImg = view.findViewById(R.id.iv_img);
        ImageLoader.with(context).placeholder(R.drawable.default_bg_letters_detail).load(item.getMCoverImg_s()).into(infoImg);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_intro)).setText(item.getSummary());
        ImageView play = view.findViewById(R.id.iv_play);
        // The control shows for content type 1 with an article bean, or type 11 with a media bean,
        // whose link type is 0 and whose price is 0. Every other item hides it.
        if ((item.getContentType() == 1 && item.getArticleBean() != null && item.getArticleBean().getLinkType() == 0 && item.getArticleBean().getPayAmount() == 0) ||
                (item.getContentType() == 11 && item.getMediaBean() != null && item.getMediaBean().getLinkType() == 0 && item.getMediaBean().getPrice() == 0)) {
            play.setVisibility(View.VISIBLE);
            // The state is captured once, so a later click acts on the state this row was bound
            // with.
            final int state = item.getState();
            // State 1 shows the playing icon. State 2, state 0 and any other value show the
            // pausing icon.
            switch (state) {
                case 1:
                    play.setImageResource(R.drawable.ic_letter_playing);
                    break;
                case 2:
                    play.setImageResource(R.drawable.ic_letter_pausing);
                    break;
                default:
                case 0:
                    play.setImageResource(R.drawable.ic_letter_pausing);
                    break;
            }
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener(LettersDetailAdapter.this) != null) {
                        // In state 1 a click calls onPlay with playNow false. State 2 calls
                        // onPause, and 0 or any other value calls onResume. Nothing happens when
                        // no listener is set.
                        switch (state) {
                            case 1:
                                getListener(LettersDetailAdapter.this).onPlay(item, false);
                                break;
                            case 2:
                                getListener(LettersDetailAdapter.this).onPause(item);
                                break;
                            default:
                            case 0:
                                getListener(LettersDetailAdapter.this).onResume(item);
                                break;
                        }
                    }
                }
            });
        } else {
            play.setVisibility(View.GONE);
        }

    }

    public ItemActionListener listener;

    public interface ItemActionListener {
        void onPause(NewsItemBean newsItemBean);

        void onResume(NewsItemBean newsItemBean);

        void onPlay(NewsItemBean newsItemBean, boolean playNow);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public static ItemActionListener getListener(LettersDetailAdapter adapter) {
        return adapter.listener;
    }


}
