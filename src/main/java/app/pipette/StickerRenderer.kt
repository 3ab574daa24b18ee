/*
 * Draws one image sticker layer of the editor with OpenGL and lets the user move, scale, rotate
 * and tap it on the UI canvas. Texture loading goes through updateTexture, which sets a pixel
 * budget from the sticker's on-screen area and hands RenderTask the job of rasterising the active
 * variant into glTexture, either on a worker or inline when forced. Load state is shared across
 * threads through isLoading, pendingReload, isTextureLoaded and lastRequestedPixels. shouldRedraw
 * must create the GL objects before any load or draw can happen. Touches flow from onTouch into
 * settings.setPlacement, and settings events come back through acceptName to trigger redraws or
 * reloads.
 */
package app.pipette

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.opengl.GLES20
import app.audio.pcm.FragmentViewTracker
import app.audio.pcm.TransformedVector
import app.audio.pcm.MathKt
import app.lazy.list.pool.RecyclableMark
import app.lazy.list.pool.Transformation2
import app.model.rect.RectInfo
import app.pipette.base.GlObservingLayer
import app.shader.program.StickerProgram
import app.state.events.StateNameConsumer
import ly.img.android.pesdk.backend.common.interaction.gesture.GestureHelper
import app.ui.layer.EdgeControls
import app.video.gl.GlTexture
import app.video.gl.Readiness
import ly.img.android.opengl.canvas.ShapeDrawer
import android.graphics.RectF
import android.view.MotionEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import ly.img.android.opengl.textures.GlCanvasTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.layer.EdgeUIElement
import ly.img.android.pesdk.utils.ThreadUtils
import app.core.AppContext
import kotlin.math.roundToLong

open class StickerRenderer(stateHandler: StateHandler, val settings: ImageStickerLayerSettings) :
    GlObservingLayer(stateHandler), StateNameConsumer {
    /**
     * The identity-hash suffix gives each instance its own worker-task id, which is passed to
     * RenderTask's constructor.
     */
    val rendererId = "StickerRenderer" + System.identityHashCode(this)
    var startVector = TransformedVector()   // position at the start of a drag gesture
    var currentVector = TransformedVector() // position while dragging

    // Texture Loading
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var isLoading: Boolean = false
    /**
     * -1 means no size has been requested yet; updateTexture only skips near-duplicate requests
     * when this is non-negative, so resetting it to -1 forces the next load.
     */
    var lastRequestedPixels: Long = -1L
    /**
     * Pixel budget handed to loadBitmap, which floors it at 16384; updateTexture sets it just
     * before the render task runs.
     */
    var loadPixelBudget: Long = -1L
    /**
     * Upper bound for the requested texture area. It is the bitmap's own pixel count for raster
     * sources and unbounded for vector sources, and it is set by each load.
     */
    var maxPixels: Long = Long.MAX_VALUE

    // Rendering Logic
    val bounds = Rect()
    val gestureHelper = GestureHelper(10.0f, 0.05f, 0.05f, 0.05f, 0.05f, true, true, defaultAngleSteps)

    // OpenGL & Thread State
    @Volatile var pendingReload: Boolean = false
    /**
     * Set only by loadBitmap after an upload attempt; cleared whenever the GL objects are rebuilt
     * or the texture reports it is not ready.
     */
    var isTextureLoaded: Boolean = false
    val renderTask: ThreadUtils.WorkerThreadRunnable = RenderTask()

    // Edge / UI Interaction State
    var isEdgeDrag = false
    /**
     * Sticker centre at the start of an edge drag; pointer 0 is pinned back to it on each move
     * event.
     */
    var edgeDragX = 0f
    var edgeDragY = 0f

    /**
     * Created in shouldRedraw; updateTexture checks isInitialized, so calls made before that
     * return false.
     */
    lateinit var glTexture: GlCanvasTexture
    lateinit var glProgramSticker: StickerProgram
    lateinit var glLayerRect: ShapeDrawer

    companion object {
        /**
         * Passed to the sticker program as the outside-line colour in drawContent.
         */
        @JvmField val rotationTarget = floatArrayOf(0.09411765f, 0.09411765f, 0.09411765f, 1.0f)
        /**
         * Nine snap angles, 0, 45, ... 360 degrees, used as the gesture helper's angle steps.
         */
        @JvmField var angleSteps = (0..8).map { it * 45f }.toFloatArray()
        @JvmField var defaultAngleSteps = angleSteps
    }

    /**
     * Posted by RenderTask after each load. A reload requested during that load is started here,
     * after isLoading has been cleared.
     */
    val refreshTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            syncSettingsRect()
            if (pendingReload) {
                pendingReload = false
                requestRedraw()
            }
        }
    }

    /**
     * Run by drawContent in preview mode. Each run asks for a texture sized to the current view,
     * and while nothing is loaded it re-posts itself to retry.
     */
    val repeatTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            requestRender()
            // Keeps handing itself to postToMainThread until a texture is loaded.
            if (!isTextureLoaded) {
                ThreadUtils.postToMainThread(this)
                redraw()
            }
        }
    }

    val edgeControls = EdgeControls()

    init {
        setDrawInUi(true)
        val paint = Paint()
        paint.setAlpha(255)
        paint.isFilterBitmap = true
        paint.isAntiAlias = true

        ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadRunnable() {
            override fun run() { syncSettingsRect() }
        })

        settings.activeVariant.stickerSource.invalidate()
        redraw()
    }

    /**
     * Area in pixels of the sprite rect under the current view transformation, rounded; for
     * example, 300.4 x 200 gives 60080. Returns 0 while the view has no size, which makes
     * updateTexture do nothing.
     */
    fun computePixelCount(): Long {
        return if (bounds.width() > 0 && bounds.height() > 0) {
            val displayRect = getSpriteRect(stateRef)
            val area = (displayRect.height() * displayRect.width()).roundToLong()
            displayRect.recycle2()
            area
        } else 0L
    }

    /**
     * The default argument is evaluated at each call, so the budget follows the sticker's current
     * on-screen size.
     */
    fun requestRender(pixelCount: Long = computePixelCount()): Boolean = updateTexture(pixelCount, false)

    /**
     * Returns true only when a load was started. force bypasses the in-progress check and runs the
     * task on the calling thread instead of queuing it.
     */
    open fun updateTexture(pixelCount: Long, force: Boolean): Boolean {
        if (pixelCount == 0L) return false
        if (!::glTexture.isInitialized) return false
        if (isLoading && !force) return false

        // Keeps the budget between 16384 pixels and maxPixels, so a tiny sticker still gets a
        // usable texture and a raster source is never asked for more pixels than it has.
        val targetSize = MathKt.clamp(pixelCount, 16384L, maxPixels)
        val texture = glTexture
        val h = texture.width.toLong()
        val g = texture.height.toLong()
        // Change in area when the texture grows by one pixel on each side. For 100x100 it is
        // 102*102-10000 = 404, so the threshold stays 16384; it only exceeds 16384 once width plus
        // height passes 8190.
        val areaDiff = ((g + 2L) * (h + 2L)) - (g * h)
        val threshold = max(areaDiff, 16384L)

        // Skip reloading when the requested size barely changed
        if (isTextureLoaded && lastRequestedPixels >= 0L && abs(targetSize - lastRequestedPixels) < threshold) {
            return false
        }

        // Recorded before the task starts, so other callers see the load in progress and the next
        // request is compared against this budget.
        isLoading = true
        loadPixelBudget = targetSize
        lastRequestedPixels = targetSize

        if (force) renderTask.run() else renderTask.invoke()
        return true
    }

    /**
     * Rect with the image's aspect, fitted to the source radius and centred on the origin. The 1.0
     * floor keeps the fit defined before the image size is known. The caller recycles the result.
     */
    fun getSpriteRect(transformation: Transformation2): MultiRect {
        val vector = obtainSpriteVector(transformation)
        val rect = MultiRect.obtainFitRect(
            max(imageWidth.toDouble(), 1.0),
            max(imageHeight.toDouble(), 1.0),
            vector.sourceRadiusFitValue.toDouble(),
            vector.sourceRadiusFitValue.toDouble()
        )

        val cx: Float = -rect.centerX().toFloat()
        val cy: Float = -rect.centerY().toFloat()
        rect.offset(cx, cy)

        TransformedVector.release(vector)
        return rect
    }

    /**
     * Same fit, but with the destination radius and then moved to the destination position.
     * Translating first lets the mirror and the rotation pivot on the sticker's own centre. The
     * caller recycles the result.
     */
    fun getImageRect(withRotation: Boolean): MultiRect {
        val vector = obtainSpriteVector(stateRef)
        val rect = MultiRect.obtainFitRect(
            max(imageWidth.toDouble(), 1.0),
            max(imageHeight.toDouble(), 1.0),
            vector.destinationRadiusFitValue.toDouble(),
            vector.destinationRadiusFitValue.toDouble()
        )
        val cx: Float = -rect.centerX().toFloat()
        val cy: Float = -rect.centerY().toFloat()
        rect.offset(cx, cy)

        val matrix = Transformation2.obtain()
        matrix.postTranslate(vector.destinationPositionXValue, vector.destinationPositionYValue)

        if (settings.horizontalMirrored) {
            matrix.postScale(-1f, 1f, vector.destinationPositionXValue, vector.destinationPositionYValue)
        }

        if (withRotation) {
            matrix.postRotate(vector.destinationRotationValue, vector.destinationPositionXValue, vector.destinationPositionYValue)
        }

        matrix.mapRect(rect)
        matrix.recycle2()
        TransformedVector.release(vector)
        return rect
    }

    /**
     * Pooled vector holding the given view transformation and view size plus the sticker's
     * normalized placement; callers must release or recycle it.
     */
    fun obtainSpriteVector(transformation: Transformation2?): TransformedVector {
        val newVector = TransformedVector.acquire()
        newVector.setTransformation(transformation, bounds.width().toDouble(), bounds.height().toDouble())
        newVector.setScaledPositionsAndRadii(settings.normalizedX, settings.normalizedY, settings.clampedStickerSize, settings.stickerRotationValue)
        return newVector
    }

    /**
     * Gives a sticker without a stored position a default placement. It does nothing until the
     * view has a width and the texture is loaded.
     */
    fun syncSettingsRect() {
        if (bounds.width() == 0 || !isTextureLoaded) return

        if (!settings.hasInitialPosition) {
            val decoded = obtainSpriteVector(stateRef)
            val crop = MultiRect.obtain()
            editorShowState.getTransformedCropRect(stateRef, crop)
            // Default placement is centred on the crop, with a radius of 0.75 of the crop's
            // shorter side and no rotation; an 800x600 crop gives 450.
            decoded.setDestinationValues(crop.centerX(), crop.centerY(), min(crop.width(), crop.height()) * 0.75f, 0f)
            crop.recycle2()

            settings.setPlacement(
                decoded.sourceXValueNormalized,
                decoded.sourceYValueNormalized,
                decoded.sourceRotationValue,
                decoded.sourceRadiusFitValueNormalized
            )
            decoded.recycle2()
            // A new sticker is also flipped when the image transform is flipped horizontally.
            if (stateHandler.getStateModel(TransformSettings::class.java).isHorizontalFlipped) {
                settings.flipHorizontal()
            }
        }
        redraw()
    }

    /**
     * Positions, rotates and sizes the edge controls from the sticker's source-space placement and
     * sprite rect, so that hit tests and drawing use the current placement.
     */
    fun updateEdgeControls() {
        val vector = TransformedVector.acquire()
        vector.setTransformation(stateRef, bounds.width().toDouble(), bounds.height().toDouble())
        vector.setScaledPositionsAndRadii(settings.normalizedX, settings.normalizedY, settings.clampedStickerSize, settings.stickerRotationValue)
        edgeControls.setParentTransform(stateRef)
        edgeControls.setPosition(vector.sourcePositionXValue, vector.sourcePositionYValue)
        edgeControls.rotation = vector.sourceRotationValue
        val rect = getSpriteRect(stateRef)
        edgeControls.setSize(rect.width(), rect.height())
        rect.recycle2()
        vector.recycle2()
    }

    override fun onTouch(event: FragmentViewTracker) {
        // Objects tracked here are recycled together at the end of the handler.
        val pool = RecyclableMark.POOL.acquire()

        if (settings.isSelected) {
            updateEdgeControls()
            startVector.setTransformation(stateRef, bounds.width().toDouble(), bounds.height().toDouble())
            currentVector.setTransformation(stateRef, bounds.width().toDouble(), bounds.height().toDouble())

            val offset = getImageRect(true)
            pool.track(offset)
            val crop = MultiRect.obtain(pool)
            editorShowState.getTransformedCropRect(stateRef, crop)

            // needsRefresh marks the start of a gesture; later move events are applied to the
            // values captured here.
            if (event.needsRefresh) {
                // Gesture start
                startVector.setScaledPositionsAndRadii(settings.normalizedX, settings.normalizedY, settings.clampedStickerSize, settings.stickerRotationValue)

                val position = event.parent.getMappedPoint(0)
                // A touch on an edge handle rather than the body starts an edge drag, and pointer
                // 0 is moved onto the sticker centre.
                isEdgeDrag = edgeControls.findChildAt(position) is EdgeUIElement
                if (isEdgeDrag) {
                    edgeDragX = startVector.destinationPositionXValue
                    edgeDragY = startVector.destinationPositionYValue
                    event.parent.setMappedPoint(edgeDragX, edgeDragY)
                }

                val touch = event.parent.getState()
                pool.track(touch)
                val sumDist = touch.sumDistance

                // The start position is snapped to guides from the crop and image rects, and the
                // rotation to the angle steps, before any move is applied.
                startVector.setDestinationValues(
                    gestureHelper.snapX(startVector.destinationPositionXValue, crop, offset),
                    gestureHelper.snapY(startVector.destinationPositionYValue, crop, offset),
                    destinationRotation = gestureHelper.snapAngle(startVector.destinationRotationValue, sumDist)
                )
                gestureHelper.reset()

            } else if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                // Apply live transformation
                if (isEdgeDrag) event.parent.setMappedPoint(edgeDragX, edgeDragY)

                // currentVector is reset to the start values on every move, so each event's touch
                // diffs are added to the gesture-start values rather than to the previous event's
                // result.
                currentVector.setDestinationValues(
                    startVector.destinationPositionXValue,
                    startVector.destinationPositionYValue,
                    startVector.destinationRadiusFitValue,
                    startVector.destinationRotationValue
                )

                val touch = event.parent.getState()
                pool.track(touch)

                currentVector.translateDestinationPosition(touch.xDiff, touch.yDiff)
                currentVector.setDestinationRotation(currentVector.destinationRotationValue + touch.angleDiff)
                currentVector.setDestinationRadius(currentVector.destinationRadiusFitValue * touch.scale)
                // Snaps the rotation; the last flag is true for multi-finger gestures and for edge
                // drags.
                currentVector.setDestinationRotation(
                    gestureHelper.rotateAngle(
                        currentVector.destinationRotationValue,
                        touch.sumDistance,
                        event.getPointerCount() > 1 || isEdgeDrag
                    )
                )

                currentVector.setDestinationPosition(
                    gestureHelper.clampX(currentVector.destinationPositionXValue, crop, offset),
                    gestureHelper.clampY(currentVector.destinationPositionYValue, crop, offset)
                )

                // After the guide clamp, a hard clamp keeps the centre inside the crop rect; for
                // example, x = 1050 with a crop right edge of 1000 becomes 1000.
                currentVector.setDestinationPosition(
                    MathKt.clamp(currentVector.destinationPositionXValue, crop.left, crop.right),
                    MathKt.clamp(currentVector.destinationPositionYValue, crop.top, crop.bottom)
                )

                // Push state back to settings
                settings.setPlacement(
                    currentVector.sourceXValueNormalized,
                    currentVector.sourceYValueNormalized,
                    currentVector.sourceRotationValue,
                    currentVector.sourceRadiusFitValueNormalized
                )

            } else {
                // When the finger is lifted, the snap state is cleared for the next gesture.
                gestureHelper.reset()
            }
        }

        pool.recycle2()
        redraw()
    }

    /**
     * When the sticker is selected, draws the gesture helper's guides and the edge controls on the
     * UI canvas; an unselected sticker draws nothing here.
     */
    override fun draw(canvas: Canvas) {
        if (settings.isSelected) {
            val pool = RecyclableMark.POOL.acquire()
            val imageRect = getImageRect(false)
            pool.track(imageRect)
            val vector = obtainSpriteVector(stateRef)
            pool.track(vector)
            val rotatedRect = getImageRect(true)
            pool.track(rotatedRect)
            val crop = MultiRect.obtain(pool)
            editorShowState.getTransformedCropRect(stateRef, crop)
            gestureHelper.drawSprite(canvas, vector, imageRect, rotatedRect, crop)
            pool.recycle2()
            updateEdgeControls()
            edgeControls.draw(canvas)
        }
    }

    /**
     * Rebuilds the texture, shape and program and clears the load state, so it must run before
     * drawContent or updateTexture can do anything. A headless renderer loads synchronously and
     * returns whether a load started; otherwise a load is requested and true is returned.
     */
    override fun shouldRedraw(): Boolean {
        isTextureLoaded = false
        isLoading = false
        lastRequestedPixels = -1L
        glLayerRect = ShapeDrawer()
        glTexture = GlCanvasTexture(1, 1)
        glTexture.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        glProgramSticker = StickerProgram().apply { setBlendingEnabled(true) }

        return if (isHeadlessRenderer()) {
            lastRequestedPixels = -1L
            isLoading = false
            updateTexture(computePixelCount(), true)
        } else {
            requestRedraw()
            true
        }
    }

    /**
     * Without a loaded texture it only flags pendingRender and returns.
     */
    override fun drawContent(requested: RectInfo) {
        if (!isTextureLoaded) {
            pendingRender = true
            return
        }

        val q = requested.getTransformation()
        val crop = requested.getRect()
        val viewport = obtainLayerTransform().apply { postConcat(q) }
        val spritePos = getSpriteRect(q)

        glLayerRect.setShape(spritePos, viewport, crop)

        val crop2 = MultiRect.obtain()
        editorShowState.getTransformedCropRect(requested.getTransformation(), crop2)

        glLayerRect.setTexturePosition(spritePos, viewport, crop2)
        viewport.recycle2()

        // Expresses the view's crop as fractions of the requested crop for the outside-range
        // uniforms; crop2 centred at 500 in a 1000-wide crop gives x = 0.5.
        val x = crop2.centerX() / crop.width()
        val y = crop2.centerY() / crop.height()
        val width = crop2.width() / crop.width()
        val height = crop2.height() / crop.height()
        val ratio = crop.getAspectRatio().toFloat()

        spritePos.recycle2()
        crop2.recycle2()

        // Upload a new sprite if the pixel budget changed
        if (!requested.isPreviewMode()) {
            // In final (non-preview) renders, the texture is reloaded synchronously at the size
            // the sticker has in this transformation.
            val pixelBudget = getSpriteRect(q)
            updateTexture((pixelBudget.height() * pixelBudget.width()).roundToLong(), true)
            pixelBudget.recycle2()
        }

        // A texture that reports it is not ready is not drawn. isTextureLoaded is cleared, so
        // preview retries through repeatTask.
        val readinessGate = glTexture as? Readiness
        if (readinessGate != null && !readinessGate.isReady()) {
            pendingRender = true
            isTextureLoaded = false
        } else {
            // Draw
            val program = glProgramSticker
            program.setTextureType(glTexture.textureType)
            glLayerRect.enable(program)
            program.bindImage(glTexture)
            program.setColorMatrix(settings.colorMatrixValue)
            program.setOutsideLineColor(rotationTarget)
            program.setOutsideLineAspect(ratio)
            program.setOutsideRangeRect(x, y, width, height)
            glLayerRect.draw()
            glLayerRect.disable()
        }

        // Preview frames start repeatTask, which keeps requesting loads until a texture is in
        // place.
        if (requested.isPreviewMode()) {
            ThreadUtils.runOnMainThread(repeatTask)
        }
    }

    /**
     * Source-space transform of the sticker: translate to its position, optionally mirror, then
     * rotate about that point. The caller recycles the result.
     */
    fun obtainLayerTransform(): Transformation2 {
        val decoded = obtainSpriteVector(null)
        val m = Transformation2.obtain()
        m.postTranslate(decoded.sourcePositionXValue, decoded.sourcePositionYValue)
        if (settings.horizontalMirrored) {
            m.postScale(-1f, 1f, decoded.sourcePositionXValue, decoded.sourcePositionYValue)
        }
        m.postRotate(decoded.sourceRotationValue, decoded.sourcePositionXValue, decoded.sourcePositionYValue)
        decoded.recycle2()
        return m
    }

    /**
     * Maps the touch into the sticker's local space with the inverse layer transform, then tests
     * it against the sprite rect.
     */
    override fun consumesEvent(event: FragmentViewTracker): Boolean {
        val pool = obtainLayerTransform()
        val m = pool.invertedCopy()
        val point = event.getMappedPoint(0)
        m.mapPoints(point)
        m.recycle2()
        pool.recycle2()

        val localRect = getSpriteRect(stateRef)
        // The margin scales with density, so it has the same physical size on every screen.
        localRect.expand(density * 10)
        val hit = localRect.contains(point[0], point[1])
        localRect.recycle2()

        // Tapping the sticker switches to its next variant
        if (hit && settings.isSelected && settings.variantCount > 1) {
            // Wraps around, so with 3 variants, variant 2 goes to 0.
            settings.variant = (settings.variant + 1) % settings.variantCount
            settings.notifyChanged("ImageStickerLayerSettings.CONFIG", false)
            requestRedraw()
        }
        return hit
    }

    override fun onRectChanged(rect: Rect) { bounds.set(rect) }
    override fun isOverlay(): Boolean = false

    /**
     * CONFIG means the variant or source changed, so the source is invalidated and the texture
     * reloaded. The last group only affects drawing, so it redraws without a reload.
     */
    override fun acceptName(event: String) {
        when (event) {
            "ImageStickerLayerSettings.STATE_REVERTED" -> {
                requestRedraw()
                redraw()
            }
            "ImageStickerLayerSettings.CONFIG" -> {
                settings.activeVariant.stickerSource.invalidate()
                requestRedraw()
            }
            "ImageStickerLayerSettings.COLOR_FILTER",
            "ImageStickerLayerSettings.PLACEMENT_INVALID",
            "ImageStickerLayerSettings.POSITION",
            "ImageStickerLayerSettings.EDIT_MODE" -> redraw()
        }
    }

    /**
     * Registered only while attached, so acceptName receives settings events only during that
     * period.
     */
    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        settings.addCallback(this)
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        super.onDetachedFromUI(stateHandler)
        settings.removeCallback(this)
    }

    /**
     * Resetting lastRequestedPixels to -1 forces updateTexture past its near-duplicate check.
     */
    open fun requestRedraw() {
        // A load is running, reload once it has finished
        if (isLoading) pendingReload = true else {
            lastRequestedPixels = -1L
            isLoading = false
            requestRender()
        }
    }

    override fun bindShowState(showState: EditorShowState) {
        super.bindShowState(showState)
    }

    /**
     * Clears the load state so the next request reloads the texture.
     */
    override fun onRebound2() {
        isTextureLoaded = false
        isLoading = false
        lastRequestedPixels = -1L
        redraw()
    }

    /**
     * Worker job that rasterises the active variant into glTexture. It runs directly when the load
     * is forced and is queued otherwise.
     */
    inner class RenderTask : ThreadUtils.WorkerThreadRunnable(rendererId) {
        var asset: ImageStickerAsset? = null
        val paint = Paint()
        val lock = ReentrantLock()

        init {
            paint.isAntiAlias = false
            paint.isFilterBitmap = true
        }

        /**
         * Loads are serialised. isLoading is cleared and refreshTask is posted after every
         * attempt, whether or not it succeeded.
         */
        @Synchronized
        override fun run() {
            lock.withLock {
                asset = settings.activeVariant
                loadBitmap()
                isLoading = false
                ThreadUtils.postToMainThread(refreshTask)
                redraw()
            }
        }

        fun loadBitmap() {
            synchronized(this) {
                // The budget is floored at 16384 pixels, even when the stored budget is still -1.
                val currentPixelBudget = max(loadPixelBudget, 16384L)
                // A missing asset or a null bitmap returns early: isTextureLoaded is left
                // unchanged and pendingRender is set.
                val source = asset ?: run { pendingRender = true; return }
                val imageSource = source.stickerSource.apply { setContext(stateHandler.contextReference.get() ?: AppContext.getContext()) }
                val size = imageSource.size
                val sizeArray = intArrayOf(size.width, size.height)

                imageWidth = sizeArray[0]
                imageHeight = sizeArray[1]
                settings.serializeAspect = imageWidth.toDouble() / imageHeight

                redraw()

                // Raster sources cap later budgets at their own pixel count, so a 400x300 image
                // caps at 120000.
                maxPixels = if (imageSource.isVector) Long.MAX_VALUE else Math.ceil((sizeArray[0] * sizeArray[1]).toDouble()).toLong()

                val aspect = sizeArray[0].toDouble() / sizeArray[1]
                val budget = currentPixelBudget.toDouble()
                // Picks a width and height whose product is about the budget at the image's
                // aspect, each capped at 2048. A budget of 40000 for a 200x100 image gives 282 x
                // 141.
                val targetWidth = min(sqrt(budget * aspect).toInt(), 2048)
                val targetHeight = min(sqrt(budget / aspect).toInt(), 2048)

                val bitmap = imageSource.getBitmap(targetWidth, targetHeight, true)
                if (bitmap == null) {
                    pendingRender = true; return
                }

                var success = false
                val tex = glTexture
                // The texture is resized to the target and cleared before the bitmap is scaled
                // into it, so no part of an earlier image remains.
                tex.resize(targetWidth, targetHeight)
                val canvas = tex.lockCanvas()
                if (canvas != null) {
                    try {
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        val rect = MultiRect.obtainFromInts(0, 0, targetWidth, targetHeight)
                        canvas.drawBitmap(bitmap, null, rect, paint)
                        rect.recycle2()
                        bitmap.recycle()
                    } finally {
                        tex.unlockCanvas()
                    }
                    success = true
                }
                // A failed canvas lock marks the texture as not loaded and asks for another
                // render.
                if (!success) pendingRender = true
                isTextureLoaded = success
            }
        }
    }
}
