package app.export

import android.os.Bundle
import android.os.Parcelable
import app.editor.export.VideoInfo
import b0.a.h0

interface ExportStarter {
    /**
     * Takes the parameters as any Parcelable plus per-video info, and returns h0 of Bundle.
     */
    fun startExport(params: Parcelable, videoInfo: List<VideoInfo>): h0<Bundle>
}
