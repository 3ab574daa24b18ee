/*
 * Implements ExportStarter by returning, asynchronously, a Bundle that echoes the export
 * configuration under export_input and sets export_output to null. The result does not depend on
 * videosInfo.
 */
package com.fenriro.sdk.export.data

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.editor.export.VideoInfo
import app.export.ExportStarter
import app.media.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class SimpleExportBundleProvider : ExportStarter {

    /**
     * Every startExport call launches on this one scope, created once per provider with the
     * dispatcher from app.media.Dispatchers.
     */
    private val scope = CoroutineScope(Dispatchers.defaultDispatcher())

    override fun startExport(
        exportConfiguration: Parcelable?,
        videosInfo: List<VideoInfo>,
    ): Deferred<Bundle> = scope.async {
        bundleOf(
            "export_input" to exportConfiguration,
            "export_output" to null,
        )
    }
}
