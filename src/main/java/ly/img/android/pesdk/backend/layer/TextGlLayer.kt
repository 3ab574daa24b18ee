/*
 * Renders one text sticker as a GL layer and lets the user move, scale and rotate it by touch.
 * Settings events reach acceptName, which calls rebuildText or redraw. rebuildText re-fits the
 * TextLayout, publishes a snapshot, then updateTextureSize decides whether renderTask must paint
 * again. drawContent paints that snapshot through onRenderInBackground into a canvas-backed GL
 * texture and draws it with the sticker shader. The flags renderDirty and pendingRebuild, with the
 * renderSize pair, coordinate rebuilds with rendering. onRectChanged must run first, because it
 * sets initialized and nothing rebuilds or redraws before that.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import ly.img.android.opengl.canvas.ShapeDrawer
import ly.img.android.opengl.textures.GlCanvasTexture
import app.state.events.StateNameConsumer
import ly.img.android.pesdk.backend.common.interaction.gesture.GestureHelper
import app.lazy.list.pool.RecyclableMark
import app.lazy.list.pool.Transformation2
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.shader.program.StickerProgram
import app.model.rect.RectInfo
import app.pipette.base.GlObservingLayer
import app.text.TextLayout
import app.audio.pcm.FragmentViewTracker
import app.audio.pcm.TransformedVector
import app.audio.pcm.MathKt
import ly.img.android.pesdk.ui.layer.EdgeUIElement
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.ThreadUtils
import app.ui.layer.DualLineThumb
import ly.img.android.pesdk.widget.math.factor
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Listens to TextLayerSettings by name through StateNameConsumer; it registers itself as a
 * settings callback only while attached to the UI.
 */
internal open class TextGlLayer(stateHandler: StateHandler, internal val settings: TextLayerSettings) : GlObservingLayer(stateHandler), StateNameConsumer {

    /**
     * Stays false until the end of onRectChanged; until then rebuildText returns at once and
     * shouldRedraw reports false.
     */
    private var initialized = false

    /**
     * Becomes true once drawContent has drawn from a ready texture; in preview mode the layer
     * draws only while this holds.
     */
    private var drawable = false

    /**
     * Records a rebuild requested while renderDirty was set; redrawAndRebuildTask consumes it.
     * Marked volatile because more than one thread reads it.
     */
    @Volatile
    private var pendingRebuild = false

    /**
     * Set by rebuildText and cleared by the early exits of updateTextureSize, by shouldRedraw and
     * by onRebound2; while it is set, unforced rebuilds are deferred.
     */
    @Volatile
    internal var renderDirty = false

    /**
     * True only when outlineAllowed is on and the text contains control characters; it turns on
     * the blurred outline pass in onRenderInBackground.
     */
    private var useShadow = false

    /**
     * Screen position of the sprite centre, stored at pointer down during a handle drag and
     * re-applied on every move so the gesture point stays pinned to the sprite.
     */
    private var savedX = 0f
    private var savedY = 0f
    /**
     * Chosen at pointer down when the touch hits the DualLineThumb; later moves then resize the
     * text instead of moving it.
     */
    private var isRotateHandle = false
    private var isEdgeDrag = false

    /**
     * Resolved from the state handler on first use, not at construction.
     */
    private val transformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
    private val loadState by lazy { stateHandler.getStateModel(LoadState::class.java) }

    /**
     * Uses the identity hash so each instance gets its own task name.
     */
    private val debugName = "TextRenderer${System.identityHashCode(this)}"

    /**
     * The three vectors are reused across touch events. scaleVector collects the gesture result
     * before it is written to settings, spriteVector holds the pointer-down placement, and
     * rotationVector anchors the resize handle.
     */
    private val scaleVector = TransformedVector()
    private val spriteVector = TransformedVector()
    private val rotationVector = TransformedVector()

    /*
     * Multi thread ensure variables
     */
    private var forceSizeUpdate = true

    /**
     * Caches the source size from LoadState. It is fetched again when forceSizeUpdate is set
     * (onRectChanged sets it) or when the cached size is empty, and the factory clears the flag.
     */
    private val imageSize: ImageSize by SingletonReference<ImageSize>(filter = {
        forceSizeUpdate || it.isEmpty
    }, factory = {
        forceSizeUpdate = false
        loadState.sourceSize
    })

    private val pendingSize = intArrayOf(0, 0)

    /**
     * Size of the last render, each side clamped to 128..2048. Setting both entries to zero makes
     * the next updateTextureSize render no matter how little the size changed.
     */
    private val renderSize = intArrayOf(0, 0)


    /*
     * Text Layout & Draw
     */
    internal val textLayout = TextLayout()
    /**
     * Fills the background box; its colour is taken from the config on every render.
     */
    private val boxPaint = Paint()

    /**
     * Handle widget drawn around the selected sprite; updateSpriteGl refreshes it before each draw
     * and each hit test.
     */
    private val dualLineThumb = DualLineThumb()

    /**
     * Reads the companion constants once, so changing them later leaves this instance unaffected.
     */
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
    private val glTexture: GlCanvasTexture by LayerLazyProperty {
        GlCanvasTexture()
    }
    private val glLayerRect: ShapeDrawer by LayerLazyProperty {
        ShapeDrawer()
    }
    private val glProgramSticker: StickerProgram by LayerLazyProperty {
        StickerProgram()
    }

    private val lock = ReentrantLock()

    /*
     * UI Widget Setup
     */
    private val renderTask = TextRenderTask(debugName, debugName, this)

    /**
     * Redraws and then runs at most one deferred rebuild. Clearing the flag first means that, if
     * renderDirty is still set, rebuildText sets it again instead of dropping the request.
     */
    internal val redrawAndRebuildTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            redraw()

            if (pendingRebuild) {
                pendingRebuild = false
                rebuildText()
            }
        }
    }

    /**
     * Posted by drawContent in preview mode to check the texture size again on the main thread
     * without forcing.
     */
    private val reloadTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            updateTextureSize(false)
        }
    }

    /*
     * Font Load
     */
    private val fontLoadTask = "FontLoader_${System.identityHashCode(this)}".let {
        // The name uses the identity hash so each layer gets its own loader.
        FontLoadTask(it, it, this)
    }

    /**
     * Property initialisers and init blocks run in declaration order, so bitmapPaint and
     * currentConfig below are not yet set while this block runs.
     */
    init {
        setDrawInUi(true)
        fontLoadTask.invoke()
    }

    /**
     * Filtering smooths the quarter-size outline buffer when it is stretched back to full size.
     */
    private val bitmapPaint = Paint().apply {
        isFilterBitmap = true
    }

    /**
     * Reads settings on every access, so it always returns the latest config.
     */
    private val currentConfig: TextStickerConfig
        get() = settings.stickerConfig

    override fun isOverlay(): Boolean = false


    /**
     * Synchronized on the layer so concurrent renders don't interleave their changes to boxPaint
     * and the shared text paint. It draws the background box, then the optional outline, then the
     * text. The canvas is shifted by the snapshot bounds' top-left so those bounds begin at the
     * canvas origin.
     */
    @Synchronized
    open fun onRenderInBackground(canvas: Canvas, config: TextStickerConfig, workerSafe: TextLayout.Snapshot) {
        val textPaint = workerSafe.renderPaint
        boxPaint.color = config.backgroundColor
        val rect = workerSafe.bounds

        canvas.save()
        try {
            canvas.translate(-rect.left, -rect.top)
            canvas.drawRect(rect, boxPaint)
            if (useShadow) {
                // The outline buffer has a quarter of the resolution. For example, bounds of
                // 400x100 give a 100x25 bitmap, which is later stretched back over the rect with
                // filtering.
                val scale = 4f
                val buffer = Bitmap.createBitmap((rect.width() / scale).roundToInt(), (rect.height() / scale).roundToInt(), Bitmap.Config.ARGB_8888)
                val bufferCanvas = Canvas(buffer)
                bufferCanvas.save()
                bufferCanvas.scale(1 / scale, 1 / scale)
                bufferCanvas.translate(-rect.left, -rect.top)
                // The first pass draws the text in white. The second pass erases with DST_OUT
                // using fill and stroke of width scale*2 = 8, so only what the first pass drew
                // outside that erased area remains.
                textPaint.color = Color.WHITE
                workerSafe.draw(bufferCanvas, true)
                textPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                textPaint.style = Paint.Style.FILL_AND_STROKE
                textPaint.strokeWidth = scale * 2
                workerSafe.draw(bufferCanvas, false)
                // Style and xfermode are restored because the same paint draws the visible text
                // below.
                textPaint.style = Paint.Style.FILL
                textPaint.xfermode = null
                bufferCanvas.restore()
                canvas.drawBitmap(buffer, null, rect, bitmapPaint)
            }
            rect.recycle2()
            // Sets the real colour again after the white outline pass.
            textPaint.color = config.color
            workerSafe.draw(canvas, false)
        } finally {
            canvas.restore()
        }
    }

    /**
     * Returns early when not forced while needsDraw holds, or for headless rendering, and clears
     * renderDirty so later rebuilds are not held back. Otherwise it measures the transformed text
     * and renders again only when no size is recorded or a side differs by more than 128 from the
     * stored one. For example, a stored width of 600 and a new 700 differ by 100, which is
     * skipped, while 800 renders at 800. A width of 50 renders at 128.
     */
    protected open fun updateTextureSize(force: Boolean) {
        if ((!force && needsDraw) || isHeadlessRenderer()) {
            renderDirty = false
            return
        }

        val transformedTextBounds = computeTextRect(stateRef)
        val newWidth = transformedTextBounds.width().roundToInt()
        val newHeight = transformedTextBounds.height().roundToInt()

        if ((force || !needsDraw) && !isHeadlessRenderer()) {
            val renderWidth = newWidth.coerceIn(128, 2048)
            val renderHeight = newHeight.coerceIn(128, 2048)
            // Zero entries come from rebuildText, shouldRedraw or onRebound2 resetting renderSize.
            val hasInitialSize = renderSize[0] == 0 || renderSize[1] == 0
            val widthChanged = 128 < abs(newWidth - renderSize[0])
            val heightChanged = 128 < abs(newHeight - renderSize[1])

            if (hasInitialSize || widthChanged || heightChanged) {
                renderSize[0] = renderWidth
                renderSize[1] = renderHeight

                pendingSize[0] = renderWidth
                pendingSize[1] = renderHeight

                // A forced update calls renderTask.run() directly; otherwise it goes through
                // invoke().
                if (force) {
                    renderTask.run()
                } else {
                    renderTask.invoke()
                }
            } else {
                renderDirty = false
            }
        }
        transformedTextBounds.recycle2()
    }

    /**
     * On the UI thread it reads the live layout. Any other thread copies the bounds from the
     * published snapshot so it never reads the layout while the UI changes it. The caller owns the
     * returned rect and must recycle it.
     */
    protected fun obtainTextBounds(): MultiRect {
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

    /**
     * Centres the layout bounds on the origin by subtracting half of right and bottom; for
     * example, 400x100 bounds become -200..200 by -50..50. It pads them by a fifth of the line
     * height and scales them by sourceOffsetValue/1000, so an offset of 2000 doubles them. Callers
     * use the result as the sprite's local rect.
     */
    protected open fun computeTextRect(transformation: Transformation2): MultiRect {
        val transformedVector = obtainSpriteVector(transformation)
        val scaler = transformedVector.sourceOffsetValue / 1000f
        val textBounds = obtainTextBounds()
        textBounds.offset(-textBounds.right / 2, -textBounds.bottom / 2)
        textBounds.expand(textLayout.lineHeight() / 5)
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
        // Same centring as computeTextRect, but it uses the destination (screen) offset and then
        // places the box through a matrix: translate to the sprite position, mirror if needed, and
        // rotate when asked, with every step around the sprite centre.
        val transformedVector = obtainSpriteVector(stateRef)

        val textBounds = obtainTextBounds()
        val scaler = transformedVector.destinationOffsetValue / 1000f
        textBounds.offset(-textBounds.right / 2, -textBounds.bottom / 2)
        textBounds.expand(textLayout.lineHeight() / 5)
        textBounds.scale(scaler)
        // Centres the scaled box on the origin again so the translation below puts its centre
        // exactly on the sprite position.
        textBounds.offset(-textBounds.centerX(), -textBounds.centerY())
        val matrix = Transformation2.obtain()
        matrix.postTranslate(
            transformedVector.destinationPositionXValue,
            transformedVector.destinationPositionYValue
        )
        // Mirroring comes before rotation, the same order that createSpriteTransform uses.
        if (settings.isHorizontalMirrored) {
            matrix.postScale(
                -1f,
                1f,
                transformedVector.destinationPositionXValue,
                transformedVector.destinationPositionYValue
            )
        }
        if (withRotation) {
            matrix.postRotate(
                transformedVector.destinationRotationValue,
                transformedVector.destinationPositionXValue,
                transformedVector.destinationPositionYValue
            )
        }
        matrix.mapRect(textBounds)
        matrix.recycle2()

        TransformedVector.release(transformedVector)

        return textBounds
    }

    /**
     * Acquires a pooled vector that the caller must release. It combines the given transformation
     * and the cached image size with the sticker's position, width, text size and rotation.
     * createSpriteTransform passes null and reads only source values.
     */
    protected open fun obtainSpriteVector(transformation: Transformation2?): TransformedVector {
        val transformedVector = TransformedVector.acquire()

        transformedVector.updateTransformation(transformation, imageSize.width, imageSize.height)
        transformedVector.setPositionsAndRadii(
            settings.stickerX,
            settings.stickerY,
            settings.stickerWidth,
            settings.scaledTextSize,
            settings.stickerRotation
        )
        return transformedVector
    }

    /**
     * Before initialisation this does nothing. While a render is marked dirty, an unforced call
     * only sets pendingRebuild. Otherwise it marks the render dirty and zeroes renderSize so
     * updateTextureSize will render. If neither font nor text changed, it only re-fits: a negative
     * stickerWidth fits the width, anything else fits the size. A new font or text resets metrics,
     * re-splits the lines and fits according to keepWords.
     */
    protected open fun rebuildText(force: Boolean = false) {
        if (!initialized) return

        if (renderDirty && !force) {
            pendingRebuild = true
            return
        }

        renderDirty = true

        renderSize[0] = 0
        renderSize[1] = 0

        val paint = textLayout.paint
        val fontChanged = paint.typeface != currentConfig.typeface
        val textChanged = textLayout.text != currentConfig.text

        // The outline decision is made again only when the text itself changed.
        if (textChanged) useShadow = outlineAllowed && TextLayout.hasControlChars(currentConfig.text)

        paint.textAlign = currentConfig.align

        if (!fontChanged && !textChanged) {
            if (settings.stickerWidth < 0) {
                fitTextWidth()
            } else {
                fitTextSize()
            }
        } else {
            paint.typeface = currentConfig.typeface

            textLayout.fontMetrics = null
            textLayout.splitLines(keepWords)
            textLayout.text = currentConfig.text
            textLayout.splitLines(keepWords)

            // keepWords selects whether the box width follows the text (fitTextWidth) or the text
            // wraps to the stored width (fitTextSize).
            if (keepWords) {
                fitTextWidth()
            } else {
                fitTextSize()
            }

        }
        // The snapshot is published before the size check and the redraw, so off-thread readers of
        // obtainTextBounds and the renderer see the new layout.
        textLayout.updateSnapshot()
        updateTextureSize(force)
        redraw()
    }

    /**
     * Sets the layout width to the smaller of the longest line and the crop width in layout units,
     * then stores that width as the normalized stickerWidth. For example, a crop of 1000 and an
     * offset of 2000 give a scale of 2 and a limit of 500; a longest line of 300 gives width 300
     * and radius 600.
     */
    protected fun fitTextWidth() {
        val startTransformed = obtainSpriteVector(stateRef)

        scaleVector.updateTransformation(stateRef, imageSize.width, imageSize.height)

        val rect = editorShowState.getCropRect()
        val scale = startTransformed.sourceOffsetValue / 1000f
        val currentWidth = (rect.width() / scale).roundToInt()

        textLayout.width = min(textLayout.maxLineLength(), currentWidth)
        scaleVector.setRadius(textLayout.width * scale)
        rect.recycle2()
        val fitFactor = scaleVector.sourceRadiusFitValueNormalized
        settings.stickerWidth = fitFactor

        TransformedVector.release(startTransformed)
    }

    /**
     * Does the reverse of fitTextWidth: layout width = sourceRadius*1000/sourceOffset, so radius
     * 600 and offset 2000 give 300. The text is then re-wrapped to that width.
     */
    protected fun fitTextSize() {
        val startTransformed = obtainSpriteVector(stateRef)
        textLayout.width = (startTransformed.sourceRadiusValue * 1000f / startTransformed.sourceOffsetValue).roundToInt()
        textLayout.breakLines()
        startTransformed.recycle2()
    }

    /**
     * Copies the sprite's source position, rotation and transformed text size onto the
     * DualLineThumb so its drawing and hit testing follow the text.
     */
    private fun updateSpriteGl() {
        val spriteVector = TransformedVector.acquire()
        spriteVector.updateTransformation(stateRef, imageSize.width, imageSize.height)
        spriteVector.setPositionsAndRadii(settings.stickerX, settings.stickerY, settings.stickerWidth, settings.scaledTextSize, settings.stickerRotation)

        val tmp = MultiRect.obtain()
        dualLineThumb.setParentTransform(stateRef)
        dualLineThumb.setPosition(spriteVector.sourcePositionXValue, spriteVector.sourcePositionYValue)
        dualLineThumb.rotation = spriteVector.sourceRotationValue
        tmp.recycle2()

        val textRect = computeTextRect(stateRef)
        val textWidth = textRect.width()
        val textHeight = textRect.height()
        dualLineThumb.setSize(textWidth, textHeight)
        textRect.recycle2()

        spriteVector.recycle2()
    }

    /**
     * Builds the sprite's source-space placement: translate to the centre, optionally mirror, then
     * rotate about the centre. The caller recycles the matrix and usually concatenates the view or
     * request transformation after it.
     */
    open fun createSpriteTransform(): Transformation2 {
        val transformedVector = obtainSpriteVector(null)
        val matrix = Transformation2.obtain()
        matrix.postTranslate(transformedVector.sourcePositionXValue, transformedVector.sourcePositionYValue)
        if (settings.isHorizontalMirrored) {
            matrix.postScale(-1f, 1f, transformedVector.sourcePositionXValue, transformedVector.sourcePositionYValue)
        }
        matrix.postRotate(transformedVector.sourceRotationValue, transformedVector.sourcePositionXValue, transformedVector.sourcePositionYValue)
        transformedVector.recycle2()
        return matrix
    }

    /**
     * Calls flipHorizontal only when mirroring and the image flip disagree, so calling this again
     * does not toggle the mirroring back.
     */
    fun onTransformFlipped(transformSettings: TransformSettings) {
        if (transformSettings.isHorizontalFlipped != settings.isHorizontalMirrored) {
            settings.flipHorizontal()
        }
    }


    override fun bindShowState(showState: EditorShowState) {
        super.bindShowState(showState)
    }

    /**
     * Registering here lets acceptName receive settings events only while the layer is attached;
     * detaching removes the callback.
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
     * Before initialisation it declines. Otherwise it clears the dirty flag and zeroes renderSize,
     * so the next size check renders again.
     */
    override fun shouldRedraw(): Boolean {
        if (!initialized) return false

        renderDirty = false
        renderSize[0] = 0
        renderSize[1] = 0
        return true
    }

    /**
     * Posts a forced rebuild to the main thread. force bypasses the renderDirty deferral and runs
     * renderTask directly.
     */
    override fun onGlInit() {
        ThreadUtils.runOnMainThread {
            rebuildText(true)
        }
    }

    /**
     * Resets the same render state as shouldRedraw and redraws at once.
     */
    override fun onRebound2() {
        renderDirty = false
        renderSize[0] = 0
        renderSize[1] = 0
        redraw()
    }

    /**
     * Acts only while the sticker is selected. On pointer down it hit-tests the thumb, decides
     * between a resize and a handle drag, and snaps the start position. On move it either resizes
     * the text or applies the translation, scale and rotation and writes them to settings. On
     * pointer up it resets the gesture helper. Temporary objects are tracked in the pool and
     * recycled at the end.
     */
    override fun onTouch(event: FragmentViewTracker) {
        val pool = RecyclableMark.POOL.acquire()
        if (settings.isSelected) {
            updateSpriteGl()
            spriteVector.updateTransformation(stateRef, imageSize.width, imageSize.height)
            rotationVector.updateTransformation(stateRef, imageSize.width, imageSize.height)
            scaleVector.updateTransformation(stateRef, imageSize.width, imageSize.height)

            /**
             * Calculating transformed State & Rects
             */
            val spriteBounds = obtainSpriteScreenBounds(true).also { pool.track(it) }
            val cropRect = MultiRect.obtain(pool)
            editorShowState.getTransformedCropRect(stateRef, cropRect)

            /**
             * Detect on pointer down we are on the rotation handle
             */
            if (event.needsRefresh) {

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
                // Only the first pointer, in mapped coordinates, is hit-tested against the thumb.
                val controlUIElement = dualLineThumb.findChildAt(event.parent.getMappedPoint(0))

                // A thumb hit sets both flags, so the resize also pins the gesture point.
                if (controlUIElement != null && controlUIElement.typeId == DualLineThumb.TYPE_ID) {
                    isRotateHandle = true
                    isEdgeDrag = true

                    /**
                     * move the rotation drag point relative to the DualLineThumb position
                     */
                    val thumb = dualLineThumb.getVector()
                    thumb.setRawPositions(
                        controlUIElement.getX(),
                        controlUIElement.getY()
                    )
                    rotationVector.setDestinationValues(thumb.destinationPositionXValue, thumb.destinationPositionYValue)
                    TransformedVector.release(thumb)

                    // The handle radius is minScale times the current normalized width.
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
                    // Replaces the touch point with the sprite centre so the gesture helper sees
                    // the sprite, not the handle, as the dragged point.
                    savedX = spriteVector.destinationPositionXValue
                    savedY = spriteVector.destinationPositionYValue
                    event.parent.setMappedPoint(savedX, savedY)
                }

                val touchEvent = event.parent.getState().also { pool.track(it) }

                /**
                 * Do gesture auto-snapping and set the vector position
                 */
                val sumDistance = touchEvent.sumDistance
                // Snapping at pointer down aligns position and angle to the crop rect and rotation
                // steps; sumDistance controls the angle snap.
                spriteVector.setDestinationValues(
                    gestureHelper.snapX(spriteVector.destinationPositionXValue, cropRect, spriteBounds),
                    gestureHelper.snapY(spriteVector.destinationPositionYValue, cropRect, spriteBounds),
                    destinationRotation = gestureHelper.snapAngle(spriteVector.destinationRotationValue, sumDistance)
                )

                // Clears gesture state so snapping from an earlier gesture does not carry over.
                gestureHelper.reset()

            } else if (!event.isActionUp) {

                // The pinned point has to be re-applied on every move, not only at pointer down.
                if (isEdgeDrag) {
                    event.parent.setMappedPoint(savedX, savedY)
                }

                if (isRotateHandle) {
                    val touchEvent = event.parent.getState()

                    /**
                     * Rotation handle
                     */
                    val controlSize = rotationVector.destinationRadiusFitValue
                    // The new height is the handle size plus twice the touch factor relative to
                    // the anchor, but never less than one line height. For example, 40 + 100 = 140
                    // rises to 160 if a line is 160. The stored width is updated and the text is
                    // then re-wrapped.
                    val spacing = touchEvent.factor(
                        rotationVector.destinationPositionXValue,
                        rotationVector.destinationPositionYValue
                    ) * 2f
                    val spriteHeight = spriteVector.sourceOffsetValue * textLayout.lineHeight() / 1000f

                    val newHeight = max(spacing + controlSize, spriteHeight)

                    scaleVector.setDestinationRadiusLimited(newHeight)
                    settings.stickerWidth = scaleVector.sourceRadiusFitValueNormalized
                    touchEvent.recycle2()

                    fitTextSize()
                } else {
                    /**
                     * Set the spriteVector in the scaleVector
                     */
                    scaleVector.setValuePositions(
                        spriteVector.destinationPositionXValue,
                        spriteVector.destinationPositionYValue,
                        spriteVector.destinationRadiusValue,
                        spriteVector.destinationOffsetValue,
                        spriteVector.destinationRotationValue
                    )

                    val transformEvent = event.parent.getState().also { pool.track(it) }

                    /**
                     * Apply the gesture with snapping and clamp the position into the crop area
                     */
                    scaleVector.translateDestinationPosition(transformEvent.xDiff, transformEvent.yDiff)
                    scaleVector.setDestinationRadius(scaleVector.destinationRadiusValue * transformEvent.scale)
                    scaleVector.setDestinationOffset(scaleVector.destinationOffsetValue * transformEvent.scale)
                    // The third argument is true when more than one pointer is down or a handle is
                    // dragged.
                    scaleVector.setDestinationRotation(gestureHelper.rotateAngle(scaleVector.destinationRotationValue + transformEvent.angleDiff, transformEvent.sumDistance, event.pointerCount > 1 || isEdgeDrag))
                    scaleVector.setDestinationPosition(gestureHelper.clampX(scaleVector.destinationPositionXValue, cropRect, spriteBounds), gestureHelper.clampY(scaleVector.destinationPositionYValue, cropRect, spriteBounds))

                    // Keeps the sprite centre inside the crop rect even if the gesture helper's
                    // clamp lets it go further.
                    scaleVector.setDestinationPosition(
                        MathKt.clamp(scaleVector.destinationPositionXValue, cropRect.left, cropRect.right),
                        MathKt.clamp(scaleVector.destinationPositionYValue, cropRect.top, cropRect.bottom)
                    )

                    /**
                     * Write the scaleVector to the settings
                     */
                    settings.applyStickerPlacement(
                        scaleVector.sourceXValueNormalized,
                        scaleVector.sourceYValueNormalized,
                        scaleVector.sourceRotationValue,
                        scaleVector.sourceOffsetValueNormalized,
                        scaleVector.sourceRadiusValueNormalized
                    )
                }
            } else {
                // Pointer up ends the gesture, so snapping state is cleared.
                gestureHelper.reset()
            }

            redraw()
        }
        pool.recycle2()
    }

    /**
     * Draws only while selected. The gesture helper gets both the unrotated and the rotated screen
     * bounds along with the crop rect. The pool is recycled before the thumb is refreshed and
     * drawn on top.
     */
    override fun draw(canvas: Canvas) {
        if (settings.isSelected) {
            val pool = RecyclableMark.POOL.acquire()
            val gestureLock = gestureHelper

            /**
             * Use rotatable bounds to draw
             */
            val spriteBounds = obtainSpriteScreenBounds(false).also { pool.track(it) }
            val rotatedSpriteBounds = obtainSpriteScreenBounds(true).also { pool.track(it) }
            val spriteVector = obtainSpriteVector(stateRef).also { pool.track(it) }
            val cropRect = editorShowState.getCropRect().also { pool.track(it) }
            gestureLock.drawSprite(
                canvas,
                spriteVector,
                spriteBounds,
                rotatedSpriteBounds,
                cropRect
            )
            pool.recycle2()
            updateSpriteGl()
            dualLineThumb.draw(canvas)
        }
    }

    /**
     * Takes the canvas transformation if there is one, forces the image size to reload and
     * rebuilds the layout from the config. The first placement centres the sprite in the crop with
     * radius 0.75 and offset 0.05 of the shorter side; a 1000x800 crop gives centre (500,400),
     * radius 600 and offset 40. The mirroring is synced, and then the text width is fitted.
     */
    override fun onRectChanged(rect: Rect) {
        editorShowState.canvasTransformation?.let { stateRef.set(it) }
        forceSizeUpdate = true
        val config = settings.stickerConfig
        val newText = config.text
        val textPaint = textLayout.paint
        textPaint.typeface = config.typeface
        textPaint.textAlign = config.align
        textLayout.setText(newText, false, textPaint)
        useShadow = outlineAllowed && TextLayout.hasControlChars(newText)

        // An existing placement is kept; only the wrap width is derived again from it.
        if (settings.hasInitialPosition) {
            fitTextSize()
        } else {
            val pool = RecyclableMark.POOL.acquire()
            // Normalize position only during initialization
            val spriteVector = obtainSpriteVector(stateRef).also { pool.track(it) }
            val cropRect = editorShowState.getCropRect().also { pool.track(it) }

            spriteVector.setValuePositions(
                cropRect.centerX(),
                cropRect.centerY(),
                min(cropRect.width(), cropRect.height()) * 0.75f,
                0.05f * min(cropRect.width(), cropRect.height()),
                0f
            )

            settings.applyStickerPlacement(
                spriteVector.sourceXValueNormalized,
                spriteVector.sourceYValueNormalized,
                spriteVector.sourceRotationValue,
                spriteVector.sourceOffsetValueNormalized,
                spriteVector.sourceRadiusValueNormalized
            )

            /**
             * keep the mirroring in line with the transform flip
             */
            if (transformSettings.isHorizontalFlipped != settings.isHorizontalMirrored) {
                settings.flipHorizontal()
            }

            fitTextWidth()
            pool.recycle2()
        }


        textLayout.updateSnapshot()
        rebuildText()

        // rebuildText and shouldRedraw act only from this point on.
        initialized = true
        redraw()
    }

    /**
     * Hit-tests the first pointer against the sprite-local text rect, padded by 10 density units
     * (30 px at density 3), through the sprite transform followed by the view transformation.
     */
    override fun consumesEvent(event: FragmentViewTracker): Boolean {
        val pool = RecyclableMark.POOL.acquire()
        val cropRect = computeTextRect(stateRef)

        val touchOffset = density * 10
        cropRect.expand(touchOffset)
        cropRect.also { pool.track(it) }

        val spriteTransform = createSpriteTransform()
        spriteTransform.postConcat(stateRef)
        spriteTransform.also { pool.track(it) }

        val isInside = event.isPointerInside(0, cropRect, spriteTransform)
        pool.recycle2()
        return isInside
    }

    /**
     * Ignores every event while needsDraw holds. Content and box changes and state reverts rebuild
     * the text; filter, placement, edit mode and position changes only redraw; any other name is
     * ignored.
     */
    override fun acceptName(event: String) {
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

    /**
     * In preview mode, and not headless, it draws the existing texture through a quad shaped like
     * the sprite and posts reloadTask to check the size again, but only once the texture has been
     * drawn before. Otherwise it paints the snapshot into a texture the size of the requested rect
     * and draws that rect. Both paths finish with the sticker shader.
     */
    override fun drawContent(requested: RectInfo) {
        val pool = RecyclableMark.POOL.acquire()
        val inverted = requested.isPreviewMode() && !isHeadlessRenderer()
        val cropRect = requested.getRect()
        val spriteBounds = computeTextRect(requested.getTransformation()).also { pool.track(it) }

        if (drawable || !inverted) {
            val rect = transformSettings.getCropRectTransformed(requested.getTransformation()).also { pool.track(it) }

            val spriteTransform = createSpriteTransform().also { pool.track(it) }
            spriteTransform.postConcat(requested.getTransformation())

            if (inverted) {
                glLayerRect.setShape(spriteBounds, spriteTransform, cropRect)
                glLayerRect.setTexturePosition(spriteBounds, spriteTransform, rect)
                ThreadUtils.postToMainThread(reloadTask)
            } else {
                // The snapshot is read once so the bounds and the drawing use the same layout.
                val workerSafe = textLayout.snapshot
                workerSafe.sync()

                glLayerRect.setShape(cropRect, null, cropRect)
                glLayerRect.setTexturePosition(cropRect, null, rect)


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
                val canvasTransformation = Transformation2.POOL.obtain(pool)

                /**
                 * Step 1: move the origin to the draw area with the size of exactly this text
                 */
                val bounds = workerSafe.bounds.also { pool.track(it) }
                bounds.offset(-bounds.left, -bounds.top)
                bounds.fillCorners(canvasCrop, false)
                spriteBounds.fillCorners(canvasRect, false)
                // Maps the corners of the layout bounds, moved to the origin, onto the corners of
                // the sprite's local rect, turning layout pixels into sprite-sized units.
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

                // The texture is resized and painted only when the rect is more than 1 in width or
                // height.
                if (cropRect.width() > 1 || cropRect.height() > 1) {
                    glTexture.resize(cropRect.width().roundToInt(), cropRect.height().roundToInt())

                    val canvas = glTexture.lockCanvas()
                    if (canvas != null) {
                        try {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                            canvas.setMatrix(canvasTransformation)
                            val config = settings.stickerConfig
                            onRenderInBackground(canvas, config, workerSafe)
                        } finally {
                            glTexture.unlockCanvas()
                        }
                    } else {
                        // No canvas is available yet, so the render is flagged to run again; the
                        // pool is recycled here because the early return skips the final recycle.
                        pendingRender = true
                        pool.recycle2()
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

            // An unready texture clears drawable, so preview passes stop drawing until a full pass
            // succeeds.
            if (!glTexture.ready) {
                pendingRender = true
                drawable = false
            } else {
                drawable = true
                val program = glProgramSticker
                program.setTextureType(glTexture.textureType)
                glLayerRect.enable(program)
                program.bindImage(glTexture)
                // A new ColorMatrix is the identity, so a missing filter leaves colours unchanged.
                if (settings.colorMatrixValue == null) {
                    settings.colorMatrixValue = ColorMatrix()
                }
                program.setColorMatrix(settings.colorMatrixValue!!)
                program.setOutsideLineColor(backgroundColor)
                program.setOutsideLineAspect(localAspectRatio)
                program.setOutsideRangeRect(localCropX, localCropY, localWidth, localHeight)
                glLayerRect.draw()
                glLayerRect.disable()
            }
        }
        pool.recycle2()
    }

    /**
     * Mutable settings shared by every instance; the gesture values are read only when an instance
     * is constructed.
     */
    companion object {
        @JvmField
        var outlineAllowed = false
        @JvmField
        var keepWords = true
        /**
         * RGBA with each part from 0 to 1; passed to the shader as the outside line colour.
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
         * Rotation snap targets every 45 degrees, given to GestureHelper; 0 and 360 are both
         * listed.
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
