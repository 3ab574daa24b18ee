/*
 * A list item for one filter, identified by its id string and titled by a string resource; it
 * picks the filter row layout and can be rebuilt from a Parcel through CREATOR.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

/**
 * Item for one filter of the filter tool, keyed by its filter asset id.
 */
public class FilterItem extends AbstractIdItem {

    public FilterItem(String itemId, int titleResId) {
        super(itemId, titleResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_filter;
    }

    /**
     * Used by CREATOR to restore an item written to a Parcel; all reading is left to the
     * superclass.
     */
    public FilterItem(Parcel in) {
        super(in);
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        public FilterItem createFromParcel(Parcel source) {
            return new FilterItem(source);
        }

        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
}
