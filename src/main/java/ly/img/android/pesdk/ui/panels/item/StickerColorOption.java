package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ColorFillSource;

/**
 * Sticker option whose icon is built from a background and a fill drawable, paired with a color
 * index.
 */
public class StickerColorOption extends StickerOption {

    public static final Parcelable.Creator<StickerColorOption> CREATOR = new Parcelable.Creator<StickerColorOption>() {
        @Override
        public StickerColorOption createFromParcel(Parcel source) {
            return new StickerColorOption(source);
        }

        @Override
        public StickerColorOption[] newArray(int size) {
            return new StickerColorOption[size];
        }
    };

    public ColorFillSource e;
    public int colorIndex;

    public StickerColorOption(int stickerOptionType, int colorIndex) {
        super(stickerOptionType);

        this.colorIndex = colorIndex;

        e = new ColorFillSource(
                ImageSource.create(R.drawable.imgly_icon_option_sticker_color_bg),
                ImageSource.create(R.drawable.imgly_icon_option_sticker_color_fill)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go after the parent's data, as e then colorIndex. The parcel constructor reads them back in
     * the same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(e, flags);
        dest.writeInt(colorIndex);
    }

    public StickerColorOption(Parcel in) {
        super(in);
        e = in.readParcelable(ColorFillSource.class.getClassLoader());
        colorIndex = in.readInt();
    }


    /**
     * previewWidth is not used. The bitmap depends only on e and the color index.
     */
    @Override
    public Bitmap getThumbnailBitmap(int previewWidth) {
        return e.getColoredBitmap(colorIndex);
    }

    @Override
    public boolean hasImageSource() {
        return false;
    }
}
