/*
 * A brush option whose list thumbnail is drawn rather than loaded. hasImageSource reports false,
 * so getThumbnailBitmap(int) supplies a swatch tinted with the current color each time it is
 * asked.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ColorFillSource;

/**
 * The brush panel's colour option: its icon is the colour swatch of the brush's current colour,
 * which the panel copies into {@link #color}.
 */
public class BrushColorOption extends BrushOption {

    public static final Parcelable.Creator<BrushColorOption> CREATOR = new Parcelable.Creator<BrushColorOption>() {
        @Override
        public BrushColorOption createFromParcel(Parcel source) {
            return new BrushColorOption(source);
        }

        @Override
        public BrushColorOption[] newArray(int size) {
            return new BrushColorOption[size];
        }
    };

    /**
     * The background and fill icons are combined into a swatch that can be coloured.
     */
    public final ColorFillSource fillSource;
    /**
     * The field is public and mutable; a change shows up the next time the thumbnail is requested.
     */
    public int color;

    public BrushColorOption(int brushOptionType, int color) {
        super(brushOptionType);
        this.color = color;
        fillSource = new ColorFillSource(
                ImageSource.create(R.drawable.imgly_icon_option_sticker_color_bg),
                ImageSource.create(R.drawable.imgly_icon_option_sticker_color_fill)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // After OptionItem's fields the order is fill source, then color, and the parcel
        // constructor reads them back in that order.
        dest.writeParcelable(fillSource, flags);
        dest.writeInt(color);
    }

    public BrushColorOption(Parcel in) {
        super(in);
        fillSource = in.readParcelable(ColorFillSource.class.getClassLoader());
        color = in.readInt();
    }

    @Override
    public Bitmap getThumbnailBitmap(int previewWidth) {
        // The requested width is ignored, and a new coloured bitmap is made from the current color
        // on each call.
        return fillSource.getColoredBitmap(color);
    }

    @Override
    public boolean hasImageSource() {
        // This returns false although BrushOption's constructor gave the item a colour-fill icon,
        // so the tinted thumbnail is used instead of that icon.
        return false;
    }
}
