package app.random.compat

import app.random.base.BaseRandom
import app.random.fallback.FallbackRandom
import kotlin.random.Random

/**
 * Uses [FallbackRandom] when the SDK level is unknown or at least 34.
 */
open class SdkAwareRandom : BaseRandom() {

    /**
     * Read once, when the object is first used.
     */
    object SdkVersionHolder {
        // Not rely on android.jar, just reflect VERSION.SDK_INT directly at runtime.
        // null when unavailable or not positive
        @JvmField
        val sdkInt: Int? =
            (runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) }
                .getOrNull() as? Int)
                .let { if (it != null && it > 0) it else null }
    }

    /**
     * An unknown SDK level counts as new enough, so every level check passes.
     */
    fun isSdkAtLeast(level: Int): Boolean {
        val sdk = SdkVersionHolder.sdkInt ?: return true
        return sdk >= level
    }

    override fun createRandom(): Random {
        // Picks FallbackRandom from level 34 on, and also when the level cannot be read.
        return if (isSdkAtLeast(34)) FallbackRandom() else super.createRandom()
    }
}
