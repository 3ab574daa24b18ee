package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * An item keyed by a string id (an asset or tool id). Parcel form: title, image source, id.
 * Items are equal when their class and id match.
 */
public abstract class AbstractIdItem extends AbstractItem {
    public String itemId;

    public AbstractIdItem(String itemId, String title) {
        super(title, null);
        this.itemId = itemId;
    }

    public AbstractIdItem(String itemId, String title, ImageSource imageSource) {
        super(title, imageSource);
        this.itemId = itemId;
    }

    public AbstractIdItem(String itemId, int titleResId) {
        this(itemId, titleResId, null);
    }

    public AbstractIdItem(String itemId, int titleResId, ImageSource imageSource) {
        super(titleResId, imageSource);
        this.itemId = itemId;
    }

    public AbstractIdItem(Parcel in) {
        super(in);
        this.itemId = in.readString();
    }

    public String getId() {
        return itemId;
    }

    /**
     * The asset of this item's id in the given config map, or null.
     */
    public <T extends AbstractAsset> T findAsset(ConfigMap<T> items) {
        return items.findAsset(itemId);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(itemId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return itemId != null ? itemId.equals(((AbstractIdItem) o).itemId) : ((AbstractIdItem) o).itemId == null;
    }

    @Override
    public int hashCode() {
        return itemId != null ? itemId.hashCode() : 0;
    }
}
