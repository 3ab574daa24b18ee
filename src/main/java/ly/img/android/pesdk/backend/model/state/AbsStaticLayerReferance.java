/*
 * Lets LayerListSettings parcel a layer by its settings class rather than its contents; onAttached
 * later swaps each reference back for the live settings instance of that class.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.pipette.base.TouchableLayer;
import app.state.events.StateAccess;

import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * Stands in for a layer in a parcel by storing only its settings class.
 */
public class AbsStaticLayerReferance extends AbsLayerSettings {
  public static final Parcelable.Creator<AbsStaticLayerReferance> CREATOR
      = new Parcelable.Creator<AbsStaticLayerReferance>() {
    public AbsStaticLayerReferance createFromParcel(Parcel in) {
      return new AbsStaticLayerReferance(in);
    }

    public AbsStaticLayerReferance[] newArray(int size) {
      return new AbsStaticLayerReferance[size];
    }
  };

  public Class<? extends Settings> layerClass;

  /**
   * Keeps the runtime class of the given settings, not the instance itself.
   */
  public AbsStaticLayerReferance(Settings settings) {
    super();
    this.layerClass = settings.getClass();
  }

  public AbsStaticLayerReferance(Parcel in) {
    super(in);
    // Reads the class that writeToParcel writes after the superclass data, in the same order.
    layerClass = (Class<? extends Settings>) in.readSerializable();
  }

  /**
   * Looks the class up in the given state access and returns whatever instance it holds for that
   * class.
   */
  public AbsLayerSettings resolveLayer(StateAccess stateAccess) {
    return (AbsLayerSettings) stateAccess.getSettings(layerClass);
  }

  /**
   * A placeholder never counts as valid, so it cannot make LayerListSettings.isValid true.
   */
  @Override
  public boolean isValid() {
    return false;
  }

  @Override
  public TouchableLayer createRenderer() {
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public float getAspectRatio() {
    return 1f;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeSerializable(layerClass);
  }

  @Override
  public boolean needsStaticReference() {
    return false;
  }
}
