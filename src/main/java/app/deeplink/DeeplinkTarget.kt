/*
 * Lists the possible parse results. Six kinds carry an id string, Url carries the whole link, and
 * Unknowed carries an error text. All of these properties are mutable.
 */
package app.deeplink

sealed class DeeplinkTarget {
    data class Plus(var id: String) : DeeplinkTarget()
    data class Misabex(var id: String) : DeeplinkTarget()
    data class Post(var id: String) : DeeplinkTarget()
    data class User(var id: String) : DeeplinkTarget()
    data class Livestream(var id: String) : DeeplinkTarget()
    data class Story(var id: String) : DeeplinkTarget()
    data class Url(var url: String) : DeeplinkTarget()
    data class Unknowed(var error: String) : DeeplinkTarget()
}
