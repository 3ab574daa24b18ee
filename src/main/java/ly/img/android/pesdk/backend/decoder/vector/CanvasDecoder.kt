/*
 * Renders a drawable, created by reflection from drawClass, into ARGB_8888 bitmaps at a chosen
 * downsampling. drawInstance builds the drawable once, trying a Context constructor, then a
 * no-argument one, and otherwise uses a built-in error drawable. The getBitmap overloads turn
 * bounds or a region into a sample size and optional slice and pass them to drawAsBitmap, which
 * scales the canvas by 1/sampleSize and lets the drawable paint. decodeSize reads the drawable's
 * size and, when called on the UI thread, resolves it on a worker thread while the caller blocks.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.Log
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.constant.DrawableState
import ly.img.android.pesdk.utils.SingletonReference
import ly.img.android.pesdk.utils.ThreadUtils
import app.audio.pcm.BitmapUtils
import app.core.AppContext
import app.media.util2.TimeUtils2

@Keep
open class CanvasDecoder(context: Context,
    private var drawClass: Class<out CanvasDecoderDrawable>) : Decoder() {

  companion object {
    private val maxCacheSize: Int
    private val density: Float

    init {
      val resources = AppContext.getResources()
      density = resources.displayMetrics.density
      maxCacheSize = ceil((16384 * density).toDouble() * density).toInt()
    }
  }

  private val contextValue = WeakReference(context)

  /**
   * Output size is the slice, or the whole size, divided by sampleSize and rounded, never below 1
   * pixel; e.g. a 1000 by 600 slice at sample 4 gives a 250 by 150 bitmap. With a slice the canvas
   * is first shifted by the slice's top-left corner.
   */
  private fun drawAsBitmap(slice: MultiRect?, sampleSize: Float): Bitmap {
    val bitmap: Bitmap
    val canvas: Canvas
    if (slice != null) {
      bitmap = Bitmap.createBitmap(max((slice.width() / sampleSize).roundToInt(), 1),
          max((slice.height() / sampleSize).roundToInt(), 1), Bitmap.Config.ARGB_8888)
      canvas = Canvas(bitmap)
      canvas.translate(-slice.left, -slice.top)
    } else {
      bitmap = Bitmap.createBitmap(max((size.width / sampleSize).roundToInt(), 1),
          max((size.height / sampleSize).roundToInt(), 1), Bitmap.Config.ARGB_8888)
      canvas = Canvas(bitmap)
    }

    // save and restore keep the scale scoped to the drawable's draw call, and the finally restores
    // it even if draw throws.
    canvas.save()
    val f = 1 / sampleSize
    try {
      canvas.scale(f, f)
      drawInstance.value?.draw(canvas)
    } finally {
      canvas.restore()
    }

    // Detaching the bitmap leaves the returned bitmap unbound from this canvas.
    canvas.setBitmap(null)

    return bitmap
  }

  /**
   * Fallback used when drawClass can't be instantiated: a 1024 by 1024 black square with three
   * centered white lines of text.
   */
  private val brokenDrawable: CanvasDecoderDrawable = object : CanvasDecoderDrawable() {
    override fun calculateSize(): ImageSize {
      return ImageSize(1024, 1024)
    }

    override fun draw(canvas: Canvas) {
      val paint = TextPaint()

      paint.color = Color.BLACK
      paint.textSize = 100f
      paint.textAlign = Paint.Align.CENTER

      canvas.drawRect(0f, 0f, 1024f, 1024f, paint)

      paint.color = Color.WHITE
      val metrics = paint.fontMetrics
      // Starts 1.5 line heights above the center so the three lines stack around y 512; with a
      // line height of 120 the baselines are 332, 452 and 572.
      var y = 512f - 1.5f * (metrics.bottom - metrics.top)
      canvas.drawText("Can't create Class", 512f, y, paint)
      y += metrics.bottom - metrics.top
      canvas.drawText("this could be a", 512f, y, paint)
      y += metrics.bottom - metrics.top
      canvas.drawText("Proguard/R8 Issue", 512f, y, paint)
    }

  }


  private val drawInstance = SingletonReference<CanvasDecoderDrawable>(null, null,
      {
        try {
          // The context is held weakly, so this may pass null if it has already been collected.
          drawClass.getConstructor(Context::class.java).newInstance(contextValue.get())
        } catch (e: NoSuchMethodException) {
          try {
            drawClass.newInstance()
          } catch (e2: Exception) {
            Log.e("FATAL EXCEPTION", "\n" + """
Can't create new ${drawClass.name}(context),
because you need a constructor with the context parameter only OR without any parameter.
If you have this constructor this could be a proguard issue.
                 """.trimIndent(), e2)
            brokenDrawable
          }
        } catch (e: Exception) {
          Log.e("FATAL EXCEPTION",
              "Can't create CanvasDecoder.Drawable instance, because", e)
          brokenDrawable
        }
      })


  override fun decodeSize(): ImageSize {
    return when {
      // Building the drawable and computing its size are moved off the UI thread, but the caller
      // still blocks in mainJob.get() until the worker sets done.
      ThreadUtils.thisIsUiThread() -> {
        Log.e("CanvasDrawable", "DecodeSize in mainThread not allowed\n"
            + TimeUtils2.getStackTraceString())
        try {
          val mainJob = ThreadUtils.ResultHolder()
          mainJob.done.set(false)
          // Resolve the size on a worker thread and wait for the result
          thread {
            mainJob.result = drawInstance.value?.size ?: ImageSize.EMPTY
            mainJob.done.set(true)
          }
          mainJob.get() as ImageSize
        } catch (e: Exception) {
          e.printStackTrace()
          ImageSize.EMPTY
        }
      }
      else -> {
        drawInstance.value?.size ?: ImageSize.EMPTY
      }
    }
  }

  override fun isVector(): Boolean {
    return true
  }

  override fun getDrawable(): Drawable {
    Log.w("EditorSdk", "getDrawable is not implemented for CanvasDecoder.")
    // Returns the fallback bitmap in place of a real rendering.
    val bitmap = BitmapUtils.loadFallbackBitmap()
    return BitmapDrawable(AppContext.getResources(), bitmap)
  }


  /**
   * Copies region into a MultiRect, makes it relative to the bounds' top-left and scales it by the
   * sample derived from the bounds size; getBitmap recycles it after use.
   */
  fun calculateImageSlice(bounds: RectF, region: RectF): MultiRect {
    val calculateExactSample = calculateExactSample(bounds.width(), bounds.height(), true)
    return MultiRect.obtainFromRectF(region).also {
      it.offset(-bounds.left, -bounds.top)
      it.scale(calculateExactSample)
    }
  }

  override fun getBitmap(boundsWidth: Int, boundsHeight: Int, fitIntoBounds: Boolean,
      state: DrawableState): Bitmap {
    // fitIntoBounds and state are not used; the whole drawable is rendered at the sample computed
    // for the bounds.
    val sampleSize = calculateExactSample(boundsWidth, boundsHeight, true)
    return drawAsBitmap(null, sampleSize)
  }

  override fun getBitmap(bounds: RectF, region: RectF): Bitmap {
    val multiRect = calculateImageSlice(bounds, region)

    val sampleSize = calculateExactSample(bounds.width(), bounds.height(), true)
    return drawAsBitmap(multiRect, sampleSize).also {
      // The slice is recycled only after drawing, since drawAsBitmap reads it.
      multiRect.recycle2()
    }
  }

  override fun getBitmap(slice: MultiRect, sampleSize: Int): Bitmap {
    return drawAsBitmap(slice, sampleSize.toFloat())
  }

  open fun invalidate() {
    // Destroying the instance lets the next access build a new drawable from drawClass, and the
    // size is invalidated as well.
    drawInstance.destroy()
    invalidateSize()
  }


}
