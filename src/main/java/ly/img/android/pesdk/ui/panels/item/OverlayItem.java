/*
 * Represents an overlay entry shown with OverlayViewHolder, and chooses its row layout from its
 * id. Parcelling writes title, icon and id in the order the superclass parcel constructor reads
 * them.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;

/**
 * Item for displaying a overlay
 */
public class OverlayItem extends AbstractIdItem {

    /**
     * @param itemId     a overlay id which is used to identify it
     * @param titleResId the resID for overlay's title
     * @param icon       an image for a overlay
     */

    public OverlayItem(String itemId, int titleResId, ImageSource icon) {
        super(itemId, titleResId, icon);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return OverlayViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        // The thumbnail layout is used only when the id is "imgly_overlay_none" and the static
        // flag on OverlayViewHolder is set. Every other case gets the regular overlay layout.
        // itemId must be non-null here because equals is called on it.
        if (itemId.equals("imgly_overlay_none") && OverlayViewHolder.SHOW_PREVIEW_IMAGE_ON_NONE_OVERLAY_ITEM) {
            return R.layout.imgly_list_item_overlay_thumbnail;
        } else {
            return R.layout.imgly_list_item_overlay;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only inherited fields, because the item holds no overlay-specific state.
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeString(this.itemId);
    }

    public OverlayItem(Parcel in) {
        super(in);
    }

    public static final Creator<OverlayItem> CREATOR = new Creator<OverlayItem>() {
        public OverlayItem createFromParcel(Parcel source) {
            return new OverlayItem(source);
        }

        public OverlayItem[] newArray(int size) {
            return new OverlayItem[size];
        }
    };
}
