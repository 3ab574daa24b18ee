/*
 * Watches the external MediaStore files collection and calls the listener's release whenever
 * anything in it changes. startObserving registers the observer with descendant notifications
 * enabled, and stopObserving unregisters it and then calls release once more.
 */
package app.media.observer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import app.media.util.Releasable

class MediaStoreObserver(
    private val context: Context,
    private val listener: Releasable,
) : MediaObserverController {

    /**
     * Handler() binds to the looper of the thread building this object, so onChange runs on that
     * thread.
     */
    private val observer: ContentObserver = ContentChangeObserver(Handler())

    override fun startObserving() {
        context.contentResolver.registerContentObserver(FILES_URI, true, observer)
    }

    override fun stopObserving() {
        context.contentResolver.unregisterContentObserver(observer)
        listener.release()
    }

    inner class ContentChangeObserver(handler: Handler) : ContentObserver(handler) {
        /**
         * Returning true also delivers changes flagged as self notifications, so they trigger
         * release as well.
         */
        override fun deliverSelfNotifications(): Boolean = true
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            listener.release()
        }
    }

    companion object {
        val FILES_URI: Uri = MediaStore.Files.getContentUri("external")
    }
}
