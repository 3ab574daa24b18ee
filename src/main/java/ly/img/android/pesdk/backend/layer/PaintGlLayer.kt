/*
 * Records touch strokes into the painting held by the brush settings and renders its chunks with
 * OpenGL. The painting is replayed into an offscreen framebuffer texture a few chunks per frame,
 * under a draw budget. shouldRedraw must run before drawContent: it builds the textures, sized to
 * the display rect and capped by the maximum texture size, and rewinds the replay to chunk zero.
 * drawContent then merges each finished chunk from a chunk buffer into the framebuffer, keeps the
 * last or interrupted chunk in the chunk buffer, and shows both, clipped to the crop rect.
 * Painting listener callbacks and touches request redraws, and some also force a full replay.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Rect
import android.opengl.GLES20
import android.view.MotionEvent
import app.audio.pcm.RectScaler
import app.audio.pcm.FragmentViewTracker
import app.lazy.list.pool.Transformation2
import app.model.rect.RectInfo
import app.opengl.program.DefaultProgramImpl
import ly.img.android.opengl.canvas.ShapeDrawer
import ly.img.android.opengl.programs.ShapeProgram
import ly.img.android.pesdk.backend.brush.drawer.PaintChunkDrawer
import app.pipette.base.GlObservingLayer
import ly.img.android.opengl.programs.PaddedDrawable
import app.video.gl.GlTexture
import ly.img.android.opengl.canvas.TextureParams
import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.brush.models.Brush
import ly.img.android.pesdk.backend.brush.models.PaintChunk
import ly.img.android.pesdk.backend.brush.models.Painting
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.RectRecycler
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.concurrent.withLock

class PaintGlLayer(
    stateHandler: StateHandler,
    private val brushSettings: BrushSettings
) : GlObservingLayer(stateHandler), Painting.PaintingListener {

    /**
     * Looked up on first use, in drawContent, to get the crop rect that clips the displayed paint.
     */
    private val transformSettingsLazy = lazy { this.stateHandler.getStateModel(TransformSettings::class.java) }

    init {
        // Read the chunk count once under the list lock
        painting.chunks.let { chunks -> chunks.lock.withLock { chunks.size } }
    }

    /**
     * Variables
     */
    private lateinit var relativeBufferContext: RectScaler
    private lateinit var relativeImageContext: RectScaler

    private lateinit var imageShape: ShapeDrawer
    private lateinit var stageShape: ShapeDrawer

    private lateinit var frameBufferTexture: GlFrameBufferTexture
    private lateinit var texParams: TextureParams
    private lateinit var chunkBufferTexture: GlFrameBufferTexture

    private lateinit var shapeDrawProgram: DefaultProgramImpl
    private lateinit var glDrawScissor: GlClearScissor
    private lateinit var glDisplayScissor: GlClearScissor

    private lateinit var paintChunkDrawer: PaintChunkDrawer
    /**
     * Fraction of the current chunk already drawn into chunkBufferTexture; 0 means the next draw
     * starts that chunk fresh and records into a newly started buffer.
     */
    private var pendingFraction = 0f
    /**
     * Index of the chunk being replayed; chunks below it are already merged into
     * frameBufferTexture.
     */
    private var chunkIndex = 0
    private var consumedBudget = 0
    private var isDrawing = false
    /**
     * Columns that round the display width up to a multiple of 8, e.g. width 1001 gives (8 - 1) %
     * 8 = 7 and width 1000 gives 8 % 8 = 0.
     */
    private var paddingWidth = 0

    private val displayRect = RectRecycler.obtainRect(0, 0, 0, 0)
    /**
     * When true, the next drawContent restarts the replay from chunk zero.
     */
    private var needsRedraw = true

    /**
     * Reused buffer that relativeImageContext converts in place from view to image-local
     * coordinates.
     */
    private val touchPosition = floatArrayOf(0f, 0f)
    /**
     * One-element array so the chunk drawer can lower the remaining budget; a negative value after
     * a draw means the frame's budget ran out.
     */
    private val drawBudget = intArrayOf(5000)

    override fun onPaintingChanged(painting: Painting) {
        // If the chunk list shrank to chunkIndex or below, e.g. index 3 with 3 chunks left, the
        // replay position is no longer valid and a full replay is forced.
        val notRedrawn = painting.chunks.let { chunks -> chunks.lock.withLock { chunks.size <= chunkIndex } }
        needsRedraw = needsRedraw || notRedrawn
        redraw()
    }

    override fun onTouch(touchEvent: FragmentViewTracker) {
        if (!brushSettings.isSelected) {
            return
        }
        // A refreshed touch calls removeChunk and then opens a new chunk with a brush built from
        // the current size, hardness and color settings.
        if (touchEvent.needsRefresh) {
            painting.removeChunk()
            painting.startPaintChunk(
                Brush(
                    brushSettings.brushSize.toDouble(),
                    brushSettings.brushHardness.toDouble(),
                    brushSettings.brushColorOrDefault
                )
            )
            isDrawing = true
        }
        if (isDrawing) {
            val touchState = touchEvent.state
            touchPosition[0] = touchState.currentX
            touchPosition[1] = touchState.currentY
            touchState.recycle2()

            // Relies on onRectChanged having set relativeImageContext before the first touch.
            relativeImageContext.toLocal(touchPosition)
            painting.addPoint(touchPosition[0], touchPosition[1])
            // Lifting the finger closes the chunk and ends the stroke, so later moves are ignored
            // until the next refresh.
            if (touchEvent.actionMasked == MotionEvent.ACTION_UP) {
                if (painting.finishChunk()) {
                    redraw()
                }
                isDrawing = false
            }
            redraw()
        }
    }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        painting.listeners.add(this)
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        val listeners = painting.listeners
        // The listener list is changed under its own lock, as the chunk list is elsewhere.
        listeners.lock.lock()
        listeners.items.remove(this)
        listeners.lock.unlock()
        super.onDetachedFromUI(stateHandler)
    }

    /**
     * Rebuilds every GL object on each call; an empty display rect skips setup and reports no
     * redraw.
     */
    override fun shouldRedraw(): Boolean {
        if (displayRect.isEmpty) return false

        // New textures start empty, so the whole painting must be replayed from chunk zero.
        needsRedraw = true
        chunkIndex = 0
        glDrawScissor = GlClearScissor()
        glDisplayScissor = GlClearScissor()
        // Create shader
        shapeDrawProgram = DefaultProgramImpl()
        texParams = TextureParams()
        texParams.setParameters(
            GLES20.GL_LINEAR,
            GLES20.GL_LINEAR,
            GLES20.GL_CLAMP_TO_EDGE,
            GLES20.GL_CLAMP_TO_EDGE
        )

        val dataWidth = displayRect.width()
        val xTexDataWidth = 8 - dataWidth % 8

        paddingWidth = xTexDataWidth % 8

        val aspect = displayRect.width().toFloat() / displayRect.height()
        var w = displayRect.width()
        var h = displayRect.height()
        // Caps the buffer to the maximum texture size and to 4096 while keeping the aspect, e.g.
        // 8000x4000 with a maximum of 4096 gives 4096x2048; the height check then catches tall
        // rects.
        if (w > GlTexture.getMaxSize()) {
            w = min(GlTexture.getMaxSize(), 2048 * 2)
            h = (w / aspect).roundToInt()
        }

        if (h > GlTexture.getMaxSize()) {
            h = min(GlTexture.getMaxSize(), 2048 * 2)
            w = (h * aspect).roundToInt()
        }

        // Scales the display rect by the same factor as the buffer, so chunk coordinates map into
        // buffer pixels through relativeBufferContext.
        val bufferRect = MultiRect.obtainFromRect(displayRect)
        val scaleFactor: Float = w.toFloat() / displayRect.width()
        bufferRect.scale(scaleFactor)
        val bufferRect2 = bufferRect.toRoundedOutRect()
        bufferRect.recycle2()
        relativeBufferContext = RectScaler(bufferRect2)
        frameBufferTexture = GlFrameBufferTexture(w, h)
        frameBufferTexture.setFilterAndWrap(
            GLES20.GL_LINEAR,
            GLES20.GL_LINEAR,
            GLES20.GL_CLAMP_TO_EDGE,
            GLES20.GL_CLAMP_TO_EDGE
        )
        chunkBufferTexture = GlFrameBufferTexture(w, h)
        chunkBufferTexture.setFilterAndWrap(
            GLES20.GL_LINEAR,
            GLES20.GL_LINEAR,
            GLES20.GL_CLAMP_TO_EDGE,
            GLES20.GL_CLAMP_TO_EDGE
        )
        val textureWidth = displayRect.width()
        // Right texture edge past 1 that covers the padded width, e.g. width 1001 gives 1008 /
        // 1001.
        val xTexEnd: Float = ((8 - textureWidth % 8) % 8 + textureWidth).toFloat() / displayRect.width().toFloat()

        val tempTex = floatArrayOf(
            0f, 1f,
            0f, 0f,
            1f, 1f,
            1f, 0f
        )

        val offsetX: Float = 1f / 2f
        val offsetY: Float = 1f / 2f
        // Maps each unit point to clip space: x becomes 2x - 1 and y becomes 1 - 2y, so (0,1)
        // becomes (-1,-1) and (1,0) becomes (1,1).
        for (i in tempTex.indices) {
            if (i and 0x1 == 0) { // even
                tempTex[i] = -1f + tempTex[i] / offsetX
            } else { // ungerade
                tempTex[i] = 1 - tempTex[i] / offsetY
            }

        }

        // Filled on the shared companion transformation, so every instance uses the latest setup.
        permanentTransformation.setPolyPoints(
            floatArrayOf(
                0f, 0f,
                0f, 1f,
                xTexEnd, 0f,
                xTexEnd, 1f
            ), tempTex
        )

        paintChunkDrawer = PaintChunkDrawer()
        paintChunkDrawer.program = ShapeProgram()
        paintChunkDrawer.paddedDrawable = PaddedDrawable()

        imageShape = ShapeDrawer(false)
        stageShape = ShapeDrawer(true)

        return true
    }

    override fun drawContent(requested: RectInfo) {
        glDrawScissor.enable()

        var needRedraw = false
        // The chunk list stays locked for the whole replay and display, so chunks cannot change
        // mid-frame.
        painting.chunks.let { chunks -> chunks.lock.withLock { with(chunks) {
            if (needsRedraw) {
                pendingFraction = 0f
                try {
                    frameBufferTexture.startRecord(true, 0)
                    // Net effect is chunkIndex = 0: with 5 chunks min gives up to 4 and the loop
                    // counts down to 0; with none min gives -1 and max lifts it to 0.
                    chunkIndex = min(chunkIndex, size - 1)
                    while (chunkIndex > 0) chunkIndex--
                    chunkIndex = max(chunkIndex, 0)
                    needsRedraw = false
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    frameBufferTexture.stopRecord()
                }
            }

            drawBudget[0] = 5000
            while (chunkIndex < size) {
                val currentChunk = get(chunkIndex)
                paintChunkDrawer.setChunk(currentChunk, relativeBufferContext)
                // Starts a fresh recording only when the chunk starts at fraction 0, so an
                // interrupted chunk resumes on top of what it already drew.
                chunkBufferTexture.startRecord(pendingFraction == 0f)
                val fraction = paintChunkDrawer.draw(
                    permanentTransformation,
                    pendingFraction,
                    drawBudget
                )

                // Stops when the budget is spent or on the last chunk; the last chunk stays in the
                // chunk buffer unmerged and resumes next frame, and is merged only once a newer
                // chunk exists.
                if (drawBudget[0] < 0 || chunkIndex >= size - 1) {
                    pendingFraction = fraction
                    consumedBudget += (5000 - drawBudget[0])
                    chunkBufferTexture.stopRecord()
                    // Only a spent budget schedules another frame; reaching the last chunk ends
                    // the work.
                    needRedraw = drawBudget[0] < 0
                    break
                }

                // Reset draw path
                pendingFraction = 0f

                // The finished chunk is composited from the chunk buffer into the framebuffer
                // before the next one is drawn.
                chunkIndex++
                consumedBudget += (5000 - drawBudget[0])
                chunkBufferTexture.stopRecord()
                try {
                    frameBufferTexture.startRecord(false, 0)
                    stageShape.enable(paintChunkDrawer.getProgram(chunkBufferTexture))
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    stageShape.disable()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    frameBufferTexture.stopRecord()
                }

            }

            val paddedDisplayRect = MultiRect.obtainFromRect(displayRect)
            // Widens the shape by paddingWidth so it matches the padded texture width used in
            // xTexEnd.
            paddedDisplayRect.setRightLimited(paddedDisplayRect.right + paddingWidth)
            imageShape.setShape(
                paddedDisplayRect,
                requested.getTransformation(),
                requested.getRect()
            )
            paddedDisplayRect.recycle2()


            // Display the stored image on screen
            val cropRect = transformSettingsLazy.value.getCropRectTransformed(requested.getTransformation())
            glDisplayScissor.setClip(cropRect, requested.getRect())
            cropRect.recycle2()


            glDisplayScissor.enable()

            imageShape.enable(shapeDrawProgram)
            shapeDrawProgram.bindTexture(frameBufferTexture)
            imageShape.draw()
            imageShape.disable()

            // Draws the unmerged chunk over the framebuffer, since its strokes are not yet in
            // frameBufferTexture.
            if (pendingFraction != 0f) {
                imageShape.enable(paintChunkDrawer.getProgram(chunkBufferTexture))
                imageShape.draw()
                imageShape.disable()
            }
            glDisplayScissor.disable()
        } } }

        // Continues the interrupted replay in the next frame.
        if (needRedraw) {
            pendingRender = true
            redraw()
        }
        glDrawScissor.disable()
    }

    override fun isOverlay(): Boolean = false

    override fun onRectChanged(rect: Rect) {
        // Sets both the touch mapping and the rect that shouldRedraw sizes its buffers from.
        relativeImageContext = RectScaler(rect)
        displayRect.set(rect)
        redraw()
    }

    /**
     * Any two instances of this class compare equal.
     */
    override fun equals(other: Any?) = other != null && PaintGlLayer::class.java == other.javaClass

    override fun onPaintingUpdated(painting: Painting) {
        redraw()
    }

    override fun onChunkAdded(painting: Painting, newChunk: PaintChunk) {
        redraw()
    }

    override fun onChunkRemoved(painting: Painting, removedChunk: PaintChunk) {
        // A removed chunk may already be merged into the framebuffer, so only a full replay can
        // erase it.
        needsRedraw = true
        redraw()
    }

    override fun bindShowState(showState: EditorShowState) {
        super.bindShowState(showState)
    }

    /**
     * Read from the brush settings on every access.
     */
    private val painting: Painting
        get() = brushSettings.painting

    companion object {
        private val permanentTransformation = Transformation2.obtainPermanent()
    }
}
