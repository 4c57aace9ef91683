package app.random.base

import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * Picks the Random implementation for the platform; the default wraps java.util.Random.
 */
open class BaseRandom {

    open fun createRandom(): Random = java.util.Random().asKotlinRandom()
}
