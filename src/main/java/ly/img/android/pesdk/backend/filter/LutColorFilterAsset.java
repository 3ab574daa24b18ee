package ly.img.android.pesdk.backend.filter;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * This class is been used to represent a color filter that is based on a LUT image.
 *
 * @param lutImageSource The {@link ImageSource} of the LUT
 * @param columns        The column count that are in the lut image
 * @param rows           The row count that are in the lut image
 * @param textureSize    The best result you get if the value is min size of the lutImage
 *                        Use getLutBitmap()!.getWidth(), if you don't know you have just option to hard code it,
 *                        if you are not sure about what you are doing.
 *
 * @see FilterAsset
 */
public class LutColorFilterAsset extends FilterAsset implements FilterAsset.FilterMarker {
    public static final Parcelable.Creator<LutColorFilterAsset> CREATOR = new Parcelable.Creator<LutColorFilterAsset>() {
        @Override
        public LutColorFilterAsset createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new LutColorFilterAsset(source);
        }

        @Override
        public LutColorFilterAsset[] newArray(int size) {
            return new LutColorFilterAsset[size];
        }
    };

    /**
     * Both constructors set this to 1.0. It is not parcelled.
     */
    public final float lutIntensity;

    @Override
    public float getIntensity() {
        return this.lutIntensity;
    }

    @Override
    public float getDefaultIntensity() {
        // Returns 0.0 even though getIntensity returns 1.0.
        return 0.0f;
    }

    /**
     * The {@link ImageSource} of the LUT
     */
    public final ImageSource lutImageSource;

    /**
     * The column count that are in the lut image
     */
    public final int columns;

    /**
     * The row count that are in the lut image
     */

    public final int rows;

    /**
     * The best result you get if the value is min size of the lutImage.
     * Use getLutBitmap()!.getWidth(), if you don't know you have just option to hard code it,
     * if you are not sure about what your are doing.
     */
    public int textureSize;

    @Override
    public Class<? extends AbstractAsset> getAssetClass() {
        return FilterAsset.class;
    }

    /**
     * Instantiates a new LUT color filter asset.
     *
     * @param id             the unique ID of this resource
     * @param lutImageSource the {@link ImageSource} of the lookup table
     * @param columns        the column count that are in the lut image
     * @param rows           the row count that are in the lut image
     * @param textureSize    The best result you get if the value is min size of the lutImage
     */
    public LutColorFilterAsset(String id, ImageSource lutImageSource, int columns, int rows, int textureSize) {
        super(id);
        Intrinsics.checkNotNullParameter(lutImageSource, "lutImageSource");
        Intrinsics.checkNotNull(id);
        this.lutIntensity = 1.0f;
        this.lutImageSource = lutImageSource;
        this.columns = columns;
        this.rows = rows;
        this.textureSize = textureSize;

        // x & (x - 1) clears the lowest set bit, so only powers of two give 0. For example, 512 &
        // 511 = 0 passes, while 500 & 499 = 496 throws. A textureSize of 0 also passes.
        if (textureSize != -1 && (textureSize & textureSize - 1) != 0) {
            throw new RuntimeException("TextureSize must be pow of 2!: 64, 128, 256, 512, 1024, 2048, 4096");
        }

        // This check only logs and never rejects. For example, textureSize 512 with 8 columns and
        // 8 rows gives 64 tiles (at most 256) and 8 per side (at most 128), so nothing is logged.
        if (columns * rows > 256 || columns > textureSize / 4 || rows > textureSize / 4) {
            Log.i("Lut", "Warning: ColorLut configuration seems to be wrong");
        }
    }

    /**
     * Instantiates a new LUT color filter asset.
     *
     * @param parcel The parcel that holds all values
     */
    public LutColorFilterAsset(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.lutIntensity = 1.0f;
        // The read order must match writeToParcel: columns, rows, textureSize, then the image
        // source.
        this.columns = parcel.readInt();
        this.rows = parcel.readInt();
        this.textureSize = parcel.readInt();

        Parcelable parcelable = parcel.readParcelable(ImageSource.class.getClassLoader());
        // A null image source in the parcel throws here, because the field must be non-null.
        Intrinsics.checkNotNull(parcelable);
        this.lutImageSource = (ImageSource) parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.columns);
        parcel.writeInt(this.rows);
        // Goes through getTextureSize, so an unset -1 is resolved from the image size before
        // writing, except on the main thread, where -1 is written as is.
        parcel.writeInt(this.getTextureSize());
        parcel.writeParcelable(this.lutImageSource, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || !Intrinsics.areEqual(this.getClass(), other.getClass()))
            return false;

        // textureSize and intensity take no part in equality. hashCode uses the same three fields.
        LutColorFilterAsset that = (LutColorFilterAsset) other;
        if (this.columns != that.columns)
            return false;
        if (this.rows != that.rows)
            return false;
        return Intrinsics.areEqual(this.lutImageSource, that.lutImageSource);
    }

    @Override
    public int hashCode() {
        int result = this.columns;
        result = 31 * result + this.rows;
        result = 31 * result + this.lutImageSource.hashCode();
        return result;
    }

    /**
     * Getter that unwrap the Bitmap from the {@link ImageSource}
     */
    public final Bitmap getLutBitmap() {
        // The bitmap must exist; a null throws from checkNotNull.
        Bitmap lutBitmap = this.lutImageSource.getBitmap();
        Intrinsics.checkNotNull(lutBitmap);
        Intrinsics.checkNotNullExpressionValue(lutBitmap, "lutImageSource.bitmap!!");

        // Still -1 only if getTextureSize could not resolve it, for example on the main thread.
        // The bitmap width is then used.
        if (this.getTextureSize() == -1) {
            this.textureSize = lutBitmap.getWidth();
        }
        int amount = this.columns;
        if (amount * this.rows > 256 || amount > this.getTextureSize() / 4 || this.rows > this.getTextureSize() / 4) {
            Log.i("Lut", "Warning: ColorLut configuration seems to be wrong");
        }

        // A size mismatch is only logged, and the bitmap is still returned.
        if (this.getTextureSize() != lutBitmap.getWidth() || this.getTextureSize() != lutBitmap.getHeight()) {
            Log.e("Lut", "Error: ColorLut bitmap image size do not match \"textureSize\" configuration. The result will be wrong or in bad quality!");
        }
        return lutBitmap;
    }

    /**
     * Resolves an unset (-1) texture size from the image source size, but not on the main thread.
     */
    public final int getTextureSize() {
        // -1 marks an unset size. On the main thread it is returned unresolved, so callers there
        // must handle -1.
        if (this.textureSize == -1) {
            boolean onMainThread = ThreadUtils.thisIsUiThread();
            if (onMainThread) {
                return this.textureSize;
            } else {
                // The resolved width is stored, so later calls skip the lookup.
                this.textureSize = this.lutImageSource.getSize().getWidth();
            }
        }

        return this.textureSize;
    }

}
