/*
 * Pairs an ArEffect with checked, download and caching state; uncheckable and isDownloading can
 * change in place.
 */
package gl.render

import com.fenriro.sdk.alvevo.data.source.model.ArEffect

data class CheckableArEffect(
    val arEffect: ArEffect,
    val checked: Boolean = false,
    var uncheckable: Boolean = true,
    var isDownloading: Boolean = false,
    val cacheable: Boolean = false,
)
