/*
 * Floats a hint bar near the bottom of the screen by adding an inflated view straight to the
 * WindowManager instead of using a Toast. show() removes any earlier view, inflates a fresh one,
 * colors the quoted settings path green and adds it. dismiss() removes the view and clears the
 * field, so the field is non-null only while a view is attached. The window neither takes key
 * focus nor blocks touches outside it.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.basic.common.utils.ViewUtils;
import com.dravator.basic.main.R;

public class HomeTipToast {
    public final  Context context;
    /**
     * Non-null exactly while a view is attached; both show and dismiss rely on this.
     */
    public View view;
    public String text;
    public final WindowManager windowManager;

    public HomeTipToast(Context context) {
        this.context = context;
        this.text = text;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public final void onNoRemindClick(View view) {
        dismiss();
    }

    public void dismiss() {
        if (view != null) {
            // The null check makes repeated dismiss calls harmless, and clearing the field lets
            // show add a new view later.
            windowManager.removeView(view);
            view = null;
        }
    }


    public final SpannableString buildMessage() {
        String text = "默认首页可在\"我的-设置-默认首页\"中进行更改哦~";
        String startKey = "\"";

        SpannableString message = new SpannableString(text);
        Resources resources = context.getResources();
        int colorGreen = resources.getColor(R.color.green_00cc74);
        // start is the first quote mark and end the next one after it; in this text they fall at 6
        // and 17, and end + 1 makes the span run from 6 to 18, covering both quote marks.
        int start = text.indexOf(startKey);
        int end = text.indexOf("\"", start + startKey.length());
        message.setSpan(new ForegroundColorSpan(colorGreen), start, end + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return message;
    }

    public void show() {
        // Removing the old view first keeps at most one hint on screen.
        if (view != null) {
            dismiss();
        }

        view =  LayoutInflater.from(context).inflate(R.layout.huizhou_main_toast, null);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvNoRemind = view.findViewById(R.id.tv_no_remind);

        // When ViewUtils.isIgnored returns true the view is dropped before being added, so a later
        // dismiss finds nothing to remove.
        if (ViewUtils.isIgnored(R.id.tv_no_remind)) {
            view = null;
            return;
        }

        tvContent.setText(buildMessage());

        tvNoRemind.setOnClickListener(this::onNoRemindClick);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        float density = metrics.density;
        // A 16dp margin on each side: at density 3 this is 48 px, so a screen 1080 px wide gives a
        // width of 984.
        int leftRightMargin = (int)(16 * density);

        wmParams.width = metrics.widthPixels - leftRightMargin * 2;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // With BOTTOM gravity, y is a 200 px offset up from the bottom edge and is not scaled by
        // density.
        wmParams.y = 200;
        // Not focusable, so key input stays with the screen below; not touch-modal, so taps
        // outside reach the windows behind.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                ;
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(view, wmParams);
    }

}
