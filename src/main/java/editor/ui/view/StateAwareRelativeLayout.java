/*
 * RelativeLayout base that resolves its StateHandler and display density in the constructor and
 * stays registered with the handler's event dispatcher while attached. onStateAttached runs before
 * registering and onStateDetached after unregistering.
 */
package editor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.state.events.StateHandlerProvider;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class StateAwareRelativeLayout extends RelativeLayout
    implements StateHandlerProvider {
  public StateHandler stateHandler = null;
  public float density;

  public StateAwareRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StateAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Assigned in the constructor body after the null initializer has run, so getStateHandler
    // always performs the lookup here.
    stateHandler = getStateHandler();
    density = getResources().getDisplayMetrics().density;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    onStateAttached(stateHandler);
    stateHandler.getEventDispatcher().onAddState(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    stateHandler.getEventDispatcher().onRemoveState(this);
    onStateDetached(stateHandler);
  }

  public void onStateAttached(StateHandler stateHandler) {
  }

  public void onStateDetached(StateHandler stateHandler) {
  }

  @Override
  public StateHandler getStateHandler() {
    // Edit mode builds a fresh StateHandler for the layout preview; otherwise a missing handler is
    // rethrown unchecked, failing construction.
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
