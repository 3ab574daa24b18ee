package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.FrameViewHolder;

/**
 * Item for displaying a frame
 */
public class FrameItem extends AbstractIdItem {

    /**
     * Encapsulates the frame's data.
     *
     * @param id    a frame id which is used to identify it
     * @param title the resID for frame's title
     * @param icon  an image for a frame
     */

    public FrameItem(String id, int title, ImageSource icon) {
        super(id, title, icon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return FrameViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        // The item with id "imgly_frame_none" gets its own layout. The literal is on the left, so
        // a null itemId gets the normal frame layout.
        return "imgly_frame_none".equals(itemId) ? R.layout.imgly_list_item_none_frame : R.layout.imgly_list_item_frame;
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

    public FrameItem(Parcel in) {
        super(in);
    }

    public static final Creator<FrameItem> CREATOR = new Creator<FrameItem>() {
        public FrameItem createFromParcel(Parcel source) {
            return new FrameItem(source);
        }

        public FrameItem[] newArray(int size) {
            return new FrameItem[size];
        }
    };
}
