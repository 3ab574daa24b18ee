/*
 * Loads a Uri under a filename, giving a Uri or a failure.
 */
package app.garnerex.state

import android.net.Uri

interface TrackUriLoader {
    suspend fun loadUri(uri: Uri, filename: String): LoadResult<Uri>
}
