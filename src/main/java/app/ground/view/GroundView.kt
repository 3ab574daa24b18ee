/*
 * Renders the editor preview through an operation chain on a GL surface and routes touch input
 * either to canvas pan and zoom or to a layer renderer. Attaching a state handler copies the
 * canvas transformation and background colour and calls onAttach on every layer renderer;
 * detaching calls onDetach on them and clears the overlay reference. Each frame clears to the
 * background colour, snapshots uiSafeTransformation into glSafeTransformation, and renders the
 * chain in preview or background mode. Touch events are wrapped in a pooled tracker mapped through
 * the inverse UI transformation, then classified by canvas-mode flags and pointer count in
 * handleTouch.
 */
package app.ground.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.MotionEvent
import app.editor.sdk.core.common.resources.ResourceUtils
import app.lazy.list.pool.Transformation2
import app.video.composition.OperationChain
import app.video.composition.RoxOperation
import editor.ui.view.EditorGlSurfaceView
import app.audio.pcm.FragmentViewTracker
import app.editor.sdk.core.tools.clamp
import com.selrevel.R
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

open class GroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : EditorGlSurfaceView(context, attrs, defStyle), OperationChain.ReadyListener {
    private val editorSaveState: EditorSaveState by lazy { stateHandler[EditorSaveState::class] }
    private val layerListSettings: LayerListSettings by lazy { stateHandler[LayerListSettings::class] }
    private val transformSettings: TransformSettings by lazy { stateHandler[TransformSettings::class] }
    var roxOperator: OperationChain? = null
    /**
     * Set while a layer renderer is receiving a gesture, so a later tap or canvas transform first
     * calls onLayerEventCanceled.
     */
    private var touchInProgress = false
    /**
     * Remember whether the previous event was a canvas transform gesture, so a gesture that
     * changes pointer count only waits for its release.
     */
    private var wasSingleTouch = false
    private var wasDoubleTouch = false

    /**
     * Current pan offsets, clamped so the scaled crop rect cannot leave the display area.
     */
    private var translateX: Float = 0f
    private var translateY: Float = 0f
    private var scale: Float = 1f
    /**
     * Baseline values captured when a transform gesture starts; gesture deltas are applied to
     * these, not to the running values.
     */
    private var savedTranslateX: Float = 0f
    private var savedTranslateY: Float = 0f
    /**
     * Starts at 0, so a transform without a prior refresh clamps the scale up to 1.
     */
    private var savedScale: Float = 0f
    @JvmField
    var backgroundColor = floatArrayOf(0f, 0f, 0f, 1f)

    /**
     * MIN_VALUE is the marker for not yet measured; onSizeChanged replaces it only once.
     */
    private var aspectRatio = Float.MIN_VALUE
    override var allowBackgroundRender = false

    private val pivot = FloatArray(2)
    private val offset = FloatArray(2)

    /**
     * uiSafeTransformation is the one touch code inverts; renderFrame copies it into
     * glSafeTransformation at the start of each frame, so rendering sees one fixed value per
     * frame.
     */
    var uiSafeTransformation = Transformation2.obtainPermanent()
    var glSafeTransformation = Transformation2.obtainPermanent()
    var stage = Rect()



    override fun onReady() {
        requestRender(false)
    }

    init {
        id = R.id.glGroundView
    }

    /**
     * Builds the chain only once the stage has a size and the image rect is wider than 1 pixel;
     * otherwise returns false so the caller can try again later. Operation classes come from two
     * resource arrays, and the export stack is chained with the flag set to true.
     */
    override fun initRoxOperator(): Boolean {
        if (stage.width() > 0 && stage.height() > 0 &&
            showState.imageRect.width() > 1
        ) {
            roxOperator = OperationChain(stateHandler, false, 0).apply {
                chainOperations(
                    ResourceUtils.recursiveClasses(
                        R.array.imgly_operator_stack,
                        RoxOperation::class.java
                    ), false
                )
                chainOperations(
                    ResourceUtils.recursiveClasses(
                        R.array.imgly_operator_export_stack,
                        RoxOperation::class.java
                    ), true
                )
                // When the chain reports ready, onReady requests a non-forced render.
                readyListener = this@GroundView
            }


            return true
        }

        return false
    }

    override fun onStateHandlerAttached(stateHandler: StateHandler) {
        requestRender(true)

        showState.overlayDrawerRef = WeakReference(this)
        val canvasTransformation = showState.canvasTransformation
        // The source transformation is copied first and recycled right after, so it must not be
        // used past this point.
        uiSafeTransformation.set(canvasTransformation)
        canvasTransformation?.recycle2()

        val settingsList = stateHandler.getSettings(LayerListSettings::class.java) as LayerListSettings
        // Keeps the settings' array itself, not a copy of its values.
        backgroundColor = settingsList.backgroundColor

        layerListSettings.read { layers -> for (layerSetting in layers) layerSetting.getRenderer().onAttach() }

        updateLayerSizes()
        requestRender(false)
    }

    override fun onStateHandlerDetached(stateHandler: StateHandler) {
        requestRender(true)
        layerListSettings.read { layers -> for (layerSetting in layers) layerSetting.getRenderer().onDetach() }
        showState.overlayDrawerRef = WeakReference(null)
    }

    override fun renderFrame() {
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DITHER)
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_SAMPLE_COVERAGE)
        GLES20.glDisable(GLES20.GL_POLYGON_OFFSET_FILL)

        GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST)

        GlClearScissor.clearWithColor(backgroundColor [0], backgroundColor [1], backgroundColor [2], backgroundColor [3])
        glSafeTransformation.set(uiSafeTransformation)

        // Background mode lasts only while an export runs; once exporting ends the flag is cleared
        // and this frame already takes the preview path.
        if (allowBackgroundRender && !editorSaveState.isExporting) {
            allowBackgroundRender = false
        }
        if (allowBackgroundRender) {
            roxOperator?.render(false)
        } else {
            roxOperator?.render(true)
            showState.apply {
                // PREVIEW_IS_READY fires only once, while needsUpdate is still false;
                // PREVIEW_RENDERED fires on every preview frame.
                if (!needsUpdate) {
                    needsUpdate = true
                    notifyChanged("EditorShowState.PREVIEW_IS_READY", false)
                }
                notifyChanged("EditorShowState.PREVIEW_RENDERED", false)
            }

        }
    }

    /**
     * Allow rendering only while attached or while exporting
     */
    override fun requestRender(force: Boolean) {
        if (attached || editorSaveState.isExporting) {
            super.requestRender(force)
        }
    }

    /**
     * Unlike onSizeChanged, this skips disabled layers and does nothing while detached.
     */
    fun updateLayerSizes() {
        if (attached) {
            layerListSettings.read { layers ->
                for (layerSetting in layers) {
                    val layer = layerSetting.getRenderer()
                    if (layer.isEnabled()) {
                        layer.onSizeChanged(stage.width(), stage.height())
                    }
                }
            }
        }
    }

    /**
     * Cases are checked in priority order: quick tap, then tap, then one- or two-pointer canvas
     * transform, and otherwise forwarding to a layer. Each needs its canvas-mode flag (8, 4, 1 or
     * 2) to be enabled. Always returns true.
     */
    open fun handleTouch(transformedTouchEvent: FragmentViewTracker): Boolean {

        val isSingleTouch = (showState.isCanvasMode(1) &&
                transformedTouchEvent.getPointerCount() == 1)

        val isDoubleTouch = (showState.isCanvasMode(2) &&
                transformedTouchEvent.getPointerCount() == 2)

        val isTapEvent = showState.isCanvasMode(4) &&
                transformedTouchEvent.isTapped
        val isQuickTap = showState.isCanvasMode(8) &&
                FragmentViewTracker.quickTapPending

        // A transform gesture no longer matches the event: only handle its end
        if ((wasDoubleTouch || wasSingleTouch) && !isDoubleTouch && !isSingleTouch) {
            if (transformedTouchEvent.isActionUp) {

                if (touchInProgress) {
                    touchInProgress = false
                    showState.onLayerEventCanceled()
                }
                showState.notifyChanged("EditorShowState.LAYER_TOUCH_END", false)
                wasSingleTouch = false
                wasDoubleTouch = false
            }
            return true
        }

        // Recorded only after the early-exit check, so that check compares against the previous
        // event.
        wasSingleTouch = isSingleTouch
        wasDoubleTouch = isDoubleTouch

        if (isQuickTap) {
            showState.notifyChanged("EditorShowState.LAYER_DOUBLE_TAPPED", false)
        } else if (isTapEvent) {
            if (touchInProgress) {
                touchInProgress = false
                showState.onLayerEventCanceled()
            }

            var selectedLayer: AbsLayerSettings? = null
            layerListSettings.read { layers ->
                for (i in layers.size - 1 downTo 0) {
                    val layer = layers[i]
                    if (layer.getRenderer().consumesEvent(transformedTouchEvent)) {
                        selectedLayer = layer
                        break
                    }
                }
            }
            layerListSettings.setSelectedLayer(selectedLayer)
        } else if (isSingleTouch || isDoubleTouch) {
            if (touchInProgress) {
                touchInProgress = false
                showState.onLayerEventCanceled()
            }

            // needsRefresh marks the start of a gesture: the current pan and scale become the
            // baseline and no transform is applied on this event.
            if (transformedTouchEvent.needsRefresh) {
                savedTranslateX = translateX
                savedTranslateY = translateY
                savedScale = scale
            } else {
                val canvasState = transformedTouchEvent.state
                val changeState = transformedTouchEvent.parent.state

                // The visible area is viewRect, cut at maxHeight when that is positive, then moved
                // to the origin so its centre is relative to the view.
                val displayArea = showState.run {
                    MultiRect.obtain().apply {
                        set(viewRect)
                        if (maxHeight > 0) {
                            setBottomLimited(
                                min(
                                    viewRect.bottom.toFloat(),
                                    maxHeight.toFloat()
                                )
                            )
                        }
                        offsetTo(0f, 0f)
                    }
                }

                val cropRect = transformSettings.getCropRect()
                scale = clamp(savedScale * changeState.scale, 1f, 30f)
                // Fit factor times user scale. Example: a 1000x800 area and a 2000x1000 crop give
                // min(0.5, 0.8) = 0.5, and at scale 2 scaleFactor is 1.0. The 0.001 floor keeps
                // the factor from reaching zero.
                val scaleFactor = scale * max(
                    0.001f,
                    min(
                        displayArea.width() / cropRect.width(),
                        displayArea.height() / cropRect.height()
                    )
                )

                // Half the overflow of the scaled crop beyond the area. With the example above
                // this is (2000-1000)/2 = 500 horizontally and (1000-800)/2 = 100 vertically, so
                // translateX stays within ±500 and translateY within ±100. It is 0 when the crop
                // fits.
                val deltaWidth = max(
                    (cropRect.width() * scaleFactor - displayArea.width()) / 2,
                    0f
                )
                val deltaHeight = max(
                    (cropRect.height() * scaleFactor - displayArea.height()) / 2,
                    0f
                )
                translateX = clamp(
                    savedTranslateX - changeState.xDiff,
                    -deltaWidth,
                    deltaWidth
                )
                translateY = clamp(
                    savedTranslateY - changeState.yDiff,
                    -deltaHeight,
                    deltaHeight
                )

                pivot[0] = cropRect.centerX()
                pivot[1] = cropRect.centerY()

                // Panning moves the display anchor opposite to the translation, while the crop
                // centre stays the pivot.
                offset[0] = displayArea.centerX() - translateX
                offset[1] = displayArea.centerY() - translateY

                showState.setTransformation(scaleFactor, pivot, offset)

                // These pooled objects are released once the transformation has been set.
                canvasState.recycle2()
                cropRect.recycle2()
                displayArea.recycle2()
            }
        } else {
            if (transformedTouchEvent.needsRefresh) {
                showState.notifyChanged("EditorShowState.LAYER_TOUCH_START", false)
            }


            // The active layer takes precedence, and the selected layer is used only when there is
            // no active layer.
            val targetLayer = layerListSettings.activeLayer
                ?: layerListSettings.selectedLayer

            val renderer = targetLayer?.getRenderer()
            if (renderer != null) {
                touchInProgress = true
                renderer.onTouch(transformedTouchEvent)
            }

            if (transformedTouchEvent.isActionUp) {
                showState.notifyChanged("EditorShowState.LAYER_TOUCH_END", false)
            }
        }

        // Once isActionUp holds, all gesture state is reset so the next event starts fresh.
        if (transformedTouchEvent.isActionUp) {
            touchInProgress = false
            wasSingleTouch = false
            wasDoubleTouch = false
        }

        return true
    }

    /**
     * A scale under 1.01 counts as not zoomed in, and the crop rect is re-applied to fit the view.
     */
    fun fitIfZoomedOut() {
        if (showState.scale < 1.01f) showState.applyCurrentCropRect(true)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Overlay drawers are painted on top of the view's own drawing, in list order.
        val drawers = showState.overlayDrawers
        for (index in 0 until drawers.size) {
            drawers[index].draw(canvas)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        aspectRatio = if (aspectRatio == Float.MIN_VALUE) {
            width.toFloat() / height.toFloat()
        } else aspectRatio
        // Sets the stage to (0, 0, width, height). Every layer is then resized, including disabled
        // ones.
        stage[0, 0, width] = height
        layerListSettings.read { layers -> for (layerSetting in layers) layerSetting.getRenderer().onSizeChanged(stage.width(), stage.height()) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The inverted copy is released as soon as the tracker is created.
        val inverseUiSave = uiSafeTransformation.invertedCopy()

        val trackerPool = FragmentViewTracker.obtainPooled(event, inverseUiSave, false)
        inverseUiSave.recycle2()

        try {
            handleTouch(trackerPool)
        } finally {
            // The tracker goes back to its pool even if handleTouch throws. Every event is
            // reported as consumed.
            trackerPool.recycle2()
        }
        return true
    }

    /**
     * Any two instances of the exact same class are equal; hashCode uses only the class, so it
     * stays consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun invalidate() {
        super.invalidate()
    }

    override fun postInvalidate() {
        super.postInvalidate()
    }
}
