package net.lucode.hackware.magicindicator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** Last look each title was given: "selected" or "normal", by index. */
    private final Map<Integer, String> looks = new HashMap<>();
    private int count = 3;

    private final CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return new LinePagerIndicator(context);
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView title = new CommonPagerTitleView(context);
            title.setContentView(new View(context));
            title.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    looks.put(index, "selected");
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    looks.put(index, "normal");
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });
            return title;
        }
    };

    @Test
    public void pagerSelectionMarksTitlesAndDataChangeRebuildsThem() {
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        MagicIndicator indicator = new MagicIndicator(context);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
        assertEquals(Map.of(0, "selected", 1, "normal", 2, "normal"), looks);

        pager.setCurrentItem(2);
        assertEquals(Map.of(0, "normal", 1, "normal", 2, "selected"), looks);
        assertEquals(3, titlesIn(indicator));

        looks.clear();
        count = 4;
        adapter.notifyDataSetChanged();
        assertEquals(4, titlesIn(indicator));
        assertEquals(Map.of(0, "normal", 1, "normal", 2, "selected", 3, "normal"), looks);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineFollowsThePagerUnderTheTitles() {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        navigator.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        navigator.layout(0, 0, 300, 40);
        navigator.onPageScrolled(0, 0.5f, 150);
        Bitmap bitmap = Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888);
        navigator.draw(new Canvas(bitmap));
        assertEquals(0, bitmap.getPixel(20, 39));
        assertEquals(Color.BLACK, bitmap.getPixel(100, 39));
        assertEquals(Color.BLACK, bitmap.getPixel(140, 39));
        assertEquals(0, bitmap.getPixel(100, 20));
        assertEquals(0, bitmap.getPixel(180, 39));
    }

    private static int titlesIn(View view) {
        if (view instanceof CommonPagerTitleView) {
            return 1;
        }
        int found = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found += titlesIn(group.getChildAt(i));
            }
        }
        return found;
    }
}
