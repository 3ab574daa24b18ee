/*
 * Provides the list of supported formats as plain strings.
 */
package app.media.util

interface SupportedFormatsProvider {
    fun provide(): List<String>
}
