/*
 * FileObserver on a file that forwards every event code and the possibly null relative path to the
 * callback.
 */
package app.media.util

import android.os.FileObserver
import java.io.File

class DirectoryWatcher(file: File, mask: Int, private val callback: (event: Int, path: String?) -> Unit)
    : FileObserver(file, mask) {
    override fun onEvent(event: Int, path: String?) {
        callback(event, path)
    }
}
