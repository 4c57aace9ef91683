/*
 * Feeds a news-list adapter one card item parsed from JSON inside a Robolectric host, then checks
 * the card's heading, the second entry of its horizontal list, and the intents that taps start.
 * The started helper drains the main looper and takes the next started activity. It asserts that
 * each tap launches the mini-program activity with the same app id. A tap on an entry carries a
 * detail-page path with that entry's id, while a tap on the title row carries no path.
 */
package com.dravator.basic.core.holder;

import static app.news.ListHost.bean;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.launch.UniAppBridge;
import app.news.ListHost;
import app.news.adapter.NewsListAdapter;
import backend.BackendRule;
import io.dcloud.feature.sdk.UniMPActivity;

/** The Minsheng express card of a news list: its strip, and its entries and title opening the mini-program. */
@RunWith(RobolectricTestRunner.class)
public class MinshengExpressStyleHolderTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each call consumes exactly one started intent, so taps are checked in the order they happen;
     * if nothing was started, the next line fails the test.
     */
    private static Intent started(Activity host) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UniMPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("__UNI__APP_ID", intent.getStringExtra(UniMPActivity.APP_ID));
        return intent;
    }

    @Test
    public void expressCardOpensTheMiniProgramAtTheTappedEntryOrItsStart() {
        Activity host = ListHost.activity();
        // Opens the mini-program once through the bridge with a package URL and consumes that
        // launch, so the later calls to started see only intents from card taps.
        UniAppBridge.INSTANCE.openAppWithCode(host, "__UNI__APP_ID", null, 0, "https://hoo.news.example/hoo/wgt/demo-app.wgt");
        started(host);

        NewsListAdapter adapter = new NewsListAdapter(host);
        // The JSON title is empty, yet the card shows fixed heading text; the entries come from
        // minshengBeans, while contentList is empty.
        adapter.setList(Arrays.asList(bean("{id:'ms',styleCardBean:{title:'',isShowTitle:1,contentList:[],minshengBeans:["
                + "{id:'ms-1',title:'小区加装电梯'},{id:'ms-2',title:'路灯修好了'}]}}", NewsItemBean.class)));
        View card = row(show(host, adapter), 0);
        assertEquals("民生快递", text(card, R.id.tv_card_title));
        RecyclerView strip = card.findViewById(R.id.rv_service_content);
        // Row 1 is the second entry, ms-2.
        assertEquals("路灯修好了", text(row(strip, 1), R.id.tv_title));

        row(strip, 1).performClick();
        // The tapped entry's id, ms-2, goes into the query of the detail page path.
        assertEquals("pages/publishDetail/publishDetail?id=ms-2", started(host).getStringExtra(UniMPActivity.PATH));
        card.findViewById(R.id.rl_card_title).performClick();
        assertNull(started(host).getStringExtra(UniMPActivity.PATH));
    }
}
