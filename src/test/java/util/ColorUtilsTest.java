/*
 * Checks how ColorUtils formats colours as hex, sets alpha from a fraction, and blends two colours
 * channel by channel.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {
    @Test
    public void hexStringDropsAlpha() {
        assertEquals("#336699", ColorUtils.toHexString(0xFF336699));
        // The alpha of 0x05 is dropped, and each channel prints as two lowercase hex digits.
        assertEquals("#0a0b0c", ColorUtils.toHexString(0x050A0B0C));
        assertEquals("#000000", ColorUtils.toHexString(0));
    }

    @Test
    public void withAlphaClampsAndKeepsRgb() {
        // 0.5 times 255 is 127.5, which lands on 0x7F. Fractions above 1 or below 0 clamp to
        // opaque or transparent.
        assertEquals(0x7F336699, ColorUtils.withAlpha(0.5f, 0xFF336699));
        assertEquals(0xFF336699, ColorUtils.withAlpha(2f, 0x00336699));
        assertEquals(0x00336699, ColorUtils.withAlpha(-1f, 0xFF336699));
    }

    @Test
    public void blendInterpolatesEachChannel() {
        assertEquals(0xFF7F007F, ColorUtils.blendColors(0.5f, 0xFFFF0000, 0xFF0000FF));
        assertEquals(0x7F000000, ColorUtils.blendColors(0.5f, 0x00000000, 0xFF000000));
    }
}
