/*
 * Describes a visual effect by title, type id, source and preview Uris, and color. isLocal
 * separates network sources from the rest.
 */
package gl.render

import android.net.Uri
import android.webkit.URLUtil

data class Effect(
    val title: String,
    val typeId: Int,
    val path: String = "",
    val effectUri: Uri = Uri.EMPTY,
    val previewUri: Uri? = null,
    val provider: EffectProvider<*>? = null,
    val colorRes: Int? = null,
    val colorInt: Int? = null,
    var isDownloading: Boolean = false,
) {
    fun isLocal(): Boolean = !URLUtil.isNetworkUrl(effectUri.toString())
}
