/*
 * Shows a font in a larger preview layout through FontPreviewViewHolder. It inherits FontItem's
 * id-based equality and its selection stored in enabled. It writes the same three fields to a
 * parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.ui.viewholder.FontPreviewViewHolder;

/**
 * Item for displaying the font with a preview
 */
public class FontPreviewItem extends FontItem {
    public FontPreviewItem(String itemId, String title) {
        // Passes the id and display title straight to FontItem, so no icon is set here.
        super(itemId, title);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return FontPreviewViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_font_big;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same order as FontItem (title, image source, id), so the parcel constructor can
        // hand the parcel up the FontItem chain unchanged.
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeString(this.itemId);
    }

    public FontPreviewItem(Parcel in) {
        super(in);
    }

    public static final Creator<FontPreviewItem> CREATOR = new Creator<FontPreviewItem>() {
        public FontPreviewItem createFromParcel(Parcel source) {
            return new FontPreviewItem(source);
        }

        public FontPreviewItem[] newArray(int size) {
            return new FontPreviewItem[size];
        }
    };
}
