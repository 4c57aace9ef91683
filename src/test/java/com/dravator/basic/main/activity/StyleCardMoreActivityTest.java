/*
 * A test that opens a style card's "more" page by its route and checks the card data the page
 * hands on. It checks the title markup removed, and the card's channel id and card type passed to
 * the news list fragment as its channel argument. It also checks that the list loads items from
 * the backend.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.launch.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.news.fragment.NewsFragment;
import backend.BackendRule;

/** A style card's "more" page, opened by its route with the card: the news list of the card's channel. */
@RunWith(RobolectricTestRunner.class)
public class StyleCardMoreActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theRouteOpensTheNewsListOfTheCardsChannel() {
        StyleCardBean card = new StyleCardBean();
        // The title carries HTML tags; the page shows only the text inside them.
        card.setTitle("<b>文化</b>");
        card.setCardType(2);
        card.setChannelId("c-culture");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", card).navigation(from);
        StyleCardMoreActivity more = Robolectric.buildActivity(StyleCardMoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Launcher.settle(300);

        assertEquals("文化", ((TextView) more.findViewById(R.id.title_tv)).getText().toString());
        NewsFragment list = (NewsFragment) more.getSupportFragmentManager().findFragmentById(R.id.fl_body_search);
        ChannelBean channel = list.getArguments().getParcelable("channel");
        assertEquals("c-culture", channel.getId());
        // The card type, 2 here, becomes the channel type of the channel passed to the list.
        assertEquals(2, channel.getChannelType());
        assertTrue(((RecyclerView) list.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }
}
