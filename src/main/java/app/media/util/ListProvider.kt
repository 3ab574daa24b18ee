/*
 * Supplies a list of strings whenever it is asked.
 */
package app.media.util

interface ListProvider {
    fun provide(): List<String>
}
