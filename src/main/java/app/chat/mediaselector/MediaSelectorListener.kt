/*
 * Callback through which a chosen media Uri, possibly null, is reported.
 */
package app.chat.mediaselector

import android.net.Uri

interface MediaSelectorListener {
    fun onMediaSelected(imageUri: Uri?)
}
