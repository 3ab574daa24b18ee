/*
 * Callback interface extending ActionListener with notices for a removed recording uri and for
 * closing.
 */
package app.editor.model

import android.net.Uri
import app.ui.ext.ActionListener

interface CameraRecordingsView : ActionListener {
    fun onRecordingRemoved(uri: Uri)
    fun onClose()
}
