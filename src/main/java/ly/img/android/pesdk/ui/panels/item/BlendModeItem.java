/*
 * A blend mode item whose id is the enum constant's name, so two items for the same mode are equal
 * through AbstractIdItem. After the base fields, it parcels the mode as its ordinal.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * Item for one blend mode of the overlay tool's mode list, titled with the mode's name.
 */
public class BlendModeItem extends AbstractIdItem {

    public final BlendMode blendMode;

    public BlendModeItem(BlendMode blendMode) {
        // The id is the enum name and the title comes from the mode's getName().
        super(blendMode.name(), blendMode.getName());
        this.blendMode = blendMode;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_blend_mode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only the ordinal is written, and it goes after the title, image source and id.
        dest.writeInt(blendMode.ordinal());
    }

    public BlendModeItem(Parcel in) {
        super(in);
        // The ordinal is mapped back through values(), so the enum's constant order must be the
        // same when the item is read as when it was written.
        this.blendMode = BlendMode.values()[in.readInt()];
    }

    public static final Creator<BlendModeItem> CREATOR = new Creator<BlendModeItem>() {
        public BlendModeItem createFromParcel(Parcel source) {
            return new BlendModeItem(source);
        }

        public BlendModeItem[] newArray(int size) {
            return new BlendModeItem[size];
        }
    };
}
