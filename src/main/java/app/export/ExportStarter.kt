package app.export

import android.os.Bundle
import android.os.Parcelable
import app.editor.export.VideoInfo
import kotlinx.coroutines.Deferred

interface ExportStarter {
    /**
     * Takes the parameters as any Parcelable plus per-video info, and returns a Deferred Bundle.
     */
    fun startExport(params: Parcelable?, videoInfo: List<VideoInfo>): Deferred<Bundle>
}
