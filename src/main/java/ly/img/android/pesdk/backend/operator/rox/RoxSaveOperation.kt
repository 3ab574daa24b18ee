package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import app.core.AppContext
import app.model.rect.RectInfo
import app.model.rect.Request
import app.model.rect.SourceHolder
import app.video.composition.RoxOperation
import java.util.concurrent.atomic.AtomicInteger
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.ProgressState

/**
 * The last operation of the export chain: it asks the operation before it for the whole image,
 * writes it to the save state's output URI in the export format and ends the export (the save
 * loop of EditorSaveState renders until isExporting is cleared; an export rendered by the live view
 * gets its result through EditorSaveState.notifyExportDone).
 */
open class RoxSaveOperation : RoxOperation() {

    companion object {
        /** Editors in the front (EditorActivity counts them in onResume/onPause). */
        @JvmField
        val instancedForceLowPriority = AtomicInteger(0)

        /** Headless render jobs running (RenderService counts them). */
        @JvmField
        val backgroundTaskCount = AtomicInteger(0)
    }

    init {
        canCache = false
    }

    private val saveState by lazy { getStateHandler().getStateModel(EditorSaveState::class.java) }
    private val showState by lazy { getStateHandler().getStateModel(EditorShowState::class.java) }
    private val progressState by lazy { getStateHandler().getStateModel(ProgressState::class.java) }

    private val exportTexture by LazyProperty { GlFrameBufferTexture() }

    override fun getEstimatedMemoryConsumptionFactor(): Float = 1f

    override fun doOperation(requested: RectInfo, result: SourceHolder) {
        if (!saveState.isExporting) return

        val rect = MultiRect.obtainFromRect(showState.imageRect)
        val request = Request.obtainFrom(requested)
        request.setPreviewMode(false)
        request.setRect(rect)
        request.setScale(1f)
        val source = requestSourceAsTexture(request)
        request.recycle2()
        rect.recycle2()

        exportTexture.drawFullFrameOn(source)
        val bitmap = exportTexture.toBitmap()
        result.setTexture(source)

        val format = saveState.resolveExportFormat()
        saveState.outputUri?.let { uri ->
            AppContext.getContext().contentResolver.openOutputStream(uri)?.use { out ->
                bitmap.compress(
                    if (format == ExportFormat.IMAGE_PNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                    90, out
                )
            }
        }
        bitmap.recycle()

        progressState.updateProgress(0, 1, 1)
        saveState.isExporting = false
        saveState.notifyExportDone()
    }
}
