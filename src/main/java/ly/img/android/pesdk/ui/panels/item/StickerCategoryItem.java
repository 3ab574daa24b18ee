/*
 * Holds a sticker category with its child ImageStickerItems in a DataSourceArrayList. The
 * constructor copies the given list into that container. The parcel constructor rebuilds the list
 * after super(in), matching the order writeToParcel writes. Equal categories need the same itemId
 * and equal sticker lists, and hashCode uses only the list, so equal categories always share a
 * hash.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * This class defines a sticker category item holding its child sticker items
 */
public class StickerCategoryItem extends AbstractIdItem {

    /**
     * The child stickers of this category.
     */
    public final DataSourceArrayList<ImageStickerItem> stickers;

    /**
     * Define the DataSource of  categoryStickerItems
     *
     * @param itemId  item owned id
     * @param titleResId titleResId to be showed
     * @param icon    the icon to show
     * @param items   a generic list of child items
     */
    public StickerCategoryItem(String itemId, int titleResId, ImageSource icon, List<ImageStickerItem> items) {
        super(itemId, titleResId, icon);

        this.stickers = new DataSourceArrayList<ImageStickerItem>();
        // Fills the final container with replaceContents instead of storing the argument, so the
        // field always holds a DataSourceArrayList.
        stickers.replaceContents(items);
    }

    @Override
    @Deprecated
    @SuppressWarnings("deprecation")
    public <T extends AbstractAsset> T findAsset(ConfigMap<T> items) {
        // Looks up this category's asset in the given ConfigMap by its own itemId.
        return items.findAsset(itemId);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_sticker_category;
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
        // The sticker list goes last because the parcel constructor reads it only after super(in)
        // has consumed the inherited fields.
        dest.writeList(this.stickers);
    }

    public StickerCategoryItem(Parcel in) {
        super(in);
        // Passes the ImageStickerItem class loader so that the child items can be recreated from
        // the parcel.
        this.stickers = DataSourceArrayList.readFromParcel(in, ImageStickerItem.class.getClassLoader());
    }

    public static final Creator<StickerCategoryItem> CREATOR = new Creator<StickerCategoryItem>() {
        public StickerCategoryItem createFromParcel(Parcel source) {
            return new StickerCategoryItem(source);
        }

        public StickerCategoryItem[] newArray(int size) {
            return new StickerCategoryItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass instance compare equal. itemId must be non-null because
        // equals is called on it.
        return o instanceof StickerCategoryItem
                && itemId.equals(((StickerCategoryItem) o).itemId)
                && stickers.equals(((StickerCategoryItem) o).stickers);
    }

    @Override
    public int hashCode() {
        // Leaving out itemId is consistent with equals, because equal categories always have equal
        // sticker lists and so equal hashes.
        return stickers.hashCode();
    }
}
