/*
 * Holds the collaborators, a shared coroutine scope on the default dispatcher, the current entry
 * point and the restore-result LiveData used by the session extension functions in this package.
 * saveEntryPoint updates the entry point at once and persists it in the background.
 */
package com.fenriro.sdk.ve.flow.session

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import camera.ui.session.SessionParamsLoader
import app.camera.control2.EditorController
import app.media.Dispatchers
import app.ui.ext.ConsumableEvent
import app.media.util.DraftRepository
import app.media.util.SessionDirectoryProvider
import app.editor.model.EditorSessionHelper
import app.editor.export2.AspectsViewModel
import app.editor.export2.SessionViewModel
import com.fenriro.sdk.ve.ext.toVideoRecordRange
import editor.restore.RestoreState

class SessionManager(
    internal val cameraSessionHelper: EditorController,
    internal val sessionParamsProvider: SessionDirectoryProvider,
    internal val editorSessionProvider: SessionViewModel,
    internal val videoTrimmerSessionProvider: AspectsViewModel,
    internal val cameraSessionProvider: SessionParamsLoader,
    internal val editorSessionHelper: EditorSessionHelper,
    private val context: Context,
    internal val draftManager: DraftRepository
) {
    val sessionState = MutableLiveData<ConsumableEvent<RestoreState>>()
    internal var entryPoint: EntryPoint = EntryPoint.CAMERA

    internal val coroutineScope = CoroutineScope(Dispatchers.defaultDispatcher())

    /**
     * The field changes immediately. The write to the session directory and the editor session
     * reload happen later on the scope, in that order.
     */
    fun saveEntryPoint(entryPoint: EntryPoint) {
        this.entryPoint = entryPoint
        coroutineScope.launch {
            SessionJsonSerializer.writeEntryPoint(sessionParamsProvider.getDirectory(), entryPoint.toString())
            editorSessionProvider.loadSession()
        }
    }

    /**
     * Keeps only records whose source URI can be opened and converts each one to a range. Opening
     * is only a probe, and use closes the stream. Any exception marks the URI unavailable and logs
     * a warning.
     */
    internal fun getVideoRecordRanges(session: Session) =
        session.videoRecords.mapNotNull {
            val isUriAvailable: Boolean = try {
                context.contentResolver.openInputStream(it.sourceUri).use {
                    true
                }
            } catch (e: Exception) {
                Log.w("VideoDetails", "Uri is not available: ${it.sourceUri}")
                false
            }

            if (isUriAvailable) it.toVideoRecordRange() else null
        }
}
