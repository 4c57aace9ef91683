/*
 * Supplies random bits from the calling thread's ThreadLocalRandom; a bit count of zero yields 0.
 */
package app.random.fallback

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * Random on the current thread's ThreadLocalRandom.
 */
class FallbackRandom : Random() {

    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
