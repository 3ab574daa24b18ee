package ly.img.android.pesdk.backend.operator.headless

import android.os.Parcel
import app.core.AppContext
import app.editor.sdk.core.common.resources.ResourceUtils
import app.video.composition.OperationChain
import app.video.composition.RoxOperation
import com.selrevel.R
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.IDocumentSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * One headless render job: the saved document [settings] get their own StateHandler, prepared for
 * export the way RenderService prepares a background job, and the export operator stack renders it
 * one step per [processJob] call.
 */
class JobImp<T : IDocumentSettings>(val id: Int, val settings: T) : RenderJob {

    val stateHandler: StateHandler by lazy {
        val list = settings as SettingsList
        StateHandler(AppContext.getContext(), list.product, list).apply {
            val loadState = this[LoadState::class]
            loadState.loadSource()
            this[EditorShowState::class].apply {
                viewRect.set(0, 0, loadState.sourceSize.width, loadState.sourceSize.height)
                notifyChanged("EditorShowState.CHANGE_SIZE")
            }
            val saveState = this[EditorSaveState::class]
            saveState.resolveExportFormat()
            saveState.isExporting = true
        }
    }

    /** The export operator stack over this job's state; built on first use, on the render thread. */
    val renderer: OperationChain by lazy {
        OperationChain(stateHandler, true).apply {
            chainOperations(
                ResourceUtils.recursiveClasses(R.array.imgly_operator_export_stack, RoxOperation::class.java).copyOf(),
                true
            )
        }
    }

    /** The export's progress, 0 to 1. */
    val progress: Float
        get() = stateHandler[ProgressState::class].progress

    /** Renders one step; true while the export still runs (the last operation ends it when it writes the result). */
    fun processJob(): Boolean {
        renderer.render(false)
        return stateHandler[EditorSaveState::class].isExporting
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeParcelable(settings, flags)
    }
}
