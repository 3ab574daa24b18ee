/*
 * Turns tracker progress into a percentage of the whole export by adding an offset that is shared
 * through a mutable reference.
 */
package app.export.encoder

import app.camera.control2.nanosToMillis
import app.export.ExportListener
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ExportProgressListener(
    private val timeOffset: Ref.LongRef,
    private val durationMs: Long,
    private val progressListener: ExportListener,
) : VideoExportWork2.Tracker {


    override fun onProgress(progress: Int) {
        // For example, progress 500 with a converted offset of 1500 and durationMs 4000 gives 2000
        // / 4000 * 100, which reports 50.
        progressListener.onProgress(((progress + nanosToMillis(timeOffset.element)).toFloat() / durationMs * 100).roundToInt())
    }
}
