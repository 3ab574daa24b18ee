package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas
import androidx.annotation.Keep
import app.ground.view.CanvasDrawable
import app.pipette.base.TouchableLayer
import app.core.AppContext
import app.state.events.StateHandlerAccessor
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Base for all layer classes
 *
 * 1. A state handler needed for access to the states
 * 2. DrawInUI says if the layer needs a part of the UI for touches and draw or not
 */
abstract class LayerBase @Keep constructor(private var stateHandlerValue: StateHandler) : CanvasDrawable, TouchableLayer, StateHandlerAccessor {

    override fun getStateHandler(): StateHandler = stateHandlerValue

    override fun setStateHandler(stateHandler: StateHandler) {
        stateHandlerValue = stateHandler
    }

    var attached = false
    /**
     * Resolved on first access, so stateHandler must be able to provide the model by then.
     * Reassigning stateHandler afterwards does not change it.
     */
    val editorShowState: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }
    var suspended: Boolean = false
    /**
     * Read once at construction from the app resources. Later density changes are not picked up
     * unless this is set again.
     */
    var density: Float = AppContext.getResources().displayMetrics.density
    @JvmField
    var drawInUi: Boolean = false

    /**
     * Detaches the layer from the UI.
     *
     * @return true if the layer was attached before
     */
    override fun isEnabled(): Boolean {
        // Repeated calls do nothing and return false. The layer leaves attachments before
        // onDetachedFromUI runs.
        if (attached) {
            attached = false
            stateHandler.eventDispatcher.onRemoveState(this)
            onDetachedFromUI(stateHandler)
            return true
        }
        return false
    }

    /**
     * Attaches the layer to the UI.
     *
     * @return true if the layer was not attached before
     */
    override fun isTouchEnabled(): Boolean {
        // onAttachedToUI runs before the layer is added to attachments. Repeated calls do nothing
        // and return false.
        if (!attached) {
            attached = true
            onAttachedToUI(stateHandler)
            stateHandler.eventDispatcher.onAddState(this)
            return true
        }

        return false
    }

    /**
     * With this method on can invalidate the UI layer on which the layer is located.
     */
    fun invalidateOverlay() {
        editorShowState.notifyChanged("EditorShowState.UI_OVERLAY_INVALID", false)
    }

    /**
     * This is calling when the Layer starts to draw on a canvas
     *
     * @param canvas The canvas
     */
    override fun draw(canvas: Canvas) {

    }

    override fun onAttach() {
        suspended = true
    }

    override fun onDetach() {
        suspended = false
    }

    override fun onSizeChanged(width: Int, height: Int) {

    }

    @Keep
    open fun onAttachedToUI(stateHandler: StateHandler) {
        // A layer that does not draw in the UI is removed from the overlay drawers, so it does not
        // stay there after drawInUi was turned off.
        if (drawInUi) {
            editorShowState.bringOverlayDrawerToFront(this)
        } else {
            editorShowState.removeOverlayDrawer(this)
        }
    }

    /**
     * This is called when on detach from the UI.
     *
     * @param stateHandler The state handler
     */
    open @Keep
    fun onDetachedFromUI(stateHandler: StateHandler) {
        editorShowState.removeOverlayDrawer(this)
    }

    /**
     * This method says to the system if this layer is a UI-Layer
     *
     * @param willDrawUi If this layer should attach to the UI and receive UI events
     */
    fun setDrawInUi(willDrawUi: Boolean) {
        drawInUi = willDrawUi

        // While detached, only the flag is stored. onAttachedToUI applies it on the next attach.
        if (attached) {
            if (willDrawUi) {
                editorShowState.bringOverlayDrawerToFront(this)
            } else {
                editorShowState.removeOverlayDrawer(this)
            }
        }
    }


}
