/*
 * Checks that ShareManager.share, given a title and a link, starts the system chooser wrapping an
 * ACTION_SEND intent whose text is the title and the link on separate lines. The assertions read
 * the chooser intent that Robolectric records as the page's next started activity.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.dao.model.others.ShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    @Test
    public void aShareOpensTheShareSheetWithTitleAndLink() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ShareInfo info = new ShareInfo();
        info.setShareTitle("城市新闻");
        info.setShareUrl("https://news.example/a/7");
        ShareManager.getInstance().share(page, info, false);

        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, as Intent.createChooser
        // builds it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The title comes first, then a newline, then the URL.
        assertEquals("城市新闻\nhttps://news.example/a/7", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
