package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * class for creating and managing all the frame items options
 */
public class FrameOption extends OptionItem {

    /**
     * @param optionType the int that represent a unique integer value for the new FrameOption
     * @param title      the resID for frame's title
     * @param icon       an image for a frame
     */
    public FrameOption(int optionType, int title, ImageSource icon) {
        super(optionType, title, icon);
    }

    @Override
    public boolean isEnabled() {
        return ((optionType == 4) || (optionType == 3));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_option;
    }

    @Override
    public boolean hasImageSource() {
        return true;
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

    public FrameOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FrameOption> CREATOR = new Parcelable.Creator<FrameOption>() {
        public FrameOption createFromParcel(Parcel source) {
            return new FrameOption(source);
        }

        public FrameOption[] newArray(int size) {
            return new FrameOption[size];
        }
    };
}
