/*
 * Popup that asks whether to switch to a given location. The message embeds the location string as
 * passed, and the confirm button gets a white rounded background. Confirm runs the supplied
 * action, if any, and then calls l(); cancel calls only l().
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.e0_2;
import com.dravator.basic.news.R;

import function.ShowEmptyAction;

import razerdp.basepopup.BasePopupWindow;

import result.VoidResult;

public class LocationChangePopup extends BasePopupWindow {

    public LocationChangePopup(Context context, String location, ShowEmptyAction<VoidResult> click) {
        super(context);
        ((TextView) o(R.id.tv_location)).setText("当前定位" + location + "，是否切换？");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(e0_2.a(6.0F));
        TextView tvConfirm = (TextView) o(R.id.tv_change);
        tvConfirm.setBackground(gradientDrawable);
        tvConfirm.setOnClickListener(v -> {
            onConfirmClick(click, v);
        });
        o(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    @Override
    public View B() {
        // Returns what j produces for layout_change_location.
        return j(R.layout.layout_change_location);
    }

    /**
     * The action runs before l(), and only when one was given; with a null action, confirming
     * behaves like cancelling.
     */
    private void onConfirmClick(ShowEmptyAction<VoidResult> click, View view) {
        if (null != click) {
            click.invoke();
        }
        l();
    }

    private void onCancelClick(View view) {
        l();
    }
}
