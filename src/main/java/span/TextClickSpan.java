/*
 * Colours a stretch of text from a colour resource, drops the underline, and passes taps on to a
 * given click listener.
 */
package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A tappable stretch of text in a colour, without underline.
 */
public class TextClickSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final int color;

    public TextClickSpan(Context context, View.OnClickListener listener, int colorRes) {
        this.listener = listener;
        // The resource is resolved once here, so updateDrawState only applies the stored colour
        // int.
        this.color = ContextCompat.getColor(context, colorRes);
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // ClickableSpan underlines by default; turning that off leaves only the colour.
        ds.setUnderlineText(false);
    }
}
