/*
 * Shows the flash-news and live list adapters through ListHost and checks the titles, times,
 * picture ratios, cover sizes and state badges their rows end up with. Widths are compared with
 * columnWidth, which redoes the screen arithmetic, so the asserts hold on any screen size
 * Robolectric reports.
 */
package app.news.ui;

import static app.news.ListHost.bean;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ScreenUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.news.ListHost;
import app.news.adapter.NewsFlashListAdapter;
import app.news.adapter.NewsFlashPicAdapter;

/** The lists that size their pictures with ImageLayoutUtils, shown in a RecyclerView as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class PictureSizedListsTest {
    private final Activity activity = ListHost.activity();

    /**
     * There are three lives with liveState 1 to 3, one for each badge checked. The second has the
     * start time the vertical list shows, and the third has none.
     */
    private List<LiveNewBean> lives() {
        return Arrays.asList(bean("{title:'直播一',coverImg:'https://img.example/1.jpg',liveState:1,startTime:'2026-12-18 09:30'}", LiveNewBean.class),
                bean("{title:'直播二',liveState:2,startTime:'2026-12-19 20:00'}", LiveNewBean.class),
                bean("{title:'直播三',liveState:3}", LiveNewBean.class));
    }

    /**
     * The screen width minus a margin in dp, split evenly over the columns with integer division.
     * For 2 columns and a 55 dp margin this is (screen − dp2px(55)) / 2, and an odd pixel is
     * dropped.
     */
    private int columnWidth(int columns, int marginDp) {
        return (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(marginDp)) / columns;
    }

    @Test
    public void flashListsShowHalfScreenCardsAtTheThemeRatioAndPicturesAtTheGivenRatio() {
        NewsFlashListAdapter flash = new NewsFlashListAdapter(activity);
        // The JSON holds an escaped newline in the title, and the card shows it as a space.
        flash.getDataList().addAll(Arrays.asList(bean("{title:'快讯\\n一',publishTime:'2026-12-18 08:30'}", NewsItemBean.class)));
        View card = row(show(activity, flash), 0);
        assertEquals("快讯 一", text(card, com.dravator.basic.core.R.id.tv_title));
        assertEquals("2026-12-18 08:30", text(card, com.dravator.basic.core.R.id.tv_time));
        // The flash list gives its picture a 4:3 ratio without one being passed in. The picture
        // adapter below uses the 3:1 given to its constructor.
        assertEquals("4:3", ((ConstraintLayout.LayoutParams) card.findViewById(com.dravator.basic.core.R.id.iv_pic).getLayoutParams()).dimensionRatio);

        NewsFlashPicAdapter pics = new NewsFlashPicAdapter("c1", "3:1");
        pics.setData(Arrays.asList(bean("{title:'图片快讯',mCoverImg_s:'https://img.example/2.jpg'}", NewsItemBean.class)));
        View pic = row(show(activity, pics), 0);
        assertEquals("图片快讯", text(pic, com.dravator.basic.core.R.id.tv_title));
        assertEquals("3:1", ((ConstraintLayout.LayoutParams) pic.findViewById(com.dravator.basic.core.R.id.iv_img).getLayoutParams()).dimensionRatio);
    }

    @Test
    public void liveListsSizeTheirCoversByColumnsAndBadgeEachState() {
        RecyclerView list = show(activity, new HorizontalLiveNewAdapter(lives()));
        ViewGroup.LayoutParams backdrop = row(list, 0).findViewById(R.id.iv_background).getLayoutParams();
        // Horizontal covers are one of two columns after a 55 dp margin.
        assertEquals(columnWidth(2, 55), backdrop.width);
        // The height is 9/16 of the width with integer division: a 500 px width gives 281.
        assertEquals(backdrop.width * 9 / 16, backdrop.height);
        assertEquals("直播一", text(row(list, 0), R.id.tv_title));

        list = show(activity, new VerticalLiveNewAdapter(lives()));
        assertEquals("直播二", text(row(list, 1), R.id.tv_title));
        assertEquals("12-19 20:00", text(row(list, 1), R.id.tv_time));

        list = show(activity, new LiveRecommendAdapter(lives()));
        // Recommend pictures are one of two columns after a 47 dp margin.
        assertEquals(columnWidth(2, 47), row(list, 0).findViewById(R.id.iv_pic).getLayoutParams().width);
        // The badges are listed in the order of liveState 1, 2 and 3 in lives().
        int[] badges = {R.drawable.ic_live_notice, R.drawable.ic_live_living2, R.drawable.ic_live_review};
        for (int i = 0; i < 3; i++) {
            ImageView state = row(list, i).findViewById(R.id.iv_state);
            assertEquals(badges[i], shadowOf(state.getDrawable()).getCreatedFromResId());
        }
    }
}
