package ly.img.android.pesdk.backend.filter;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

/**
 * A {@link FilterAsset} that can be used to create a effect filter that controls the highlight and shadow colors.
 */
public class DuotoneFilterAsset extends FilterAsset implements FilterAsset.FilterMarker {
    public static final Parcelable.Creator<DuotoneFilterAsset> CREATOR = new Parcelable.Creator<DuotoneFilterAsset>() {
        @Override
        public DuotoneFilterAsset createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new DuotoneFilterAsset(source);
        }

        @Override
        public DuotoneFilterAsset[] newArray(int size) {
            return new DuotoneFilterAsset[size];
        }
    };

    /**
     * Always 0.5, whatever the inherited intensity field holds.
     */
    @Override
    public float getIntensity() {
        return 0.5f;
    }

    @Override
    public float getDefaultIntensity() {
        return 0.5f;
    }

    /**
     * The color that is use for the shadows
     */
    public int shadowColor;

    /**
     * The color that is use for the highlights
     */
    public int highlightColor;

    /**
     * Returns the base class, just as FilterAsset and LutColorFilterAsset do.
     */
    @Override
    public Class<? extends AbstractAsset> getAssetClass() {
        return FilterAsset.class;
    }

    /**
     * Instantiates a new Filter asset.
     *
     * @param id               The unique identifier of the Filter
     * @param shadowColor      the shadow color
     * @param highlightColor   the highlight color
     */
    public DuotoneFilterAsset(String id, int shadowColor, int highlightColor) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        this.shadowColor = shadowColor;
        this.highlightColor = highlightColor;
    }

    /**
     * Instantiates a new Filter asset.
     *
     * @param parcel the parcel that holds the values
     */
    public DuotoneFilterAsset(Parcel parcel) {
        // The read order must match writeToParcel: superclass state first, then shadowColor, then
        // highlightColor.
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.shadowColor = parcel.readInt();
        this.highlightColor = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The superclass must be written first, because the Parcel constructor reads it first
        // through super(parcel).
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.shadowColor);
        parcel.writeInt(this.highlightColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (other == null || !Intrinsics.areEqual(this.getClass(), other.getClass())) return false;

        DuotoneFilterAsset that = (DuotoneFilterAsset) other;
        if (this.shadowColor != that.shadowColor) return false;
        return this.highlightColor == that.highlightColor;
    }

    @Override
    public int hashCode() {
        // Combines the values with multiplier 31. For example, super 1, shadow 2 and highlight 3
        // give 31*1+2 = 33, then 31*33+3 = 1026.
        int result = super.hashCode();
        result = 31 * result + this.shadowColor;
        result = 31 * result + this.highlightColor;
        return result;
    }
}
