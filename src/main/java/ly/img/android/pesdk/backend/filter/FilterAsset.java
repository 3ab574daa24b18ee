package ly.img.android.pesdk.backend.filter;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

/**
 * An {@link AbstractAsset} representation of a Filter.
 *
 * @see AbstractAsset
 * @see LutColorFilterAsset
 */
public class FilterAsset extends AbstractAsset {

    /**
     * Default instance of an Filter that take no effect
     */
    public static final FilterAsset NONE = new FilterAsset("imgly_filter_none");

    /**
     * Rebuilds an asset from the state written by writeToParcel.
     */
    public static final Parcelable.Creator<FilterAsset> CREATOR = new Parcelable.Creator<FilterAsset>() {
        @Override
        public FilterAsset createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new FilterAsset(source);
        }

        @Override
        public FilterAsset[] newArray(int size) {
            return new FilterAsset[size];
        }
    };

    /**
     * Both constructors set this to 1.0. It is not parcelled, so a restored instance also holds
     * 1.0.
     */
    public final float intensity;

    public FilterAsset(String id) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        this.intensity = 1.0f;
        new ArrayList<>();
    }

    /**
     * Instantiates a new FilterAsset.
     */
    public FilterAsset(Parcel parcel) {
        super(parcel);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.intensity = 1.0f;
        new ArrayList<>();
    }

    /**
     * The intensity of the filter
     */
    public float getIntensity() {
        return this.intensity;
    }

    /**
     * The default intensity of the filter
     */
    public float getDefaultIntensity() {
        // Returns 0.0 even though getIntensity returns 1.0 here.
        return 0.0f;
    }

    @Override
    public Class<? extends AbstractAsset> getAssetClass() {
        return FilterAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only superclass state is parcelled. Subclasses call this first and then append their own
        // fields.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
    }

    /**
     * Marker interface implemented by concrete filter assets.
     *
     * @see LutColorFilterAsset
     * @see DuotoneFilterAsset
     */
    public interface FilterMarker {
    }
}
