/*
 * A quick option whose thumbnail is one of two preset icons, chosen by the boolean g. Its title,
 * image source and option type come from ObviLixQuickOption.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ObviLixInvertOption extends ObviLixQuickOption {

    public static final Parcelable.Creator<ObviLixInvertOption> CREATOR = new Parcelable.Creator<ObviLixInvertOption>() {
        @Override
        public ObviLixInvertOption createFromParcel(Parcel source) {
            return new ObviLixInvertOption(source);
        }

        @Override
        public ObviLixInvertOption[] newArray(int size) {
            return new ObviLixInvertOption[size];
        }
    };

    public ImageSource e = ImageSource.create(R.drawable.imgly_icon_option_text_design_inverted_enabled);
    public ImageSource f = ImageSource.create(R.drawable.imgly_icon_option_text_design_inverted_disabled);
    /**
     * g only selects the thumbnail and is not written to the parcel, so an instance rebuilt from a
     * parcel starts with g false again, because field initializers run in every constructor.
     */
    public boolean g = false;

    public ObviLixInvertOption(int optionType) {
        super(optionType);
    }

    @Override
    public Bitmap getThumbnailBitmap(int previewWidth) {
        // When g is true this returns the icon built from the inverted_enabled drawable, otherwise
        // the one built from the disabled drawable.
        return (g ? e : f).getBitmap();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(imageSource, flags);
        dest.writeInt(optionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ObviLixInvertOption(Parcel in) {
        super(in);
    }

    @Override
    public boolean hasImageSource() {
        return false;
    }

}
