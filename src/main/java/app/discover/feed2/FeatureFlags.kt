/*
 * Process-wide mutable switches, each false until some code sets it.
 */
package app.discover.feed2

object FeatureFlags {
    var feedEnabled = false
    var discoverEnabled = false
    var liveEnabled = false
}
