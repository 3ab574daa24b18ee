/*
 * A pipette entry that keeps identity equality, so it never matches a regular ColorItem or another
 * pipette, even when they hold the same colour. Its parcel form is ColorItem's followed by the
 * last pick position.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Color;
import android.os.Parcel;

import com.selrevel.R;

import ly.img.android.pesdk.backend.model.config.ColorAsset;

/**
 * The palette entry that picks its color from the image; it starts transparent.
 */
public class ColorPipetteItem extends ColorItem {

    /** Where the pipette last picked, in image coordinates; 0 while it has not picked yet. */
    public float pickX;
    public float pickY;

    public ColorPipetteItem(int titleResId) {
        // The pipette starts with a transparent colour asset.
        super(titleResId, new ColorAsset(Color.TRANSPARENT));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_color_pipette;
    }

    @Override
    public boolean equals(Object o) {
        // This overrides ColorItem's colour comparison, so the pipette stays distinct once its
        // picked colour matches a palette colour.
        return o == this;
    }

    @Override
    public int hashCode() {
        // The identity hash stays consistent with identity equality, whatever colour the pipette
        // holds.
        return System.identityHashCode(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // pickX and then pickY are written after ColorItem's fields, in the same order the parcel
        // constructor reads them.
        dest.writeFloat(pickX);
        dest.writeFloat(pickY);
    }

    public ColorPipetteItem(Parcel in) {
        super(in);
        pickX = in.readFloat();
        pickY = in.readFloat();
    }

    public static final Creator<ColorPipetteItem> CREATOR = new Creator<ColorPipetteItem>() {
        public ColorPipetteItem createFromParcel(Parcel source) {
            return new ColorPipetteItem(source);
        }

        public ColorPipetteItem[] newArray(int size) {
            return new ColorPipetteItem[size];
        }
    };
}
