/*
 * Stand-in for the photo editor vendor's emoticons sticker asset pack (not in the tree, not served).
 * The sticker art is not part of this build, so the category holds no stickers: the sticker tool
 * shows the category with its name and icon only.
 */
package ly.img.android.pesdk.assets.sticker.emoticons;

import com.selrevel.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

public final class StickerPackEmoticons {

    private StickerPackEmoticons() {
    }

    public static StickerCategoryItem getStickerCategory() {
        return new StickerCategoryItem("imgly_sticker_category_emoticons", R.string.pesdk_sticker_category_name_emoticons,
                ImageSource.create(R.drawable.imgly_icon_tool_sticker), new ArrayList<ImageStickerItem>());
    }
}
