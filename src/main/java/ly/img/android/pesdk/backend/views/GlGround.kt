/*
 * Hosts the editor's GL preview surface and the touch handling on top of it. After attachState has
 * wired the state handler and attached the layers, and the view has a size, initRoxOperator builds
 * the operator that renderFrame calls each frame; onDraw then paints visible UI layers over the
 * surface. Touches are wrapped with the current UI transformation and sorted into taps, layer
 * gestures, or pan/pinch zoom, which writes back through showState.setZoom. Gesture progress lives
 * in the active flags and the saved offset/scale snapshot, which must stay consistent between a
 * gesture's start and release events.
 */
package ly.img.android.pesdk.backend.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.MotionEvent
import com.selrevel.R
import java.lang.ref.WeakReference
import java.util.Arrays
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.CanvasSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import unnamed.AppLogHolder
import unnamed.GlViewBase
import unnamed.RoxOperation
import unnamed.RoxOperator
import unnamed.Transformation
import unnamed.TransformedMotionEvent
import unnamed.UiLayer
import unnamed.recursiveClassArrayLoad

open class GlGround(context: Context, attrs: AttributeSet?, defStyle: Int): GlViewBase(context, attrs, 0) {
    private val editorSaveState: EditorSaveState by lazy { stateHandler.getSettings(EditorSaveState::class.java) }
    private val layerListSettings: LayerListSettings by lazy {
        stateHandler.getSettings(
            LayerListSettings::class.java
        )
    }
    private val transformSettings: TransformSettings by lazy {
        stateHandler.getSettings(
            TransformSettings::class.java
        )
    }
    private val canvasSettings: CanvasSettings by lazy { stateHandler.getSettings(CanvasSettings::class.java) }

    /**
     * RGBA channels in 0..1 that renderFrame clears the surface with; replaced from
     * LayerListSettings in attachState.
     */
    private var backgroundColor: FloatArray =
        floatArrayOf(0f, 0f, 0f, 1f)
    /**
     * MIN_VALUE marks "not yet measured"; onSizeChanged records the ratio of the first size only
     * and keeps it afterwards.
     */
    private var aspectRatio: Float = java.lang.Float.MIN_VALUE

    /**
     * Reusable buffers handed to setZoom, so a pinch frame allocates no arrays for them.
     */
    private val centerPoint = FloatArray(2)
    private val offsetPoint = FloatArray(2)
    /**
     * Scale and offsets captured at gesture start; each later event recomputes from these rather
     * than accumulating.
     */
    private var savedScale = 0f
    private var savedOffsetX: Float = 0f
    private var savedOffsetY: Float = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var scale: Float = 1f
    var roxOperator: RoxOperator? = null
    private var singleTouchActive = false
    private var pinchActive = false
    private var layerTouchActive = false
    var currentTempMovableLayer: AbsLayerSettings? = null

    /**
     * The UI thread writes this one; renderFrame copies it into glSafeTransformation so the GL
     * thread reads a stable snapshot.
     */
    var uiSafeTransformation: Transformation = Transformation.obtain()
    var glSafeTransformation: Transformation = Transformation.obtain()
    /**
     * View-local bounds, set in onSizeChanged and used to size layers and to gate initRoxOperator.
     */
    var stage: Rect = Rect()
    override var allowBackgroundRender = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    init {
        id = R.id.glGroundView
    }

    /**
     * Returns false, creating nothing, until the stage has positive size and the show state's
     * stage rect is wider than one pixel. The first operations array is installed with false and
     * the export array with true; each is passed as a fresh copy.
     */
    final override fun initRoxOperator(): Boolean {
        return if (stage.width() > 0 && stage.height() > 0 && showState.getStageRect().width() > 1) {
            val operator =
                RoxOperator(
                    stateHandler,
                    false
                )

            val operations = recursiveClassArrayLoad(R.array.imgly_operator_stack, RoxOperation::class.java)
            operator.setOperations(Arrays.copyOf(operations, operations.size), false)
            val exportOperations =
                recursiveClassArrayLoad(R.array.imgly_operator_export_stack, RoxOperation::class.java)
            operator.setOperations(Arrays.copyOf(exportOperations, exportOperations.size), true)

            operator.targetView = this

            roxOperator = operator

            true
        } else {
            false
        }
    }

    /**
     * Registers this view with the show state, copies the current transformation into
     * uiSafeTransformation before recycling the obtained one, then attaches every layer under the
     * read lock before sizing them and requesting a redraw.
     */
    final override fun attachState(stateHandler: StateHandler) {
        super.attachState(stateHandler)
        showState.groundReference = WeakReference(this)
        val transformation = showState.obtainTransformation()
        uiSafeTransformation.set(transformation)
        transformation.recycle()

        backgroundColor = stateHandler.getSettings(LayerListSettings::class.java).backgroundColor

        layerListSettings.lockRead()
        try {
            for (layer in layerListSettings.layerSettingsList) {
                layer.layer.attach()
            }
        } finally {
            layerListSettings.unlockRead()
        }

        updateLayerSizes()
        invalidateIfAllowed(false)
    }

    /**
     * Reverses attachState: detaches layers under the read lock, releases and drops the operator
     * so initRoxOperator must build a new one, and clears the show state's reference.
     */
    final override fun detachState(stateHandler: StateHandler) {
        super.detachState(stateHandler)

        layerListSettings.lockRead()
        try {
            for (layer in layerListSettings.layerSettingsList) {
                layer.layer.detach()
            }
        } finally {
            layerListSettings.unlockRead()
        }
        roxOperator?.onRelease()
        roxOperator = null

        showState.groundReference = WeakReference(null)
    }

    /**
     * Any two instances of the same class count as equal; hashCode matches by hashing only the
     * class.
     */
    final override fun equals(other: Any?): Boolean {
        return other != null && this::class.java == other::class.java
    }

    final override fun hashCode() = this::class.java.hashCode()

    /**
     * Resets GL state each frame, since other code may have left it changed, then clears to the
     * background color before the operator renders.
     */
    final override fun renderFrame() {
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glDisable(GLES20.GL_DITHER)
        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_SAMPLE_COVERAGE)
        GLES20.glDisable(GLES20.GL_POLYGON_OFFSET_FILL)
        GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST)

        GlClearScissor.clearWithColor(
            backgroundColor[0],
            backgroundColor[1],
            backgroundColor[2],
            backgroundColor[3]
        )

        glSafeTransformation.set(uiSafeTransformation)

        // Background rendering only continues while an export is running
        if (allowBackgroundRender && !editorSaveState.isExporting) {
            allowBackgroundRender = false
        }

        // During a background export render(false) is used and no preview events fire; otherwise
        // render(true) runs, PREVIEW_IS_READY is dispatched once, and PREVIEW_RENDERED after every
        // frame.
        if (allowBackgroundRender) {
            roxOperator?.render(false)
        } else {
            roxOperator?.render(true)

            showState.apply {
                if (!isPreviewReady) {
                    isPreviewReady = true
                    notifyChanged("EditorShowState.PREVIEW_IS_READY", false)
                }
                notifyChanged("EditorShowState.PREVIEW_RENDERED", false)
            }
        }
    }

    /**
     * Redraw requests are ignored while the view is neither attached nor exporting.
     */
    final override fun invalidateIfAllowed(forceAllow: Boolean) {
        if (isAttached || editorSaveState.isExporting) {
            super.invalidateIfAllowed(forceAllow)
        }
    }

    /**
     * Unlike onSizeChanged, only layers whose attach() returns true receive the stage size, and
     * nothing happens while detached.
     */
    fun updateLayerSizes() {
        if (isAttached) {
            layerListSettings.lockRead()
            try {
                for (layer in layerListSettings.layerSettingsList) {
                    val element = layer.layer
                    if (element.attach()) {
                        element.setSize(stage.width(), stage.height())
                    }
                }
            } finally {
                layerListSettings.unlockRead()
            }
        }
    }

    /**
     * Goes to the base invalidate directly, skipping the attached/exporting check in
     * invalidateIfAllowed.
     */
    fun invalidateView() {
        super.invalidate()
    }

    /**
     * Each category also needs its touch mode allowed by showState. A single-finger pan is not
     * recognised while moveSpritesWithoutSelection is on, and a pinch is ignored while a temporary
     * movable layer is held.
     */
    fun handleTouch(touchEvent: TransformedMotionEvent) {

        val moveSpritesWithoutSelection = canvasSettings.moveSpritesWithoutSelection

        val isSingleTouchEvent =
            !moveSpritesWithoutSelection && showState.isTouchModeAllowed(1) && touchEvent.motionEvent.pointerCount == 1
        val isPinchTouchEvent =
            currentTempMovableLayer == null && showState.isTouchModeAllowed(2) && touchEvent.motionEvent.pointerCount == 2
        val isTapEvent = showState.isTouchModeAllowed(4) && touchEvent.isTap()
        val isDoubleTap =
            showState.isTouchModeAllowed(8) && TransformedMotionEvent.doubleTapDetected

        // Once a pan or pinch is running, events that fit neither (for example a third finger) are
        // swallowed; only their release clears the flags, cancels any layer touch and ends the
        // touch.
        if ((pinchActive || singleTouchActive) && !isPinchTouchEvent && !isSingleTouchEvent) {
            if (touchEvent.isRelease()) {
                if (layerTouchActive) {
                    layerTouchActive = false
                    showState.notifyChanged("EditorShowState.CANCELED_LAYER_EVENT", false)
                }

                showState.notifyChanged("EditorShowState.LAYER_TOUCH_END", false)
                singleTouchActive = false
                pinchActive = false
            }
            return
        }

        singleTouchActive = isSingleTouchEvent
        pinchActive = isPinchTouchEvent

        // A double tap only dispatches an event and returns; on release it also clears every
        // active flag.
        if (isDoubleTap) {
            showState.notifyChanged("EditorShowState.LAYER_DOUBLE_TAPPED", false)
            if (touchEvent.isRelease()) {
                layerTouchActive = false
                singleTouchActive = false
                pinchActive = false
            }
            return
        }
        // Searches from the end of the list so the last, topmost selectable layer that is hit
        // wins; with no hit, selectLayer receives null.
        if (isTapEvent) {
            if (layerTouchActive) {
                layerTouchActive = false
                showState.notifyChanged("EditorShowState.CANCELED_LAYER_EVENT", false)
            }
            // Select the topmost selectable layer under the touch
            var layer: AbsLayerSettings? = null
            layerListSettings.lockRead()
            try {
                val list = layerListSettings.layerSettingsList
                var i = list.size - 1
                while (i >= 0) {
                    if (list[i].layer.isSelectable && list[i].layer.isHit(touchEvent)) {
                        layer = list[i]
                        break
                    }
                    i--
                }
            } finally {
                layerListSettings.unlockRead()
            }
            layerListSettings.selectLayer(layer)
        } else if (!isSingleTouchEvent && !isPinchTouchEvent) {
            if (touchEvent.isStart) {
                showState.notifyChanged("EditorShowState.LAYER_TOUCH_START", false)
            }
            // An overriding layer takes precedence over the selected one for every event of the
            // gesture.
            val layerSettings = layerListSettings.overridingLayer ?: layerListSettings.selectedLayer
            val sprite = layerSettings?.layer

            if (sprite != null) {
                layerTouchActive = true
                sprite.onMotionEvent(touchEvent)
            } else {
                // With moveSpritesWithoutSelection on, the topmost hit layer is picked at gesture
                // start and kept in currentTempMovableLayer for later events; without a held
                // layer, non-start events pick nothing.
                val currentTempMovableSprite: AbsLayerSettings? =
                    if (canvasSettings.moveSpritesWithoutSelection) {
                        if (touchEvent.isStart || currentTempMovableLayer != null) {
                            currentTempMovableLayer ?: run {
                                var layer: AbsLayerSettings? = null
                                layerListSettings.lockRead()
                                try {
                                    val list = layerListSettings.layerSettingsList
                                    var i = list.size - 1
                                    while (i >= 0) {
                                        if (list[i].layer.isSelectable && list[i].layer.isHit(
                                                touchEvent
                                            )
                                        ) {
                                            layer = list[i]
                                            break
                                        }
                                        i--
                                    }
                                } finally {
                                    layerListSettings.unlockRead()
                                }
                                layer
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                if (currentTempMovableSprite != null) {
                    currentTempMovableLayer = currentTempMovableSprite
                    // temporaryMoveActive is true only for the duration of the layer's own motion
                    // handling.
                    currentTempMovableSprite.temporaryMoveActive = true
                    layerTouchActive = true
                    currentTempMovableSprite.layer.onMotionEvent(touchEvent)
                    currentTempMovableSprite.temporaryMoveActive = false
                }
            }

            // Need to reset temp movable
            if (touchEvent.isRelease()) {
                if (currentTempMovableLayer != null) {
                    stateHandler.getSettings(HistoryState::class.java).saveState(
                        0,
                        LayerListSettings::class.java
                    )
                }
                currentTempMovableLayer = null
                showState.notifyChanged("EditorShowState.LAYER_TOUCH_END", false)
            }
        } else {
            // Pan and pinch zoom: any layer gesture in progress is cancelled first.
            if (layerTouchActive) {
                layerTouchActive = false
                showState.notifyChanged("EditorShowState.CANCELED_LAYER_EVENT", false)
            }

            // The start event only records the snapshot; zoom is applied from the following
            // events.
            if (touchEvent.isStart) {
                savedOffsetX = offsetX
                savedOffsetY = offsetY
                savedScale = scale
            } else {

                val translate = touchEvent.obtainTransformDiff()
                val transformation = touchEvent.screenEvent.obtainTransformDiff()
                val cropRect = transformSettings.obtainCropRect()

                val stage = MultiRect.obtain()
                showState.copyStageRectTo(stage)

                // Calculate new scale
                val scalingRatio = Math.min(
                    stage.width() / cropRect.width(), stage.height() / cropRect.height()
                )
                // Gesture scale multiplies the snapshot scale and is clamped to 1..30, so the
                // content never shrinks below fit.
                scale =
                    transformation.scale * savedScale
                if (scale < 1f) {
                    scale = 1f
                }
                if (scale > 30f) {
                    scale = 30f
                }

                // Keep the fitting ratio above zero
                val zoom = Math.max(0.001f, scalingRatio) * scale

                // The content may only be moved until its edge reaches the stage edge
                val visibleHorizontalEdge = Math.max(0f, (zoom * cropRect.width() - stage.width()) / 2)
                val visibleVerticalEdge = Math.max(0f, (zoom * cropRect.height() - stage.height()) / 2)

                // Finger movement is subtracted from the snapshot offset, then clamped to ±edge so
                // the content edge never moves past the stage edge.
                offsetX = AppLogHolder.clamp(savedOffsetX - transformation.xDiff, -visibleHorizontalEdge, visibleHorizontalEdge)
                offsetY = AppLogHolder.clamp(savedOffsetY - transformation.yDiff, -visibleVerticalEdge, visibleVerticalEdge)

                centerPoint[0] = cropRect.centerX()
                centerPoint[1] = cropRect.centerY()

                // Places the crop centre at the stage centre shifted by the current offset.
                offsetPoint[0] = stage.centerX() - offsetX
                offsetPoint[1] = stage.centerY() - offsetY

                showState.setZoom(zoom, centerPoint, offsetPoint)

                // These objects come from pools and go back once setZoom has been called.
                translate.recycle()
                transformation.recycle()
                cropRect.recycle()
                stage.recycle()
            }
        }

        // Any release ends every gesture state, whichever branch handled it.
        if (touchEvent.isRelease()) {
            layerTouchActive = false
            singleTouchActive = false
            pinchActive = false
        }

    }

    /**
     * Until both the image and the preview are ready, the canvas is filled with the settings'
     * background color; Color.argb takes alpha first, hence index 3 before 0..2. Visible UI layers
     * are then drawn in list order, so later layers appear above earlier ones.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val showState = showState

        if (!showState.isImageReady || !showState.isPreviewReady) {
            val settings = stateHandler.getSettings(LayerListSettings::class.java)

            canvas.drawColor(
                Color.argb(
                    Math.round(settings.backgroundColor[3] * 255),
                    Math.round(settings.backgroundColor[0] * 255),
                    Math.round(settings.backgroundColor[1] * 255),
                    Math.round(settings.backgroundColor[2] * 255)
                )
            )
        }

        layerListSettings.lockRead()
        try {
            val list = layerListSettings.layerSettingsList
            var i = 0
            val size = list.size
            while (i < size) {
                val layerSettings = list[i]
                val element = layerSettings.cachedLayer
                if ((element as? UiLayer)?.isVisible() == true) {
                    (element as? UiLayer)?.drawUi(canvas)
                }
                i++
            }
        } finally {
            layerListSettings.unlockRead()
        }
    }

    /**
     * Every layer gets the new size here, attached or not.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        aspectRatio = if (aspectRatio == java.lang.Float.MIN_VALUE) w.toFloat() / h else aspectRatio

        stage.set(0, 0, w, h)

        layerListSettings.lockRead()
        try {
            for (layer in layerListSettings.layerSettingsList) {
                val element = layer.layer
                element.setSize(stage.width(), stage.height())
            }
        } finally {
            layerListSettings.unlockRead()
        }
    }

    /**
     * Every event is consumed; the pooled event is recycled in finally even if handling throws.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        val transformation = uiSafeTransformation.obtainCopy()
        val touchEvent = TransformedMotionEvent.obtain(event, transformation, false)
        transformation.recycle()
        try {
            handleTouch(touchEvent)
        } finally {
            touchEvent.recycle()
        }


        return true
    }
}
