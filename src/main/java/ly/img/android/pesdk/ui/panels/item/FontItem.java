/*
 * Represents a selectable font keyed by itemId and shown with FontViewHolder. Selection lives in
 * the inherited enabled field: setSelected writes it and isOpen reads it back. Two font items are
 * equal when they have the same class and itemId, and hashCode uses only itemId to agree with
 * that.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.ui.viewholder.FontViewHolder;

/**
 * Item for displaying a font
 */
public class FontItem extends AbstractIdItem {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isOpen() {
        // Reports the selection state last passed to setSelected.
        return enabled;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return FontViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_font;
    }

    @Override
    public void setSelected(boolean select) {
        enabled = select;
    }

    public FontItem(String itemId, String title) {
        super(itemId, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because it compares exact classes, a FontItem and a FontPreviewItem with the same id are
        // never equal.
        if (o == null || getClass() != o.getClass()) return false;

        FontItem that = (FontItem) o;

        // A null itemId equals only another null itemId, and hashCode returns 0 for it to stay
        // consistent.
        return itemId != null ? itemId.equals(that.itemId) : that.itemId == null;

    }

    @Override
    public int hashCode() {
        return itemId != null ? itemId.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeString(this.itemId);
    }


    public FontItem(Parcel in) {
        super(in);
    }

    public static final Creator<FontItem> CREATOR = new Creator<FontItem>() {
        public FontItem createFromParcel(Parcel source) {
            return new FontItem(source);
        }

        public FontItem[] newArray(int size) {
            return new FontItem[size];
        }
    };
}
