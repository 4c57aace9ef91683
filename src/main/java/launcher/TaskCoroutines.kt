package launcher

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object TaskCoroutines {
    /**
     * Runs [block] and suspends until it calls the resume function it is given; the first call wins.
     */
    suspend fun <T> suspendResume(block: ((T) -> Unit) -> Unit): T = suspendCoroutine { continuation ->
        var resumed = false
        block { result ->
            if (!resumed) {
                resumed = true
                continuation.resume(result)
            }
        }
    }
}
