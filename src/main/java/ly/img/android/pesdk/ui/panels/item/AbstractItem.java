package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;

import app.core.AppContext;
import app.ui.panels.layout.FilterListAdapter;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Base of every list entry: a title and an optional image, drawn by the view holder and layout
 * the subclass names. Parcel form: title, then image source.
 */
public abstract class AbstractItem implements DataSourceInterface {
    public String title;
    public ImageSource imageSource;
    /**
     * Selection state, set by setSelected.
     */
    public boolean enabled;

    protected AbstractItem() {
    }

    public AbstractItem(String title, ImageSource imageSource) {
        this.title = title;
        this.imageSource = imageSource;
    }

    public AbstractItem(int titleResId, ImageSource imageSource) {
        this(AppContext.getContext().getString(titleResId), imageSource);
    }

    public AbstractItem(Parcel in) {
        this.title = in.readString();
        this.imageSource = in.readParcelable(ImageSource.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    public boolean hasImageSource() {
        return imageSource != null;
    }

    /**
     * The item's own thumbnail: its image source's bitmap, or null without one.
     */
    public Bitmap getThumbnailBitmap() {
        return imageSource != null ? imageSource.getBitmap() : null;
    }

    /**
     * A preview drawn by the item itself, for items without an image source.
     */
    public Bitmap getThumbnailBitmap(int width) {
        return null;
    }

    public abstract int getLayoutResId();

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public void bindView(View settingsEntryView) {
    }

    @Override
    public int findIndex(String id) {
        return -1;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        enabled = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
    }
}
