/*
 * Exercises AutoPlayHelper against a RecyclerView of six rows, each a 300 px frame holding a 200
 * px XYVideoPlayer found by a generated id. setUp resets the Players test support, which returns
 * the host activity, then binds every row and attaches the list. It idles once so the rows get
 * laid out. The helper takes the player id and two further numbers, and the tests vary only the
 * first of them, 0 against 3000. tearDown releases the shared radio player so a started radio does
 * not carry over into the next test.
 */
package app.share;

import static com.dravator.basic.core.widget.media.Players.VIDEO;
import static com.dravator.basic.core.widget.media.Players.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.Players;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.RadioPlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayHelperTest {
    /**
     * Generated once per class, so every row's player and the helper look it up by the same id.
     */
    private static final int PLAYER = View.generateViewId();
    private RecyclerView list;

    @Before
    public void setUp() {
        Activity activity = Players.reset();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout row = new FrameLayout(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                XYVideoPlayer player = new XYVideoPlayer(parent.getContext());
                player.setId(PLAYER);
                row.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                XYVideoPlayer player = holder.itemView.findViewById(PLAYER);
                // Every row uses the same VIDEO source, and only the title and play tag differ by
                // position.
                player.setUp(VIDEO, true, "视频" + position);
                player.setPlayTag("row" + position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        // One idle pass lets the list lay out its rows so that findViewByPosition can return them.
        idle(0);
    }

    @After
    public void tearDown() {
        RadioPlayerHolder.INSTANCE.releasePlayer();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so this works only for rows
     * on screen.
     */
    private XYVideoPlayer row(int position) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(PLAYER);
    }

    @Test
    public void theVisibleRowStartsAfterTheScrollSettlesAndTheRadioStops() {
        // The radio is set up and started before the helper runs, so the test can see the video
        // take over from it.
        Players.media("http://radio.example/fm1.mp3", 600_000);
        XYRadioPlayer radio = RadioPlayerHolder.INSTANCE.getOrCreatePlayer();
        radio.setUp("http://radio.example/fm1.mp3", true, "早间新闻");
        radio.startPlayLogic();
        idle(0);
        assertTrue(radio.videoManager.isPlaying());

        AutoPlayHelper helper = new AutoPlayHelper(PLAYER, 0, 5000);
        // onScrollIdle returns false here and the row is still NORMAL right afterwards, so the
        // start happens only once the clock moves. After 100 ms row 0 plays, and the radio is
        // paused and no longer playing.
        assertFalse(helper.onScrollIdle(list, RecyclerView.SCROLL_STATE_IDLE));
        assertEquals(XYVideoPlayer.CURRENT_STATE_NORMAL, row(0).getCurrentState());
        idle(100);
        assertEquals(XYVideoPlayer.CURRENT_STATE_PLAYING, row(0).getCurrentState());
        assertEquals(XYVideoPlayer.CURRENT_STATE_PAUSE, radio.getCurrentState());
        assertFalse(radio.videoManager.isPlaying());

        // a row already playing: nothing else is picked
        assertNull(helper.pickAutoPlayVideo(list));
    }

    @Test
    public void aRowWhoseCentreIsOutsideTheBoundsDoesNotStart() {
        // With 3000 in place of 0 the helper still picks row 0, but the row has not started 200 ms
        // later. isNearEnd is false for this six-row list.
        AutoPlayHelper helper = new AutoPlayHelper(PLAYER, 3000, 5000);
        assertSame(row(0), helper.pickAutoPlayVideo(list));
        idle(200);
        assertEquals(XYVideoPlayer.CURRENT_STATE_NORMAL, row(0).getCurrentState());
        assertFalse(helper.isNearEnd(list));
    }
}
