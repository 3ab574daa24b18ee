/*
 * Base for drawables rendered by CanvasDecoder: subclasses draw onto a Canvas and report their
 * size. A StateHandler is looked up from the context at construction or bound later, and
 * AssetConfig is read from it lazily.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Canvas
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.state.events.StateHandlerAccessor

abstract class CanvasDecoderDrawable(val context: Context? = null) : StateHandlerAccessor {
  private lateinit var stateHandlerValue: StateHandler

  override fun getStateHandler(): StateHandler = stateHandlerValue

  override fun setStateHandler(stateHandler: StateHandler) {
    stateHandlerValue = stateHandler
  }

  init {
    context?.also {
      try {
        // Failures are swallowed, so without a later bind any stateHandler read throws because the
        // lateinit field is unset.
        stateHandler = StateHandler.findInViewContext(it)
      } catch (e: Exception) {
        // ignore
      }
    }
  }

  // Asset config section

  private val assetsLazy = lazy {
    // Read once from whichever handler is set at first access; rebinding afterwards does not
    // change assets.
    stateHandler.getStateModel(AssetConfig::class.java)
  }
  val assets: AssetConfig get() = assetsLazy.value

  private val sizeLazy = lazy {
    // calculateSize runs only once, on first size access, and its result is cached.
    calculateSize()
  }
  val size: ImageSize get() = sizeLazy.value

  abstract fun draw(canvas: Canvas)
  abstract fun calculateSize(): ImageSize

  open fun bindStateHandler(stateHandler: StateHandler) {
    this.stateHandler = stateHandler
  }
}
