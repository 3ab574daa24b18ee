/*
 * Merges the export controller's result stream and a local Idle status into one LiveData for the
 * sharing screen. Whichever source emits last decides the current value.
 */
package com.fenriro.sdk.veui.ui.sharing

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.export.share.SharingLiveDataObserver
import app.export.share.SharingStateObserver
import app.export.ExportController
import com.fenriro.sdk.export.data.ExportResult

class VideoSharingViewModel(private val exportFlowManager: ExportController) :
    ViewModel() {

    /**
     * Starts with ExportResult.Idle, so exportResultData emits it as soon as it becomes active,
     * before any export result arrives.
     */
    val exportStatus = MutableLiveData<ExportResult.Idle>(ExportResult.Idle)
    /**
     * Being a MediatorLiveData, it observes its sources only while it has an active observer.
     */
    val exportResultData = MediatorLiveData<ExportResult>()

    init {
        // The cast passes each emitted result through unchanged, including null.
        exportResultData.addSource(exportFlowManager.result, SharingLiveDataObserver { result ->
            exportResultData.value = result as ExportResult?
        })

        exportResultData.addSource(exportStatus, SharingStateObserver { result ->
            exportResultData.value = result as ExportResult?
        })
    }
}
