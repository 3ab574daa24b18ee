/*
 * Exposes whether a feature is enabled as a read-only boolean.
 */
package app.media.util

interface FeatureToggle {
    val isEnabled: Boolean
}
