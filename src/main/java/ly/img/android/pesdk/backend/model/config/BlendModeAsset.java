package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * Blend mode Asset
 */

@SuppressWarnings("unused")
public class BlendModeAsset extends AbstractAsset {

  /**
   * The Blend mode that is referred.
   */
  public final BlendMode blendMode;

  /**
   * Instantiates a new asset based on a id.
   *
   * @param id        The id of the asset.
   * @param blendMode The blend mode that this asset refers to.
   */
  public BlendModeAsset(String id, BlendMode blendMode) {
    super(id);
    this.blendMode = blendMode;
  }

  // region Parcelable

  public BlendModeAsset(Parcel in) {
    super(in);
    int index = in.readInt();
    // -1 falls back to NORMAL. Any other value is an ordinal, so reordering BlendMode changes what
    // stored parcels decode to.
    this.blendMode = index == -1 ? BlendMode.NORMAL : BlendMode.values()[index];
  }

  @Override
  public Class<? extends AbstractAsset> getAssetClass() {
    return BlendModeAsset.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    // Always writes the ordinal and never -1.
    dest.writeInt(blendMode.ordinal());
  }

  public static final Parcelable.Creator<BlendModeAsset> CREATOR = new Creator<BlendModeAsset>() {
    @Override
    public BlendModeAsset createFromParcel(final Parcel source) {
      return new BlendModeAsset(source);
    }

    @Override
    public BlendModeAsset[] newArray(final int size) {
      return new BlendModeAsset[size];
    }
  };

  // endregion

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || BlendModeAsset.class != o.getClass()) {
      return false;
    }

    BlendModeAsset that = (BlendModeAsset) o;

    // Equality and hash use only the blend mode, so two assets with different ids but the same
    // mode are equal.
    return blendMode == that.blendMode;
  }

  @Override
  public int hashCode() {
    return blendMode.hashCode();
  }
}
