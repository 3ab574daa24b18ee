/*
 * A color list entry that keeps ColorItem's state but pairs it with SmallColorViewHolder and the
 * imgly_design_color_item layout, and rebuilds itself from a parcel through the CREATOR below.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.viewholder.SmallColorViewHolder;

public class ObviLixColorItem extends ColorItem {

    public ObviLixColorItem(int id, ColorAsset colorAsset) {
        super(id, colorAsset);
    }

    @Override
    public Class<? extends FilterListAdapter.ItemHolder> Z() {
        return SmallColorViewHolder.class;
    }

    @Override
    public int d() {
        return R.layout.imgly_design_color_item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a_4, then b_3, then r(). The parcel constructor only calls super(in), so
        // ColorItem's parcel constructor must read these values back in this order.
        dest.writeString(a_4);
        dest.writeParcelable(b_3, flags);
        dest.writeParcelable(r(), flags);
    }

    public static final Parcelable.Creator<ObviLixColorItem> CREATOR = new Parcelable.Creator<ObviLixColorItem>() {
        @Override
        public ObviLixColorItem createFromParcel(Parcel source) {
            return new ObviLixColorItem(source);
        }

        @Override
        public ObviLixColorItem[] newArray(int size) {
            return new ObviLixColorItem[size];
        }
    };

    public ObviLixColorItem(Parcel in) {
        super(in);
    }
}
