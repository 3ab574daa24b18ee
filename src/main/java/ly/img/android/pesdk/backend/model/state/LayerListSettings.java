/*
 * Owns the editor's ordered layer list, with the last element on top, plus the selected layer, the
 * active UI layer and the background color. onAttached builds the list: required layers go first,
 * parceled static references are resolved to live settings, duplicates are removed and missing
 * optional layers are appended. Structural changes happen under the write lock of rwLock, while
 * readers copy or inspect under the read lock. Renderers are refreshed only after the lock is
 * released. Selection changes push a canvas mode to EditorShowState and send LayerListSettings
 * notifications.
 */
package ly.img.android.pesdk.backend.model.state;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import app.core.AppContext;
import app.pipette.base.TouchableLayer;
import app.state.events.StateAccess;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;

import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.LayerList;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;

public class LayerListSettings extends ImglySettings {
  public ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
  public Lock readLock = rwLock.readLock();
  public Lock writeLock = rwLock.writeLock();

  /**
   * Reverted by history as a whole list; null until onAttached when the object is created by the
   * no-argument constructor.
   */
  @Settings.RevertibleField(strategy = RevertStrategy.SETTINGS_LIST_REVERT)
  public LayerList layers;
  /**
   * RGBA components in 0..1; null until onAttached reads the theme.
   */
  public float[] backgroundColor = null;

  /**
   * Layer chosen by the user; activeLayer, a UI layer, overrides it in isSelected.
   */
  public AbsLayerSettings selectedLayer;
  public AbsUILayerState activeLayer;

  @SuppressWarnings("UnusedDeclaration")
  public LayerListSettings() {
    layers = null;
  }

  /**
   * Reads in the order writeToParcel writes, layers then background color; static references stay
   * unresolved until onAttached.
   */
  public LayerListSettings(Parcel in) {
    super(in);
    layers = new LayerList(this);
    in.readList(layers, AbsLayerSettings.class.getClassLoader());
    backgroundColor = in.createFloatArray();
  }

  @Override
  public void onAttached() {
    super.onAttached();
    StateAccess intent = getHandler();

    if (layers == null) {
      layers = new LayerList(this);
    }

    final StateHandler stateHandler = getStateHandler();
    if (stateHandler != null) {
      int added = 0;
      //Add Main Layers
      AbsLayerSettings[] directRead = new AbsLayerSettings[]{
          stateHandler.getStateModel(
              "ly.img.android.pesdk.backend.model.state.ColorPipetteState",
              AbsLayerSettings.class),
          stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.FocusSettings",
              AbsLayerSettings.class),
          stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.OverlaySettings",
              AbsLayerSettings.class),
          stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.TransformSettings",
              AbsLayerSettings.class)
      };

      //Optional Layers
      AbsLayerSettings[] nativeLayers = new AbsLayerSettings[]{
          stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.FrameSettings",
              AbsLayerSettings.class),
          stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.BrushSettings",
              AbsLayerSettings.class),
      };
      boolean foundOptionalLayer[] = new boolean[nativeLayers.length];

      final LayerList list = this.layers;

      //Ensure main layer
      for (AbsLayerSettings layer : directRead) {
        // Classes the handler does not provide come back null and are skipped. Each found layer is
        // inserted at the next front position, so the main layers keep this order beneath all
        // others.
        if (layer != null) {
          writeLock.lock();
          list.add(added, layer);
          added++;
          layer.setStateHandler(getHandler());
          writeLock.unlock();
          layer.refreshRenderer();
          this.notifyFieldChanged("LayerListSettings.ADD_LAYER");
          this.notifyFieldChanged("LayerListSettings.LAYER_LIST");
        }
      }

      //Load layers from list
      writeLock.lock();
      // Starts after the main layers just inserted, so they are not treated as duplicates of
      // themselves.
      for (int i = added; i < list.size(); i++) {
        AbsLayerSettings layer = list.get(i);
        // A parceled reference is replaced by the live settings of its class.
        if (layer instanceof AbsStaticLayerReferance) {
          layer = (AbsLayerSettings) stateHandler.getSettings(((AbsStaticLayerReferance) layer).layerClass);
          list.set(i, layer);
        }
        layer.setStateHandler(intent);
        //Check for optional layer
        for (int j = 0; j < foundOptionalLayer.length; j++) {
          if (nativeLayers[j] == layer) {
            foundOptionalLayer[j] = true;
            break;
          }
        }

        //Remove duplicates of the main layers
        for (AbsLayerSettings directLayer : directRead) {
          if (directLayer == layer) {
            list.remove(i);
            // Steps back so the element shifted into i is checked next.
            i--;
            break;
          }
        }
      }
      writeLock.unlock();

      //Add missing Layer when needed
      for (int i = 0; i < foundOptionalLayer.length; i++) {
        // Optional layers absent from the restored list are appended on top through addLayer.
        if (!foundOptionalLayer[i] && nativeLayers[i] != null) {
          addLayer(nativeLayers[i]);
        }
      }

      if (backgroundColor == null) {
        UiConfigTheme themeSettings = getState(UiConfigTheme.class);


        int themeId = themeSettings.getThemeId();
        int intcolor;
        TypedArray ta = AppContext.getContext().obtainStyledAttributes(themeId,
            new int[]{R.attr.imgly_background_color});
        // Falls back to the imgly_background_color resource when the theme does not set the
        // attribute.
        intcolor = ta.getColor(
            0, AppContext.getResources().getColor(R.color.imgly_background_color));
        ta.recycle();
        backgroundColor = new float[4];

        // Each 0..255 channel is scaled to 0..1, so a channel of 128 becomes about 0.502.
        backgroundColor[0] = Color.red(intcolor) / 255f;
        backgroundColor[1] = Color.green(intcolor) / 255f;
        backgroundColor[2] = Color.blue(intcolor) / 255f;
        backgroundColor[3] = Color.alpha(intcolor) / 255f;
        notifyFieldChanged("LayerListSettings.BACKGROUND_COLOR");
      }

      storeSaveState();
    } else {
      // Without a StateHandler the list keeps its order. Each reference is resolved against the
      // bound state access and bound under the write lock, and its renderer is refreshed after
      // unlocking.
      for (int i = 0; i < layers.size(); i++) {
        AbsLayerSettings layer;
        writeLock.lock();
        try {
          StateAccess boundState = getHandler();
          layer = layers.get(i);
          if (layer instanceof AbsStaticLayerReferance) {
            layer = ((AbsStaticLayerReferance) layer).resolveLayer(boundState);
            layers.set(i, layer);
          }
          layer.setStateHandler(boundState);
        } finally {
          writeLock.unlock();
        }
        layer.refreshRenderer();
      }
    }
  }

  public void updateLayerBounds(EditorShowState editorShowState) {
    // Iterates over a copy taken under the read lock; getRenderer may create renderers here.
    Rect imageRect = editorShowState.getImageRect();
    ArrayList<AbsLayerSettings> snapshot = read(list -> new ArrayList<>(list));

    for (AbsLayerSettings layer : snapshot) {
      Rect viewRect = editorShowState.getViewRect();
      TouchableLayer renderer = layer.getRenderer();
      renderer.onSizeChanged(viewRect.width(), viewRect.height());
      renderer.onRectChanged(imageRect);
    }
  }

  /**
   * Runs block with the layers while the list is read-locked, and returns what it returns.
   */
  public <T> T read(Function1<LayerList, T> block) {
    readLock.lock();
    try {
      return block.invoke(layers);
    } finally {
      readLock.unlock();
    }
  }

  /**
   * False for an empty list, where getLastIndex is below 0.
   */
  public Boolean isTopLayer(AbsLayerSettings layer) {
    Boolean result = false;
    readLock.lock();
    try {
      result = layers.getLastIndex() >= 0 && layers.get(layers.getLastIndex()) == layer;
    } finally {
      readLock.unlock();
    }
    return result;
  }

  /**
   * BRING_TO_FRONT is sent even when the layer is already on top; LAYER_LIST is sent only when it
   * moved.
   */
  public LayerListSettings bringToFront(AbsLayerSettings layerState) {
    notifyChanged("LayerListSettings.BRING_TO_FRONT", false);
    writeLock.lock();
    if (layers.lastIndexOf(layerState) != layers.getLastIndex()) {
      // remove drops the first occurrence and add appends, which makes the layer the top one.
      layers.remove(layerState);
      layers.add(layerState);
      writeLock.unlock();
      notifyChanged("LayerListSettings.LAYER_LIST", false);
    } else {
      writeLock.unlock();
    }
    return this;
  }

  /**
   * Clears activeLayer first if it matches; setSelectedLayer(selectedLayer) then takes its
   * reselect branch and restores the selected layer's canvas mode. Otherwise, clearing a matching
   * selectedLayer notifies SELECTED_LAYER from setSelectedLayer and once more here. Returns
   * whether either slot matched.
   */
  public boolean deselect(AbsLayerSettings layer) {
    if (activeLayer == layer) {
      activeLayer = null;
      notifyChanged("LayerListSettings.ACTIVE_LAYER", false);
      setSelectedLayer(selectedLayer);
      return true;
    }

    if (selectedLayer == layer) {
      setSelectedLayer(null);
      notifyChanged("LayerListSettings.SELECTED_LAYER", false);
      return true;
    }
    return false;
  }

  public LayerListSettings removeLayer(AbsLayerSettings abslayer) {
    notifyChanged("LayerListSettings.REMOVE_LAYER", false);
    // Selection is cleared before removal, so the layer is deactivated while it is still in the
    // list.
    if (selectedLayer == abslayer) {
      setSelectedLayer(null);
    }
    writeLock.lock();
    layers.remove(abslayer);
    writeLock.unlock();
    // getRenderer on a bound layer may create its renderer; an unbound layer is left untouched.
    if(abslayer.isBound()) {
      TouchableLayer renderer = abslayer.getRenderer();
      renderer.isEnabled();
    }
    notifyChanged("LayerListSettings.LAYER_LIST", false);

    return this;
  }

  /**
   * The old layer is deactivated and the new one activated with updateList false, so setActive
   * does not call back here. Null selects canvas mode 15. Selecting the same non-null layer again
   * reapplies its editor mode, or 15 if it has none, and notifies RESELECTED_LAYER.
   */
  public LayerListSettings setSelectedLayer(final AbsLayerSettings layer) {
    if (this.selectedLayer != layer) {
      if (this.selectedLayer != null) {
        this.selectedLayer.setActive(false, false);
      }
      this.selectedLayer = layer;
      String notifyid = "LayerListSettings.SELECTED_LAYER";
      if (layer != null) {
        layer.setActive(true, false);
      } else {
        getState(EditorShowState.class).setCanvasMode(15);
      }
      notifyChanged(notifyid, false);
    } else if (this.selectedLayer != null) {
      Integer mode = selectedLayer.getEditorMode();
      getState(EditorShowState.class).setCanvasMode(mode == null ?
          15 : mode);
      notifyChanged("LayerListSettings.RESELECTED_LAYER", false);
    }
    return this;
  }

  /**
   * Appends on top and binds the layer under the write lock; refreshRenderer runs after unlocking,
   * so renderer creation does not happen under that lock.
   */
  public LayerListSettings addLayer(final AbsLayerSettings layerState) {
    writeLock.lock();
    layers.add(layerState);
    layerState.setStateHandler(getHandler());
    writeLock.unlock();
    layerState.refreshRenderer();
    this.notifyFieldChanged("LayerListSettings.ADD_LAYER");
    this.notifyFieldChanged("LayerListSettings.LAYER_LIST");
    return this;
  }

  /**
   * True as soon as any layer is valid; an empty list is invalid.
   */
  @Override
  public boolean isValid() {
    for (AbsLayerSettings layer : layers) {
      if (layer.isValid()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Transient layers are dropped, and layers that need a static reference are written as
   * AbsStaticLayerReferance holding only their class. The constructor reads both values back in
   * this order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    ArrayList<AbsLayerSettings> list = new ArrayList<>(layers.size());
    for (int i = 0; i < layers.size(); i++) {
      AbsLayerSettings layer = layers.get(i);
      if (!layer.isTransient()) {
        if (layer.needsStaticReference()) {
          list.add(new AbsStaticLayerReferance(layer));
        } else {
          list.add(layer);
        }
      }
    }

    dest.writeList(list);
    dest.writeFloatArray(backgroundColor);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Compares class, superclass state and the layer lists, holding only this object's read lock.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o){
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    LayerListSettings that = (LayerListSettings) o;

    try {
      readLock.lock();
      return layers.equals(that.layers);
    } finally {
      readLock.unlock();
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + layers.hashCode();
    return result;
  }

  public static final Parcelable.Creator<LayerListSettings> CREATOR
      = new Parcelable.Creator<LayerListSettings>() {
    public LayerListSettings createFromParcel(Parcel in) {
      return new LayerListSettings(in);
    }

    public LayerListSettings[] newArray(int size) {
      return new LayerListSettings[size];
    }
  };
}
