/*
 * Draws the editor's visible region onto the screen, feeds the color pipette and adds a branding
 * overlay. doOperation maps the view rectangle back through the inverted canvas transformation to
 * find the source region. It requests that region as a preview texture and, when the pipette needs
 * it, reads a small pixel square around the pick point into shared state under locks. It then
 * draws the texture through the canvas transformation into the viewport, with the branding on top
 * for products that have it. Pooled objects are tracked on one RecyclableMark and released
 * together at the end.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.opengl.GLES20
import kotlin.math.max
import kotlin.math.roundToInt
import ly.img.android.IMGLYProduct
import ly.img.android.opengl.canvas.GlViewport
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.ColorPipetteState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import app.core.AppContext
import app.lazy.list.pool.RecyclableMark
import app.lazy.list.pool.Transformation2
import app.video.composition.RoxOperation.LazyProperty
import app.model.rect.RectInfo
import app.model.rect.Request
import render.core.PixelBuffer
import ly.img.android.opengl.canvas.ShapeDrawer
import app.opengl.program.DefaultProgramImpl
import app.video.gl.GlTexture
import ly.img.android.opengl.textures.GlImageTexture

class RoxScreenOperation : RoxGlOperation() {
  init {
    canCache = false
  }

  private val editorShowState by lazy { getStateHandler().getStateModel(EditorShowState::class.java) }
  private val colorPipetteState by lazy { getStateHandler().getStateModel(ColorPipetteState::class.java) }

  val screenShape by LazyProperty { ShapeDrawer() }
  private val offscreenTexture by LazyProperty { GlFrameBufferTexture().apply { setFilter(GLES20.GL_NEAREST) } }
  private val shapeDrawProgram by LazyProperty { DefaultProgramImpl() }
  private val brandingTexture by lazy { GlImageTexture() }
  /**
   * The shape covers the left half of the branding texture's width, or for VESDK the right half,
   * since the rect is shifted by its own width. It is flipped vertically before the texture
   * rectangle is applied.
   */
  private val brandingShape by lazy {
    ShapeDrawer().apply {
      val rect = MultiRect.obtainFromFloats(
        0f, 0f,
        brandingTexture.width / 2f, brandingTexture.height.toFloat()
      )

      if (getStateHandler().product == IMGLYProduct.VESDK) {
        rect.offsetTo(rect.width(), 0f)
      }

      rect.flipVertically()
      setShape(rect, null, RectF(0f, 0f, brandingTexture.width.toFloat(), brandingTexture.height.toFloat()))
      rect.recycle2()
    }
  }

  /**
   * Reused on every frame and holds sampleSize by sampleSize ARGB values in row order, so index
   * (size - 1) / 2 is the centre pixel; with sampleSize 29 that is index 420, row 14 and column
   * 14.
   */
  private val pixels = IntArray(sampleSize * sampleSize)
  private val pixelBuffer = PixelBuffer(sampleSize, sampleSize)

  override fun flagAsDirty() {
    super.flagAsDirty()
  }

  override fun getEstimatedMemoryConsumptionFactor(): Float = 0f

  override fun doOperation(requested: RectInfo): GlTexture? {
    val recyclableMark = RecyclableMark.POOL.acquire()

    val canvaTransformation = editorShowState.obtainCanvasTransformation()
    recyclableMark.track(canvaTransformation)

    // The view bounds go through the inverse canvas transformation, which gives the source-image
    // area currently on screen, rounded to whole pixels.
    val rect = MultiRect.obtainFromPoolWithInts(recyclableMark, 0, 0, editorShowState.viewWidth, editorShowState.viewHeight)
    val x = Transformation2.POOL.obtain(recyclableMark)
    canvaTransformation.invert(x)
    x.mapRect(rect)
    rect.roundToIntegers()

    val request = Request.obtainFrom(requested)
    request.setPreviewMode(true)
    request.setRect(rect)
    // mapRadius(1) is the canvas zoom, so its inverse is the source scale, clamped to at least 1:
    // a zoom of 2 gives 0.5, which becomes 1, and a zoom of 0.5 gives 2.
    request.setScale(max(1f / canvaTransformation.mapRadius(1f), 1f))

    val texture: GlTexture = requestSourceAsTexture(request)
    request.recycle2()

    if (colorPipetteState.needsStaticReference()) {
      var offscreenTexture: GlFrameBufferTexture? = null
      // Clears the flag atomically, so each pending request is blended in by exactly one frame.
      val pendingSample = colorPipetteState.pendingSample.compareAndSet(true, false)

      // The pixels must be read from a framebuffer, so a texture of any other kind is first drawn
      // into the reusable offscreen texture.
      if (texture is GlFrameBufferTexture) {
        offscreenTexture = texture
      } else {
        offscreenTexture = this.offscreenTexture
        offscreenTexture.setFilter(GLES20.GL_LINEAR)
        offscreenTexture.drawFullFrameOn(texture)
      }

      // GL framebuffer rows run from the bottom, so pickY is flipped: with a height of 1000 and
      // pickY 10 the row is 989, and subtracting sampleRadius centres the square on the pick
      // point.
      offscreenTexture.readPixels(
        pixelBuffer,
        colorPipetteState.pickX.roundToInt() - sampleRadius,
        (offscreenTexture.height.toFloat() - 1f - colorPipetteState.pickY).roundToInt() - sampleRadius,
        sampleSize, sampleSize
      )
      pixelBuffer.fillArgbPixels(pixels)

      val state = colorPipetteState
      val pixels = this.pixels

      // sampleLock guards the whole write, while bitmapLock is held only for the swap. The old
      // preview bitmap becomes the next sampleBitmap, and it is reused if its size still matches.
      state.sampleLock.lock()
      // Find a bitmap to render the small area to
      var cachedBitmap = state.sampleBitmap
      if (cachedBitmap == null ||
        cachedBitmap.getWidth() != sampleSize || cachedBitmap.getHeight() != sampleSize
      ) {
        cachedBitmap = Bitmap.createBitmap(sampleSize, sampleSize, Bitmap.Config.ARGB_8888)
      }

      // The color at the center
      state.lastColor = pixels[(pixels.size - 1) / 2]

      cachedBitmap.setPixels(pixels, 0, sampleSize, 0, 0, sampleSize, sampleSize)

      state.bitmapLock.lock()
      state.sampleBitmap = state.previewBitmap
      state.previewBitmap = cachedBitmap
      state.bitmapLock.unlock()

      state.sampleLock.unlock()

      if (pendingSample) {
        val state = colorPipetteState
        // Alpha is forced to fully opaque whatever the framebuffer returned.
        val color = state.lastColor or 0xff000000.toInt()

        // Blend the sampled color slowly into the smoothed color
        val newWeight = 1f / 10
        val oldWeight = 1f - newWeight
        state.pickedColor = Color.argb(
          Math.round(Color.alpha(color) * newWeight + Color.alpha(state.pickedColor) * oldWeight + 0.001f),
          Math.round(Color.red(color) * newWeight + Color.red(state.pickedColor) * oldWeight),
          Math.round(Color.green(color) * newWeight + Color.green(state.pickedColor) * oldWeight),
          Math.round(Color.blue(color) * newWeight + Color.blue(state.pickedColor) * oldWeight)
        )

        // COLOR is sent only when the raw candidate changes, while SMOOTH_COLOR is sent until the
        // smoothed value reaches it.
        if (state.candidateColor != color) {
          state.candidateColor = color
          state.notifyChanged("ColorPipetteState.COLOR", false)
        }

        if (color != state.pickedColor) {
          state.notifyChanged("ColorPipetteState.SMOOTH_COLOR", false)
        }

        state.picker.dispatchDelayed(166)
      } else {
        val state = colorPipetteState
        // Without a pending sample, the smoothed color jumps straight to the last candidate.
        state.pickedColor = state.candidateColor
        state.notifyChanged("ColorPipetteState.SMOOTH_COLOR", false)
      }
    }


    // Draw BG Screen
    val vp = GlViewport
    // The source rectangle is mapped through the canvas transformation into the current viewport
    // size.
    screenShape.setShape(rect, canvaTransformation, RectF(0f, 0f, vp.getViewportWidth().toFloat(), vp.getViewportHeight().toFloat()))
    with(screenShape) {
      enable(shapeDrawProgram)
      shapeDrawProgram.bindTexture(texture)
      draw()
      disable()
    }


    if (getStateHandler().product.hasBranding()) {
      // The size is a sixth of the texture width, or a third of the half used, and a third of its
      // height, scaled by uiDensity. It is inset 12 density units from the view's corner.
      val brandingRect = MultiRect.obtainFromFloats(
        0f, 0f,
        uiDensity * (brandingTexture.width / 6f),
        uiDensity * (brandingTexture.height / 3f)
      )
      brandingRect.offset(12 * uiDensity, 12 * uiDensity)

      recyclableMark.track(brandingRect)
      brandingShape.setShape(
        brandingRect, null, RectF(0f, 0f, editorShowState.viewWidth.toFloat(),
        editorShowState.viewHeight.toFloat())
      )

      with(brandingShape) {
        enable(shapeDrawProgram)
        shapeDrawProgram.bindTexture(brandingTexture)
        draw()
        disable()
      }
    }

    // Releases every pooled object tracked during this call. The result is drawn directly into the
    // current target, so no texture is returned.
    recyclableMark.recycle2()
    return null
  }

  companion object {
    // Radius in pixels of the area sampled by the color pipette
    val sampleRadius = AppContext.getResources().displayMetrics.density.times(7).roundToInt()
    val sampleSize = (sampleRadius * 2 + 1)

  }
}
