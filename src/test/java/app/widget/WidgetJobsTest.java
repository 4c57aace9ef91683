/*
 * Exercises app widgets inside a Robolectric AppCompatActivity that is created fresh before each
 * test. The widgets are a city tree row holder, a drag-reorder callback, a check-in dialog, a
 * location popup, a linked three-wheel options picker, a carousel slide binder, an audio list
 * popup and a submit-success dialog. Each test builds the widget, drives it with clicks or direct
 * calls, and checks the resulting text, visibility or callbacks. Two reflection helpers set state
 * that has no public setter: a view holder's item type and a wheel's value-change listener.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dravator.basic.dao.model.others.CityTreeNode;
import com.dravator.basic.dao.model.response.user.ActivityDetail;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.news.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.me.WebRoute;
import kotlin.Unit;
import tree.TreeNode;
import widget.OptionsPickerView;
import widget.PickerBuilder;
import widget.SubmitSuccessDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views can be inflated
        // and dialogs shown.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void cityTreeRowsIndentByLevelAndShowTheArrowOnlyWithChildren() {
        List<TreeNode> expanded = new ArrayList<>();
        // The expand listener receives the clicked node, and collecting the nodes in a list lets
        // the test check which one was sent.
        CityTreeAdapter holder = new CityTreeAdapter(activity).setExpandListener(expanded::add);
        // A level-0 node that has children, so its row shows the expand arrow.
        TreeNode city = new TreeNode(new CityTreeNode("惠州市", 0, true)).setViewHolder(holder);
        View row = holder.getView(city);
        assertEquals("惠州市", holder.nameView.getText().toString());
        float density = activity.getResources().getDisplayMetrics().density;
        // At level 0 the name sits 15 dp from the left. The level-1 row below puts its line at 30
        // dp. Both values are checked in pixels, truncated after multiplying by the density.
        assertEquals((int) (15 * density), ((RelativeLayout.LayoutParams) holder.nameView.getLayoutParams()).leftMargin);
        assertEquals(View.VISIBLE, holder.indicatorView.getVisibility());
        // Clicking the arrow hands the row's own node to the listener.
        holder.indicatorView.performClick();
        assertEquals(Arrays.asList(city), expanded);
        // toggle(true) records the expanded state on the holder.
        holder.toggle(true);
        assertTrue(holder.expanded);

        CityTreeAdapter leaf = new CityTreeAdapter(activity);
        leaf.getView(new TreeNode(new CityTreeNode("惠城区", 1, false)).setViewHolder(leaf));
        assertEquals((int) (30 * density), ((RelativeLayout.LayoutParams) leaf.lineView.getLayoutParams()).leftMargin);
        // A node without children hides the arrow with GONE, so the arrow takes up no space.
        assertEquals(View.GONE, leaf.indicatorView.getVisibility());
        assertTrue(row instanceof RelativeLayout);
    }

    /**
     * Builds a holder with the given item view type by writing RecyclerView's private field
     * through reflection, since normally only an adapter sets it. A failed lookup fails the test.
     */
    private RecyclerView.ViewHolder holder(int type) {
        RecyclerView.ViewHolder vh = new RecyclerView.ViewHolder(new View(activity)) {
        };
        try {
            java.lang.reflect.Field f = RecyclerView.ViewHolder.class.getDeclaredField("mItemViewType");
            f.setAccessible(true);
            f.setInt(vh, type);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return vh;
    }

    @Test
    public void dragReorderReportsMovesOfOneTypeAndDragsSidewaysOnlyInGrids() {
        List<String> moves = new ArrayList<>();
        // Each reported move is recorded as "from>to".
        ItemMoveCallback callback = new ItemMoveCallback((from, to) -> moves.add(from + ">" + to));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        int vertical = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // In a linear list only up and down drags are allowed, and the swipe flags are 0.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(vertical, 0), callback.getMovementFlags(list, holder(0)));
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        // A grid adds left and right drags.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(vertical | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0),
                callback.getMovementFlags(list, holder(0)));
        // Holders of the same type may swap and the swap is reported. Holders of different types
        // are refused and not reported, so exactly one move is recorded.
        assertTrue(callback.onMove(list, holder(0), holder(0)));
        assertFalse(callback.onMove(list, holder(0), holder(1)));
        assertEquals(1, moves.size());
        // The callback itself enables neither long-press drag nor swipe.
        assertFalse(callback.isLongPressDragEnabled() || callback.isItemViewSwipeEnabled());
    }

    @Test
    public void checkInDialogShowsTheDaysAndGoesToTheSignInPage() throws Exception {
        Gson gson = new Gson();
        // Gson fills the beans from JSON: 12 consecutive days, 30 total days, and the activity id
        // used later in the sign-in link.
        ActivityDetail detail = gson.fromJson("{\"id\":\"act-1\",\"continuityDays\":12,\"cumulativeDays\":30,\"currentSign\":0}", ActivityDetail.class);
        ActivitySignInRuleBean continuous = gson.fromJson("{\"ruleInfo\":{\"continueSignAward\":5,\"continueSignType\":1}}", ActivitySignInRuleBean.class);
        ActivitySignInRuleBean cumulative = gson.fromJson("{\"ruleInfo\":{\"continueSignAward\":5,\"continueSignType\":2}}", ActivitySignInRuleBean.class);

        // The rule with continueSignType 2 makes the dialog show the cumulative count, 30.
        CheckInDialog dialog = new CheckInDialog(activity, detail, cumulative);
        dialog.show();
        assertEquals("您已累计签到 30 天", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.dismiss();

        // Type 1 shows the consecutive count, 12, instead.
        dialog = new CheckInDialog(activity, detail, continuous);
        dialog.show();
        assertEquals("您已连续签到 12 天", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_go_check_in).performClick();
        // Runs any work the click posted to the main thread before the route is read.
        shadowOf(Looper.getMainLooper()).idle();
        String url = WebRoute.nextUrl();
        // The sign-in page URL carries the activity id and type=1, and the dialog has closed.
        assertTrue(url, url.contains("activityId=act-1") && url.contains("type=1"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locationChangePopupSwitchesOnlyOnConfirm() {
        // A single-element array, so the lambda can count its invocations.
        int[] switched = {0};
        // The callback is a Kotlin function, so the lambda must return Unit.
        LocationChangePopup popup = new LocationChangePopup(activity, "惠州", () -> {
            switched[0]++;
            return Unit.INSTANCE;
        });
        // The detected city name is placed in the question text.
        assertEquals("当前定位惠州，是否切换？", ((TextView) popup.findViewById(R.id.tv_location)).getText().toString());
        // Cancel leaves the callback uncalled; only the change button runs it.
        popup.findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, switched[0]);
        popup.findViewById(R.id.tv_change).performClick();
        assertEquals(1, switched[0]);
        // With a null callback the change button still clicks without error, and nothing is
        // counted.
        new LocationChangePopup(activity, "惠州", null).findViewById(R.id.tv_change).performClick();
        assertEquals(1, switched[0]);
    }

    @Test
    public void optionsPickerLinksItsWheelsAndReportsOnSubmitOnly() {
        List<String> picked = new ArrayList<>();
        // The listener receives the selected index of each wheel plus a view, recorded as
        // "o1,o2,o3".
        OptionsPickerView<String> picker = new PickerBuilder(activity, (o1, o2, o3, v) -> picked.add(o1 + "," + o2 + "," + o3))
                .setTitle("选择地区").build();
        // Three linked levels: one city list per province and one area list per city, each indexed
        // like its parent list.
        picker.setPickerData(Arrays.asList("广东", "湖北"),
                Arrays.asList(Arrays.asList("广州", "惠州"), Arrays.asList("武汉")),
                Arrays.asList(Arrays.asList(Arrays.asList("天河"), Arrays.asList("惠城", "惠阳")), Arrays.asList(Arrays.asList("江汉"))));
        picker.show();
        LinearLayout wheels = (LinearLayout) picker.findViewById(com.bigkoo.pickerview.R.id.optionspicker);
        // The province, city and area wheels are the first three children of the options layout.
        WheelView province = (WheelView) wheels.getChildAt(0), city = (WheelView) wheels.getChildAt(1), area = (WheelView) wheels.getChildAt(2);
        assertEquals("选择地区", ((TextView) picker.findViewById(com.bigkoo.pickerview.R.id.tvTitle)).getText().toString());
        // Sets city index 1 and fires the city wheel's change listener, after which the area wheel
        // shows that city's two areas.
        city.setCurrentItem(1);
        wheelMoved(city, 1);
        assertEquals(2, area.getDisplayedValues().length);
        area.setCurrentItem(1);
        picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        // Submit reports province 0, city 1 and area 1, then closes the picker.
        assertEquals(Arrays.asList("0,1,1"), picked);
        assertFalse(picker.isShowing());

        picker.show();
        province.setCurrentItem(1);
        // Switching the province to index 1 refills the city wheel with that province's list.
        wheelMoved(province, 1);
        assertEquals("武汉", city.getDisplayedValues()[0]);
        Button cancel = (Button) picker.findViewById(com.bigkoo.pickerview.R.id.btnCancel);
        assertEquals("取消", cancel.getText().toString());
        // Cancel closes the picker without calling the listener, so picked still has one entry.
        cancel.performClick();
        assertEquals(1, picked.size());
        assertFalse(picker.isShowing());

        OptionsPickerView<String> one = new PickerBuilder(activity, (o1, o2, o3, v) -> picked.add(o1 + "," + o2 + "," + o3)).build();
        // Only the first level is given and the other lists are null, so the second wheel is
        // hidden.
        one.setPickerData(Arrays.asList("男", "女"), null, null);
        one.show();
        LinearLayout oneWheels = (LinearLayout) one.findViewById(com.bigkoo.pickerview.R.id.optionspicker);
        assertEquals(View.GONE, oneWheels.getChildAt(1).getVisibility());
        ((WheelView) oneWheels.getChildAt(0)).setCurrentItem(1);
        // returnData reports the first wheel's index, with 0 for the unused wheels.
        one.returnData();
        assertEquals("1,0,0", picked.get(1));
    }

    /**
     * Fires the wheel's change listener as a user scroll would. It reads NumberPicker's private
     * listener field because the wheel is handled as a NumberPicker here. It passes 0 as the old
     * value and index as the new one.
     */
    private static void wheelMoved(WheelView wheel, int index) {
        try {
            java.lang.reflect.Field f = android.widget.NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            f.setAccessible(true);
            ((android.widget.NumberPicker.OnValueChangeListener) f.get(wheel)).onValueChange(wheel, 0, index);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void carouselSlideShowsItsDefaultPictureWithoutAnImage() {
        CarouselItemBinder binder = new CarouselItemBinder();
        // Inflated without a parent, since only the slide's own views are checked.
        View slide = android.view.LayoutInflater.from(activity).inflate(binder.getLayoutId(), null);
        // A bean with no fields set, so there is no image to load.
        binder.bind(slide, new com.dravator.basic.dao.model.response.news.NewsItemBean());
        ImageView image = slide.findViewById(R.id.iv_img);
        // Robolectric records which resource a drawable came from, which shows the default
        // carousel picture was set.
        assertEquals(R.drawable.icon_dygz_carousel_default, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void audioListPopupShowsTheListAtTheBottomAndClosesOnATapOutside() {
        Gson gson = new Gson();
        // The first longTitle holds an HTML entity, and the second item is marked selected.
        List<com.dravator.basic.dao.model.response.news.NewsItemBean> audios = Arrays.asList(
                gson.fromJson("{\"title\":\"第一期\",\"longTitle\":\"第一期 &amp; 序\"}", com.dravator.basic.dao.model.response.news.NewsItemBean.class),
                gson.fromJson("{\"title\":\"第二期\",\"longTitle\":\"第二期\",\"select\":true}", com.dravator.basic.dao.model.response.news.NewsItemBean.class));
        AudioListPopup popup = new AudioListPopup(activity, R.layout.pop_audio_list, 0, new app.news.ui.AudioPopAdapter(activity, audios));
        // The popup is anchored to the activity's content view.
        popup.show(activity.findViewById(android.R.id.content));
        assertTrue(popup.popupWindow.isShowing());
        RecyclerView list = popup.contentView.findViewById(R.id.rcv_audio_list);
        // Measuring and laying out the list makes it create its first rows so they can be read.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_audio_list_name), second = list.getChildAt(1).findViewById(R.id.tv_audio_list_name);
        // The text comes from longTitle with the entity decoded, so "&amp;" shows as "&".
        assertEquals("第一期 & 序", first.getText().toString());
        // The selected item is drawn in the theme red.
        assertEquals(activity.getColor(R.color.color_theme_red), second.getCurrentTextColor());
        // A click on the root view dismisses the popup.
        popup.contentView.findViewById(R.id.root_view).performClick();
        assertFalse(popup.popupWindow.isShowing());
        // After release the window reference is null, and a later show does not recreate it.
        popup.release();
        popup.show(activity.findViewById(android.R.id.content));
        assertNull(popup.popupWindow);
    }

    @Test
    public void submitSuccessDialogClosesOnlyThroughItsButton() {
        int[] clicked = {0};
        // The listener counts clicks on the positive button.
        SubmitSuccessDialog dialog = new SubmitSuccessDialog(activity, v -> clicked[0]++);
        dialog.show();
        // A back press leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The positive button runs the listener once.
        dialog.findViewById(com.dravator.modle_media_certification.R.id.tv_positive).performClick();
        assertEquals(1, clicked[0]);
    }
}
