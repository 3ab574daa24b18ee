/*
 * Supplies a duration in milliseconds through a single getter.
 */
package app.effects.ui

interface DurationProvider {
    fun getDurationMs(): Long
}
