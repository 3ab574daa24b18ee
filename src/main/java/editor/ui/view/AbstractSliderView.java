/*
 * LinearLayout base that resolves the editor's StateHandler while being constructed and is
 * registered with that handler's event dispatcher while attached to a window. Subclasses hook in
 * by overriding onStateAttached and onStateDetached.
 */
package editor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.state.events.StateHandlerProvider;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class AbstractSliderView extends LinearLayout implements StateHandlerProvider {
  /**
   * Field initializers run after the LinearLayout constructor, so getContext is valid here. The
   * field is still null at this point, so getStateHandler performs the lookup.
   */
  public StateHandler stateHandler = getStateHandler();
  public float density = getResources().getDisplayMetrics().density;

  public AbstractSliderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AbstractSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The hook runs before registering with the event dispatcher. On detach the order is
    // reversed.
    onStateAttached();
    stateHandler.getEventDispatcher().onAddState(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    stateHandler.getEventDispatcher().onRemoveState(this);
    onStateDetached(stateHandler);
  }

  public void onStateAttached() {
  }

  public void onStateDetached(StateHandler stateHandler) {
  }

  @Override
  public StateHandler getStateHandler() {
    // In the layout editor a fresh StateHandler is created; otherwise one is looked up from the
    // view's context. A missing handler becomes an unchecked RuntimeException that fails
    // construction.
    if (stateHandler == null) {
      try {
        if (isInEditMode()) {
          stateHandler = new StateHandler(getContext());
        } else {
          stateHandler = StateHandler.findInViewContext(getContext());
        }
      } catch (StateHandler.StateHandlerNotFoundException e) {
        throw new RuntimeException(e);
      }
    }
    return stateHandler;
  }
}
