package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Item for displaying an image sticker
 */
public class ImageStickerItem extends AbstractIdItem {

    /**
     * @param itemId an id which is used to identify the sticker
     * @param title  the resID for image's title
     * @param icon   an image for a sticker
     */
    public ImageStickerItem(String itemId, int title, ImageSource icon) {
        super(itemId, title, icon);
    }

    /**
     * Takes a literal title string instead of a string resource id.
     */
    public ImageStickerItem(String itemId, String title, ImageSource icon) {
        super(itemId, title, icon);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_sticker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeString(this.itemId);
    }

    public ImageStickerItem(Parcel in) {
        super(in);
    }

    public static final Creator<ImageStickerItem> CREATOR = new Creator<ImageStickerItem>() {
        public ImageStickerItem createFromParcel(Parcel source) {
            return new ImageStickerItem(source);
        }

        public ImageStickerItem[] newArray(int size) {
            return new ImageStickerItem[size];
        }
    };
}
