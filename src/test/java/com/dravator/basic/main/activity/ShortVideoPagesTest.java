/*
 * Tests for two short-video lists, each opened by its route: the liked-videos page and the "more"
 * page of a short-video style card. `open` builds the page from the intent recorded on the source
 * and settles it. `list` then lays out a fragment's RecyclerView so that rows are bound before any
 * holder is looked up. The playback test prepares the Players test double before opening the page.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.Players;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.NewsShortVideoFragment;
import com.dravator.basic.main.fragment.VerticalShortVideoFragment;
import com.dravator.basic.main.launch.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

/** The short-video lists: the liked videos page and a short-video card's "more", each opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPagesTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static Activity open(Activity from, Class<? extends Activity> page) {
        Activity opened = Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup().get();
        Launcher.settle(300);
        return opened;
    }

    /**
     * An exact 720 by 1280 measure and layout is what makes the RecyclerView bind its first rows.
     * Without it, `findViewHolderForAdapterPosition` returns null.
     */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Builds a type-3 card with the given channel id and opens its "more" page. The channel id
     * decides which videos the backend returns: "c-shortvideo" gives three, "c-none" gives none.
     */
    private static StyleCardMoreActivity moreOfShortVideoCard(String channelId) {
        StyleCardBean card = new StyleCardBean();
        card.setTitle("短视频");
        card.setCardType(3);
        card.setChannelId(channelId);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", card).navigation(from);
        return (StyleCardMoreActivity) open(from, StyleCardMoreActivity.class);
    }

    @Test
    public void theLikedVideosPageListsThePraisedVideosAndPlaysOne() {
        // Players is reset and this test's stream is registered before the page opens, so media
        // state from earlier tests does not carry over.
        Players.resetMedia();
        Players.media("http://media.example/sv-p1.mp4", 10_000);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity").navigation(from);
        AlreadyPraiseVideoActivity page = (AlreadyPraiseVideoActivity) open(from, AlreadyPraiseVideoActivity.class);

        assertEquals("已点赞的视频", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        VerticalShortVideoFragment videos = (VerticalShortVideoFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        RecyclerView list = list(videos);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // On the liked-videos page, rows hide their share button.
        assertEquals(View.GONE, row.findViewById(R.id.iv_share).getVisibility());
        XYVideoPlayer player = row.findViewById(R.id.video_player);
        // The click starts playback, and Players.idle lets the player reach its playing state
        // before the check.
        player.findViewById(R.id.start).performClick();
        Players.idle(0);
        assertTrue(player.isInPlayingState());

        // The title bar's left button finishes the page.
        page.findViewById(R.id.left_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aShortVideoCardsMoreListsItsChannelsVideosAndSharesThroughThePage() {
        StyleCardMoreActivity more = moreOfShortVideoCard("c-shortvideo");
        NewsShortVideoFragment videos = (NewsShortVideoFragment) more.getSupportFragmentManager().findFragmentById(R.id.fl_body_search);
        RecyclerView list = list(videos);
        // The "c-shortvideo" channel gives three videos in the list.
        assertEquals(3, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_share).performClick();
        // The page starts a wrapper intent whose EXTRA_INTENT carries the actual send intent, as a
        // chooser does. The shared text holds the video's page link.
        Intent send = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://news.example/v/sv-1.html"));
    }

    @Test
    public void aChannelWithoutVideosShowsNoContent() {
        StyleCardMoreActivity more = moreOfShortVideoCard("c-none");
        Fragment videos = more.getSupportFragmentManager().findFragmentById(R.id.fl_body_search);
        // An empty channel leaves the list with no items and shows the empty text view with the
        // "no content" string.
        assertEquals(0, list(videos).getAdapter().getItemCount());
        TextView empty = videos.requireView().findViewById(R.id.tv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(more.getString(R.string.news_no_content), empty.getText().toString());
    }
}
