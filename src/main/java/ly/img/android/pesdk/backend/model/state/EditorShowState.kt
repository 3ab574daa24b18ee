/*
 * Holds what the editor screen displays: the view rect, the image rect and the canvas
 * transformation that maps crop coordinates into the view. applyTransform fits a crop rect into
 * the view, either directly or through a reused ValueAnimator whose listener commits the exact end
 * values. setTransformation then writes the scale and matrix and sends TRANSFORMATION. The canvas
 * transformation is created lazily by transformationWithoutCrop and combined with
 * TransformSettings to produce crop rects. The state also keeps the weakly held GroundView used by
 * exports, an ordered list of overlay drawers and a bitmask of canvas modes.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import java.lang.ref.WeakReference
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.ThreadUtils
import app.lazy.list.pool.Transformation2
import sdk.imaging.android.editor.backend.model.state.TransformUpdateListener
import app.ground.view.CanvasDrawable
import app.ground.view.GroundView

/**
 * This state is for everything that is shown on the editor screen.
 * So this state manage the overlay drawers, scaling and transforming of the canvas.
 */
class EditorShowState : ImglyState() {
    /**
     * The view is held through a WeakReference, so this returns null once the view is collected or
     * has never been set.
     */
    val overlayDrawer: GroundView?
        get() = overlayDrawerRef.get()

    var overlayDrawerRef = WeakReference<GroundView?>(null)

    /**
     * It stays null until transformationWithoutCrop first needs it; before that, setTransformation
     * changes only scale.
     */
    var canvasTransformation: Transformation2? = null

    val viewWidth: Int
        get() = viewRect.width()
    val viewHeight: Int
        get() = viewRect.height()

    internal var sourceIsPng = false

    val transformSettings by stateHandlerResolve<TransformSettings>()
    private val loadState by stateHandlerResolve<LoadState>()

    /**
     * A 1×1 placeholder until the size is known; off the UI thread, the getter replaces a
     * placeholder of width 1 or less with the loaded source size.
     */
    var imageRect = Rect(0, 0, 1, 1)
        get() {
            if (field.width() <= 1 && !ThreadUtils.thisIsUiThread()) {
                field = Rect(0, 0, loadState.sourceSize.width, loadState.sourceSize.height)
            }
            return field
        }

    /**
     * Starts as the unit rect and is set to the image rect in onImageLoaded.
     */
    val permanentCropRect = MultiRect.obtainPermanentFromFloats(0f, 0f, 1f, 1f)
    val viewRect = Rect()
    private val destinationRect = Rect()

    var animator: ValueAnimator? = null

    /**
     * Current scale of the canvas transformation.
     */
    var scale = 1f

    /**
     * Maximal height of the destination area, only used when positive.
     */
    var maxHeight = -1

    /**
     * outputCrop must be non-null; it is filled in place from TransformSettings and returned.
     */
    fun storeCropRect(
        outputCrop: MultiRect?
    ): MultiRect {
        getState(TransformSettings::class.java).fillCropRect(outputCrop!!)

        return outputCrop
    }

    /**
     * Returns the current crop rect.
     *
     * @return the current crop rectangle
     */
    fun getCropRect(): MultiRect {
        // The combined transformation is obtained from a pool and recycled in finally even if the
        // crop transform throws; the caller owns the returned rect.
        val transformation = transformationWithoutCrop
        return try {
            val settings = getState(TransformSettings::class.java)
            val cropRect = MultiRect.obtain()
            settings.transformCropRect(cropRect, transformation)
            cropRect
        } finally {
            transformation.recycle2()
        }
    }

    /**
     * Both arguments must be non-null; dest is overwritten and returned.
     */
    fun getTransformedCropRect(transformation: Transformation2?, dest: MultiRect?): MultiRect {
        getState(TransformSettings::class.java).transformCropRect(dest!!, transformation!!)
        return dest
    }

    private val transformationWithoutCrop: Transformation2
        get() {
            // The field is assigned before initTransformation because that call ends in
            // setTransformation, which writes into canvasTransformation.
            if (canvasTransformation == null) {
                canvasTransformation =
                    Transformation2.obtainPermanent()
                canvasTransformation!!.reset()
                initTransformation(transformSettings)
            }

            val transformation =
                transformSettings.getTransformation()

            // The result is the settings transformation followed by the canvas transformation, and
            // the caller must recycle it.
            transformation.postConcat(canvasTransformation!!)

            return transformation
        }

    /**
     * Fits the crop rect of the given settings into the view, without animation.
     *
     * @param settings transform settings that provide the crop rect
     */
    internal fun initTransformation(settings: TransformSettings?) {
        val cropRect = settings!!.getCropRect()
        applyTransform(cropRect, currentLayerScale, false)
        cropRect.recycle2()
    }

    fun applyCurrentCropRect(animated: Boolean) {
        val settings = transformSettings
        val cropRect = MultiRect.obtain()
        settings.fillCropRect(cropRect)
        applyTransform(cropRect, currentLayerScale, animated)
        cropRect.recycle2()
    }

    fun onLayerEventCanceled() {
        notifyChanged("EditorShowState.CANCELED_LAYER_EVENT")
    }

    fun applyCropRect(cropRect: MultiRect, animated: Boolean) {

        val layerAspectRatio = currentLayerScale
        applyTransform(cropRect, layerAspectRatio, animated)
    }

    fun applyTransform(cropRect: MultiRect, downScale: Float, animated: Boolean) {
        // Destination area inside the view
        destinationRect.set(viewRect)
        if (maxHeight > 0) {
            // A positive maxHeight caps the bottom edge; offsetTo then moves the area to the
            // origin without changing its size.
            destinationRect.bottom = Math.min(viewRect.bottom, maxHeight)
        }
        destinationRect.offsetTo(0, 0)

        val materialRatio = cropRect.width() * downScale
        val materialRatioHeight = cropRect.height() * downScale

        // The scale fits both sides, with a floor of 0.0001. For example, a 1000×800 destination,
        // a 2000×1000 crop and a downScale of 1 give min(0.5, 0.8) = 0.5.
        val futureScale = Math.max(
            Math.min(
                destinationRect.width() / materialRatio,
                destinationRect.height() / materialRatioHeight
            ),
            0.0001f
        ) // prevent out of range values

        sourcePos[0] = cropRect.centerX()
        sourcePos[1] = cropRect.centerY()

        destinationPos[0] = destinationRect.centerX().toFloat()
        destinationPos[1] = destinationRect.centerY().toFloat()

        if (animated) {
            // Cancelling first stops a running animation from committing its old target through
            // onAnimationEnd.
            animator?.cancel()
            val canvasMatrix = canvasTransformation
            val startMatrix = Transformation2.obtain()
            startMatrix.set(canvasMatrix)

            val endMatrix = Transformation2.obtain()
            endMatrix.setTransform(
                futureScale, 0f, false, sourcePos, destinationPos
            )
            // One animator is created and then reused, so its update and end listeners are
            // attached only once.
            if (animator == null) {
                animator = ObjectAnimator.ofObject(
                    Transformation2.EVALUATOR,
                    startMatrix,
                    endMatrix
                )
                animator?.addUpdateListener(TransformUpdateListener(this))
                animator?.addListener(animatorListener)
            } else {
                animator?.setObjectValues(startMatrix, endMatrix)
            }
            // The listener keeps its own copies of the target values, because sourcePos and
            // destinationPos are shared buffers that the next call overwrites.
            animatorListener.cancelled = false
            animatorListener.scale = futureScale
            sourcePos.copyInto(animatorListener.sourcePos)
            destinationPos.copyInto(animatorListener.destinationPos)

            // The animation waits 200 ms and then runs for 500 ms.
            animator?.startDelay = 200
            animator?.duration = 500
            animator?.start()
        } else {
            setTransformation(futureScale, sourcePos, destinationPos)
        }

    }

    private val currentLayerScale: Float
        get() {
            val layerSettings = getState(LayerListSettings::class.java)
            return layerSettings.selectedLayer?.aspectRatio ?: 1f
        }

    /**
     * Applies a new transformation to the scene.
     *
     * This builds the matrix from destinationPos = sourcePos * scale
     *
     * @param scale      scale that should multiplied with the preview image.
     * @param sourcePos  anchor position in the source coordinates.
     * @param destinationPos anchor the source position moves to.
     */
    fun setTransformation(
        scale: Float,
        sourcePos: FloatArray,
        destinationPos: FloatArray
    ) {
        // A direct transformation wins over any running animation.
        animator?.cancel()
        this.scale = scale
        canvasTransformation?.setTransform(scale, 0f, false, sourcePos, destinationPos)

        notifyChanged("EditorShowState.TRANSFORMATION")
    }

    /**
     * A single listener is shared by every animation run of the reused animator.
     */
    private val animatorListener = TransformAnimatorListener()

    private val sourcePos = FloatArray(2)

    private val destinationPos = FloatArray(2)

    /** A copy of the canvas transformation (identity before the first layout); the caller recycles it. */
    fun obtainCanvasTransformation(): Transformation2 =
        Transformation2.obtain().also { copy -> canvasTransformation?.let { copy.set(it) } }

    val overlayDrawers = ArrayList<CanvasDrawable>()

    internal fun removeOverlayDrawer(uiOverlayDrawer: CanvasDrawable) {
        overlayDrawers.remove(uiOverlayDrawer)
    }

    /**
     * Removing and then re-adding moves the drawer to the end of the list; a drawer not yet
     * present is just appended.
     */
    fun bringOverlayDrawerToFront(uiOverlayDrawer: CanvasDrawable) {
        overlayDrawers.remove(uiOverlayDrawer)
        overlayDrawers.add(uiOverlayDrawer)
    }

    fun onImageLoaded(loadState: LoadState) {
        // The call does nothing until the source size and the laid-out view size are both known.
        if (!loadState.sourceSize.isEmpty && viewWidth > 0 && viewHeight > 0) {
            sourceIsPng = loadState.imageSource?.imageFormat == ImageFileFormat.PNG
            imageRect = Rect(0, 0, loadState.sourceSize.width, loadState.sourceSize.height)
            permanentCropRect.set(imageRect)
            notifyChanged("EditorShowState.IMAGE_RECT")

            // The initial crop fit is posted to the main thread, so this method can be called from
            // any thread.
            ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadRunnable() {
                override fun run() {
                    val cropRect = storeCropRect(
                        MultiRect.obtain()
                    )

                    applyCropRect(cropRect, false)
                    cropRect.recycle2()
                }
            })
        }
    }

    fun setCanvasMode(mode: Int) {
        canvasMode = mode
        notifyChanged("EditorShowState.CANVAS_MODE")
    }

    fun isCanvasMode(mode: Int): Boolean {
        // The result is true only when every bit of mode is set. With the default 15, a mode of 4
        // gives 15 & 4 = 4, which is true, while a mode of 16 gives 0, which is false.
        return (canvasMode.toLong() and mode.toLong()) == mode.toLong()
    }

    /**
     * Flags of the current canvas mode.
     */
    private var canvasMode: Int = 15

    var isAnimating = false

    var inverted = false

    var needsUpdate = false

    /** Whether the editor screen is resumed; the screen sets it after telling RESUME and PAUSE. */
    @JvmField
    var resumed = false
    /**
     * Plain flags that this state stores but never reads itself.
     */
    var exportPending = false

    private inner class TransformAnimatorListener : Animator.AnimatorListener {
        var scale = 0f
        var sourcePos = floatArrayOf(0f, 0f)
        var destinationPos = floatArrayOf(0f, 0f)
        var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            // A cancelled run leaves the transformation as it is; only a completed run commits the
            // exact target.
            if (!cancelled) {
                setTransformation(scale, sourcePos, destinationPos)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationRepeat(animation: Animator) {
            //empty for no implementation
        }
    }
}
