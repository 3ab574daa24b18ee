package ly.img.android.pesdk.backend.model.config;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An asset for a color. The id is automatically calculated based on the rgba
 * values.
 */
public class ColorAsset extends AbstractAsset {

  public final int color;

  public ColorAsset(Parcel in) {
    super(in);
    this.color = in.readInt();
  }

  /**
   * Constructor for an asset with an color as color integer and the id based on
   * it.
   *
   * @param color The color of the asset as color integer.
   * @see Color
   */
  public ColorAsset(int color) {
    // The id encodes the channels in r, g, b, a order. For example, opaque 0xFF112233 gives
    // "color_rgba_17_34_51_255", so equal colors get equal ids.
    super("color_rgba_" + Color.red(color) + "_" + Color.green(color) + "_" + Color.blue(color) + "_" +
        Color.alpha(color));
    this.color = color;
  }

  /**
   * @return the color of this asset as color integer.
   * @see Color
   */
  public int getColor() {
    return color;
  }

  @Override
  public final Class<? extends AbstractAsset> getAssetClass() {
    return ColorAsset.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ColorAsset> CREATOR =
      new Parcelable.Creator<ColorAsset>() {
        @Override
        public ColorAsset createFromParcel(Parcel in) {
          return new ColorAsset(in);
        }

        @Override
        public ColorAsset[] newArray(int size) {
          return new ColorAsset[size];
        }
      };

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Checks the id through the superclass first, then the color integer.
    if (!super.equals(o)) {
      return false;
    }

    ColorAsset that = (ColorAsset) o;

    return color == that.color;

  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the id hash and the color with the usual 31 multiplier, covering the same fields as
    // equals.
    result = 31 * result + color;
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(this.color);
  }
}
