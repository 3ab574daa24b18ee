/*
 * Represents the entry for adding a personal sticker, drawn with the sticker upload layout through
 * DefaultViewHolder. Its only constructor reads title, icon and id from a parcel.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Item for adding a personal sticker
 */
public class PersonalStickerAddItem extends AbstractIdItem {

    @Override
    public boolean isEnabled() {
        // Returns false unconditionally, whatever the item holds.
        return false;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_sticker_upload;
    }

    /**
     * Writes title, image source and id, the same order as the other id items in this package, so
     * the superclass parcel constructor can read them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeString(this.itemId);
    }

    public PersonalStickerAddItem(Parcel in) {
        super(in);
    }

    public static final Creator<PersonalStickerAddItem> CREATOR = new Creator<PersonalStickerAddItem>() {
        public PersonalStickerAddItem createFromParcel(Parcel source) {
            return new PersonalStickerAddItem(source);
        }

        public PersonalStickerAddItem[] newArray(int size) {
            return new PersonalStickerAddItem[size];
        }
    };
}
