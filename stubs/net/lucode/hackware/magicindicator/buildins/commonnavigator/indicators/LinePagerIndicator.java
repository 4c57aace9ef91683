// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served by the registry): a line
// along the bottom edge under the current title, sliding and blending its color toward the next title while the
// pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator blend = new ArgbEvaluator();
    private final float lineHeight;
    private int[] colors = {Color.BLACK};
    private List<Rect> titles = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** One color per page, repeated when there are fewer colors than pages. */
    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<Rect> titleBounds) {
        titles = titleBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        Rect from = titles.get(position);
        Rect to = position + 1 < titles.size() ? titles.get(position + 1) : from;
        float left = from.left + (to.left - from.left) * offset;
        float right = from.right + (to.right - from.right) * offset;
        int color = colors[position % colors.length];
        int next = colors[(position + 1) % colors.length];
        paint.setColor((Integer) blend.evaluate(offset, color, next));
        float radius = lineHeight / 2;
        // Always rounds the ends with half the line height; the library's LinePagerIndicator draws
        // square corners unless a round radius is set.
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), radius, radius, paint);
    }
}
