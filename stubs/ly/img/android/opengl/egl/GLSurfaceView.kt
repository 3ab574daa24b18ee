package ly.img.android.opengl.egl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.SurfaceView
import app.state.events.StateNameConsumer
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Stand-in for the photo editor's GL surface view (its EGL context and render thread are a renderer,
 * not rebuilt here). It finds the editor's StateHandler when attached to a window and tells the
 * subclass; a render request only builds the operator chain once, nothing is drawn. An export that the
 * editor hands to this view (EditorSaveState.saveResult sets allowBackgroundRender) is the one case that renders
 * frames: they run on the editor's worker, in place of a GL thread, until the export ends.
 */
abstract class GLSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    private var boundStateHandler: StateHandler? = null

    /** The StateHandler of the editor screen this view belongs to, found through its context. */
    val stateHandler: StateHandler
        get() = boundStateHandler ?: StateHandler.findInViewContext(context).also { boundStateHandler = it }

    val showState: EditorShowState
        get() = stateHandler.getStateModel(EditorShowState::class.java)

    /** True while the view is attached and bound to the editor's StateHandler and the screen is not paused. */
    var attached = false

    var uiDensity = 1f

    open var allowBackgroundRender = false

    private var roxOperatorReady = false

    /** On the save state's export start, queues the export's frames behind the task that starts the export. */
    private val exportListener = object : StateNameConsumer {
        override fun acceptName(read: String?) {
            if (read == "EditorSaveState.EXPORT_START") ThreadUtils.getWorker().addTask(renderExport)
        }
    }

    private val renderExport = object : ThreadUtils.WorkerThreadRunnable("GLSurfaceView.renderExport") {
        override fun run() {
            val saveState = stateHandler.getStateModel(EditorSaveState::class.java)
            if (!roxOperatorReady) roxOperatorReady = initRoxOperator()
            while (roxOperatorReady && allowBackgroundRender && saveState.isExporting) renderFrame()
        }
    }

    abstract fun initRoxOperator(): Boolean

    abstract fun renderFrame()

    open fun onStateHandlerAttached(stateHandler: StateHandler) {}

    /** Draws the editor's UI overlay over the (undrawn) GL content. */
    open fun onDrawUi(canvas: Canvas) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onDrawUi(canvas)
    }

    open fun onStateHandlerDetached(stateHandler: StateHandler) {}

    /** No GL thread here: the frame is not rendered; the operator chain is built once the stage allows it. */
    open fun requestRender(force: Boolean) {
        if (!roxOperatorReady && attached) {
            roxOperatorReady = initRoxOperator()
        }
    }

    /** No GL thread here: GL work handed to it (texture and program setup) is not run. */
    open fun runOnGlThread(runnable: Runnable) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val handler = try {
            StateHandler.findInViewContext(context)
        } catch (e: StateHandler.StateHandlerNotFoundException) {
            null
        }
        if (handler != null) {
            boundStateHandler = handler
            attached = true
            handler.getStateModel(EditorSaveState::class.java).addCallback(exportListener)
            onStateHandlerAttached(handler)
        }
    }

    override fun onDetachedFromWindow() {
        boundStateHandler?.getStateModel(EditorSaveState::class.java)?.removeCallback(exportListener)
        if (attached) {
            attached = false
            onStateHandlerDetached(stateHandler)
        }
        super.onDetachedFromWindow()
    }
}
