/*
 * Tests the two toolbar channel popups against channels served by BackendRule. JxxwToolbarPopup
 * loads its list when shown. It opens ChannelPageActivity for a tapped channel and passes the
 * ChannelBean as a parcelable extra, which the page hands to its list fragment. NthToolbarPopup is
 * built with a channel code and closes itself when that code yields no channels.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launch.ChannelPageActivity;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ToolbarPopupsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theToolbarPopupListsItsChannelsAndATapOpensTheChannelPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JxxwToolbarPopup popup = new JxxwToolbarPopup(activity);
        popup.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        // The backend returns two channels, and the first is named "本地".
        assertEquals(2, popup.adapter.getItemCount());
        assertEquals("本地", popup.adapter.getItem(0).getName());

        // Tapping position 1 dismisses the popup and starts the channel page with that channel,
        // whose id is "c-culture".
        popup.adapter.getOnItemClickListener().onItemClick(popup.adapter, null, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelPageActivity.class.getName(), opened.getComponent().getClassName());
        ChannelBean channel = opened.getParcelableExtra(ChannelPageActivity.CHANNEL);
        assertEquals("c-culture", channel.getId());

        // Building the page from the captured intent shows that the channel arrives in the first
        // fragment's "channel" argument.
        AppCompatActivity page = Robolectric.buildActivity(ChannelPageActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = page.getSupportFragmentManager().getFragments().get(0);
        assertEquals("NewsFragment", list.getClass().getSimpleName());
        assertEquals("c-culture", ((ChannelBean) list.requireArguments().getParcelable("channel")).getId());
    }

    @Test
    public void theCodedPopupShowsItsCodesChannelsAndClosesWhenACodeHasNone() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NthToolbarPopup popup = new NthToolbarPopup(activity, "nth_navi_channel");
        // The list is already filled without idling the looper, and onBackPressed returns true for
        // this popup.
        assertEquals("要闻", popup.adapter.getItem(0).getName());
        assertEquals(1, popup.adapter.getItemCount());
        assertTrue(popup.onBackPressed());

        NthToolbarPopup empty = new NthToolbarPopup(activity, "no_such_code");
        empty.showPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown code loads no channels, which leaves the adapter empty and the popup
        // dismissed.
        empty.loadChannels();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, empty.adapter.getItemCount());
        assertFalse(empty.isShowing());
    }
}
