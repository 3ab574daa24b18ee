package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import app.core.AppContext;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * A {@link CropAspectAsset} contains an aspect and information about the size.
 */
public class CropAspectAsset extends AbstractAsset {

  /**
   * Read from resources when the class is first loaded. The app context must be available before
   * any use of this class, including FREE_CROP.
   */
  public static final int DEFAULT_BACKGROUND_COLOR =
      AppContext.getResources().getColor(R.color.imgly_background_color);

  /**
   * Asset reference for free crop action.
   */
  public static final CropAspectAsset FREE_CROP = new CropAspectAsset();

  public final BigDecimal aspectRatio;
  public final int width;
  public final int height;
  public final boolean flippable;
  public final boolean flipped;
  public final int backgroundColor;
  public final float opacity;

  public final boolean showGrid;

  public CropAspectAsset(Parcel in) {
    super(in);
    // aspectRatio is written with writeSerializable and may be null, which marks a free crop.
    aspectRatio = (BigDecimal) in.readSerializable();
    width = in.readInt();
    height = in.readInt();
    flippable = in.readByte() != 0;
    flipped = in.readByte() != 0;

    backgroundColor = in.readInt();
    opacity = in.readFloat();
    showGrid = in.readByte() != 0;
  }

  /**
   * Default constructor for a free cropping operation.
   */
  public CropAspectAsset() {
    // A null aspect ratio and -1 sizes mark free cropping. isFree checks only the ratio.
    super("imgly_crop_free");
    aspectRatio = null;
    width = -1;
    height = -1;
    flippable = false;
    flipped = false;
    backgroundColor = DEFAULT_BACKGROUND_COLOR;
    opacity = 0.5f;
    showGrid = false;
  }

  /**
   * Constructor to define the start settings of a aspect crop.
   *
   * @param idOfAspect     The id for the aspect.
   * @param width          The preset crop-width of the aspect.
   * @param height         The preset crop-height of the aspect.
   * @param allowFlippable Defines if the aspect is flippable.
   */
  public CropAspectAsset(String idOfAspect,
                  int width, int height, boolean allowFlippable) {
    super(idOfAspect);
    // The ratio is rounded to 7 significant digits, so 16 by 9 gives 1.777778. A height of 0 makes
    // the division throw ArithmeticException.
    this.aspectRatio = new BigDecimal(width).divide(new BigDecimal(height), MathContext.DECIMAL32);
    this.width = width;
    this.height = height;
    this.flippable = allowFlippable;
    this.flipped = false;
    backgroundColor = DEFAULT_BACKGROUND_COLOR;
    opacity = 0.5f;
    showGrid = false;
  }

  public BigDecimal getAspectRatio() {
    // Free crops report a ratio of zero instead of null.
    return aspectRatio != null ? aspectRatio : BigDecimal.ZERO;
  }

  /**
   * @return {@code true} if this aspect is a free crop.
   */
  public boolean isFree() {
    return this.aspectRatio == null;
  }

  @Override
  public final Class<? extends AbstractAsset> getAssetClass() {
    return CropAspectAsset.class;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CropAspectAsset> CREATOR =
      new Parcelable.Creator<CropAspectAsset>() {
        @Override
        public CropAspectAsset createFromParcel(Parcel in) {
          return new CropAspectAsset(in);
        }

        @Override
        public CropAspectAsset[] newArray(int size) {
          return new CropAspectAsset[size];
        }
      };

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!super.equals(o) || !(o instanceof CropAspectAsset)) return false;
    CropAspectAsset that = (CropAspectAsset) o;
    return width == that.width && height == that.height
        && (aspectRatio != null ? aspectRatio.equals(that.aspectRatio) : that.aspectRatio == null);
  }

  @Override
  public int hashCode() {
    // The hash covers ratio, width and height, but not the id or the display fields.
    int result = aspectRatio != null ? aspectRatio.hashCode() : 0;
    result = 31 * result + width;
    result = 31 * result + height;
    return result;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // Field order must match the Parcel constructor exactly, including the three flag bytes.
    out.writeSerializable(aspectRatio);
    out.writeInt(width);
    out.writeInt(height);
    out.writeByte((byte) (this.flippable ? 1 : 0));
    out.writeByte((byte) (this.flipped ? 1 : 0));

    out.writeInt(backgroundColor);
    out.writeFloat(opacity);
    out.writeByte((byte) (this.showGrid ? 1 : 0));
  }

}
