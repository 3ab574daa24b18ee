/*
 * A string-id tool entry shown through DefaultViewHolder with the tool list layout. It always
 * reports not enabled, and it parcels title, image source and id for AbstractIdItem's parcel
 * constructor.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

public class ToolItem extends AbstractIdItem {

    public static final Parcelable.Creator<ToolItem> CREATOR = new Parcelable.Creator<ToolItem>() {
        @Override
        public ToolItem createFromParcel(Parcel source) {
            return new ToolItem(source);
        }

        @Override
        public ToolItem[] newArray(int size) {
            return new ToolItem[size];
        }
    };

    /**
     * The string id itemId goes last. The parent's parcel constructor must read title, imageSource
     * and itemId in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
        dest.writeString(itemId);
    }

    public ToolItem(String itemId, int titleRes, ImageSource imageSource) {
        super(itemId, titleRes, imageSource);
    }

    /**
     * Apart from isEnabled, this view holder and the layout below are all that set this class
     * apart from ObviLixItem, which writes the same parcel layout.
     */
    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_tool;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads nothing of its own after super(in), so a field added to writeToParcel would need a
     * matching read here.
     */
    public ToolItem(Parcel in) {
        super(in);
    }

    @Override
    public boolean isEnabled() {
        // Returns false for every instance, whatever its id.
        return false;
    }
}
