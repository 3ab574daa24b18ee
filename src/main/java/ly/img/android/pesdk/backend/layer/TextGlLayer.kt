package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.textures.GlCanvasTexture
import app.state.events.StateNameConsumer
import ly.img.android.pesdk.backend.common.interaction.gesture.GestureHelper
import app.lazy.list.pool.RecyclableMark
import app.lazy.list.pool.Transformation2
import ly.img.android.pesdk.backend.common.pool.setRecycler
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw
import app.model.rect.RectInfo
import app.pipette.base.GlObservingLayer
import app.text.TextLayout
import app.audio.pcm.FragmentViewTracker
import app.audio.pcm.TransformedVector
import ly.img.android.pesdk.engine.clamp
import ly.img.android.pesdk.ui.layer.EdgeUIElement
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.ThreadUtils
import app.ui.layer.DualLineThumb
import ly.img.android.pesdk.widget.math.clampSize
import ly.img.android.pesdk.widget.math.factor
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal open class TextGlLayer(stateHandler: StateHandler, private val settings: TextLayerSettings) : GlObservingLayer(stateHandler), StateNameConsumer {

    private var initialized = false

    private var drawable = false

    @Volatile
    private var pendingRebuild = false

    @Volatile
    private var renderDirty = false

    private var useShadow = false

    private var savedX = 0f
    private var savedY = 0f
    private var isRotateHandle = false
    private var isEdgeDrag = false

    private val transformSettings by stateHandlerResolve<TransformSettings>()
    private val loadState by stateHandlerResolve<LoadState>()

    private val debugName = "TextRenderer${System.identityHashCode(this)}"

    private val scaleVector = TransformedVector()
    private val spriteVector = TransformedVector()
    private val rotationVector = TransformedVector()

    /*
     * Multi thread ensure variables
     */
    private var forceSizeUpdate = true

    private val imageSize: ImageSize by SingletonReference<ImageSize>({
        // The cached size is recomputed when forceSizeUpdate is set or the cached size is empty.
        // The initializer clears the flag.
        forceSizeUpdate || it.isEmpty()
    }, initializer = {
        forceSizeUpdate = false
        loadState.sourceSize
    })

    private val pendingSize = intArrayOf(0, 0)

    private val renderSize = intArrayOf(0, 0)


    /*
     * Text Layout & Draw
     */
    private val textLayout = TextLayout()
    private val boxPaint = Paint()

    private val dualLineThumb = DualLineThumb()

    private val gestureHelper = GestureHelper(
        START_THRESHOLD
        , ROTATE_SNAP
        , SNAP_RATIO
        , SCALE_SNAP
        , MOVE_SNAP
        , SNAP_ENABLED
        , FLIP_ENABLED
        , ROTATION_STEP_VALUES
    )

    /*
     * GL Setup
     */
    private val glTexture: GlCanvasTexture by GlLayerBase.LayerLazyProperty {
        GlCanvasTexture()
    }
    private val glLayerRect: GlLayerRect by GlLayerBase.LayerLazyProperty {
        GlLayerRect()
    }
    private val glProgramSticker: GlProgramStickerDraw by GlLayerBase.LayerLazyProperty {
        GlProgramStickerDraw()
    }

    private val lock = ReentrantLock()

    /*
     * UI Widget Setup
     */
    private val renderTask = TextRenderTask(debugName, debugName, this)

    private val redrawTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            // Redraw first, then run any rebuild that rebuildText deferred while a render was in
            // flight.
            redraw()

            if (pendingRebuild) {
                pendingRebuild = false
                rebuildText()
            }
        }
    }

    private val reloadTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            updateTextureSize(false)
        }
    }

    /*
     * Font Load
     */
    private val fontLoadTask = "FontLoader_${System.identityHashCode(this)}".let {
        FontLoadTask(it, it, this)
    }

    /**
     * The font load starts as soon as the layer is constructed.
     */
    init {
        drawInUiThread = true
        fontLoadTask.invoke()
    }

    private val bitmapPaint = Paint().apply {
        isFilterBitmap = true
    }

    private val currentConfig: TextStickerConfig
        get() = settings.getStickerConfig()

    override val isOverlay: Boolean
        get() = false


    @Synchronized
    open fun onRenderInBackground(canvas: Canvas, config: TextStickerConfig, workerSafe: TextLayout.Snapshot) {
        val textPaint = workerSafe.renderPaint
        boxPaint.color = config.boxColor
        val rect = workerSafe.bounds

        canvas.save()
        try {
            canvas.translate(-rect.left, -rect.top)
            canvas.drawRect(rect, boxPaint)
            if (useShadow) {
                val scale = 4f
                // The shadow buffer is a quarter of the text size, for example 400x100 gives
                // 100x25. It is scaled back up into rect with a filtering paint.
                val buffer = Bitmap.createBitmap((rect.width() / scale).roundToInt(), (rect.height() / scale).roundToInt(), Bitmap.Config.ARGB_8888)
                val bufferCanvas = Canvas(buffer)
                bufferCanvas.save()
                bufferCanvas.scale(1 / scale, 1 / scale)
                bufferCanvas.translate(-rect.left, -rect.top)
                textPaint.color = Color.WHITE
                workerSafe.draw(bufferCanvas, true)
                // Second pass: DST_OUT erases from the buffer wherever the glyphs, stroked 8 units
                // wide (2 px after the 1/4 scale), would cover. Style and xfermode are reset
                // afterwards because the same paint draws the main text.
                textPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                textPaint.style = Paint.Style.FILL_AND_STROKE
                textPaint.strokeWidth = scale * 2
                workerSafe.draw(bufferCanvas, false)
                textPaint.style = Paint.Style.FILL
                textPaint.xfermode = null
                bufferCanvas.restore()
                canvas.drawBitmap(buffer, null, rect, bitmapPaint)
            }
            rect.recycle()
            textPaint.color = config.textColor
            workerSafe.draw(canvas, false)
        } finally {
            canvas.restore()
        }
    }

    protected open fun updateTextureSize(force: Boolean) {
        // Unforced calls do nothing while a draw is needed, and headless renderers never size the
        // texture. Both paths clear renderDirty.
        if ((!force && needsDraw) || isHeadlessRenderer) {
            renderDirty = false
            return
        }

        val transformedTextBounds = computeTextRect(stateRef)
        val newWidth = transformedTextBounds.width().roundToInt()
        val newHeight = transformedTextBounds.height().roundToInt()

        if ((force || !needsDraw) && !isHeadlessRenderer) {
            val renderWidth = newWidth.clampSize(128, 2048)
            val renderHeight = newHeight.clampSize(128, 2048)
            // A zero in either stored side means a reset by rebuildText, shouldRedraw or
            // onRebound, so the 128 px threshold is skipped and a render always starts.
            val hasInitialSize = renderSize[0] == 0 || renderSize[1] == 0
            // Hysteresis: the raw size is compared with the stored clamped size, and a re-render
            // only happens when a side moves by more than 128 px. Stored 512 and new 600 differ by
            // 88, so nothing happens; new 700 differs by 188 and re-renders.
            val widthChanged = 128 < abs(newWidth - renderSize[0])
            val heightChanged = 128 < abs(newHeight - renderSize[1])

            if (hasInitialSize || widthChanged || heightChanged) {
                renderSize[0] = renderWidth
                renderSize[1] = renderHeight

                pendingSize[0] = renderWidth
                pendingSize[1] = renderHeight

                // A forced update runs the render task directly on this thread. Otherwise invoke
                // is used.
                if (force) {
                    renderTask.run()
                } else {
                    renderTask.invoke()
                }
            } else {
                renderDirty = false
            }
        }
        transformedTextBounds.recycle()
    }

    protected fun obtainTextBounds(): MultiRect {
        // The UI thread reads the live layout. Other threads copy from the snapshot so they never
        // touch the layout while it is being edited. The caller owns the returned rect and must
        // recycle it.
        return if (ThreadUtils.thisIsUiThread()) {
            val textBounds = MultiRect.obtain()
            textLayout.fillBounds(textBounds)
            textBounds
        } else {
            val textSnapshot = textLayout.snapshot
            val textBounds = MultiRect.obtain()
            textBounds.copyFrom(textSnapshot.copyBounds)
            textBounds
        }
    }

    protected open fun computeTextRect(transformation: Transformation2): MultiRect {
        val transformedVector = obtainSpriteVector(transformation)
        val scaler = transformedVector.sourceOffset / 1000f
        val textBounds = obtainTextBounds()
        // Centres the bounds on the origin. This assumes left and top are 0: -right/2 equals
        // -centerX only then.
        textBounds.offset(-textBounds.right / 2, -textBounds.bottom / 2)
        // Padding is a fifth of the line height on each side. Example: bounds 0..400 x 0..100 with
        // line height 50 become -210..210 x -60..60. With sourceOffset 500 (scaler 0.5) that is
        // -105..105 x -30..30.
        textBounds.expandUniform(textLayout.lineHeight() / 5)
        textBounds.scale(scaler)

        TransformedVector.release(transformedVector)
        return textBounds
    }

    /**
     * This computes the text box
     *
     * @param withRotation says if the result should contains to rotation
     * @return the text box in screen coordinates
     */
    protected open fun obtainSpriteScreenBounds(withRotation: Boolean): MultiRect {
        val transformedVector = obtainSpriteVector(stateRef)

        val textBounds = obtainTextBounds()
        val scaler = transformedVector.destinationOffset / 1000f
        textBounds.offset(-textBounds.right / 2, -textBounds.bottom / 2)
        textBounds.expandUniform(textLayout.lineHeight() / 5)
        textBounds.scale(scaler)
        textBounds.offset(-textBounds.centerX(), -textBounds.centerY())
        val matrix = Transformation2.obtain()
        // The order matters: translate, then mirror about the sprite position, then rotate about
        // it. Swapping mirror and rotation reverses the visual angle.
        matrix.postTranslate(
            transformedVector.destinationPositionX,
            transformedVector.destinationPositionY
        )
        if (settings.isHorizontalMirrored) {
            matrix.postScale(
                -1f,
                1f,
                transformedVector.destinationPositionX,
                transformedVector.destinationPositionY
            )
        }
        if (withRotation) {
            matrix.postRotate(
                transformedVector.destinationRotation,
                transformedVector.destinationPositionX,
                transformedVector.destinationPositionY
            )
        }
        matrix.mapRect(textBounds)
        matrix.recycle()

        TransformedVector.release(transformedVector)

        return textBounds
    }

    /**
     * The vector comes from a pool. Callers return it through TransformedVector.release or
     * recycle.
     */
    protected open fun obtainSpriteVector(transformation: Transformation2?): TransformedVector {
        val transformedVector = TransformedVector.obtain()

        transformedVector.setTransformation(transformation, imageSize.width, imageSize.height)
        transformedVector.setPositionsAndRadii(
            settings.stickerX,
            settings.stickerY,
            settings.stickerWidth,
            settings.scaledTextSize,
            settings.stickerRotation
        )
        return transformedVector
    }

    protected open fun rebuildText(force: Boolean = false) {
        if (!initialized) return

        // While a render is in flight, an unforced rebuild is only flagged; redrawTask runs it
        // after its next redraw.
        if (renderDirty && !force) {
            pendingRebuild = true
            return
        }

        renderDirty = true

        // Zeroing renderSize makes the following updateTextureSize treat this as an initial size
        // and re-render.
        renderSize[0] = 0
        renderSize[1] = 0

        val paint = textLayout.paint
        val fontChanged = paint.typeface != currentConfig.typeface
        val textChanged = textLayout.text != currentConfig.textString

        if (textChanged) useShadow = outlineAllowed && TextLayout.hasControlChars(currentConfig.textString)

        paint.textAlign = currentConfig.textAlign

        if (!fontChanged && !textChanged) {
            if (settings.stickerWidth < 0) {
                fitTextWidth()
            } else {
                fitTextSize()
            }
        } else {
            paint.typeface = currentConfig.typeface

            // Clearing fontMetrics makes them recompute for the new typeface. Lines are split both
            // before and after the text is swapped.
            textLayout.fontMetrics = null
            textLayout.splitLines(keepWords)
            textLayout.text = currentConfig.textString
            textLayout.splitLines(keepWords)

            if (keepWords) {
                fitTextWidth()
            } else {
                fitTextSize()
            }

        }
        textLayout.updateSnapshot()
        updateTextureSize(force)
        redraw()
    }

    protected fun fitTextWidth() {
        val startTransformed = obtainSpriteVector(stateRef)

        scaleVector.updateTransformation(stateRef, imageSize.width, imageSize.height)

        val rect = editorShowState.cropRect
        val scale = startTransformed.sourceOffset / 1000f
        val currentWidth = (rect.width() / scale).roundToInt()

        // Width in text units is the crop width divided by the scale, capped at the longest line.
        // Example: crop 1000 px, sourceOffset 500 gives scale 0.5 and width 2000. A longest line
        // of 1200 gives width 1200 and radius 600.
        textLayout.width = min(textLayout.maxLineLength(), currentWidth)
        scaleVector.setRadius(textLayout.width * scale)
        rect.recycle()
        val fitFactor = scaleVector.sourceRadiusFitNormalized
        settings.stickerWidth = fitFactor

        TransformedVector.release(startTransformed)
    }

    protected fun fitTextSize() {
        val startTransformed = obtainSpriteVector(stateRef)
        // Inverse of fitTextWidth: radius 600 with sourceOffset 500 gives a layout width of 1200.
        // The lines are then re-broken to that width.
        textLayout.width = (startTransformed.sourceRadius * 1000f / startTransformed.sourceOffset).roundToInt()
        textLayout.breakLines()
        startTransformed.recycle()
    }

    private fun updateSpriteGl() {
        computeTextRect(stateRef)
        val spriteVector = TransformedVector.obtain()
        spriteVector.updateTransformation(stateRef, imageSize.width, imageSize.height)
        spriteVector.setPositionsAndRadii(settings.stickerX, settings.stickerY, settings.stickerWidth, settings.scaledTextSize, settings.stickerRotation)

        val tmp = MultiRect.obtain()
        dualLineThumb.setParentTransform(stateRef)
        dualLineThumb.setPosition(spriteVector.sourcePositionX, spriteVector.sourcePositionY)
        dualLineThumb.rotation = spriteVector.sourceRotation
        tmp.recycle()

        val textRect = computeTextRect(stateRef)
        val textWidth = textRect.width()
        val textHeight = textRect.height()
        dualLineThumb.setSize(textWidth, textHeight)
        textRect.recycle()

        spriteVector.recycle()
    }

    open fun createSpriteTransform(): Transformation2 {
        // A null transformation yields the transform in source space. The caller recycles the
        // returned matrix.
        val transformedVector = obtainSpriteVector(null)
        val matrix = Transformation2.obtain()
        matrix.postTranslate(transformedVector.sourcePositionX, transformedVector.sourcePositionY)
        if (settings.isHorizontalMirrored) {
            matrix.postScale(-1f, 1f, transformedVector.sourcePositionX, transformedVector.sourcePositionY)
        }
        matrix.postRotate(transformedVector.sourceRotation, transformedVector.sourcePositionX, transformedVector.sourcePositionY)
        transformedVector.recycle()
        return matrix
    }

    fun onTransformFlipped(transformSettings: TransformSettings) {
        // The toggle happens only on mismatch, so repeated calls keep the mirror equal to the
        // transform flip.
        if (transformSettings.isHorizontalFlipped != settings.isHorizontalMirrored) {
            settings.flipHorizontal()
        }
    }


    override fun bindShowState(showState: EditorShowState) {
        super.bindShowState(showState)
    }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        settings.addCallback(this)
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        super.onDetachedFromUI(stateHandler)
        settings.removeCallback(this)
    }

    /**
     * Returns false until onRectChanged has run. Otherwise it clears the dirty state and the
     * stored size so the next size update re-renders.
     */
    override fun shouldRedraw(): Boolean {
        if (!initialized) return false

        renderDirty = false
        renderSize[0] = 0
        renderSize[1] = 0
        return true
    }

    /**
     * The forced rebuild on the main thread bypasses the in-flight deferral and the needsDraw
     * early return.
     */
    override fun afterGlSetupDone() {
        ThreadUtils.runOnMainThread {
            rebuildText(true)
        }
    }

    override fun onRebound() {
        renderDirty = false
        renderSize[0] = 0
        renderSize[1] = 0
        redraw()
    }

    override fun onTouch(event: FragmentViewTracker) {
        val pool = RecyclableMark.obtain()
        if (settings.isInEditMode()) {
            updateSpriteGl()
            spriteVector.updateTransformation(stateRef, imageSize.width, imageSize.height)
            rotationVector.updateTransformation(stateRef, imageSize.width, imageSize.height)
            scaleVector.updateTransformation(stateRef, imageSize.width, imageSize.height)

            /**
             * Calculating transformed State & Rects
             */
            val spriteBounds = obtainSpriteScreenBounds(true).setRecycler(pool)
            val cropRect = MultiRect.obtainIn(pool)
            editorShowState.fillCropRect(stateRef, cropRect)

            /**
             * Detect on pointer down we are on the rotation handle
             */
            if (event.isDragStart) {

                /**
                 * Detect if we are draging the DualLineThumb
                 */
                spriteVector.setPositionsAndRadii(
                    settings.stickerX,
                    settings.stickerY,
                    settings.stickerWidth,
                    settings.scaledTextSize,
                    settings.stickerRotation
                )
                val controlUIElement = dualLineThumb.findChildAt(event.screenEvent.getPosition(0))

                if (controlUIElement != null && controlUIElement.typeId == DualLineThumb.ROTATE_HANDLE_TYPE) {
                    isRotateHandle = true
                    isEdgeDrag = true

                    /**
                     * move the rotation drag point relative to the DualLineThumb position
                     */
                    val thumb = dualLineThumb.getVector()
                    thumb.setSourcePosition(
                        controlUIElement.getX(),
                        controlUIElement.getY()
                    )
                    rotationVector.setSpritePosition(thumb.destinationPositionX, thumb.destinationPositionY)
                    TransformedVector.release(thumb)

                    rotationVector.setRadius((rotationVector.minScale * settings.stickerWidth).toFloat())
                } else {
                    isRotateHandle = false

                    /**
                     * Detect if we are draging a UI element instead of the text sprite
                     */
                    isEdgeDrag = controlUIElement is EdgeUIElement
                }

                /**
                 * If we are draging a UI element, we store the last
                 * drag point and set an invisible transform drag point
                 * for GestureHelper
                 */
                if (isEdgeDrag) {
                    // The mapped point is pinned to the sprite centre on drag start and again on
                    // every move. Edge-element drags then act relative to the sprite rather than
                    // the finger's start.
                    savedX = spriteVector.destinationPositionX
                    savedY = spriteVector.destinationPositionY
                    event.screenEvent.setMappedPoint(savedX, savedY)
                }

                val touchEvent = event.screenEvent.obtainTransformDifference().setRecycler(pool)

                /**
                 * Do gesture auto-snapping and set the vector position
                 */
                val sumDistance = touchEvent.sumDistance
                spriteVector.setSpritePosition(
                    gestureHelper.snapX(spriteVector.destinationPositionX, cropRect, spriteBounds),
                    gestureHelper.snapY(spriteVector.destinationPositionY, cropRect, spriteBounds),
                    rotation = gestureHelper.snapAngle(spriteVector.destinationRotation, sumDistance)
                )

                // Snap state from an earlier gesture must not carry into this one.
                gestureHelper.reset()

            } else if (!event.isActionDown) {

                if (isEdgeDrag) {
                    event.screenEvent.setMappedPoint(savedX, savedY)
                }

                if (isRotateHandle) {
                    // This difference is recycled by hand rather than through the pool.
                    val touchEvent = event.screenEvent.obtainTransformDifference()

                    /**
                     * Rotation handle
                     */
                    val controlSize = rotationVector.destinationRadiusFit
                    // Rotation-handle drag: the new height is twice the factor from the handle's
                    // centre plus the control size. It never drops below one line height in screen
                    // units.
                    val spacing = touchEvent.factor(
                        rotationVector.destinationPositionX,
                        rotationVector.destinationPositionY
                    ) * 2f
                    val spriteHeight = spriteVector.sourceOffset * textLayout.lineHeight() / 1000f

                    val newHeight = max(spacing + controlSize, spriteHeight)

                    scaleVector.setDestinationRadiusLimited(newHeight)
                    settings.stickerWidth = scaleVector.sourceRadiusFitNormalized
                    touchEvent.recycle()

                    fitTextSize()
                } else {
                    /**
                     * Set the spriteVector in the scaleVector
                     */
                    scaleVector.setPositions(
                        spriteVector.destinationPositionX,
                        spriteVector.destinationPositionY,
                        spriteVector.destinationRadius,
                        spriteVector.destinationOffset,
                        spriteVector.destinationRotation
                    )

                    val transformEvent = event.screenEvent.obtainTransformDifference().setRecycler(pool)

                    /**
                     * Apply the gesture with snapping and clamp the position into the crop area
                     */
                    scaleVector.translateDestinationPosition(transformEvent.xDiff, transformEvent.yDiff)
                    scaleVector.setDestinationRadius(scaleVector.destinationRadius * transformEvent.scale)
                    scaleVector.setDestinationOffset(scaleVector.destinationOffset * transformEvent.scale)
                    // Rotation snapping is told whether the gesture is multi-touch or an edge
                    // drag.
                    scaleVector.setDestinationRotation(gestureHelper.rotateAngle(scaleVector.destinationRotation + transformEvent.angleDiff, transformEvent.sumDistance, event.pointerCount > 1 || isEdgeDrag))
                    scaleVector.setDestinationPosition(gestureHelper.clampX(scaleVector.destinationPositionX, cropRect, spriteBounds), gestureHelper.clampY(scaleVector.destinationPositionY, cropRect, spriteBounds))

                    // After the gesture helper's clamp, the centre is hard-clamped into the crop
                    // rect, so it never leaves it.
                    scaleVector.setDestinationPosition(
                        clamp(scaleVector.destinationPositionX, cropRect.left, cropRect.right),
                        clamp(scaleVector.destinationPositionY, cropRect.top, cropRect.bottom)
                    )

                    /**
                     * Write the scaleVector to the settings
                     */
                    settings.applyStickerPlacement(
                        scaleVector.sourceXNormalized,
                        scaleVector.sourceYNormalized,
                        scaleVector.sourceRotation,
                        scaleVector.sourceOffsetNormalized,
                        scaleVector.sourceRadiusNormalized
                    )
                }
            } else {
                gestureHelper.reset()
            }

            redraw()
        }
        pool.recycle()
    }

    override fun draw(canvas: Canvas) {
        if (settings.isInEditMode()) {
            val pool = RecyclableMark.obtain()
            val gestureLock = gestureHelper

            /**
             * Use rotatable bounds to draw
             */
            val spriteBounds = obtainSpriteScreenBounds(false).setRecycler(pool)
            val rotatedSpriteBounds = obtainSpriteScreenBounds(true).setRecycler(pool)
            val spriteVector = obtainSpriteVector(stateRef).setRecycler(pool)
            val cropRect = editorShowState.cropRect.setRecycler(pool)
            gestureLock.drawSprite(
                canvas,
                spriteVector,
                spriteBounds,
                rotatedSpriteBounds,
                cropRect
            )
            // The pool is recycled before the thumb is refreshed; updateSpriteGl allocates its own
            // rects.
            pool.recycle()
            updateSpriteGl()
            dualLineThumb.draw(canvas)
        }
    }

    override fun onRectChanged(rect: Rect) {
        this.stateRef = editorShowState.getCanvasTransformation()
        // Makes the next imageSize read reload loadState.sourceSize.
        forceSizeUpdate = true
        val config = settings.getStickerConfig()
        val newText = config.textString
        val textPaint = textLayout.paint
        textPaint.typeface = config.typeface
        textPaint.textAlign = config.textAlign
        textLayout.setText(newText, false, textPaint)
        useShadow = outlineAllowed && TextLayout.hasControlChars(newText)

        if (settings.hasInitialPosition) {
            fitTextSize()
        } else {
            val pool = RecyclableMark.obtain()
            // Normalize position only during initialization
            val spriteVector = obtainSpriteVector(stateRef).setRecycler(pool)
            val cropRect = editorShowState.cropRect.setRecycler(pool)

            // First placement: the text is centred in the crop with radius 0.75 and offset 0.05 of
            // the shorter crop side. A 1000x800 crop gives radius 600 and offset 40.
            spriteVector.setPositions(
                cropRect.centerX(),
                cropRect.centerY(),
                min(cropRect.width(), cropRect.height()) * 0.75f,
                0.05f * min(cropRect.width(), cropRect.height()),
                0f
            )

            settings.applyStickerPlacement(
                spriteVector.sourceXNormalized,
                spriteVector.sourceYNormalized,
                spriteVector.sourceRotation,
                spriteVector.sourceOffsetNormalized,
                spriteVector.sourceRadiusNormalized
            )

            /**
             * keep the mirroring in line with the transform flip
             */
            if (transformSettings.isHorizontalFlipped != settings.isHorizontalMirrored) {
                settings.flipVertical()
            }

            fitTextWidth()
            pool.recycle()
        }


        textLayout.updateSnapshot()
        // On the first call initialized is still false, so rebuildText returns at once. Only later
        // calls rebuild here.
        rebuildText()

        initialized = true
        redraw()
    }

    override fun consumesEvent(event: FragmentViewTracker): Boolean {
        val pool = RecyclableMark.obtain()
        val cropRect = computeTextRect(stateRef)

        // The hit area grows by 10 density units on each side, for example 30 at density 3, before
        // the sprite transform and stateRef are applied.
        val touchOffset = density * 10
        cropRect.expandUniform(touchOffset)
        cropRect.setRecycler(pool)

        val spriteTransform = createSpriteTransform()
        spriteTransform.postConcat(stateRef)
        spriteTransform.setRecycler(pool)

        val isInside = event.isPointerInside(0, cropRect, spriteTransform)
        pool.recycle()
        return isInside
    }

    override fun acceptName(event: String) {
        // All settings events are ignored while needsDraw is true.
        if(!needsDraw) {
            when (event) {
                "TextLayerSettings.CONFIG"              ,
                "TextLayerSettings.BOUNDING_BOX" -> rebuildText()
                "TextLayerSettings.COLOR_FILTER"        ,
                "TextLayerSettings.PLACEMENT_INVALID"   ,
                "TextLayerSettings.EDIT_MODE",
                "TextLayerSettings.POSITION" -> redraw()
                "TextLayerSettings.STATE_REVERTED" -> rebuildText()
                else -> return
            }
        }
    }

    override fun drawContent(requested: RectInfo) {
        val pool = RecyclableMark.obtain()
        // Headless renderers never take the inverted path.
        val inverted = requested.isInverted && !isHeadlessRenderer
        val cropRect = requested.getRect()
        val spriteBounds = computeTextRect(requested.getTransformation()).setRecycler(pool)

        if (drawable || !inverted) {
            val rect = transformSettings.getCropRectTransformed(requested.getTransformation()).setRecycler(pool)

            val spriteTransform = createSpriteTransform().setRecycler(pool)
            spriteTransform.postConcat(requested.getTransformation())

            // Inverted requests only update geometry and reuse the current texture. The re-render
            // is posted to the main thread through reloadTask.
            if (inverted) {
                glLayerRect.updateBounds(spriteBounds, spriteTransform, cropRect)
                glLayerRect.updateUv(spriteBounds, spriteTransform, rect)
                ThreadUtils.postToMainThread(reloadTask)
            } else {
                val workerSafe = textLayout.snapshot
                workerSafe.sync()

                glLayerRect.updateBounds(cropRect, null, cropRect)
                glLayerRect.updateUv(cropRect, null, rect)


                val canvasCrop = floatArrayOf(
                    -1f, 1f,
                    -1f, -1f,
                    1f, 1f,
                    1f, -1f
                )
                val canvasRect = floatArrayOf(
                    -1f, 1f,
                    -1f, -1f,
                    1f, 1f,
                    1f, -1f
                )
                val canvasTransformation = Transformation2.obtainIn(pool)

                /**
                 * Step 1: move the origin to the draw area with the size of exactly this text
                 */
                val bounds = workerSafe.bounds.setRecycler(pool)
                bounds.offset(-bounds.left, -bounds.top)
                // fillCorners overwrites the quad arrays. The map goes from the snapshot bounds,
                // shifted to start at 0,0, to the corners of spriteBounds.
                bounds.fillCorners(canvasCrop, false)
                spriteBounds.fillCorners(canvasRect, false)
                canvasTransformation.setPolyPoints(canvasCrop, canvasRect)

                /**
                 * Step 2: Apply drawing object transformation, rotation, position change, mirror and so on
                 */
                canvasTransformation.postConcat(spriteTransform)

                /**
                 * Step 3: Move the origin to the top left corner of the requested rect
                 */
                canvasTransformation.postTranslate(
                    -cropRect.left,
                    -cropRect.top
                )

                // The texture is skipped when both sides are at most 1 px.
                if (cropRect.width() > 1 || cropRect.height() > 1) {
                    glTexture.resize(cropRect.width().roundToInt(), cropRect.height().roundToInt())

                    val canvas = glTexture.lockCanvas()
                    if (canvas != null) {
                        try {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                            canvas.setMatrix(canvasTransformation)
                            val config = settings.getStickerConfig()
                            onRenderInBackground(canvas, config, workerSafe)
                        } finally {
                            glTexture.unlockCanvas()
                        }
                    } else {
                        pendingRender = true
                        pool.recycle()
                        return
                    }
                }
            }

            // Draw / Final
            val localCropX = rect.centerX() / cropRect.width()
            val localCropY = rect.centerY() / cropRect.height()

            val localAspectRatio = cropRect.width() / cropRect.height()

            val localWidth = rect.width() / cropRect.width()
            val localHeight = rect.height() / cropRect.height()

            // drawable is cleared so that a later inverted request does not draw from a texture
            // that is not ready.
            if (!glTexture.ready) {
                pendingRender = true
                drawable = false
            } else {
                glProgramSticker.setTexture(glTexture.texture)

                glLayerRect.run {
                    val program = glProgramSticker
                    bindProgram(program)
                    program.run {
                        setSurface(glTexture)
                        // A missing matrix is replaced by a new ColorMatrix, which is the
                        // identity, and stored back in settings.
                        if (settings.colorMatrix == null) {
                            settings.colorMatrix = ColorMatrix()
                        }
                        colorMatrix = settings.colorMatrix!!
                        color = backgroundColor
                        aspect = localAspectRatio
                        crop(localCropX, localCropY, localWidth, localHeight)
                    }
                    flush()
                    release()
                }
            }
        }
        pool.recycle()
    }

    companion object {
        /**
         * These mutable globals are shared by every instance. outlineAllowed gates the shadow
         * pass. keepWords chooses fitTextWidth or fitTextSize after a text or font change.
         */
        @JvmField
        var outlineAllowed = false
        @JvmField
        var keepWords = true
        /**
         * RGBA in the 0..1 range, fully opaque.
         */
        @JvmField
        var backgroundColor = floatArrayOf(
            24 / 255f,
            24 / 255f,
            24 / 255f,
            1f
        )

        @JvmField
        var START_THRESHOLD = 10f

        @JvmField
        var SNAP_RATIO = .05f
        @JvmField
        var ROTATE_SNAP = .05f
        @JvmField
        var SCALE_SNAP = .05f
        @JvmField
        var MOVE_SNAP = .05f
        @JvmField
        var FLIP_ENABLED = true
        @JvmField
        var SNAP_ENABLED = true

        /**
         * Steps of 45°, with both 0 and 360 listed.
         */
        @JvmField
        var ROTATION_STEP_VALUES = floatArrayOf(
            0f,
            45f,
            90f,
            135f,
            180f,
            225f,
            270f,
            315f,
            360f
        )
    }
}
