/*
 * Exercises the dialogs and popups of the me pages against a Robolectric activity and the
 * BackendRule server. These are the login privacy consent popup, the media switch list, the
 * new-account lottery cover and the street binding choice. Each test builds the popup directly,
 * drives it by clicking its views, and checks the texts, callbacks, window state or the page it
 * opened. Pages opened in the web container are read back through WebRoute.nextUrl, and the main
 * looper is idled after clicks that post their work. The last test goes on into
 * BindingStreetActivity and checks the bind request the server recorded.
 */
package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.me.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.me.popup.BindingStreetDialog;
import com.dravator.basic.me.activity.BindingStreetActivity;
import org.robolectric.shadows.ShadowToast;
import app.me.popup.LoginPrivacyPopup;
import app.me.popup.MediaSwitchPopup;
import app.user.UserManager;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;
import app.me.popup.NewAccountLotteryDialog;
import backend.BackendRule;
import span.TextClickSpan;

@RunWith(RobolectricTestRunner.class)
public class MePopupsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs every task queued on the main looper, so posted navigation and dialog work finish
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginPrivacyAsksForConsentAndOpensTheTermsAndThePrivacyStatement() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // The last argument picks the purpose of the consent: 0 gives the verification-code
        // wording here, 2 the login wording and 1 the password recovery wording.
        LoginPrivacyPopup popup = new LoginPrivacyPopup(activity, 800, 600, 0);
        popup.setListener(new LoginPrivacyPopup.PrivacyActionListener() {
            public void onAgree() {
                answers.add("agree");
            }

            public void onDisagree() {
                answers.add("disagree");
            }
        });
        assertEquals("取消发送验证码", ((TextView) popup.findViewById(R.id.tv_cancel)).getText().toString());
        assertTrue(popup.contentView.getText().toString().endsWith("《用户条款》和《隐私协议》后进行发送验证码"));
        // With the backend running, the agreement address is the one the server supplies.
        assertEquals("https://m.news.example/html/agreement.html", popup.agreementUrl);

        Spanned content = (Spanned) popup.contentView.getText();
        // The consent text holds two clickable spans, one for the terms and one for the privacy
        // statement; index 1 is the privacy statement.
        TextClickSpan[] links = content.getSpans(0, content.length(), TextClickSpan.class);
        links[1].onClick(popup.contentView);
        idle();
        assertEquals("https://m.news.example/html/privacyStatement.html", WebRoute.nextUrl());

        // Dimming sets the activity window alpha to 0.8; confirming restores it to 1.0 and reports
        // agree.
        popup.dimWindow(activity);
        assertEquals(0.8f, activity.getWindow().getAttributes().alpha, 0);
        popup.findViewById(R.id.btn_ok).performClick();
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);
        // The close icon reports disagree, so the listener has received both answers in click
        // order.
        popup.findViewById(R.id.iv_close).performClick();
        assertEquals("[agree, disagree]", answers.toString());
        // Returning true means the popup consumes the back press.
        assertTrue(popup.onBackPressed());

        assertEquals("取消登录", ((TextView) new LoginPrivacyPopup(activity, 800, 600, 2).findViewById(R.id.tv_cancel)).getText().toString());
        // With the server stopped the popup falls back to a fixed agreement address carrying a
        // siteId query.
        backend.server.stop();
        LoginPrivacyPopup offline = new LoginPrivacyPopup(activity, 800, 600, 1);
        assertEquals("取消找回密码", ((TextView) offline.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("https://www.news.example/html/agreement.html?siteId=YOUR_SITE_ID", offline.agreementUrl);
    }

    @Test
    public void mediaSwitchMarksTheMediaInUseAndReportsTheOnePicked() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The user owns two media and m2 is the one in use, so the second entry starts selected.
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"u2\",\"mediaId\":\"m2\",\"mediaList\":"
                + "[{\"mediaId\":\"m1\",\"mediaName\":\"惠州日报\"},{\"mediaId\":\"m2\",\"mediaName\":\"惠州电视台\"}]}", UserInfoBean.class));
        List<String> picked = new ArrayList<>();
        MediaSwitchPopup popup = new MediaSwitchPopup(activity, bean -> picked.add(bean.getMediaName()));
        List<MediaIdListBean> medias = popup.adapter.getData();
        assertEquals(0, medias.get(0).getSelect());
        assertEquals(1, medias.get(1).getSelect());
        // Laying out the list creates the rows, so the first row can be read and clicked.
        popup.recyclerView.measure(0, 0);
        popup.recyclerView.layout(0, 0, 400, 400);
        TextView first = popup.recyclerView.getChildAt(0).findViewById(R.id.tv_media_name);
        assertEquals("惠州日报", first.getText().toString());
        // Clicking the first row reports its name and moves the selection flag from m2 to m1.
        popup.recyclerView.getChildAt(0).performClick();
        assertEquals("[惠州日报]", picked.toString());
        assertEquals(1, medias.get(0).getSelect());
        assertEquals(0, medias.get(1).getSelect());

        UserInfoBean alone = new UserInfoBean();
        alone.setId("u1");
        UserManager.getInstance().setUserInfo(alone);
        // A user without a media list gives an empty adapter, and the callback is not called.
        assertEquals(0, new MediaSwitchPopup(activity, bean -> picked.add("none")).adapter.getItemCount());
    }

    @Test
    public void newAccountLotteryCoverOpensItsPage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewAccountLotteryDialog dialog = NewAccountLotteryDialog.newInstance("https://m.news.example/lottery/new");
        dialog.show(activity.getSupportFragmentManager(), "lottery");
        idle();
        dialog.findViewById(R.id.iv_cover).performClick();
        idle();
        assertEquals("https://m.news.example/lottery/new", WebRoute.nextUrl());
        // Tapping the cover opens the given URL and dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void streetBindingChoiceOpensTheBindingPageWhichBindsASignedInUser() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is given a template code and the id of the parent item, s1.
        BindingStreetDialog dialog = new BindingStreetDialog(activity, "TCOM018", "s1");
        dialog.show();
        TextView street = dialog.findViewById(R.id.tv_street), dept = dialog.findViewById(R.id.tv_dept);
        // The street choice starts highlighted in white and the department choice does not.
        assertEquals(Color.WHITE, street.getCurrentTextColor());
        assertTrue(dept.getCurrentTextColor() != Color.WHITE);
        // Choosing the department starts the binding page for a result with request code 1 and the
        // next template, and passes the title and s1 along.
        dept.performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(1, started.requestCode);
        assertEquals("TCOM019", intent.getStringExtra("KEY_TEMPLATE"));
        assertEquals("选择部门", intent.getStringExtra("KEY_TITLE"));
        assertEquals("s1", intent.getStringExtra("KEY_ID"));
        assertFalse(dialog.isShowing());

        BindingStreetActivity page = Robolectric.buildActivity(BindingStreetActivity.class, intent).setup().get();
        assertEquals("选择部门", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("市融媒体中心", page.listView.getAdapter().getItem(0).toString());
        // Position 1 is a second item from the server list; while signed out, picking it only
        // shows a sign-in toast.
        page.listView.performItemClick(null, 1, 1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        UserInfoBean user = new UserInfoBean();
        user.setId("u1");
        UserManager.getInstance().setUserInfo(user);
        // Once signed in, the same pick returns RESULT_OK with the item name, and the server
        // records a bind request whose optionId is d2.
        page.listView.performItemClick(null, 1, 1);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("市文化广电旅游局", shadowOf(page).getResultIntent().getStringExtra("KEY_NAME"));
        assertEquals("d2", backend.server.recorded("bind").get(0).get("optionId"));
    }
}
