/*
 * Draws one image sticker as an OpenGL layer and lets the user move, scale, rotate and tap it.
 * requestTexture compares the sticker's on-screen pixel count with the last one loaded and, when
 * they differ enough, runs LoadPictureCacheTask; that task draws the asset into a CanvasTexture of
 * about that many pixels and then posts updateRunnable back to the main thread. onDrawLayer binds
 * that texture, the background-removal mask and the color-filter uniforms and draws the sticker
 * quad; in preview it schedules loadRetryRunnable so the resolution follows the zoom. glSetup must
 * run before any texture request, because the GL fields are lateinit and requestTexture returns
 * early until glTexture exists.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.opengl.GLES20
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport
import ly.img.android.pesdk.backend.bgremoval.StickerSegmentationHelper
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RectPool
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.RoxModel
import ly.img.android.pesdk.ui.layer.EdgeUIElement
import ly.img.android.pesdk.ui.layer.TransformOverlay
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.TransformHelper
import unnamed.AppContextProvider
import unnamed.AppLogHolder
import unnamed.CanvasTexture
import unnamed.LayerRect
import unnamed.MaskTexture
import unnamed.MathUtils
import unnamed.Placeholders
import unnamed.RenderableLayer
import unnamed.SizedTexture
import unnamed.SnapHelper
import unnamed.StickerShaderProgram
import unnamed.TextureBinding
import unnamed.TextureCheck
import unnamed.TouchEvent
import unnamed.TransformMatrix

class StickerGlLayer(stateHandler: StateHandler, settings: ImageStickerLayerSettings) : AbstractSpriteLayer(stateHandler, settings), RenderableLayer {
    private val settings: ImageStickerLayerSettings = settings
    private val rendererName: String = "StickerRenderer${System.identityHashCode(this)}"

    /**
     * True while the current asset reports isTemporary(); generateTexture clears it after it
     * starts segmentation, so segmentation runs once per asset config.
     */
    private var isTemporary = false

    /**
     * baseTransform keeps the gesture's starting values between motion events; workTransform is
     * rebuilt from it on every move.
     */
    private val baseTransform = TransformHelper(0)
    private val workTransform = TransformHelper(0)

    /**
     * Size of the asset's source image, set by generateTexture; zero until the first load, which
     * getRectForTransformation handles by treating it as 1.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    private var textureReady = false

    /**
     * -1 means "nothing loaded yet", which forces requestTexture to reload whatever pixel count is
     * asked for.
     */
    private var lastPixelCount: Long = -1
    private var requestedPixelCount: Long = -1
    /**
     * Ceiling for requested pixel counts: the source's own pixel count for raster images,
     * unbounded for vector ones, so a raster sticker is never drawn larger than its source.
     */
    private var maxPixelCount: Long = Long.MAX_VALUE
    private var loadingPicture = false

    /**
     * Volatile so a reload asked for while a load is running is seen by updateRunnable on the main
     * thread after the worker finishes.
     */
    @Volatile
    private var pendingInvalidate = false

    // OpenGL stuff
    private lateinit var glTexture: CanvasTexture
    private lateinit var glLayerRect: LayerRect
    private lateinit var maskTexture: MaskTexture

    private lateinit var glProgramSticker: StickerShaderProgram

    /**
     * Loads the sticker bitmap into glTexture, either on a worker thread through runAsync or
     * inline when requestTexture is called synchronously.
     */
    private inner class LoadPictureCacheTask : ThreadUtils.WorkerThreadRunnable(rendererName) {
        val paint = Paint().apply { isAntiAlias = false; isFilterBitmap = true }
        val lock = ReentrantLock()
        var asset: ImageStickerAsset? = null

        @Synchronized
        override fun run() {
            lock.withLock {
                asset = settings.stickerAsset()
                generateTexture()

                // loadingPicture is cleared even when generateTexture returned early, so a failed
                // load does not block later requests.
                loadingPicture = false
                ThreadUtils.mainHandler.post(updateRunnable)
                invalidate()
            }
        }

        @Synchronized
        fun generateTexture() {
            val gw = getGlTexture() as CanvasTexture
            // requestTexture has already clamped the request; the 16384 floor is applied again
            // here.
            val pixelCount = Math.max(requestedPixelCount, 16384L)
            val asset = asset
            if (asset == null) {
                return
            }
            val imageSource = asset.imageSource
            imageSource.context = stateHandler.contextReference.get() ?: AppContextProvider.appContext()

            val imageSize = IntArray(2)
            val s = imageSource.size
            imageSize[0] = s.width
            imageSize[1] = s.height
            val w = imageSize[0]
            val h = imageSize[1]

            imageWidth = w
            imageHeight = h
            // Aspect ratio is written to settings before the bitmap is decoded, so layout can use
            // it even when decoding fails.
            settings.aspectRatio = w.toDouble() / h

            invalidate()

            maxPixelCount = if (imageSource.isVector) {
                Long.MAX_VALUE
            } else {
                Math.ceil(imageSize[0].toDouble() * imageSize[1]).toLong()
            }

            // Width and height are chosen to keep the image's aspect ratio with a product near
            // pixelCount, each capped at 2048. Example: a 2000x1000 source (ratio 2) with 1000000
            // pixels gives height sqrt(500000)=707 and width sqrt(2000000)=1414.
            val ratio = imageSize[0].toDouble() / imageSize[1].toDouble()

            val useHeight = Math.min(Math.sqrt(pixelCount / ratio).toInt(), 2048)
            val useWidth = Math.min(Math.sqrt(pixelCount * ratio).toInt(), 2048)

            val image = imageSource.getBitmap(useWidth, useHeight, true)

            // A failed decode leaves textureReady unchanged, so a texture that was already loaded
            // stays in use.
            if (image == null) {
                return
            }

            if (isTemporary) {
                // The segmentation bitmap is scaled so its shorter side is 256, but never
                // enlarged. Example: 1000x2000 gives shrink 1000/256≈3.9, so the bitmap is
                // 256x512; 200x100 gives shrink max(0.39,1)=1, so it stays 200x100.
                val mw = s.width.toFloat()
                val mh = s.height.toFloat()
                val shrink = Math.max(if (mw / mh < 1.0f) mw / 256 else mh / 256, 1f)
                val backgroundRemoveMask =
                        imageSource.getBitmap((s.width / shrink).toInt(), (s.height / shrink).toInt(), true)

                if (backgroundRemoveMask != null) {
                    isTemporary = false
                    segmentationHelper.processLazily({ backgroundRemoveMask }, !isHeadlessRendering())
                }
            }

            // textureReady becomes true only after the bitmap has been drawn into a locked canvas;
            // if lockCanvas returns null, the texture is marked not ready.
            var deploied = false
            gw.setSize(useWidth, useHeight)
            gw.lockCanvas()?.let { canvas ->
                try {
                    // Clears to transparent first, so alpha left over from a previous, differently
                    // shaped load does not show through.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                    val canvasRect = MultiRect.obtainFrom(0, 0, useWidth, useHeight)
                    canvas.drawBitmap(image, null, canvasRect, paint)
                    canvasRect.recycle()
                    image.recycle()
                    deploied = true
                } finally {
                    gw.unlockCanvas()
                }
            }
            textureReady = deploied
        }
    }

    /**
     * Runs on the main thread after every load. It places a sticker that has no position yet, then
     * runs any reload that was deferred while this load was busy.
     */
    private val updateRunnable = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            updateTransformFromState()
            if (pendingInvalidate) {
                pendingInvalidate = false
                reloadTexture()
            }
        }
    }

    /**
     * Asks for a texture that matches the current zoom, and posts itself again until a texture is
     * ready. Each draw in preview mode also starts it.
     */
    private val loadRetryRunnable = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            requestTexture(targetPixelCount, false)
            if (!textureReady) {
                ThreadUtils.mainHandler.post(this)
                invalidate()
            }
        }
    }

    private val loadPictureTask = LoadPictureCacheTask()

    /**
     * Area, in pixels, of the sticker's rectangle at the current transformation; this is how many
     * texture pixels a sharp preview needs. It is 0 while the layer has no bounds, and
     * requestTexture ignores 0.
     */
    private val targetPixelCount: Long
        get() {
            if (bounds.width() > 0 && bounds.height() > 0) {
                val rect = getRectForTransformation(transformation)
                val pixels = MathUtils.roundToLong(rect.width() * rect.height())
                rect.recycle()
                return pixels
            } else {
                return 0
            }
        }

    /**
     * Returns true only when a load was started. A request is dropped when the pixel count is 0,
     * when glSetup has not run, or when an async load is already running; synchronous callers skip
     * that last check and load anyway.
     */
    private fun requestTexture(pixels: Long, synchronous: Boolean): Boolean {
        if (pixels == 0L) return false
        if (!::glTexture.isInitialized) return false
        if (loadingPicture && !synchronous) return false

        val queuedPixelCount = AppLogHolder.clampLong(pixels, 16384L, maxPixelCount)

        val texture = getGlTexture() as SizedTexture
        val width = texture.textureWidth
        val height = texture.textureHeight
        val reuseArea = height * width
        // Only reload when the pixel count changed by more than a one pixel border around the current texture
        val maxEdge = Math.max((height + 2L) * (width + 2L) - reuseArea, 16384L)

        // Any change is accepted while no texture is ready or nothing was loaded yet
        // (lastPixelCount -1).
        if (!textureReady
                || lastPixelCount < 0 || Math.abs(queuedPixelCount - lastPixelCount) >= maxEdge) {
            loadingPicture = true
            requestedPixelCount = queuedPixelCount
            lastPixelCount = queuedPixelCount

            if (synchronous) {
                loadPictureTask.run()
            } else {
                loadPictureTask.runAsync()
            }
            return true
        }
        return false
    }

    /**
     * Forces a reload at the current target size. While a load is running, it only sets
     * pendingInvalidate, and updateRunnable calls it again once the load is done.
     */
    private fun reloadTexture() {
        if (loadingPicture) {
            pendingInvalidate = true
            return
        }

        // Resetting lastPixelCount to -1 makes requestTexture skip its size-change threshold.
        lastPixelCount = -1
        loadingPicture = false
        requestTexture(targetPixelCount, false)
    }

    private val bounds = Rect()

    /**
     * Waits until both the bounds and the texture are known. Before that, the image size used to
     * fit the sticker is not set.
     */
    fun updateTransformFromState() {
        if (bounds.width() != 0 && textureReady) {
            if (!settings.hasPosition()) {
                val thisTransform = obtainTransform(transformation)
                val stageRect = MultiRect.obtain()
                showState.getStageRect(transformation, stageRect)
                // A sticker with no position is centred on the stage, with a screen size of 0.75
                // of the stage's shorter side and no rotation. Example: on a 1200x800 stage the
                // size is 600.
                thisTransform.setScreenValues(stageRect.centerX(), stageRect.centerY(), Math.min(stageRect.width(), stageRect.height()) * 0.75f, 0f)
                stageRect.recycle()
                settings.setPosition(thisTransform.relativeX(), thisTransform.relativeY(), thisTransform.relativeSize(), thisTransform.sourceRotation())
                thisTransform.recycle()
                // The new sticker is mirrored when the TransformSettings report a horizontal flip.
                if (stateHandler.getStateModel(TransformSettings::class.java).isHorizontalFlipped()) {
                    settings.flipHorizontal()
                }
            }
            invalidate()
        }
    }

    /**
     * Screen-space bounds of the sticker. The image is fitted into a square of the sticker's
     * screen size, centred on the origin, then mirrored and, if asked, rotated about the sticker's
     * screen centre.
     */
    fun getTransformedRect(withRotation: Boolean): MultiRect {
        val thisTransform = obtainTransform(transformation)
        val out = MultiRect.obtainFitRect(imageWidth.toDouble(), imageHeight.toDouble(), thisTransform.screenSize(), thisTransform.screenSize())
        out.offset(-out.centerX(), -out.centerY())


        TransformMatrix.obtain().let {

            it.postTranslate(thisTransform.screenX(), thisTransform.screenY())
            if (settings.horizontalMirrored2) {
                it.postScale(-1f, 1f, thisTransform.screenX(), thisTransform.screenY())
            }

            if (withRotation) {
                it.postRotate(thisTransform.screenRotation(), thisTransform.screenX(), thisTransform.screenY())
            }

            it.mapRect(out)
            it.recycle()
        }
        thisTransform.recycle()
        return out
    }

    /**
     * Maps sticker-local coordinates, where the image rect is centred on the origin, to source
     * coordinates. The order is translate, then mirror about the centre, then rotate about the
     * centre. onTap inverts this matrix, and onDrawLayer concatenates the requested transformation
     * after it.
     */
    fun createTransformMatrix(): TransformMatrix {
        val thisTransform = obtainTransform(null)

        val out = TransformMatrix.obtain()
        out.postTranslate(thisTransform.sourceX(), thisTransform.sourceY())


        if (settings.horizontalMirrored2) {

            out.postScale(-1f, 1f, thisTransform.sourceX(), thisTransform.sourceY())
        }

        out.postRotate(thisTransform.sourceRotation(), thisTransform.sourceX(), thisTransform.sourceY())
        thisTransform.recycle()
        return out
    }

    /**
     * Local rect of the sticker image: the aspect-preserving fit inside a square of the sticker's
     * source size, centred on the origin. The image size is clamped to at least 1, so no axis is
     * zero before the first load.
     */
    fun getRectForTransformation(transformation: TransformMatrix): MultiRect {
        val thisTransform = obtainTransform(transformation)
        val out = MultiRect.obtainFitRect(Math.max(imageWidth, 1).toDouble(), Math.max(imageHeight, 1).toDouble(), thisTransform.sourceSize(), thisTransform.sourceSize())
        out.offset(-out.centerX(), -out.centerY())
        thisTransform.recycle()
        return out
    }

    /**
     * Callers must recycle the returned helper. The sticker size is clamped to the settings'
     * MIN_SIZE..MAX_SIZE before use, which is the same clamp updateEdgeOverlay and onMotionEvent
     * apply.
     */
    private fun obtainTransform(useTransform: TransformMatrix?): TransformHelper {
        val thisTransform: TransformHelper = TransformHelper.obtain()
        thisTransform.setTransformation(useTransform, bounds.width(), bounds.height())
        settings.let {
            thisTransform.setRelativeValues(it.positionX(), it.positionY(), AppLogHolder.clampDouble(it.stickerSize(), ImageStickerLayerSettings.MIN_SIZE, ImageStickerLayerSettings.MAX_SIZE), it.rotationAngle())
        }
        return thisTransform
    }

    fun getGlTexture(): TextureBinding = glTexture

    /**
     * Layer bounds. Until they are set, targetPixelCount is 0 and updateTransformFromState does
     * nothing.
     */
    override fun setImageRect(rect: Rect) {
        bounds.set(rect)
    }

    /**
     * When segmentation finishes, it records whether background removal is supported. It uploads
     * the mask only when supported, tells listeners through a settings event, and then calls
     * releaseSegmentation.
     */
    private val segmentationHelper = StickerSegmentationHelper().apply {
        setOnSegmentationDone { result, isSupported ->
            settings.backgroundRemovalSupport = if (isSupported) {
                maskTexture.updateBitmap(result)
                StickerBackgroundRemovalSupport.YES
            } else {
                StickerBackgroundRemovalSupport.NO
            }

            settings.let {
                if (it.backgroundRemovalSupport == StickerBackgroundRemovalSupport.YES) {
                    it.notifyChanged("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED", false)
                } else if (it.backgroundRemovalSupport == StickerBackgroundRemovalSupport.NO) {
                    it.notifyChanged("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED", false)
                }
            }
            releaseSegmentation()
        }
    }

    /**
     * Syncs the edge overlay with the sticker's centre, rotation and fitted size at the current
     * transformation, so both drawing and hit-testing use up-to-date geometry.
     */
    fun updateEdgeOverlay() {
        val t = TransformHelper.obtain()
        t.setTransformation(transformation, bounds.width(), bounds.height())
        settings.let {
            t.setRelativeValues(it.positionX(), it.positionY(), AppLogHolder.clampDouble(it.stickerSize(), ImageStickerLayerSettings.MIN_SIZE, ImageStickerLayerSettings.MAX_SIZE), it.rotationAngle())
        }
        edgeOverlay.setTransformation(transformation)
        edgeOverlay.setCenterX(t.sourceX())
        edgeOverlay.setCenterY(t.sourceY())
        edgeOverlay.rotation = t.sourceRotation()

        val rect = getRectForTransformation(transformation)

        edgeOverlay.width = rect.width()
        edgeOverlay.height = rect.height()

        edgeOverlay.setSize(edgeOverlay.contentWidth(), edgeOverlay.contentHeight())

        rect.recycle()
        t.recycle()
    }

    /**
     * Snap guides and the edge overlay are drawn only in edit mode.
     */
    override fun onDrawUI(canvas: Canvas) {
        if (settings.isInEditMode()) {
            // Each pooled object is chained onto lineResultRect, so the single recycle() below
            // covers them all; none is recycled on its own here.
            val lineResultRect = RectPool.obtain()

            val rect = getTransformedRect(false)
            lineResultRect.last.chain(rect)
            lineResultRect.last = rect
            val transform = obtainTransform(transformation)
            lineResultRect.last.chain(transform)
            lineResultRect.last = transform
            val rotatedRect = getTransformedRect(true)
            lineResultRect.last.chain(rotatedRect)
            lineResultRect.last = rotatedRect
            val stageRect = MultiRect.obtainIn(lineResultRect)
            showState.getStageRect(transformation, stageRect)

            transformSnapping.drawSnapLines(canvas, transform, rect, rotatedRect, stageRect)
            lineResultRect.recycle()

            updateEdgeOverlay()

            edgeOverlay.draw(canvas)
        }
    }

    override fun onWorldTransformationChanged(showState: EditorShowState) {
        super.onWorldTransformationChanged(showState)
    }

    private val edgeOverlay = TransformOverlay()
    private var usesEdgeUI = false
    private var savedEdgeX = 0f
    private var savedEdgeY = 0f

    /**
     * Edits the sticker's position, size and rotation while it is selected or being edited. On
     * start it captures the settings into baseTransform. On each move it rebuilds workTransform
     * from that start plus the gesture diff, applies snapping, and writes the result back to
     * settings.
     */
    override fun onMotionEvent(gestureState: TouchEvent) {
        val startTransform = baseTransform

        val resultRect = RectPool.obtain()

        if (layerSettings.selected || layerSettings.editing) {
            updateEdgeOverlay()

            startTransform.setTransformation(transformation, bounds.width(), bounds.height())
            workTransform.setTransformation(transformation, bounds.width(), bounds.height())

            val resultRotateRect = getTransformedRect(true)
            resultRect.last.chain(resultRotateRect)
            resultRect.last = resultRotateRect
            val stageRect = MultiRect.obtainIn(resultRect)
            showState.getStageRect(transformation, stageRect)

            if (gestureState.isStart) {

                startTransform.setRelativeValues(
                        settings.positionX(),
                        settings.positionY(),
                        AppLogHolder.clampDouble(settings.stickerSize(), ImageStickerLayerSettings.MIN_SIZE, ImageStickerLayerSettings.MAX_SIZE),
                        settings.rotationAngle())

                // A gesture that starts on an edge handle pins the transform centre to the
                // sticker's centre, so dragging the handle scales and rotates in place instead of
                // moving the sticker.
                usesEdgeUI = edgeOverlay.findElementAt(gestureState.transformState.firstPoint()) is EdgeUIElement
                if (usesEdgeUI) {
                    savedEdgeX = startTransform.screenX()
                    savedEdgeY = startTransform.screenY()
                    gestureState.transformState.setFixedCenter(savedEdgeX, savedEdgeY)
                }

                val changeResult = gestureState.transformState.obtainTransformDiff()
                resultRect.last.chain(changeResult)
                resultRect.last = changeResult

                // The starting values are snapped first, so a sticker that already sits on a guide
                // starts from that guide.
                startTransform.updateScreenValues(
                        x = transformSnapping.initialSnapX(startTransform.screenX(), stageRect, resultRotateRect),
                        y = transformSnapping.initialSnapY(startTransform.screenY(), stageRect, resultRotateRect),
                        rotation = transformSnapping.initialSnapRotation(startTransform.screenRotation(), changeResult.angle))
                transformSnapping.reset()
            } else if (gestureState.isRelease()) {
                transformSnapping.reset()
            } else {
                if (usesEdgeUI) {
                    gestureState.transformState.setFixedCenter(savedEdgeX, savedEdgeY)
                }


                // workTransform is reset to the start values on every move, so each diff is
                // applied to the gesture's start and not added up event by event.
                workTransform.setScreenValues(startTransform.screenX(), startTransform.screenY(), startTransform.screenSize(), startTransform.screenRotation())

                val changeResult = gestureState.transformState.obtainTransformDiff()
                resultRect.last.chain(changeResult)
                resultRect.last = changeResult

                workTransform.translateScreen(changeResult.xDiff, changeResult.yDiff)
                workTransform.setScreenRotation(workTransform.screenRotation() + changeResult.angleDiff)
                workTransform.setScreenSize(workTransform.screenSize() * changeResult.scale)
                // Rotation snapping gets a flag that is true for two-finger gestures or
                // edge-handle drags, the cases that can rotate.
                workTransform.setScreenRotation(transformSnapping.snapRotation(workTransform.screenRotation(), changeResult.angle, gestureState.motionEvent.pointerCount > 1 || usesEdgeUI))
                workTransform.setScreenPosition(transformSnapping.snapX(workTransform.screenX(), stageRect, resultRotateRect), transformSnapping.snapY(workTransform.screenY(), stageRect, resultRotateRect))
                // After snapping, the centre is clamped inside the stage rect, so the sticker's
                // centre cannot be dragged off the image.
                workTransform.setScreenPosition(
                        AppLogHolder.clampFloat(workTransform.screenX(), stageRect.left, stageRect.right),
                        AppLogHolder.clampFloat(workTransform.screenY(), stageRect.top, stageRect.bottom))

                settings.setPosition(workTransform.relativeX(), workTransform.relativeY(), workTransform.relativeSize(), workTransform.sourceRotation())
            }
        }

        resultRect.recycle()

        invalidate()
    }

    /**
     * Hit-tests by mapping the touch into the sticker's local space with the inverted sprite
     * matrix. There the image rect is axis-aligned and centred on the origin, so a rotated or
     * mirrored sticker needs only a contains check, with a margin of 10 density units.
     */
    override fun onTap(gestureState: TouchEvent): Boolean {
        val transformMatrix = createTransformMatrix()

        val inverse = transformMatrix.createInverted()
        val touchPoint = gestureState.screenPoint()
        inverse.mapPoints(touchPoint)
        inverse.recycle()
        transformMatrix.recycle()
        val rect = getRectForTransformation(transformation)
        rect.addMargin(uiDensity * 10)

        val isHit = rect.contains(touchPoint[0], touchPoint[1])
        rect.recycle()

        if (isHit) {
            settings.run {
                // Tapping a sticker that is already selected moves to its next variant, wrapping
                // around. Example: with 3 variants, index 2 goes to 0. The CONFIG event and the
                // reload then show the new image.
                if (selected && variantCount > 1) {
                    setVariantIndex((settings.variantIndex() + 1) % variantCount)
                    settings.notifyChanged("ImageStickerLayerSettings.CONFIG", false)
                    reloadTexture()
                }
            }
        }
        return isHit
    }

    override fun isFixedToScreen(): Boolean {
        return false
    }

    /**
     * In preview, a missing texture only schedules a retry and draws nothing. In export, the
     * texture is first brought to the exact pixel count the output needs, loaded synchronously,
     * and then drawn.
     */
    override fun onDrawLayer(requested: RoxModel) {
        if (!textureReady) {
            if (requested.isPreviewMode) {
                loadRetryRunnable.runOnMainThread()
            }
        } else {
            val sourceRect = requested.transformation
            val target = requested.region

            val spriteMatrix = createTransformMatrix()

            // The requested transformation is applied after the sprite matrix, so the quad goes
            // from sticker-local space through source space into the requested region.
            spriteMatrix.postConcat(sourceRect)
            val rawImageRect = getRectForTransformation(sourceRect)
            glLayerRect.setShape(rawImageRect, spriteMatrix, target)

            val resultRect = MultiRect.obtain()
            showState.getStageRect(requested.transformation, resultRect)

            glLayerRect.setTextureShape(rawImageRect, spriteMatrix, resultRect)

            spriteMatrix.recycle()


            // Stage centre and size as fractions of the target region, for the u_outsideRangeRect
            // uniform. Example: a stage centred at x=500 in a 1000-wide region gives 0.5.
            val edgeAspect = (resultRect.centerX() / target.width())
            val edgeAspectY = (resultRect.centerY() / target.height())
            val edgeAspectW = (resultRect.width() / target.width())
            val edgeAspectH = (resultRect.height() / target.height())
            val aspectRatio = target.fixedAspect?.toFloat() ?: target.aspect().toFloat()
            rawImageRect.recycle()
            resultRect.recycle()

            if (!requested.isPreviewMode) {
                val imageRect: MultiRect = getRectForTransformation(requested.transformation)
                requestTexture(MathUtils.roundToLong(imageRect.width() * imageRect.height()), true)
                imageRect.recycle()
            }

            // A texture can stop being valid while textureReady is still true; in that case
            // textureReady is cleared so the next preview frame reloads it.
            if (!(getGlTexture() as TextureCheck).isValid()) {
                textureReady = false
                if (requested.isPreviewMode) {
                    loadRetryRunnable.runOnMainThread()
                }
                return
            }


            glProgramSticker.useProgram(getGlTexture().textureType())


            glLayerRect.enable(glProgramSticker)
            val scaledMaskTexture = maskTexture
            // Uniform handles stay -1 until the first lookup and are cached on the program
            // afterwards; each uniform below follows this pattern.
            if (glProgramSticker.maskTextureHandle == -1) {
                glProgramSticker.maskTextureHandle = glProgramSticker.getUniform("u_maskTexture")
            }
            scaledMaskTexture.bind(glProgramSticker.maskTextureHandle, GLES20.GL_TEXTURE1)

            // The mask is applied only when background removal is on and supported, and the mask
            // is wider than one pixel. Until a real mask is uploaded, the bound texture is
            // glSetup's placeholder.
            val applyMask = (maskTexture.width > 1 && settings.isBackgroundRemoved() && settings.backgroundRemovalSupport == StickerBackgroundRemovalSupport.YES)
            if (glProgramSticker.applyMaskHandle == -1) {
                glProgramSticker.applyMaskHandle = glProgramSticker.getUniform("u_applyMask")
            }
            val uid = glProgramSticker.applyMaskHandle
            GLES20.glUniform1i(uid, if (applyMask) 1 else 0)


            if (glProgramSticker.imageHandle == -1) {
                glProgramSticker.imageHandle = glProgramSticker.getUniform("u_image")
            }
            getGlTexture().bindTexture(glProgramSticker.imageHandle, GLES20.GL_TEXTURE0)


            // bind the colorFilter Matrix
            val matrix = settings.colorMatrix()

            // The four RGBA coefficients of each row (array indices 0-3, 5-8, 10-13, 15-18) are
            // packed into 16 floats, leaving out each row's fifth entry. The buffer is uploaded
            // untransposed, so GL reads each copied row as a column.
            System.arraycopy(matrix.array, 0, glProgramSticker.colorMatrixBuffer, 0, 4)
            System.arraycopy(matrix.array, 5, glProgramSticker.colorMatrixBuffer, 4, 4)
            System.arraycopy(matrix.array, 10, glProgramSticker.colorMatrixBuffer, 8, 4)
            System.arraycopy(matrix.array, 15, glProgramSticker.colorMatrixBuffer, 12, 4)

            if (glProgramSticker.colorMatrixHandle == -1) {
                glProgramSticker.colorMatrixHandle = glProgramSticker.getUniform("u_colorMatrix")
            }
            val cmid = glProgramSticker.colorMatrixHandle
            GLES20.glUniformMatrix4fv(
                    cmid,
                    1,
                    false,
                    glProgramSticker.colorMatrixBuffer,
                    0)

            // The fifth entries of the rows (indices 4, 9, 14, 19) are the additive offsets. They
            // are divided by 255 so they fit the 0..1 colour range of the shader.
            val colorOffsetR = matrix.array[4] / 255f
            val colorOffsetG = matrix.array[9] / 255f
            val colorOffsetB = matrix.array[14] / 255f
            val colorOffsetA = matrix.array[19] / 255f
            if (glProgramSticker.colorOffsetHandle == -1) {
                glProgramSticker.colorOffsetHandle = glProgramSticker.getUniform("u_colorOffset")
            }
            val colorOffsetId = glProgramSticker.colorOffsetHandle
            GLES20.glUniform4f(
                    colorOffsetId,
                    colorOffsetR,
                    colorOffsetG,
                    colorOffsetB,
                    colorOffsetA)

            val lineColor = outsideLineColor
            if (glProgramSticker.outsideLineColorHandle == -1) {
                glProgramSticker.outsideLineColorHandle = glProgramSticker.getUniform("u_outsideLineColor")
            }
            val lineColorId = glProgramSticker.outsideLineColorHandle
            GLES20.glUniform4fv(
                    lineColorId,
                    1,
                    lineColor,
                    0)

            if (glProgramSticker.outsideLineAspectHandle == -1) {
                glProgramSticker.outsideLineAspectHandle = glProgramSticker.getUniform("u_outsideLineAspect")
            }
            val lineAspectId = glProgramSticker.outsideLineAspectHandle
            GLES20.glUniform1f(
                    lineAspectId,
                    aspectRatio)

            if (glProgramSticker.outsideRangeRectHandle == -1) {
                glProgramSticker.outsideRangeRectHandle = glProgramSticker.getUniform("u_outsideRangeRect")
            }
            val lineRectId = glProgramSticker.outsideRangeRectHandle
            GLES20.glUniform4f(
                    lineRectId,
                    edgeAspect, edgeAspectY, edgeAspectW, edgeAspectH)

            glLayerRect.draw()
            glLayerRect.disable()


            // Each preview draw schedules a size check, so after zoom changes the texture catches
            // up to the new on-screen size.
            if (requested.isPreviewMode) {
                loadRetryRunnable.runOnMainThread()
            }
        }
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
     * Settings events. CONFIG means a new asset or variant: it invalidates the image source,
     * resets background-removal support and the erase-mask flag, and reloads the texture.
     * STATE_REVERTED also reloads. The other events only need a redraw.
     */
    override fun onStateChangeEvent(event: String) {
        when (event) {
            "ImageStickerLayerSettings.CONFIG" -> {
                settings.stickerAsset().imageSource.invalidate()
                isTemporary = settings.stickerAsset().isTemporary()

                settings.backgroundRemovalSupport = StickerBackgroundRemovalSupport.UNKNOWN
                settings.eraseMask = false

                reloadTexture()
            }
            "ImageStickerLayerSettings.REMOVE_BACKGROUND" -> {
                invalidate()
            }
            "ImageStickerLayerSettings.STATE_REVERTED" -> {
                reloadTexture()
                invalidate()
            }
            "ImageStickerLayerSettings.SpriteLayer.POSITION" -> {
                invalidate()
            }
            "ImageStickerLayerSettings.EDIT_MODE" -> {
                invalidate()
            }
            "ImageStickerLayerSettings.SpriteLayer.COLOR_FILTER" -> {
                invalidate()
            }
            "ImageStickerLayerSettings.SpriteLayer.PLACEMENT_INVALID" -> {
                invalidate()
            }
        }
    }

    /**
     * Creates every GL object for a fresh context and clears the load state, so earlier loads are
     * not reused. For headless rendering it loads synchronously and returns whether that load
     * started. Otherwise it starts an async load and always returns true.
     */
    override fun glSetup(): Boolean {
        lastPixelCount = -1
        loadingPicture = false
        textureReady = false
        glLayerRect = LayerRect()

        glTexture = CanvasTexture(1, 1).also {
            it.setFilterAndWrap(
                    GLES20.GL_LINEAR,
                    GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE,
                    GLES20.GL_CLAMP_TO_EDGE)
        }

        glProgramSticker = StickerShaderProgram().also { it.setUseDynamicInput(true) }

        // A placeholder bitmap is set so the mask sampler has a texture to bind before
        // segmentation delivers a real mask.
        maskTexture = MaskTexture.create().apply {
            setBitmap(Placeholders.NOTHING_BITMAP)
        }

        isTemporary = settings.stickerAsset().isTemporary()

        return if (isHeadlessRendering()) {
            lastPixelCount = -1
            loadingPicture = false

            requestTexture(targetPixelCount, true)
        } else {
            reloadTexture()
            true
        }
    }

    /**
     * After a GL state reset, the next requestTexture reloads whatever size is asked for, and
     * until then onDrawLayer treats the texture as missing.
     */
    override fun resetGlState() {
        lastPixelCount = -1
        loadingPicture = false
        textureReady = false
        invalidate()
    }

    companion object {
        val outsideLineColor = floatArrayOf(0.094117647f, 0.094117647f, 0.094117647f, 1f)
        /**
         * Snap targets every 45 degrees. 360 is included so angles just below a full turn also
         * snap.
         */
        val rotationSnapAngles = floatArrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)
    }

    /**
     * Snapping state shared by onMotionEvent and onDrawUI. It is reset at the start and release of
     * every gesture.
     */
    private val transformSnapping = SnapHelper(10f, 0.05f, 0.05f, 0.05f, 0.05f, true, true, rotationSnapAngles, stateHandler)

    init {
        layerEnabled = true

        rendererName.let { Paint().apply { alpha = 255; isFilterBitmap = true; isAntiAlias = true } }

        // Posted to the main thread so the first placement check runs there. Until bounds and a
        // texture exist it does nothing, and updateRunnable repeats it after every load.
        object : ThreadUtils.MainThreadRunnable() {
            override fun run() {
                updateTransformFromState()
            }
        }.runOnMainThread()
        settings.stickerAsset().imageSource.invalidate()
        invalidate()
    }
}
