/*
 * Color helpers over packed ARGB ints: setting alpha, blending two colors, formatting as hex and
 * parsing.
 */
package util;

import android.graphics.Color;

public class ColorUtils {
    public static int withAlpha(float alpha, int color) {
        // Alpha from 0 to 1 scales to 0..255 and is clamped, so 0.5 gives 127 and 1.2 gives 255;
        // the RGB bits are kept and the new alpha fills the top byte.
        int alphaByte = Math.min(255, Math.max(0, (int)(255.0f * alpha)));
        return (color & 16777215) + (alphaByte << 24);
    }

    public static int blendColors(float fraction, int startColor, int endColor) {
        // Each channel, alpha included, moves linearly from start to end and truncates toward
        // zero, so red 0 to 200 at fraction 0.25 gives 50.
        int startRed = Color.red(startColor);
        int startBlue = Color.blue(startColor);
        int startGreen = Color.green(startColor);
        int startAlpha = Color.alpha(startColor);
        int endRed = Color.red(endColor);
        int endBlue = Color.blue(endColor);
        int endGreen = Color.green(endColor);
        return Color.argb((int) (startAlpha + fraction * (Color.alpha(endColor) - startAlpha)),
                (int) (startRed + (endRed - startRed) * fraction),
                (int) (startGreen + (endGreen - startGreen) * fraction),
                (int) (startBlue + (endBlue - startBlue) * fraction));
    }

    public static String toHexString(int color) {
        // This drops the alpha byte and pads the RGB to six hex digits, so 0xFF336699 becomes "#336699".
        return String.format("#%06x", color & 0xFFFFFF);
    }

    public static int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        return Color.parseColor(color);
    }
}
