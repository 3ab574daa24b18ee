package ly.img.android.pesdk.backend.layer.base

import app.audio.pcm.FragmentViewTracker
import app.lazy.list.pool.Transformation2
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Base class for GL layers
 *
 * @see LayerBase
 */
abstract class GlLayerBase
constructor(stateHandler: StateHandler) : LayerBase(stateHandler) {

    /**
     * Set when a redraw is requested while the previous one is still queued
     */
    @Volatile
    var pendingRedraw = false
    var stateRef: Transformation2 = Transformation2.obtainPermanent()

    @Volatile
    var canRedraw = true

    // Runs after a posted redraw. It reopens the gate, and if requests arrived in the meantime it
    // issues exactly one more redraw, so any number of queued requests collapse into a single
    // extra pass.
    val redrawTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            canRedraw = true
            if (pendingRedraw) {
                pendingRedraw = false
                this@GlLayerBase.redraw()
            }
        }
    }

    val lazyProperties = ArrayList<LayerLazyProperty<*>>()

    // Evaluated once on first access. A later change of the overlay drawer does not change the
    // result.
    val isHeadless: Boolean by lazy {
        editorShowState.overlayDrawer == null
    }

    init {
        editorShowState.canvasTransformation?.let { stateRef.set(it) }
    }

    /**
     * Request redraw of the layer; further requests are collected until the queued one has run
     */
    open fun redraw() {
        // Only one redraw is queued at a time. While one is queued, further calls only set
        // pendingRedraw.
        if (canRedraw) {
            canRedraw = false
            if (drawInUi) {
                invalidateOverlay()
            }
            editorShowState.notifyChanged("EditorShowState.PREVIEW_DIRTY", false)
            ThreadUtils.postToMainThread(redrawTask)
        } else {
            pendingRedraw = true
        }
    }

    /**
     *  no touches
     *
     * @param event The touch event
     * @return false, no touches
     */
    override fun consumesEvent(event: FragmentViewTracker): Boolean {
        return false
    }

    override fun onTouch(event: FragmentViewTracker) {

    }


    /**
     * This method is for check if the draw content has changed and
     * a redraw would be needed
     *
     * @return true if redraw is needed
     */
    abstract fun shouldRedraw(): Boolean

    /**
     * This returns true if the [GlLayerBase] runs without a real renderer.
     *
     * @return `true` if the GL Layer runs without a real renderer
     */
    fun isHeadlessRenderer(): Boolean {
        return isHeadless
    }

    /**
     * This setup the show-state of the layer to copy relevant states from.
     *
     * @param showState the state to bind
     */
    open fun bindShowState(showState: EditorShowState) {
        // The show state keeps its canvas transformation, so it is copied and not recycled.
        showState.canvasTransformation?.let { stateRef.set(it) }
    }

    object Uninitialized

    // Each instance adds itself to lazyProperties when created. value stays Uninitialized until
    // something assigns it or the first read runs the initializer.
    inner class LayerLazyProperty<T : Any> constructor(var initializer: () -> T) {
        var value: Any? = Uninitialized

        init {
            lazyProperties.add(this)
        }

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (value === Uninitialized) {
                value = initializer()
            }
            return value as T
        }

        @Suppress("UNCHECKED_CAST")
        override fun toString(): String {
            return (value as T).toString()
        }
    }
}
