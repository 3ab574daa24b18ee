/*
 * A palette colour whose identity is its colour int: equals and hashCode both use
 * ColorAsset.getColor(), so items with the same colour but different titles count as the same.
 * ColorViewHolder binds the item into the color list layout.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

/**
 * One color of a palette. Parcel form: title, image source, color asset.
 */
public class ColorItem extends AbstractItem {
    public ColorAsset color;

    public ColorItem(int titleResId, ColorAsset color) {
        // The title is resolved from the resource at construction time, and the item has no image
        // source.
        super(titleResId, null);
        this.color = color;
    }

    public ColorAsset getColor() {
        return color;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return ColorViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The colour asset is written after the base title and image source, which matches the
        // read order in the parcel constructor.
        dest.writeParcelable(color, flags);
    }

    @Override
    public boolean equals(Object o) {
        // The title is ignored here. Two items with the same ARGB value are equal, for example two
        // entries that both hold opaque red.
        return o instanceof ColorItem && color.getColor() == ((ColorItem) o).color.getColor();
    }

    @Override
    public int hashCode() {
        // Hashing the colour int keeps equal items in the same hash bucket.
        return color.getColor();
    }

    public ColorItem(Parcel in) {
        super(in);
        this.color = in.readParcelable(ColorAsset.class.getClassLoader());
    }

    public static final Creator<ColorItem> CREATOR = new Creator<ColorItem>() {
        public ColorItem createFromParcel(Parcel source) {
            return new ColorItem(source);
        }

        public ColorItem[] newArray(int size) {
            return new ColorItem[size];
        }
    };
}
