/*
 * An asset pairing an id with a display title. The resource constructor turns the string resource
 * into text once, so the stored title keeps the locale active at creation time. Parceling writes
 * the base fields and then the title, and the Parcel constructor reads them in that order.
 */
package ly.img.android.pesdk.ui.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppContext;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

public class TitleData extends AbstractAsset {
    public static final Parcelable.Creator<TitleData> CREATOR = new Parcelable.Creator() {
        @Override
        public TitleData createFromParcel(Parcel parcel) {
            return new TitleData(parcel);
        }

        @Override
        public TitleData[] newArray(int size) {
            return new TitleData[size];
        }
    };
    public String title;

    public TitleData(String id, int titleResId) {
        super(id);
        // Only the resolved text is kept, not the resource id, so the title is not looked up again
        // later.
        this.title = AppContext.getResources().getString(titleResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Class<? extends AbstractAsset> getAssetClass() {
        return TitleData.class;
    }

    public TitleData(Parcel parcel) {
        super(parcel);
        // Reads the title only after super(parcel) has consumed the base fields, matching
        // writeToParcel.
        this.title = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.title);
    }
}
