/*
 * Checks how the comment list adapters bind rows and report taps. ShotCommentAdapter covers a
 * shot's comments, with a reply prefix and a reply button, and the user's own comments, with a
 * link to the original. CommentAdapter covers popup replies whose long text is folded behind a 展开
 * link. ListHost's static helpers supply the host activity, parse the JSON beans and return the
 * laid-out rows.
 */
package adapter;

import static app.news.ListHost.bean;
import static app.news.ListHost.row;
import static app.news.ListHost.show;
import static app.news.ListHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.shot.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.CommentAdapter;
import app.news.ListHost;

/** The comment rows: a shot's comments (reply), the user's own (原文 link) and the replies of the comment popup. */
@RunWith(RobolectricTestRunner.class)
public class CommentListsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host activity.
     */
    private final Activity activity = ListHost.activity();

    @Test
    public void shotCommentsShowReplyPrefixAndReportReplyTaps() {
        // The boolean picks the row kind: false is a comment on a shot, true is the user's own
        // list with the 原文 link.
        ShotCommentAdapter adapter = new ShotCommentAdapter(activity, false);
        adapter.setList(Arrays.asList(bean("{id:'c1',userName:'小李',content:'拍得好',replyName:'小王',createtime:'2026-12-01 09:05:00'}", CommentBean.class)));
        List<String> replies = new ArrayList<>();
        adapter.replyListener = (id, name) -> replies.add(id + name);
        View first = row(show(activity, adapter), 0);
        // The seconds of createtime are dropped from the shown date, so 09:05:00 shows as 09:05.
        assertEquals("2026-12-01 09:05", text(first, R.id.tv_date));
        // With replyName 小王, the content is preceded by 回复小王：.
        assertEquals("回复小王：拍得好", text(first, R.id.tv_end_content));
        first.findViewById(R.id.tv_reply).performClick();
        // The reply listener receives the comment id and the commenter's userName, here c1 and 小李,
        // not the name being replied to.
        assertEquals(Arrays.asList("c1小李"), replies);

        ShotCommentAdapter mine = new ShotCommentAdapter(activity, true);
        mine.setList(Arrays.asList(bean("{content:'赞',shootTitle:'雪后古城',createtime:'2025-01-02 08:00'}", CommentBean.class)));
        View own = row(show(activity, mine), 0);
        assertEquals("原文: 雪后古城", text(own, R.id.tv_link));
        // The link text is bound but the link stays hidden while showLink is false.
        assertEquals(View.GONE, own.findViewById(R.id.tv_link).getVisibility());
        mine.showLink = true;
        // The rebind can replace the row view, so the list is laid out again and the row is
        // fetched anew rather than reusing own.
        mine.notifyItemChanged(0);
        RecyclerView list = (RecyclerView) own.getParent();
        ListHost.layout(list);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_link).getVisibility());
    }

    /**
     * Native graphics gives real text measurement, which the folding of the long reply depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void popupRepliesFoldLongTextAndReportExpandAndContentTaps() {
        // Forty repeats of a 13-character phrase make 520 characters, long enough to fold at the
        // row width.
        String longText = "a long reply ".repeat(40);
        CommentAdapter adapter = new CommentAdapter(activity);
        adapter.setList(Arrays.asList(
                bean("{id:'r1',level:2,userName:'甲',content:'" + longText + "',createTime:'2026-12-01 09:05'}", MNewsCommentResponse.class),
                bean("{id:'r2',level:3,userName:'乙',beCommentName:'甲',content:'同意',createTime:'2026-12-01 10:00'}", MNewsCommentResponse.class)));
        List<String> taps = new ArrayList<>();
        adapter.setChildClickListener(new CommentAdapter.ChildClickListener() {
            @Override
            public void onExpandClick(int position, MNewsCommentResponse item) {
                taps.add("expand " + item.getId());
            }

            @Override
            public void onContentClick(int position, MNewsCommentResponse item) {
                taps.add("content " + item.getId());
            }
        });
        RecyclerView list = show(activity, adapter);
        // Runs the work posted to the main looper before the row texts are read.
        ShadowLooper.idleMainLooper();
        TextView folded = row(list, 0).findViewById(R.id.tv_comment_child_content);
        TextView reply = row(list, 1).findViewById(R.id.tv_comment_child_content);
        // A level 3 reply shows the author, 回复 and the name replied to, separated by tabs, then
        // the content and only the time part of createTime.
        assertEquals("乙\t回复\t甲：同意  10:00", reply.getText().toString());
        // The folded row ends with an ellipsis, the 展开 link and the time.
        assertTrue(folded.getText().toString().endsWith("…展开  09:05"));

        Spanned text = (Spanned) folded.getText();
        // a tap on 展开 (its span, then the view's own click), then one on the text
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(folded);
        folded.performClick();
        // Only one content r1 is expected from the two view clicks: the click that follows a span
        // tap is absorbed, and this second one counts as a tap on the text.
        folded.performClick();
        reply.performClick();
        assertEquals(Arrays.asList("expand r1", "content r1", "content r2"), taps);
    }
}
