/*
 * A quick-option entry whose option type, a number from 0 to 5, picks both its title string and
 * its icon. It uses the quick-option layout and parcels title, image source and type, and
 * ObviLixInvertOption builds on it.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ObviLixQuickOption extends OptionItem {

    public static final Parcelable.Creator<ObviLixQuickOption> CREATOR = new Parcelable.Creator<ObviLixQuickOption>() {
        @Override
        public ObviLixQuickOption createFromParcel(Parcel source) {
            return new ObviLixQuickOption(source);
        }

        @Override
        public ObviLixQuickOption[] newArray(int size) {
            return new ObviLixQuickOption[size];
        }
    };

    /**
     * Any type outside 0 to 5 throws here. Because this runs as an argument to super, the throw
     * happens before OptionItem's constructor runs.
     */
    private static int titleResId(int optionType) {
        if (optionType == 0) {
            return R.string.pesdk_obviLix_button_invert;
        } else if (optionType == 1) {
            return R.string.pesdk_obviLix_button_bringToFront;
        } else if (optionType == 2) {
            return R.string.pesdk_obviLix_button_delete;
        } else if (optionType == 3) {
            return R.string.pesdk_common_button_undo;
        } else if (optionType == 4) {
            return R.string.pesdk_common_button_redo;
        } else if (optionType == 5) {
            return R.string.pesdk_obviLix_button_add;
        } else {
            throw new RuntimeException();
        }
    }

    public ObviLixQuickOption(int optionType) {
        // Icon choice: type 0 gets the disabled-invert icon, 2 the delete icon and 5 the add icon.
        // Every other type, that is 1, 3 and 4, falls through to the to-front icon, so type 3 has
        // the undo title but the to-front icon.
        super(
                optionType,
                titleResId(optionType),
                ImageSource.create(
                        optionType == 0 ? R.drawable.imgly_icon_option_text_design_inverted_disabled :
                                optionType == 2 ? R.drawable.imgly_icon_delete :
                                        optionType == 5 ? R.drawable.imgly_icon_add :
                                                R.drawable.imgly_icon_to_front
                )
        );
    }

    /**
     * The order title, imageSource, optionType must match what the parent reads in the parcel constructor.
     */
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

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_quick_option;
    }

    /**
     * Reads nothing itself, because the parent reads the three values written above.
     */
    public ObviLixQuickOption(Parcel in) {
        super(in);
    }
}
