/*
 * Base for transient UI layers, which are held in the layer list's activeLayer slot instead of
 * selectedLayer and are skipped when the list is parceled.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

public abstract class AbsUILayerState extends AbsLayerSettings {
  public AbsUILayerState() {
    super(Enum.class);
  }

  public AbsUILayerState(Parcel in) {
    super(in);
  }

  @Override
  public boolean isTransient() {
    return true;
  }

  /**
   * With updateList, the previous active layer is deactivated without touching the list, this
   * layer takes the activeLayer slot and ACTIVE_LAYER is notified. selectedLayer is kept, so
   * deselect can fall back to it.
   */
  @Override
  public void setActive(boolean active, boolean updateList) {
    if (this.active != active) {
      this.active = active;
      if (active) {
        Integer mode = getEditorMode();
        if (mode != null) {
          getState(EditorShowState.class).setCanvasMode(mode);
        }
        if (updateList) {
          LayerListSettings currentlayer = getLayerList();
          if (currentlayer.activeLayer != this) {
            if (currentlayer.activeLayer != null) {
              currentlayer.activeLayer.setActive(false, false);
            }
            getLayerList().activeLayer= this;
            AbsUILayerState layer = this;
            layer.setActive(true, false);
            getLayerList().notifyChanged("LayerListSettings.ACTIVE_LAYER", false);
          }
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

}
