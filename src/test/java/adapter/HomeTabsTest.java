/*
 * Builds the home shell the way SplashMainActivity.initHomeTabs does, inside a plain
 * AppCompatActivity. The site configuration is fetched from the test backend and the theme's foot
 * list is adjusted by the site rules. A MagicIndicator tab strip and a ViewPager are then bound to
 * the same list. The test checks the tab names and colours, that a tab click moves both the pager
 * and FootAdapter's selection, and that each tab holds the expected page.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.SiteRuleUtils;
import com.dravator.basic.dao.utils.SiteVariantFlags;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.fragment.UrlChannelFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.news.fragment.NewsFragment;

import backend.BackendRule;
import home.FootAdapter;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * The backend rule provides the server that the site configuration and the service link come
     * from.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The home shell as SplashMainActivity.initHomeTabs builds it, from the fetched site configuration. */
    @Test
    public void footBarFollowsTheConfigAndATabClickShowsItsPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The callback's result is ignored. AppThemeInstance is read right after, so the fetched
        // configuration must already be stored when this returns.
        AppVariantUtils.fetchSiteInfo(activity, result -> Unit.INSTANCE);
        SiteVariantFlags.refresh();
        activity.setContentView(R.layout.activity_main);
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        // The strip and the pager both take this adjusted list, which keeps tab i and page i in
        // step.
        List<FootListBean> footList = SiteRuleUtils.handleHomePageFootListCustomLogic(activity, appTheme.getFootList());
        ViewPager pager = activity.findViewById(R.id.view_pager_main);
        MagicIndicator indicator = activity.findViewById(R.id.magic_indicator_main);
        CommonNavigator navigator = new CommonNavigator(activity);
        // Adjust mode spreads the tabs evenly across the strip instead of letting it scroll.
        navigator.setAdjustMode(true);
        FootAdapter footAdapter = new FootAdapter(activity, footList);
        MainNavigatorAdapter navigatorAdapter = new MainNavigatorAdapter(appTheme, activity.findViewById(R.id.view_acr), footAdapter);
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);
        // The bind forwards the pager's scrolling and selection to the indicator. The listener
        // below keeps FootAdapter's selected position in step with the page.
        ViewPagerHelper.bind(indicator, pager);
        VuPagerAdapter pagerAdapter = new VuPagerAdapter(activity.getSupportFragmentManager(), footList);
        pager.setAdapter(pagerAdapter);
        // With a limit of 3 and page 0 current, pages 0 to 3 are all created, so getFragment(3)
        // returns a page that was never visited.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                footAdapter.setSelectedPosition(position);
            }
        });
        // Runs everything posted to the main looper, so the tab views and the pager's pages exist
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Four tabs are expected from the served configuration, in the order of names.
        assertEquals(4, navigatorAdapter.getCount());
        String[] names = {"首页", "视频", "服务", "我的"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], navigatorAdapter.getTabHolder(i).getName().getText().toString());
        }
        int themeColor = AppThemeInstance.getInstance().getThemeColor();
        int normalColor = ContextCompat.getColor(activity, R.color.foot_text_normal);
        // Tab 0 starts selected, so it alone shows the theme colour.
        assertEquals(themeColor, navigatorAdapter.getTabHolder(0).getName().getCurrentTextColor());

        // Clicking a tab's item view moves the pager to that index. The looper has to run again
        // before the pager, the selection and the colours are checked.
        navigatorAdapter.getTabHolder(2).getItemView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, footAdapter.getSelectedPosition());
        assertEquals(themeColor, navigatorAdapter.getTabHolder(2).getName().getCurrentTextColor());
        assertEquals(normalColor, navigatorAdapter.getTabHolder(0).getName().getCurrentTextColor());
        ImageView selectedIcon = navigatorAdapter.getTabHolder(2).getIcon();
        // The shadow traces the drawable back to its resource id, which confirms the selected
        // shape is shown.
        assertEquals(R.drawable.shape_foot_icon_selected, shadowOf(selectedIcon.getDrawable()).getCreatedFromResId());

        // Each tab gets its page: the news tab its channels' lists, the link tab the web page of its link, "我的" the
        // page its route names (the wallet card), the others placeholders.
        MainFragment home = (MainFragment) pagerAdapter.getFragment(0);
        assertEquals(4, home.getFragmentList().size());
        assertTrue(home.getFragmentList().get(0) instanceof NewsFragment);
        assertTrue(pagerAdapter.getFragment(1) instanceof TestFragment);
        UrlChannelFragment service = (UrlChannelFragment) pagerAdapter.getFragment(2);
        // The expected address is built from the server's own url(), so it matches whatever
        // address the rule started it on.
        assertEquals(backend.server.url() + "/h5/service/index.html", service.webView.getUrl());
        assertTrue(pagerAdapter.getFragment(3) instanceof app.me.HuiZhouWalletFragment);
    }
}
