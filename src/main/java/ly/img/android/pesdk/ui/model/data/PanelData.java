/*
 * An asset that pairs an id with a tool panel class and can be sent through a Parcel.
 * writeToParcel lets the superclass write its fields first and then appends panelClass as a
 * Serializable; the Parcel constructor reads them back in the same order, and CREATOR routes
 * Android's unparceling to that constructor.
 */
package ly.img.android.pesdk.ui.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;

public class PanelData extends AbstractAsset {
    public static final Parcelable.Creator<PanelData> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PanelData(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new PanelData[size];
        }
    };
    public Class<? extends AbstractToolPanel> panelClass;

    /**
     * panelClass is stored as given.
     */
    public PanelData(String id, Class<? extends AbstractToolPanel> panelClass) {
        super(id);
        this.panelClass = panelClass;
    }

    public PanelData(Parcel parcel) {
        super(parcel);
        // Must run after super(parcel) has consumed the base fields, or the stream offset would
        // not match what writeToParcel wrote.
        this.panelClass = (Class) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Class<? extends AbstractAsset> getAssetClass() {
        // Reports PanelData itself, so a subclass reports the same class unless it overrides this
        // method.
        return PanelData.class;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeSerializable(this.panelClass);
    }
}
