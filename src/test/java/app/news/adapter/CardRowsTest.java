/*
 * Drives NewsListAdapter, and a few smaller card adapters it uses, in a Robolectric activity. Each
 * row is built from lenient JSON beans, and each test checks the views a row binds, the activity
 * its taps start and how payload notifications change a row already bound. RecyclerView binds
 * nested lists and applies payloads only on a layout pass, so tests call layout() after each
 * notify and before reading inner children. Timed behaviour (rolling strips, headline reloads,
 * delayed hiding) is moved on by idling the main looper for a set span. Started intents are popped
 * one per call from the shadow of the activity or of its Application.
 */
package app.news.adapter;

import static app.news.ListHost.bean;
import static app.news.ListHost.layout;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import constant.UrlConstants;

import adapter.ShareAdapter;
import adapter.StyleCardAdapter;
import app.launch.ChannelPageActivity;
import app.launch.NewsNavigator;
import app.launch.ShareManager;
import app.news.ListHost;

/** The card rows of the news list (services, substations, topics, the marquee header) as NewsListAdapter draws them. */
@RunWith(RobolectricTestRunner.class)
public class CardRowsTest {
    /**
     * One activity per test, because JUnit makes a new instance for each test method; every list
     * in a test is shown in it, so intents started from it are recorded on its shadow or its
     * Application's.
     */
    private final Activity activity = ListHost.activity();

    /**
     * Takes any mix of row beans (NewsItemBean, ChannelHeaderData) and puts them in a new
     * NewsListAdapter. The copy into an ArrayList hands the adapter a resizable list, since
     * Arrays.asList has a fixed size. show() then lays the list out once.
     */
    private RecyclerView news(Object... rows) {
        NewsListAdapter adapter = new NewsListAdapter(activity);
        adapter.setNewData(new ArrayList<>(Arrays.asList(rows)));
        return show(activity, adapter);
    }

    @Test
    public void aSubstationCardRollsItsStreetsOpensATappedOneAndStopsAndStartsByPayload() {
        // The card's one channel 'e' holds three sub-channels, and the strip draws those three
        // rather than the channel itself; only the first carries a channelType.
        RecyclerView list = news(bean("{id:'s',styleCardBean:{cardType:2,title:'区县分站',isShowTitle:1,roll:1,contentList:[],channelBeans:[{id:'e',"
                + "subChannelList:[{id:'a',name:'东街',channelType:5},{id:'b',name:'西湖'},{id:'c',name:'南山'}]}]}}", NewsItemBean.class));
        assertEquals("区县分站", text(row(list, 0), R.id.tv_card_title));
        RecyclerView strip = row(list, 0).findViewById(R.id.rv_service_content);
        // The strip inside the card gets its children only on the next layout pass, so
        // getChildAt(0) would be null without this call.
        layout(list);
        assertEquals("东街", text(strip.getChildAt(0), R.id.tv_title));
        strip.getChildAt(0).performClick();
        // The tapped street is parcelled under CHANNEL, so the id read back is the sub-channel's
        // 'a', not the card's 's' or the channel's 'e'.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("a", ((ChannelBean) opened.getParcelableExtra(ChannelPageActivity.CHANNEL)).getId());

        LinearLayoutManager strips = (LinearLayoutManager) strip.getLayoutManager();
        // After the stop payload and seven idle seconds, the strip must still start at position 0,
        // so rolling has halted. After the start payload, the same wait and a second layout pass,
        // which turns the scroll into laid-out positions, must leave it further along.
        list.getAdapter().notifyItemChanged(0, NewsListAdapter.PAYLOAD_ROLL_STOP);
        layout(list);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(0, strips.findFirstVisibleItemPosition());
        list.getAdapter().notifyItemChanged(0, NewsListAdapter.PAYLOAD_ROLL_START);
        layout(list);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        layout(list);
        assertTrue(strips.findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void aServiceRowAndABigPictureTopicShowTheirItems() {
        // The service row keeps the service id as the title's tag, and it shows "服务" when the bean
        // gives no description. The topic row with mListpattern 7 keeps its title to one line.
        RecyclerView list = news(
                bean("{id:'v',serviceBean:{id:'s1',name:'图书馆预约'}}", NewsItemBean.class),
                bean("{id:'t',title:'专题',mListpattern:7,topicBean:{id:'t1',mCoverImg_s:'c.jpg'}}", NewsItemBean.class));
        assertEquals("s1", row(list, 0).findViewById(R.id.tv_service_title).getTag());
        assertEquals("服务", text(row(list, 0), R.id.tv_service_description));
        TextView topic = row(list, 1).findViewById(R.id.tv_news_title);
        assertEquals("专题", topic.getText().toString());
        assertEquals(1, topic.getMaxLines());
    }

    @Test
    public void theMarqueeHeaderShowsItsHeadlinesAndRunsThemAgainWhenAllHaveRun() {
        // A header of style 7 with two headlines; the second is read from the headline list's
        // second child after its own layout pass.
        RecyclerView list = news(bean("{style:7,itemData:[{id:'a',title:'头条一'},{id:'b',title:'头条二'}]}", ChannelHeaderData.class));
        RecyclerView headlines = row(list, 0).findViewById(R.id.rv_top_news);
        layout(list);
        assertEquals("头条二", text(headlines.getChildAt(1), R.id.tv_top_new));
        // A one-element array, so the anonymous observer can count into a local that stays
        // effectively final.
        int[] reloads = {0};
        headlines.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Four idle seconds must bring exactly one onChanged, so the headlines are loaded again
        // once, after both have run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(1, reloads[0]);
    }

    @Test
    public void aLifeCircleCardOpensItsUsersPostsAndAuthorsAndHidesAndShowsItsUsersByPayload() {
        RecyclerView list = news(bean("{styleCardBean:{cardType:3,isShowTitle:1,lifeCircleDataBean:{userBeanList:[{userId:'u1',username:'达人'}],"
                + "topicDetailBeanList:[{topicId:'t1',topicName:'周末',list:[{id:'p1',userId:'u2',username:'书友',content:'夜读',topicContentNum:12}]}]}}}", NewsItemBean.class));
        // The first pass binds the card, and the user list, the topic list and the post list
        // nested in each topic need further passes before they have children.
        layout(list);
        RecyclerView users = row(list, 0).findViewById(R.id.rl_user_list);
        RecyclerView topics = row(list, 0).findViewById(R.id.rl_life_circle_list);
        layout(list);
        layout(list);
        // topicContentNum 12 is shown as "12人参与讨论".
        assertEquals("12人参与讨论", text(topics.getChildAt(0), R.id.tv_user_count));
        users.getChildAt(0).performClick();
        // Each tap must start a web page whose WebBean URL is a UrlConstants format filled with
        // the tapped id: user u1 through userUrl, post p1 through POST_DETAIL_URL, and the post's
        // author u2 through USER_CENTER_URL. The "into" button uses lifeCircleUrl as it stands.
        assertEquals(String.format(UrlConstants.userUrl, "u1"), opened());
        RecyclerView posts = topics.getChildAt(0).findViewById(R.id.rv_comment);
        posts.getChildAt(0).performClick();
        assertEquals(String.format(UrlConstants.POST_DETAIL_URL, "p1"), opened());
        posts.getChildAt(0).findViewById(R.id.tv_post_user).performClick();
        assertEquals(String.format(UrlConstants.USER_CENTER_URL, "u2"), opened());
        row(list, 0).findViewById(R.id.tv_into_life_circle).performClick();
        assertEquals(UrlConstants.lifeCircleUrl, opened());

        // Hiding takes effect only after a delay, hence the one idle second before checking GONE.
        // Showing takes effect with a layout pass alone.
        list.getAdapter().notifyItemChanged(0, NewsListAdapter.PAYLOAD_HIDE_USER_LIST);
        layout(list);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, users.getVisibility());
        list.getAdapter().notifyItemChanged(0, NewsListAdapter.PAYLOAD_SHOW_USER_LIST);
        layout(list);
        assertEquals(View.VISIBLE, users.getVisibility());
    }

    @Test
    public void aServiceCardShowsItsTilesAndATappedTileOpensItsService() {
        // With isShowTitle 0 the card draws only its tiles: a service tile with a URL and a
        // mini-program tile. Tapping the service tile opens its URL as a web page.
        RecyclerView list = news(bean("{styleCardBean:{cardType:1,isShowTitle:0,showType:1,contentList:[{serviceBean:{name:'社保',url:'https://s.example/a'}},"
                + "{miniProgramBean:{name:'导览'}}]}}", NewsItemBean.class));
        layout(list);
        RecyclerView tiles = row(list, 0).findViewById(R.id.rv_service_content);
        layout(list);
        assertEquals("社保", text(tiles.getChildAt(0), R.id.tv_service_item_title));
        tiles.getChildAt(0).performClick();
        assertEquals("https://s.example/a", opened());
    }

    @Test
    public void aServiceCardsTitleOpensTheServicePageUnderTheCardsTitle() throws Exception {
        RecyclerView list = news(bean("{styleCardBean:{cardType:1,isShowTitle:1,title:'便民服务',contentList:[{serviceBean:{name:'社保'}}]}}", NewsItemBean.class));
        // The title tap navigates through ARouter with no context; pointing it at this test's
        // Application makes the started intent land on the shadow read below.
        ListHost.routeFromThisApplication();
        row(list, 0).findViewById(R.id.rl_card_title).performClick();
        // The intent goes through a Parcel and back, so ServiceActivity is built from extras that
        // were written and read as a real launch would deliver them. The page must keep the card's
        // title and its first service.
        Parcel parcel = Parcel.obtain();
        Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ServiceActivity page = Robolectric.buildActivity(ServiceActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("便民服务", page.titleTv.getText().toString());
        assertEquals("社保", page.newsItem.getStyleCardBean().getContentList().get(0).getServiceBean().getName());
    }

    /**
     * Pops the next intent started from the Application and returns the URL of its WebBean extra.
     * If nothing was started, the null intent throws NullPointerException, so a missing navigation
     * fails the test.
     */
    private String opened() {
        Intent started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        return ((WebBean) started.getParcelableExtra(NewsNavigator.WEB_BEAN)).getUrl();
    }

    @Test
    public void styleCardTilesShowServicesAndMiniProgramsUpToTheMaximumAndReportTaps() {
        // A maximum of two tiles from three beans, so the empty third bean gets no row and the
        // list has two children. The mini-program tile has no description and shows "服务". A tap
        // reports the adapter's own data item at that position.
        StyleCardAdapter adapter = new StyleCardAdapter(activity);
        adapter.setMaxItemCount(2);
        adapter.setItems(true, Arrays.asList(bean("{serviceBean:{name:'社保',description:'查询'}}", NewsItemBean.class),
                bean("{miniProgramBean:{name:'小程序'}}", NewsItemBean.class), new NewsItemBean()));
        Object[] tapped = new Object[1];
        adapter.setOnItemClickListener((position, item, view) -> tapped[0] = item);
        RecyclerView list = show(activity, adapter);
        assertEquals(2, list.getChildCount());
        assertEquals("查询", text(row(list, 0), R.id.tv_service_item_description));
        assertEquals("服务", text(row(list, 1), R.id.tv_service_item_description));
        row(list, 1).performClick();
        assertEquals(adapter.getDataList().get(1), tapped[0]);
    }

    @Test
    public void theSharePanelShowsEachPlatform() {
        ShareAdapter adapter = new ShareAdapter(activity);
        // One share platform, built from a drawable and a name; the row shows the name.
        adapter.setNewData(new ArrayList<>(Arrays.asList(new ShareManager.ShareItem(R.drawable.vc_default_image_1_1, "微信"))));
        View item = row(show(activity, adapter), 0);
        assertEquals("微信", text(item, R.id.share_name));
    }

    @Test
    public void hotRowsBindTheirCountsAndTitleAndATapOnTheBarIsARowTap() {
        NewsListAdapter adapter = new NewsListAdapter(activity);
        // Starts at -1 so a tap that never reaches the listener stays visible in the assertion.
        int[] tapped = {-1};
        adapter.setOnItemClickListener((a, v, position) -> tapped[0] = position);
        // Row 0 has pattern 8 and no cover. Praise 12345 is shown as "1.2万" (12345 / 10000 =
        // 1.2345, one decimal), and comments as "3". Row 1 has pattern 9, a cover, shield set and
        // collected: its image container shows, praise reads "7" and the comment text is empty.
        adapter.setNewData(new ArrayList<>(Arrays.asList(
                bean("{id:'h',title:'热点',mListpattern:8,properties:{praiseCount:12345,commentCount:3}}", NewsItemBean.class),
                bean("{id:'t',title:'热议',mListpattern:9,mCoverImg_s:'c.jpg',shield:true,properties:{praiseCount:7,commentCount:5,collected:true}}", NewsItemBean.class))));
        RecyclerView list = show(activity, adapter);
        View hot = row(list, 0), talk = row(list, 1);
        assertEquals("热点", text(hot, R.id.tv_news_title));
        assertEquals("1.2万", text(hot, R.id.tv_praise));
        assertEquals("3", text(hot, R.id.tv_comment));
        assertEquals(View.GONE, hot.findViewById(R.id.rl_img_container).getVisibility());
        // Tapping the "check" bar of the first row starts no activity. Tapping praise on the
        // second row reports position 1 through the item-click listener.
        hot.findViewById(R.id.tv_to_check).performClick();
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("热议", text(talk, R.id.tv_news_title));
        assertEquals("7", text(talk, R.id.tv_praise));
        assertEquals("", text(talk, R.id.tv_comment));
        assertEquals(View.VISIBLE, talk.findViewById(R.id.rl_img_container).getVisibility());
        talk.findViewById(R.id.tv_praise).performClick();
        assertEquals(1, tapped[0]);
    }
}
