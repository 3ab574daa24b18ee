/*
 * Gives ToggleOption its own Parcelable.Creator, so that history entries come back from a parcel
 * as HistoryOption instances.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryOption extends ToggleOption {
    public HistoryOption(int operationId, int name, boolean isEnabled) {
        super(operationId, name, isEnabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This class adds no fields, so ToggleOption's parcel constructor reads everything.
     */
    public HistoryOption(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<HistoryOption> CREATOR = new Parcelable.Creator<HistoryOption>() {
        public HistoryOption createFromParcel(final Parcel source) {
            return new HistoryOption(source);
        }

        public HistoryOption[] newArray(final int size) {
            return new HistoryOption[size];
        }
    };
}
