/*
 * Robolectric tests for SignInHelper against the BackendRule server: loading the sign-in rule for
 * a scene, matching rules by scene, and building sign-in page URLs. Each load call opens a fresh
 * activity, and its callback appends two entries to results: the response's code and message, then
 * the rule's id, with null for either one that is absent. Entries therefore come in pairs in call
 * order.
 */
package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SignInHelperTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final List<Object> results = new ArrayList<>();

    /**
     * An empty subclass, so that Robolectric can build an RxAppCompatActivity to hand to the
     * helper.
     */
    public static class Screen extends RxAppCompatActivity {
    }

    private void load(String activityId, String scene) {
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        SignInHelper.loadRuleForScene(activity, activityId, scene, (response, rule) -> {
            results.add(response == null ? null : response.getCode() + " " + response.getMsg());
            results.add(rule == null ? null : rule.getId());
        });
    }

    @Test
    public void theSceneRuleLeadsToTheActivityInfo() {
        load("act-1", "liveRoom");
        load("act-2", "videoDetail");
        load("act-2", "personalCenter");
        // liveRoom on act-1 gives a code 0 response with rule-live. videoDetail on act-2 gives
        // code 2 with its message and still returns rule-daily, and personalCenter on act-2 also
        // ends on rule-daily at index 5.
        assertEquals(List.of("0 ok", "rule-live"), results.subList(0, 2));
        assertEquals(List.of("2 规则不属于该活动", "rule-daily"), results.subList(2, 4));
        assertEquals("rule-daily", results.get(5));
    }

    @Test
    public void noRuleOrNoServerGivesNothing() {
        load("act-1", "unknownScene");
        // The unknown scene already gives two nulls; with the server stopped, the second load gets
        // neither a response nor a rule, so all four entries are null.
        backend.server.stop();
        load("act-1", "liveRoom");
        assertEquals(4, results.size());
        for (Object result : results) {
            assertNull(result);
        }
        List<ActivitySignInRuleBean> rules = new Gson().fromJson("[{\"id\":\"x\"}]", new TypeToken<List<ActivitySignInRuleBean>>() { }.getType());
        // An empty scene matches nothing, while a rule that names no scene of its own is picked
        // for personalCenter.
        assertNull(SignInHelper.findRuleByScene("", rules));
        assertEquals("x", SignInHelper.findRuleByScene("personalCenter", rules).getId());
    }

    @Test
    public void signInUrlCarriesTheTypeItNeeds() {
        String base = "https://activity.cms.example/statics/cloud-signIn-h5/index.html#/?";
        // Type 1 appends type=1 after activityId and cid, type 3 drops activityId and adds
        // showOutlinkMenu=0, and type 0 adds no type parameter.
        assertEquals(base + "activityId=42&cid=08e5583609a647328207395651459446&type=1", SignInHelper.buildSignInUrl(1, "42"));
        // buildSignInUrlWithType appends repairDate after the type.
        assertTrue(SignInHelper.buildSignInUrlWithType(2, "42", "2026-12-01").endsWith("&type=2&repairDate=2026-12-01"));
        assertEquals(base + "cid=08e5583609a647328207395651459446&type=3&showOutlinkMenu=0", SignInHelper.buildSignInUrl(3, "42"));
        assertEquals(base + "activityId=42&cid=08e5583609a647328207395651459446", SignInHelper.buildSignInUrl(0, "42"));
    }
}
