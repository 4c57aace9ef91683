/*
 * Checks the sizing rules of the ImageLayoutUtils singleton against the Robolectric screen width
 * and the stored site information. The site helper saves a site record and refreshes
 * AppThemeInstance, so the next sizing call sees the new list style, ratio or image height. Each
 * sizing call writes the width and height of the view's layout params, which the asserts read
 * back.
 */
package app.launch;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.ScreenUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sizing rules of list rows, grids and players. */
@RunWith(RobolectricTestRunner.class)
public class ImageLayoutUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageLayoutUtils utils = ImageLayoutUtils.getInstance();

    private ImageView image(ViewGroup.LayoutParams params) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(params);
        return view;
    }

    private void site(String json) {
        // Each snippet gets a fixed id as its first field before parsing, by replacing every
        // opening brace. Each snippet here has one brace.
        new LocalDataManager(context).saveSiteInfo(new Gson().fromJson(json.replace("{", "{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\","), RequestSiteInfoResult.class));
        // Without this refresh, the theme instance would keep the site look that was loaded
        // earlier.
        AppThemeInstance.getInstance().refresh();
    }

    @Test
    public void listRowsFollowTheirStyleAndTheSiteListLook() {
        int screen = ScreenUtils.getScreenWidth(context);
        site("{\"listStyle\":0}");
        ImageView view = image(new LinearLayout.LayoutParams(0, 0));
        utils.applyListImageRatio(context, view, 10);
        // listStyle 0 uses the full width less 24 dp, with a height of 9/16 of that width. For
        // example, a width of 320 px gives a height of 180 px.
        assertEquals(screen - ScreenUtils.dp2px(24), view.getLayoutParams().width);
        assertEquals((screen - ScreenUtils.dp2px(24)) * 9 / 16, view.getLayoutParams().height);

        site("{\"listStyle\":2}");
        utils.setListItemSize(context, view, 15);
        // listStyle 2 subtracts two row margins and two card margins. The height is a third of the
        // width, using integer division.
        int margins = 2 * context.getResources().getDimensionPixelSize(R.dimen.list_item_margin)
                + 2 * context.getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
        assertEquals(screen - margins, view.getLayoutParams().width);
        assertEquals((screen - margins) / 3, view.getLayoutParams().height);

        site("{\"listviewRatio\":\"4:3\",\"listImageHeight\":60}");
        utils.setRatioFromConfig(view, "16:9");
        // The width comes from listImageHeight 60 dp and the site's 4:3 ratio, and the height from
        // the 16:9 argument. At density 1 that gives 80 by 45 px.
        assertEquals(SizeUtils.dp2px(60) * 4 / 3, view.getLayoutParams().width);
        assertEquals(SizeUtils.dp2px(60) * 4 / 3 * 9 / 16, view.getLayoutParams().height);
        // The given 3:4 is applied to the same 60 dp height, so 60 px gives 45 px at density 1.
        utils.setWidthFromRatio(context, view, "3:4");
        assertEquals(SizeUtils.dp2px(60) * 3 / 4, view.getLayoutParams().width);
    }

    @Test
    public void gridsColumnsConstraintRatiosAndPlaceholders() {
        int screen = ScreenUtils.getScreenWidth(context);
        ImageView view = image(new LinearLayout.LayoutParams(0, 0));
        utils.setGridImageSize(context, view);
        // Three columns share the screen width less 20 dp, and the height is (width − 10 dp) ×
        // 7/5. For example, a width of 100 px gives a height of 126 px.
        int width = (screen - ScreenUtils.dp2px(20f)) / 3;
        assertEquals(width, view.getLayoutParams().width);
        assertEquals((width - ScreenUtils.dp2px(10f)) * 7 / 5, view.getLayoutParams().height);

        utils.setRatioByColumns(context, view, 2, "1:2", 0);
        // Two columns at 1:2 give a height of twice half the screen. The colonless ratio 12 leaves
        // that same height.
        assertEquals(screen / 2 * 2, view.getLayoutParams().height);
        utils.setRatioByColumns(context, view, 2, "12", 0);
        assertEquals(screen / 2 * 2, view.getLayoutParams().height);

        ImageView constrained = image(new ConstraintLayout.LayoutParams(0, 0));
        utils.setConstraintRatio(context, constrained, "16:9");
        // Inside a ConstraintLayout, the ratio string goes to dimensionRatio. For other layout
        // params, the width becomes half of the screen less 18 dp.
        assertEquals("16:9", ((ConstraintLayout.LayoutParams) constrained.getLayoutParams()).dimensionRatio);
        utils.setConstraintRatio(context, view, "16:9");
        assertEquals((screen - ScreenUtils.dp2px(18f)) / 2, view.getLayoutParams().width);

        assertEquals(R.drawable.vc_default_image_16_9, utils.getDefaultImageForRatio("16:9"));
        // A ratio with no placeholder of its own, such as 5:4, gets the 1:1 drawable.
        assertEquals(R.drawable.vc_default_image_1_1, utils.getDefaultImageForRatio("5:4"));
        ImageLayoutUtils.loadApngImage(context, view, R.drawable.vc_default_image_4_1, 1);
        // The shadow traces the drawable on the view back to the resource that was passed in.
        assertEquals(R.drawable.vc_default_image_4_1, org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
