/*
 * FileObserver on a path string that passes every event and relative path straight to the
 * callback.
 */
package app.media.util

import android.os.FileObserver

internal class PathWatcher(mask: Int, private val callback: (event: Int, path: String?) -> Unit, path: String)
    : FileObserver(path, mask) {

    override fun onEvent(event: Int, path: String?) {
        callback(event, path)
    }

}
