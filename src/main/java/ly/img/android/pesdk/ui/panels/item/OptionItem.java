package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import app.ui.panels.layout.FilterListAdapter;
import app.core.AppContext;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Base class for creating and managing option items
 */
public class OptionItem extends AbstractItem {
    public int optionType;

    /**
     * @param optionType the int that represent a unique integer value for the new Option
     * @param titleResId the string resource integer to the title of this option
     */
    public OptionItem(int optionType, int titleResId) {
        // The title is resolved from titleResId when the option is built, so AppContext must
        // already hold a context by then.
        super(AppContext.getContext().getString(titleResId), null);
        this.optionType = optionType;
    }

    /**
     * @param optionType the int that represent a unique integer value for the new Option
     * @param titleResId the string resource integer to the title of this option
     * @param icon       the icon of this option
     */
    public OptionItem(int optionType, int titleResId, ImageSource icon) {
        super(AppContext.getContext().getString(titleResId), icon);
        this.optionType = optionType;
    }

    /**
     * @param optionType the int that represent a unique integer value for the new Option
     * @param title      the string to the title of this option
     * @param icon       the icon of this option
     */
    public OptionItem(int optionType, String title, ImageSource icon) {
        super(title, icon);
        this.optionType = optionType;
    }


    /**
     * @param optionType the int that represent a unique integer value for the new Option
     */
    public OptionItem(int optionType) {
        this.optionType = optionType;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends FilterListAdapter.ViewHolder> getLayerClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeInt(this.optionType);
    }

    @Override
    public boolean equals(Object o) {
        return o == this;
    }


    public OptionItem(Parcel in) {
        super(in);
        this.optionType = in.readInt();
    }

    public static final Parcelable.Creator<OptionItem> CREATOR = new Parcelable.Creator<OptionItem>() {
        public OptionItem createFromParcel(final Parcel source) {
            return new OptionItem(source);
        }

        public OptionItem[] newArray(final int size) {
            return new OptionItem[size];
        }
    };
}
