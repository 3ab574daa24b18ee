package app.export.encoder

import app.core.ext.nanosToMillis
import app.export.ExportListener
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ExportProgressListener(
    private val timeOffset: Ref.LongRef,
    private val durationMs: Long,
    private val progressListener: ExportListener,
) : ExportEncoder.ProgressListener {


    override fun onProgress(progress: Int) {
        // Progress is taken as milliseconds: 2000 plus a 3000 ms offset over 10000 ms reports 50
        // percent.
        progressListener.onProgress(((progress + timeOffset.element.nanosToMillis()).toFloat() / durationMs * 100).roundToInt())
    }
}
