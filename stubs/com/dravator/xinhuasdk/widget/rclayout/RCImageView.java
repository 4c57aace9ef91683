package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the maker's SDK's RCImageView (the RCLayout rounded-corner image view, not served by the registry):
 * an image view whose picture is clipped to rounded corners of the radius set.
 */
public class RCImageView extends AppCompatImageView {
    private final Path path = new Path();
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        topLeftRadius = 0;
        topRightRadius = 0;
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        topRightRadius = radius;
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0 || topLeftRadius > 0 || topRightRadius > 0) {
            float tl = Math.max(radius, topLeftRadius);
            float tr = Math.max(radius, topRightRadius);
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                    new float[]{tl, tl, tr, tr, radius, radius, radius, radius}, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
