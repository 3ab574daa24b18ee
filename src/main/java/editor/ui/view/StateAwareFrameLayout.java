/*
 * FrameLayout base that resolves a StateHandler during construction. On attach it calls
 * onStateAttached and then passes itself to the handler's d.b; on detach it calls d.d before
 * onStateDetached.
 */
package editor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.state.events.StateHandlerProvider;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class StateAwareFrameLayout extends FrameLayout implements StateHandlerProvider {
  /**
   * Runs after the FrameLayout constructor. The field is still null here, so getStateHandler does
   * the lookup and caches the result.
   */
  public StateHandler stateHandler = getStateHandler();

  public StateAwareFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StateAwareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;

    EditorShowState editorShowState = stateHandler.k(EditorShowState.class);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    onStateAttached(stateHandler);
    stateHandler.d.b(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    stateHandler.d.d(this);
    onStateDetached();
  }

  public void onStateAttached(StateHandler stateHandler) {

  }

  public void onStateDetached() {

  }

  @Override
  public StateHandler getStateHandler() {
    if (stateHandler == null) {
      // Outside edit mode, a failed lookup only prints the stack trace and returns null, and the
      // later k, d.b and d.d calls then throw NullPointerException.
      if (isInEditMode()) {
        stateHandler = new StateHandler(getContext());
      } else {
        try {
          stateHandler = StateHandler.j(getContext());
        } catch (StateHandler.StateHandlerNotFoundException e) {
          e.printStackTrace();
        }
      }
    }
    return stateHandler;
  }
}
