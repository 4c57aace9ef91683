/*
 * Popup that asks whether to switch to a given location. The message embeds the location string as
 * passed, and the confirm button gets a white rounded background. Confirm runs the supplied
 * action, if any, and then dismisses; cancel only dismisses.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import razerdp.basepopup.BasePopupWindow;

public class LocationChangePopup extends BasePopupWindow {

    public LocationChangePopup(Context context, String location, Function0<Unit> click) {
        super(context);
        setContentView(onCreateContentView());
        ((TextView) findViewById(R.id.tv_location)).setText("当前定位" + location + "，是否切换？");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(6.0F));
        TextView tvConfirm = findViewById(R.id.tv_change);
        tvConfirm.setBackground(gradientDrawable);
        tvConfirm.setOnClickListener(v -> {
            onConfirmClick(click, v);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
    }

    public View onCreateContentView() {
        // Returns what createPopupById produces for layout_change_location.
        return createPopupById(R.layout.layout_change_location);
    }

    /**
     * The action runs before dismiss(), and only when one was given; with a null action, confirming
     * behaves like cancelling.
     */
    private void onConfirmClick(Function0<Unit> click, View view) {
        if (null != click) {
            click.invoke();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
