/*
 * Settings for one AR effect: its path, feature flags and duration, all false or zero by default.
 */
package gl.render

data class ArEffectInfo(
    val path: String = "",
    val usesBgSeparation: Boolean = false,
    val usesTouches: Boolean = false,
    val withAutoStop: Boolean = false,
    val effectDuration: Long = 0L,
)
