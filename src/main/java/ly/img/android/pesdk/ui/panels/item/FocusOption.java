/*
 * Builds a focus-mode option from an integer type from 0 to 4. Three parallel switches turn that
 * integer into a title string resource, an icon and a FocusSettings.MODE. Title and icon are
 * chosen once in the constructor, while getFocusMode maps the stored type on each call. Any other
 * value throws a RuntimeException, so adding a mode means extending all three switches together.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.FocusSettings;

/**
 * class for creating and managing all the focus items options
 * (e.g. Mirrored, Gaussian, Linear)
 */
public class FocusOption extends OptionItem {

    /**
     * @param optionType the int that represent a unique integer value for the new FocusOption
     */
    public FocusOption(final int optionType) {
        // getTitleResId is the first argument evaluated, so an unsupported type fails before the
        // icon lookup. For example, type 3 gets the linear title, the linear icon and later
        // MODE.LINEAR.
        super(optionType, getTitleResId(optionType), ImageSource.create(getIconResId(optionType)));
    }

    /**
     * Returns a string resource id, which OptionItem resolves to the title text through the
     * application context.
     */
    private static int getTitleResId(final int optionType) {
        final int titleResId;
        switch (optionType) {
            case 0:
                titleResId = R.string.pesdk_focus_title_disabled;
                break;
            case 1:
                titleResId = R.string.pesdk_focus_button_radial;
                break;
            case 2:
                titleResId = R.string.pesdk_focus_button_mirrored;
                break;
            case 3:
                titleResId = R.string.pesdk_focus_button_linear;
                break;
            case 4:
                titleResId = R.string.pesdk_focus_button_gaussian;
                break;

            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
        return titleResId;
    }

    /**
     * Must stay index-aligned with getTitleResId: type 0 pairs the disabled title with the "none"
     * icon.
     */
    private static int getIconResId(final int optionType) {
        final int iconResId;
        switch (optionType) {
            case 0:
                iconResId = R.drawable.imgly_icon_option_focus_none;
                break;
            case 1:
                iconResId = R.drawable.imgly_icon_option_focus_radial;
                break;
            case 2:
                iconResId = R.drawable.imgly_icon_option_focus_mirrored;
                break;
            case 3:
                iconResId = R.drawable.imgly_icon_option_focus_linear;
                break;
            case 4:
                iconResId = R.drawable.imgly_icon_option_focus_gaussian;
                break;

            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
        return iconResId;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_option;
    }

    /**
     * Reads the public optionType field at call time, so changing it later changes the mode but
     * not the title or icon.
     */
    public FocusSettings.MODE getFocusMode() {
        switch (optionType) {
            case 0:
                return FocusSettings.MODE.NO_FOCUS;
            case 1:
                return FocusSettings.MODE.RADIAL;
            case 2:
                return FocusSettings.MODE.MIRRORED;
            case 3:
                return FocusSettings.MODE.LINEAR;
            case 4:
                return FocusSettings.MODE.GAUSSIAN;

            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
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
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes title, image source and option type, in the order OptionItem's parcel constructor
        // reads them: inherited fields first, then the trailing int.
        dest.writeString(this.title);
        dest.writeParcelable(this.imageSource, flags);
        dest.writeInt(this.optionType);
    }

    /**
     * Restores title, icon and type from the parcel, so the switches are not run again.
     */
    public FocusOption(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FocusOption> CREATOR = new Parcelable.Creator<FocusOption>() {
        public FocusOption createFromParcel(final Parcel source) {
            return new FocusOption(source);
        }

        public FocusOption[] newArray(final int size) {
            return new FocusOption[size];
        }
    };
}
