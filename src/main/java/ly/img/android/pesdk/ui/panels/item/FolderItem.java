/*
 * Groups child AbstractIdItems into one list entry that FolderViewHolder shows with the folder
 * layout. The constructor wraps the given list in a DataSourceIdItemList. Parcelling writes title,
 * icon and id, then the child list, which the parcel constructor reads back after super(in)
 * returns.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.viewholder.FolderViewHolder;

/**
 * Item for displaying a folder of AbstractIdItems
 */
public class FolderItem<T extends AbstractIdItem> extends AbstractIdItem {
    /**
     * Starts collapsed, and no code in this class reads or changes it.
     */
    public boolean expanded = false;
    public DataSourceIdItemList<T> items;

    public FolderItem(String itemId, int titleResId, ImageSource icon, List<T> items) {
        super(itemId, titleResId, icon);
        this.items = new DataSourceIdItemList<T>(items);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return FolderViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_folder;
    }

    public int getItemCount() {
        // Treats a null list as empty and returns 0 instead of throwing.
        return items == null ? 0 : items.size();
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
        // The child list must come last, because the parcel constructor reads it only after the
        // superclass has consumed the fields before it.
        dest.writeList(this.items);
    }

    @SuppressWarnings("unchecked")
    public FolderItem(Parcel in) {
        super(in);
        this.items = DataSourceIdItemList.readListFromParcel(in, AbstractIdItem.class.getClassLoader());
    }

    public static final Creator<FolderItem> CREATOR = new Creator<FolderItem>() {
        public FolderItem createFromParcel(Parcel source) {
            return new FolderItem(source);
        }

        public FolderItem[] newArray(int size) {
            return new FolderItem[size];
        }
    };
}
