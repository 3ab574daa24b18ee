/*
 * Pairs an effect class with a resource identifier string, which ResourceIdComparator sorts in
 * descending order.
 */
package app.effects.catalog

data class VideoEffect<T : Any>(
    val clazz: Class<T>,
    val resourceIdentifier: String
)
