/*
 * Checks that QuXianSelector.save stores a channel as JSON in shared preferences, and that a
 * posted QuXianEvent reaches a subscriber with the channel's name. The test instance itself is the
 * EventBus subscriber, and it is registered only around the post.
 */
package area;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.events.QuXianEvent;
import com.dravator.basic.dao.model.response.ChannelBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import json.GsonUtils;

@RunWith(RobolectricTestRunner.class)
public class QuXianSelectorTest {
    /**
     * Names received by onQuXian, in arrival order.
     */
    private final List<String> chosen = new ArrayList<>();

    @Subscribe
    public void onQuXian(QuXianEvent event) {
        chosen.add(event.getChannel().getName());
    }

    @Test
    public void aShortcutChannelIsSavedAndAnnounced() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelBean channel = GsonUtils.fromJson("{\"id\":\"c12\",\"name\":\"东城区\"}", ChannelBean.class);
        QuXianSelector.save(context, channel);
        // Registering after save and unregistering right after the post keeps this instance off
        // the default bus in other tests. Delivery happens on the posting thread within post.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new QuXianEvent(channel));
        EventBus.getDefault().unregister(this);

        // Reads the stored JSON back under the selector's key and parses it.
        ChannelBean saved = GsonUtils.fromJson(SpUtils.getString(context, QuXianSelector.KEY_QUXIAN_CHANNEL), ChannelBean.class);
        assertEquals("c12", saved.getId());
        assertEquals(List.of("东城区"), chosen);
    }
}
