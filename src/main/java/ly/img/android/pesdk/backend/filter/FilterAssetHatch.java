package ly.img.android.pesdk.backend.filter;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

/**
 * A {@link FilterAsset} whose effect draws the image as hatch lines (the render chain's hatch
 * program); it has no values of its own.
 */
public class FilterAssetHatch extends FilterAsset implements FilterAsset.FilterMarker {
    public static final Parcelable.Creator<FilterAssetHatch> CREATOR = new Parcelable.Creator<FilterAssetHatch>() {
        @Override
        public FilterAssetHatch createFromParcel(Parcel source) {
            return new FilterAssetHatch(source);
        }

        @Override
        public FilterAssetHatch[] newArray(int size) {
            return new FilterAssetHatch[size];
        }
    };

    public FilterAssetHatch(String id) {
        super(id);
    }

    public FilterAssetHatch(Parcel parcel) {
        super(parcel);
    }

    @Override
    public Class<? extends AbstractAsset> getAssetClass() {
        return FilterAsset.class;
    }
}
