/*
 * Checks that digest("abc") gives the standard SHA-1 test vector for "abc" as lowercase hex.
 */
package security;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DigestUtilsTest {
    @Test
    public void theDigestIsTheHexSha1OfTheText() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtils.digest("abc"));
    }
}
