package activityresult

/**
 * Request codes of the ghost fragments' launches; each launch takes the next one.
 */
object RequestCounter {
    var requestCount = 0
}
