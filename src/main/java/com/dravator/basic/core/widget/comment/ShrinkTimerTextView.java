/*
 * Decides where to cut by laying the plain text out with StaticLayout at the width set by
 * initWidth. build() then applies a bold head, an optional clickable expand suffix and a smaller
 * grey time. setTime and initWidth must come before setCloseText; with a width of zero, no cut is
 * made. The spanClicked flag keeps a tap on the expand suffix from also counting as a content tap.
 */
package com.dravator.basic.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A comment's text ("name：content") followed by its time. Closed, text longer than three lines is cut there and
 * ends with "展开", whose tap goes to the content listener's onExpandClick; a tap elsewhere on the text goes to its
 * onContentClick.
 */
public class ShrinkTimerTextView extends AppCompatTextView {
    private static final int MAX_LINES = 3;
    private static final String EXPAND = "…展开";

    public interface ContentListener {
        void onExpandClick();

        void onContentClick();
    }

    /**
     * The number of leading characters drawn bold; build() clamps it to the text length.
     */
    private int headContentLength;
    private String time = "";
    private int width;
    private ContentListener contentListener;
    /**
     * Set by the expand span's onClick, then read and cleared by the view's own click listener.
     */
    private boolean spanClicked;

    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    /** The width the text is laid out in. */
    public void initWidth(int width) {
        // Padding is subtracted so that the measuring width matches the area where text is drawn.
        this.width = width - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Shows the whole text followed by the time, without measuring or cutting.
     */
    public void setExpandText(String text) {
        setText(build(text, false));
    }

    public void setCloseText(String text) {
        String suffix = "  " + time;
        // A cut happens only when the width is known and the text plus the two spaces and time
        // runs past three lines.
        if (width > 0 && layout(text + suffix).getLineCount() > MAX_LINES) {
            // Starts at the end of the text's own third line, then drops one character at a time
            // until the text, "…展开" and the time fit. If the third line ends at character 90 and
            // the suffix spills onto a fourth line, the tries are 89, 88 and so on.
            int end = layout(text).getLineEnd(MAX_LINES - 1);
            String cut = text.substring(0, end);
            // The loop also stops at an empty string, so it cannot run past the start.
            while (cut.length() > 0 && layout(cut + EXPAND + suffix).getLineCount() > MAX_LINES) {
                cut = cut.substring(0, cut.length() - 1);
            }
            setText(build(cut, true));
        } else {
            setText(build(text, false));
        }
    }

    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
        // The click listener replaces any listener already set on the view.
        setOnClickListener(v -> {
            if (!spanClicked && this.contentListener != null) {
                this.contentListener.onContentClick();
            }
            spanClicked = false;
        });
    }

    private Layout layout(CharSequence text) {
        // Measures with the view's own paint, so the size and typeface match what is drawn.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build();
    }

    private CharSequence build(String text, boolean cut) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Clamped so that a head longer than the cut text does not overrun it.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(headContentLength, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (cut) {
            int start = builder.length();
            builder.append(EXPAND);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    spanClicked = true;
                    if (contentListener != null) {
                        contentListener.onExpandClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#4982FF"));
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Needed for the ClickableSpan to receive taps; it is set only when the text was cut.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The time is appended after two spaces at 0.8 size in grey, whether or not the text was
        // cut.
        int start = builder.length();
        builder.append("  ").append(time);
        builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
