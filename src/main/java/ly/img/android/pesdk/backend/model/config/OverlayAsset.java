package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import java.util.Objects;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * The Overlay asset.
 * <p>
 * Every overlay contains a default blend mode.
 * </p>
 */
public class OverlayAsset extends AbstractAsset {
  /**
   * Shared placeholder using the broken-or-missing-file drawable, normal blending and full
   * intensity.
   */
  public static final OverlayAsset NONE = new OverlayAsset("imgly_overlay_none",
      R.drawable.imgly_broken_or_missing_file, BlendMode.NORMAL, 1f);

  /**
   * Image source for the overlay.
   */
  public final ImageSource image;
  /**
   * Overlay strength default value.
   */
  public float intensity = 0.5f;
  /**
   * Blend mode used when applying the overlay.
   */
  public BlendMode blendMode = BlendMode.NORMAL;

  /**
   * Instantiates a new overlay.
   *
   * @param id          The id of the overlay.
   * @param drawableRes The drawable resource id of the overlay image.
   * @param blendMode   The blend mode to apply for the overlay.
   * @param blend       The default strength of the overlay.
   */
  public OverlayAsset(String id, int drawableRes, BlendMode blendMode, float blend) {
    // Rejects a null id with NullPointerException before the base class stores it.
    super(Objects.requireNonNull(id));
    this.image = ImageSource.create(drawableRes);
    this.blendMode = blendMode;
    this.intensity = blend;
  }

  // region Parcelable

  public OverlayAsset(Parcel in) {
    // Reads base fields, then image, intensity and blend mode ordinal, mirroring writeToParcel. A
    // null image is rejected because equals and hashCode dereference it.
    super(in);
    image = in.readParcelable(ImageSource.class.getClassLoader());
    if (image == null) {
      throw new NullPointerException();
    }
    intensity = in.readFloat();
    // The value is an enum ordinal with no -1 fallback. Reordering BlendMode changes what stored
    // parcels decode to.
    blendMode = BlendMode.values()[in.readInt()];
  }

  @Override
  public Class<? extends AbstractAsset> getAssetClass() {
    return OverlayAsset.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    dest.writeParcelable(image, flags);
    dest.writeFloat(intensity);
    dest.writeInt(blendMode.ordinal());
  }

  public static final Parcelable.Creator<OverlayAsset> CREATOR = new Creator<OverlayAsset>() {
    @Override
    public OverlayAsset createFromParcel(final Parcel source) {
      return new OverlayAsset(source);
    }

    @Override
    public OverlayAsset[] newArray(final int size) {
      return new OverlayAsset[size];
    }
  };

  // endregion

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || OverlayAsset.class != o.getClass()) {
      return false;
    }

    OverlayAsset that = (OverlayAsset) o;

    // Equality and hash use only the image, so id, intensity and blend mode do not affect them.
    return image.equals(that.image);
  }

  @Override
  public int hashCode() {
    int result = image.hashCode();
    return result;
  }
}
