/*
 * Base for editor layers: each one binds to a state handler, builds its touchable renderer lazily
 * and takes part in selection through the shared LayerListSettings. getRenderer creates the
 * renderer once under lock2. While the settings are unbound, or when creation fails, it returns
 * the inert NULL_RENDERER instead. setActive and LayerListSettings.setSelectedLayer call into each
 * other, and the unchanged-flag check ends that recursion.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;
import android.os.Parcel;

import app.pipette.base.TouchableLayer;
import app.state.events.StateAccess;
import app.audio.pcm.FragmentViewTracker;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public abstract class AbsLayerSettings extends ImglySettings {


  public LayerListSettings layerList = null;
  /**
   * Set once by getRenderer; while it is null, callers get NULL_RENDERER.
   */
  public TouchableLayer renderer = null;
  /**
   * Fair lock that serializes renderer creation across threads.
   */
  public Lock lock2 = new ReentrantLock(true);

  /**
   * Inert renderer: it reports touch, enabled and overlay as false, consumes no events and ignores
   * every callback.
   */
  public static final TouchableLayer NULL_RENDERER = new TouchableLayer() {
    @Override
    public boolean isTouchEnabled() {
      return false;
    }

    @Override
    public void onTouch(FragmentViewTracker tracker) {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public boolean consumesEvent(FragmentViewTracker tracker) {
      return false;
    }

    @Override
    public boolean isEnabled() {
      return false;
    }

    @Override
    public void onSizeChanged(int viewPortWidth, int viewPortHeight) {

    }

    @Override
    public void onRectChanged(Rect imageRect) {

    }

    @Override
    public boolean isOverlay() {
      return false;
    }
  };


  public boolean active = false;

  public AbsLayerSettings() {
    super();
  }

  public AbsLayerSettings(Parcel in) {
    super(in);
  }

  public AbsLayerSettings(Class<? extends Enum> eventType) {
    super();
  }

  @SuppressWarnings("unchecked")
  public LayerListSettings getLayerList() {
    if (layerList == null) {
      layerList = getState(LayerListSettings.class);
    }
    return layerList;
  }

  /**
   * A StateHandler is bound directly, any other non-null access goes through bindToState, and null
   * is ignored.
   */
  public void setStateHandler(StateAccess stateAccess) {
    if (stateAccess instanceof StateHandler) {
      super.bindToHandler((StateHandler) stateAccess);
    } else if (stateAccess != null) {
      bindToState(stateAccess);
    }
  }

  public void markPreviewDirty() {
    getLayerList().notifyChanged("LayerListSettings.PREVIEW_DIRTY", false);
  }

  public boolean isTransient() {
    return false;
  }

  public abstract TouchableLayer createRenderer()
      throws IllegalAccessException, InstantiationException, NoSuchMethodException,
      InvocationTargetException;

  public abstract String getTitle();

  public float getAspectRatio() {
    return 1;
  }

  /**
   * On activation the editor mode becomes the canvas mode before the list selects this layer. The
   * list then calls back with setActive(true, false), which returns early because active is
   * already set. The renderer is attached or detached last.
   */
  public void setActive(boolean active, boolean updateList) {
    if (this.active != active) {
      this.active = active;
      if (active) {
        Integer mode = getEditorMode();
        if (mode != null) {
          getState(EditorShowState.class).setCanvasMode(mode);
        }
        if (updateList) {
          getLayerList().setSelectedLayer(this);
        }
        getRenderer().onAttach();
      } else {
        if (updateList) {
          getLayerList().deselect(this);
        }
        getRenderer().onDetach();
      }
    }
  }

  abstract public boolean needsStaticReference();

  public Integer getEditorMode() {
    return null;
  }

  // Creates the renderer lazily; falls back to NULL_RENDERER while the settings are not bound.
  public final TouchableLayer getRenderer() {
    TouchableLayer touchableLayer = renderer;
    if (touchableLayer == null && isBound()) {
      try {
        EditorShowState editorShowState = getState(EditorShowState.class);
        Rect imageRect = editorShowState.getImageRect();
        Rect viewRect = editorShowState.getViewRect();
        // Image and view rects are read before locking, so an unbound state fails through the
        // outer catch without holding the lock.
        lock2.lock();
        // Checked again under the lock so only one thread creates the renderer; a failed creation
        // leaves the field null, so the next call retries.
        if (renderer == null) {
          try {
            touchableLayer = renderer = createRenderer();
          } catch (StateObservable.StateUnboundedException e) {
            return NULL_RENDERER;
          } catch (Exception e) {
            return NULL_RENDERER;
          } finally {
            lock2.unlock();
          }
          // Sizes are pushed only when the image rect is wider than 1 pixel; later sizes arrive
          // through updateLayerBounds.
          if (imageRect.width() > 1) {
            touchableLayer.onSizeChanged(viewRect.width(), viewRect.height());
            touchableLayer.onRectChanged(imageRect);
          }
          return touchableLayer;
        } else {
          lock2.unlock();
          return renderer;
        }
      } catch (StateObservable.StateUnboundedException e) {
        return NULL_RENDERER;
      }
    }

    return (touchableLayer == null) ? NULL_RENDERER : touchableLayer;
  }


  /**
   * Calls getRenderer so the renderer is created as soon as the settings are bound; the
   * isTouchEnabled result is not used.
   */
  public void refreshRenderer() {
    if (isBound()) {
      getRenderer().isTouchEnabled();
    }
  }

  /**
   * The list's activeLayer wins over selectedLayer, so while a UI layer is active every other
   * layer reads as not selected.
   */
  public final boolean isSelected() {
    LayerListSettings layerListSettings = getLayerList();
    AbsLayerSettings active = layerListSettings.activeLayer != null ?
        layerListSettings.activeLayer : layerListSettings.selectedLayer;

    return active == this;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }
}
