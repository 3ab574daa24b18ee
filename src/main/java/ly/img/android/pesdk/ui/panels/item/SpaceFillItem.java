/*
 * Sizes a spacer as a fraction of a base size: getSizeInPixels scales baseSize by numerator over
 * denominator. The constructor sets only the numerator, from flex, and leaves the denominator at
 * 1. The caller must assign baseSize before the size is useful.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder;

/**
 * A space item whose size is its base size scaled by its flex value
 * (numerator / denominator).
 */
public final class SpaceFillItem extends SpaceItem {
    public int numerator = 1;
    public int denominator = 1;
    /**
     * This field is not parcelled, so an item restored from a parcel has baseSize 0, and therefore
     * a size of 0, until it is set again.
     */
    public int baseSize;

    public SpaceFillItem(int flex) {
        super(-1);
        this.numerator = flex;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Class<SpaceFillViewHolder> getLayerClass() {
        return SpaceFillViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_space;
    }

    @Override
    public int getSizeInPixels() {
        // Multiplies before dividing to keep integer precision. For example, numerator 2, baseSize
        // 100 and denominator 3 give 200 / 3 = 66. A denominator of 0 throws ArithmeticException.
        return numerator * baseSize / denominator;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identity, so two spacers with equal values stay distinct items.
        return this == obj;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + numerator;
        result = 31 * result + denominator;
        result = 31 * result + baseSize;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the parcel constructor: SpaceItem's fields first, then numerator, then
        // denominator.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.numerator);
        dest.writeInt(this.denominator);
    }

    public SpaceFillItem(Parcel source) {
        super(source);
        this.numerator = source.readInt();
        this.denominator = source.readInt();
    }

    public static final Parcelable.Creator<SpaceFillItem> CREATOR = new Parcelable.Creator<SpaceFillItem>() {
        public SpaceFillItem createFromParcel(final Parcel source) {
            return new SpaceFillItem(source);
        }

        public SpaceFillItem[] newArray(final int size) {
            return new SpaceFillItem[size];
        }
    };
}
