/*
 * Holds the sticker tool's configuration as settings: the sticker categories, the option and
 * quick-option rows, and the color palette, each created with its defaults when the property is
 * first set up. The categories can be replaced all at once with setStickerLists, or extended one
 * sticker at a time with addImageSticker, which keeps a personal category in the same list. Every
 * list is changed in place rather than reassigned, since each property is a read-only delegated
 * value.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

class UiConfigSticker(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * Creates the settings without a parcel, so every list starts from the defaults below.
     */
    constructor() : this(null)

    companion object {
        // Parcelable factory exposed as a static Java field; createFromParcel hands the parcel to
        // the primary constructor.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSticker> = object : Parcelable.Creator<UiConfigSticker> {

            override fun createFromParcel(source: Parcel) = UiConfigSticker(source)
            override fun newArray(size: Int): Array<UiConfigSticker?> = arrayOfNulls(size)
        }
    }

    /**
     * The sticker categories.
     */
    val stickerListsValue: DataSourceIdItemList<AbstractIdItem> by ManagedValue(
            DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * Sets the categories shown in the sticker tool.
     */
    fun setStickerLists(vararg stickerLists: AbstractIdItem) {
        // Replaces all categories at once, which also drops any personal category added earlier
        // through addImageSticker.
        stickerListsValue.replaceContents(listOf(*stickerLists))
    }

    /**
     * The sticker options.
     */
    val optionList: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                // The order of these add calls is the order in which the options appear in the
                // row.
                add(StickerOption(14))
                add(StickerOption(13))
                add(StickerColorOption(2, 0))
                add(StickerColorOption(1, 0))
                add(StickerOption(12))
                add(StickerOption(10))
                add(StickerOption(11))
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)


    /**
     * The quick options of the sticker tool.
     */
    val quickOptionList: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                // Builds three groups, [add, delete], [flip, bring to front] and [undo, redo],
                // separated by the two SpaceFillItem entries. The first argument of each item is a
                // number that is distinct within this list.
                add(QuickOptionItem(
                        0,
                        R.string.pesdk_sticker_button_add,
                        ImageSource.create(R.drawable.imgly_icon_add))
                )
                add(QuickOptionItem(
                        7,
                        R.string.pesdk_sticker_button_delete,
                        ImageSource.create(R.drawable.imgly_icon_delete))
                )
                add(SpaceFillItem(1))
                add(QuickOptionItem(
                        3,
                        R.string.pesdk_sticker_button_flipH,
                        ImageSource.create(R.drawable.imgly_icon_horizontal_flip))
                )
                add(ToggleOption(
                        6,
                        R.string.pesdk_sticker_button_bringToFront,
                        ImageSource.create(R.drawable.imgly_icon_to_front))
                )
                add(SpaceFillItem(1))
                add(HistoryOption(
                        9,
                        R.drawable.imgly_icon_undo,
                        false)
                )
                add(HistoryOption(
                        8,
                        R.drawable.imgly_icon_redo,
                        false)
                )
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * List of [ColorItem] to show in sticker color palette
     */
    val stickerColorList: DataSourceArrayList<ColorItem> by ManagedValue(
            DataSourceArrayList<ColorItem>(1, false).apply {
                // The pipette entry comes first, ahead of the 16 fixed colors. Each fixed color
                // pairs a title resource with a ColorAsset built from an int, in the order the
                // palette shows them.
                add(ColorPipetteItem(
                        R.string.pesdk_common_title_pipettableColor))
                add(ColorItem(
                        R.string.pesdk_common_title_transparentColor,
                        ColorAsset(0)))
                add(ColorItem(
                        R.string.pesdk_common_title_whiteColor,
                        ColorAsset(-0x1)))
                add(ColorItem(
                        R.string.pesdk_common_title_grayColor,
                        ColorAsset(-0x828283)))
                add(ColorItem(
                        R.string.pesdk_common_title_blackColor,
                        ColorAsset(-0x1000000)))
                add(ColorItem(
                        R.string.pesdk_common_title_lightBlueColor,
                        ColorAsset(-0x993301)))
                add(ColorItem(
                        R.string.pesdk_common_title_blueColor,
                        ColorAsset(-0x997901)))
                add(ColorItem(
                        R.string.pesdk_common_title_purpleColor,
                        ColorAsset(-0x799901)))
                add(ColorItem(
                        R.string.pesdk_common_title_orchidColor,
                        ColorAsset(-0x42981d)))
                add(ColorItem(
                        R.string.pesdk_common_title_pinkColor,
                        ColorAsset(-0x9a35)))
                add(ColorItem(
                        R.string.pesdk_common_title_redColor,
                        ColorAsset(-0x18afb0)))
                add(ColorItem(
                        R.string.pesdk_common_title_orangeColor,
                        ColorAsset(-0xd77ab)))
                add(ColorItem(
                        R.string.pesdk_common_title_goldColor,
                        ColorAsset(-0x1339a)))
                add(ColorItem(
                        R.string.pesdk_common_title_yellowColor,
                        ColorAsset(-0x89d))
                )
                add(ColorItem(
                        R.string.pesdk_common_title_oliveColor,
                        ColorAsset(-0x34009b))
                )
                add(ColorItem(
                        R.string.pesdk_common_title_greenColor,
                        ColorAsset(-0x63106a))
                )
                add(ColorItem(
                        R.string.pesdk_common_title_aquamarinColor,
                        ColorAsset(-0xab0016))
                )
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * Adds an [ImageStickerItem] to the personal sticker category.
     */
    fun addImageSticker(imageStickerItem: ImageStickerItem) {
        // Looks up the personal category; a missing entry, or one that is not a
        // StickerCategoryItem, yields null, and in that case a new category is created further
        // down.
        val selectCategoryItem = stickerListsValue.findById("imgly_sticker_category_personal")
                    as? StickerCategoryItem

        // Copies the existing stickers into a fresh ArrayList so the old category item's list is
        // not modified; without a category, the list starts empty with capacity 1.
        val stickerList = selectCategoryItem?.stickers?.let {
            ArrayList<ImageStickerItem>(it)
        }?: ArrayList(1)

        // The new sticker goes to the end of the category.
        stickerList.add(imageStickerItem)

        // With an existing category this finds its position. Without one, it finds the first entry
        // that is not a PersonalStickerAddItem, and the new category is inserted there, right
        // after any leading add items. For example, the list [add item, category A, category B]
        // gives index 1.
        val itemIndex = stickerListsValue.indexOfFirst {
            it !is PersonalStickerAddItem && (it.id == "imgly_sticker_category_personal" || selectCategoryItem == null)
        }

        // A new item is built on each call rather than changing the old one, and its icon is the
        // image of the sticker just added.
        val item = StickerCategoryItem(
                "imgly_sticker_category_personal",
                R.string.pesdk_sticker_category_name_custom,
                imageStickerItem.imageSource,
                stickerList)

        if (selectCategoryItem == null) {
            // An index of -1 means no suitable entry was found, as with an empty list or one
            // holding only add items, so the category is appended. Continuing the example, the
            // list becomes [add item, personal, A, B]; a second call then finds the personal
            // category at index 1 and replaces it with a two-sticker category.
            stickerListsValue.add(if (itemIndex >= 0) itemIndex else stickerListsValue.size, item)
        }else{
            // Overwrites the old category in place, so it keeps its position in the list.
            stickerListsValue[itemIndex] = item
        }
    }
}
