/*
 * Supplies a URI on request, or null when there is none.
 */
package app.media.util

import android.net.Uri

interface UriProvider {
    fun getUri(): Uri?
}
