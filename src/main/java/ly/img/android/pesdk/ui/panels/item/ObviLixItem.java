/*
 * A string-id list entry shown through ObviLixViewHolder with the text-design item layout. It is
 * always enabled and goes through a parcel as title, image source, then item id.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.ObviLixViewHolder;

public class ObviLixItem extends AbstractIdItem {

    public ObviLixItem(String id, int title, ImageSource imageSource) {
        super(id, title, imageSource);
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return ObviLixViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_text_design;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
        // itemId goes last. The parcel constructor only calls super(in), so AbstractIdItem must
        // read title, imageSource and itemId in this same order.
        dest.writeString(itemId);
    }

    public static final Parcelable.Creator<ObviLixItem> CREATOR = new Parcelable.Creator<ObviLixItem>() {
        @Override
        public ObviLixItem createFromParcel(Parcel source) {
            return new ObviLixItem(source);
        }

        @Override
        public ObviLixItem[] newArray(int size) {
            return new ObviLixItem[size];
        }
    };

    public ObviLixItem(Parcel in) {
        super(in);
    }

    @Override
    public boolean isEnabled() {
        // Every instance is enabled, unlike ToolItem, which returns false.
        return true;
    }
}
