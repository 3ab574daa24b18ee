package editor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.state.events.StateHandlerProvider
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class StateHandlerRecyclerView @JvmOverloads @Throws(StateHandler.StateHandlerNotFoundException::class) constructor(
  context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), StateHandlerProvider {

  open fun onStateHandlerAttached() = Unit
  open fun onStateHandlerDetached() = Unit

  var uiDensity: Float = 0f
  /**
   * In edit mode a standalone StateHandler is built; at runtime findInViewContext may throw
   * StateHandlerNotFoundException, which the constructor declares.
   */
  private val stateHandlerValue: StateHandler = if (isInEditMode) {
    StateHandler(context)
  } else {
    StateHandler.findInViewContext(context)
  }

  override fun getStateHandler(): StateHandler = stateHandlerValue

  init {
    uiDensity = resources.displayMetrics.density
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    stateHandler
    // The subclass hook runs before the view is registered for events, and on detach after it
    // is removed.
    onStateHandlerAttached()
    stateHandler.eventDispatcher.onAddState(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stateHandler.eventDispatcher.onRemoveState(this)
    stateHandler
    onStateHandlerDetached()
  }
}
