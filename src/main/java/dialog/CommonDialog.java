/*
 * Shows a white, rounded dialog from the dialog_common layout. The Builder collects texts, sizes,
 * paddings, colours and flags, and the private constructor applies them when build runs. Title and
 * message are hidden when empty; each button keeps the layout's text unless given one. The click
 * handlers read builder.listener when clicked, so the listener set on the Builder last before a
 * click is the one told.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;

/**
 * Two-button dialog with a title and a message, built by {@link Builder}. Either button closes it and tells the
 * listener.
 */
public class CommonDialog extends Dialog {

    /**
     * Only onConfirm and onCancel must be implemented; the input callbacks default to doing
     * nothing.
     */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();

        default void onInput(String content) {
        }

        default void onInputConfirm(String text) {
        }
    }

    private CommonDialog(Builder builder) {
        // The Builder's activity becomes the dialog's context, which dp() also uses for display
        // density.
        super(builder.activity);
        setContentView(R.layout.dialog_common);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // A transparent window background lets the rounded drawable on ll_dialog show as the
        // dialog's visible shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // cornerRadius is in dp; left unset it is 0, which gives square corners.
        background.setCornerRadius(dp(builder.cornerRadius));
        findViewById(R.id.ll_dialog).setBackground(background);

        TextView title = findViewById(R.id.tv_title);
        // An empty or null title hides the view with GONE, so it takes no space.
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        bindText(title, builder.title, builder.titleSize, builder.titlePadding);
        TextView message = findViewById(R.id.tv_message);
        message.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        bindText(message, builder.message, builder.messageSize, builder.messagePadding);
        // 0 counts as unset and keeps the layout's colour; otherwise the value is applied directly
        // as a colour.
        if (builder.messageColor != 0) {
            message.setTextColor(builder.messageColor);
        }

        TextView negative = findViewById(R.id.tv_negative);
        // Buttons take no padding override, so null keeps the layout's padding.
        bindText(negative, builder.negativeText, builder.negativeTextSize, null);
        if (builder.negativeColor != 0) {
            // negativeColor is a colour resource id resolved against the activity; 0 keeps the
            // layout's colour.
            negative.setTextColor(ContextCompat.getColor(builder.activity, builder.negativeColor));
        }
        negative.setOnClickListener(v -> {
            // Dismisses first, then tells the listener; with no listener the button only closes
            // the dialog.
            dismiss();
            if (builder.listener != null) {
                builder.listener.onCancel();
            }
        });

        TextView positive = findViewById(R.id.tv_positive);
        bindText(positive, builder.positiveText, builder.positiveTextSize, null);
        if (builder.positiveColor != 0) {
            positive.setTextColor(ContextCompat.getColor(builder.activity, builder.positiveColor));
        }
        // Same order as the negative button, ending in onConfirm.
        positive.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) {
                builder.listener.onConfirm();
            }
        });
    }

    /**
     * An empty text keeps the layout's own; a size or padding left unset keeps the layout's too.
     */
    private void bindText(TextView view, String text, int sizeSp, int[] paddingDp) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
        if (sizeSp > 0) {
            // The size is in sp, so it scales with the user's font size setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        if (paddingDp != null) {
            // The array holds left, top, right, bottom in dp, in the order the Builder stores
            // them.
            view.setPadding(dp(paddingDp[0]), dp(paddingDp[1]), dp(paddingDp[2]), dp(paddingDp[3]));
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: 4.5dp at density 3 gives 13.5, kept as 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    public void showDialog() {
        show();
    }

    /**
     * Every setter returns the builder for chaining. Unset text sizes and colours stay 0, which
     * the dialog reads as keeping the layout's values.
     */
    public static class Builder {
        private final Activity activity;
        private String title;
        private int titleSize;
        private int[] titlePadding;
        private String message;
        private int messageSize;
        private int[] messagePadding;
        private int messageColor;
        private String negativeText;
        private int negativeTextSize;
        private int negativeColor;
        private String positiveText;
        private int positiveTextSize;
        private int positiveColor;
        private float cornerRadius;
        /**
         * Both default to true, so back press and an outside touch close the dialog without
         * calling the listener.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnDialogClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A size of 0 or below leaves the layout's text size.
         */
        public Builder setTitleSize(int sp) {
            this.titleSize = sp;
            return this;
        }

        public Builder setTitlePadding(int left, int top, int right, int bottom) {
            // Values are in dp, in the order left, top, right, bottom; a later call replaces the
            // whole array.
            this.titlePadding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageSize(int sp) {
            this.messageSize = sp;
            return this;
        }

        public Builder setMessagePadding(int left, int top, int right, int bottom) {
            this.messagePadding = new int[]{left, top, right, bottom};
            return this;
        }

        /**
         * A colour value, not a resource id.
         */
        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        /**
         * Same field as setNegativeText, so the last call of either wins.
         */
        public Builder setCancelText(String text) {
            return setNegativeText(text);
        }

        public Builder setNegativeTextSize(int sp) {
            this.negativeTextSize = sp;
            return this;
        }

        /**
         * A colour resource id.
         */
        public Builder setNegativeColor(int colorRes) {
            this.negativeColor = colorRes;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        /**
         * Same field as setPositiveText, so the last call of either wins.
         */
        public Builder setConfirmText(String text) {
            return setPositiveText(text);
        }

        public Builder setPositiveTextSize(int sp) {
            this.positiveTextSize = sp;
            return this;
        }

        /**
         * A colour resource id.
         */
        public Builder setPositiveColor(int colorRes) {
            this.positiveColor = colorRes;
            return this;
        }

        public Builder setCornerRadius(float dp) {
            this.cornerRadius = dp;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Same field as setListener, so the last call of either wins.
         */
        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            return setListener(listener);
        }

        /**
         * Each call constructs a new dialog, inflating the layout and applying the builder's
         * current values.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
