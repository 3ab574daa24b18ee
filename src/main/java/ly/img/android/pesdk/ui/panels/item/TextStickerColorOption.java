/*
 * A text color option whose thumbnail is a ColorFillSource colored by colorIndex, with type 3 for
 * text color and type 4 for background color. Its parcel layout puts colorIndex and the fill
 * source after TextStickerOption's three values.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.utils.ColorFillSource;

public class TextStickerColorOption extends TextStickerOption {

    public static final Parcelable.Creator<TextStickerColorOption> CREATOR = new Parcelable.Creator<TextStickerColorOption>() {
        @Override
        public TextStickerColorOption createFromParcel(Parcel source) {
            return new TextStickerColorOption(source);
        }

        @Override
        public TextStickerColorOption[] newArray(int size) {
            return new TextStickerColorOption[size];
        }
    };

    public int colorIndex;
    public ColorFillSource f;

    public TextStickerColorOption(int stickerOptionType, int colorIndex) {
        super(stickerOptionType);

        this.colorIndex = colorIndex;

        // Only types 3 and 4 set f. Any other type leaves it null, so only these two types can
        // produce a thumbnail.
        switch (stickerOptionType) {
            case 3:
                f = new ColorFillSource(
                        ImageSource.create(R.drawable.imgly_icon_option_text_color_bg),
                        ImageSource.create(R.drawable.imgly_icon_option_text_color_fill)
                );
                break;

            case 4:
                f = new ColorFillSource(
                        ImageSource.create(R.drawable.imgly_icon_option_text_background_color_bg),
                        ImageSource.create(R.drawable.imgly_icon_option_text_background_color_fill)
                );
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is colorIndex then f, the reverse of StickerColorOption. The parcel constructor reads
     * in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(colorIndex);
        dest.writeParcelable(f, flags);
    }

    public TextStickerColorOption(Parcel in) {
        super(in);

        // These reads must follow super(in), which reads title, imageSource and optionType first.
        colorIndex = in.readInt();
        f = in.readParcelable(ColorFillSource.class.getClassLoader());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.imgly_list_item_option;
    }

    /**
     * Delegates to getThumbnailBitmap(int) with width 0, which it ignores anyway.
     */
    @Override
    public Bitmap getThumbnailBitmap() {
        // TextStickerOption's getThumbnailBitmap(int) calls the no-argument form. Overriding both
        // here keeps the two from calling each other endlessly, and the chain ends at
        // f.getColoredBitmap.
        return this.getThumbnailBitmap(0);
    }

    @Override
    public Bitmap getThumbnailBitmap(int previewWidth) {
        // The result depends only on f and colorIndex; previewWidth plays no part.
        return f.getColoredBitmap(colorIndex);
    }

    public int i() {
        return 0;
    }

    @Override
    public boolean hasImageSource() {
        return false;
    }
}
