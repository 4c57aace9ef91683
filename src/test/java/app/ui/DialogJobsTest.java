/*
 * Drives two dialogs end to end: FeedbackDialog with its reason grid and its suggestion path, and
 * NewspaperDialog's two-step intro. BackendRule supplies a server whose recorded(name) list holds
 * the parameters of each request. idle() drains the main looper after every show or click, so
 * posted work has run before the assertions.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendRule;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFeedbackSendsAReasonAtOnceOrASuggestion() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array so the lambdas can count calls. Each lambda returns Unit to fit the
        // Kotlin function type.
        int[] done = {0};
        FeedbackDialog dialog = new FeedbackDialog("搜索:惠州 ", () -> {
            done[0]++;
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager());
        idle();
        GridView reasons = dialog.rootView.findViewById(R.id.tagview);
        assertEquals(5, reasons.getAdapter().getCount());
        // Tapping the third of five reasons sends at once. The content is the prefix, trailing
        // space included, followed by the reason text, and the type is "3". A success toast shows,
        // the callback runs once and the dialog is dismissed.
        reasons.performItemClick(null, 2, 2);
        idle();
        List<Map<String, String>> sent = backend.server.recorded("feedback");
        assertEquals("搜索:惠州 找到的内容排序靠后", sent.get(0).get("content"));
        assertEquals("3", sent.get(0).get("type"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, done[0]);
        assertFalse(dialog.isAdded());

        FeedbackDialog again = new FeedbackDialog("搜索:惠州 ", () -> {
            done[0]++;
            return Unit.INSTANCE;
        });
        again.show(activity.getSupportFragmentManager());
        idle();
        // The suggestion link dismisses the feedback dialog and opens a ContactDialog in its
        // place.
        again.rootView.findViewById(R.id.tvSuggest).performClick();
        idle();
        assertFalse(again.isAdded());
        ContactDialog contact = (ContactDialog) ShadowDialog.getLatestDialog();
        // An empty submit only shows a toast, and the recorded count stays at one.
        contact.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent.size());
        // A typed suggestion is appended to the same prefix and sent. The callback runs a second
        // time and the contact dialog closes.
        contact.contentView.setText("希望能按时间排序");
        contact.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("搜索:惠州 希望能按时间排序", backend.server.recorded("feedback").get(1).get("content"));
        assertEquals(2, done[0]);
        assertFalse(contact.isShowing());
    }

    @Test
    public void newspaperIntroGoesFromTheFirstStepToTheSecond() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewspaperDialog dialog = new NewspaperDialog();
        // A 300 × 100 bitmap, and the header is sized to its 3:1 ratio, so its width is three
        // times its height.
        dialog.setBitmap(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        dialog.show(activity.getSupportFragmentManager());
        idle();
        View first = dialog.findViewById(R.id.group_iv_newspaper), second = dialog.findViewById(R.id.group_iv_know);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        View header = dialog.findViewById(R.id.group_ck_iv_main_header);
        assertEquals(header.getLayoutParams().height * 3, header.getLayoutParams().width);
        // Next hides the first group and shows the second. Tapping the second closes the dialog,
        // and getDialog may already be null after dismissal.
        dialog.findViewById(R.id.group_iv_next).performClick();
        idle();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        second.performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
