/*
 * Differs from OptionItem only in its row layout. It keeps OptionItem's enabled state,
 * DefaultViewHolder and parcel format (title, icon, option type). It adds a creator so that
 * restored items keep this type.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class QuickOptionItem extends OptionItem {
    public QuickOptionItem(int operationId, int name, ImageSource icon) {
        super(operationId, name, icon);
    }

    /**
     * This override is the only place where quick options differ from plain options.
     */
    @Override public int getLayoutResId() {
        return R.layout.imgly_list_item_quick_option;
    }

    public QuickOptionItem(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<QuickOptionItem> CREATOR = new Parcelable.Creator<QuickOptionItem>() {
        public QuickOptionItem createFromParcel(final Parcel source) {
            return new QuickOptionItem(source);
        }

        public QuickOptionItem[] newArray(final int size) {
            return new QuickOptionItem[size];
        }
    };
}
