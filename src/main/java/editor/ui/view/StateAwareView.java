package editor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.ground.view.CanvasDrawable;
import app.state.events.StateHandlerProvider;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class StateAwareView extends View implements CanvasDrawable, StateHandlerProvider {
  public final EditorShowState editorShowState;
  public final float density;
  public boolean willDrawUi = false;
  public boolean attached = false;

  public StateHandler stateHandler = null;

  public StateAwareView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StateAwareView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The first getStateHandler call caches the handler in the field, so the next line reads back
    // the same instance. A failed lookup returns null, and k then throws NullPointerException.
    editorShowState = this.getStateHandler().k(EditorShowState.class);
    stateHandler = getStateHandler();
    density = getResources().getDisplayMetrics().density;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    refreshUiRegistration();
    stateHandler.d.b(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    stateHandler.d.d(this);
    unregisterUi();
  }

  public void refreshUiRegistration() {
    if (willDrawUi) {
      editorShowState.K(this);
    } else {
      editorShowState.I(this);
    }
  }

  public void unregisterUi() {
    editorShowState.I(this);
  }

  @Override
  public final StateHandler getStateHandler() {
    if (stateHandler == null) {
      try {
        if(isInEditMode()){
          stateHandler = new StateHandler(getContext());
        }else {
          stateHandler = StateHandler.j(getContext());
        }
      } catch (StateHandler.StateHandlerNotFoundException e) {
        e.printStackTrace();
      }
    }
    return stateHandler;
  }

  @Override
  public void drawUi(Canvas canvas) {
  }

  public void setWillDrawUi(boolean willDrawUi) {
    this.willDrawUi = willDrawUi;
    if (attached) {
      if (willDrawUi) {
        editorShowState.K(this);
      } else {
        editorShowState.I(this);
      }
    }
  }
}
