/*
 * Holds the brush tool's settings as ManagedValue delegates, each created with its default: a
 * nullable start colour, two float ranges and three ordered item lists. The lists are vals built
 * once in apply blocks, so their contents can change but the lists cannot be reassigned. The
 * integer given to each option item is its type, and the order of the add calls is the order of
 * the entries. The parcel constructor and CREATOR restore the same properties that a fresh
 * instance declares.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.BrushColorOption
import ly.img.android.pesdk.ui.panels.item.BrushOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings for the brush tool: its colour palette and default colour, the slider ranges of size
 * and hardness, and the option and quick option lists. Option types are the ones the brush panel
 * switches on: 1 size, 2 redo, 3 undo, 4 colour, 5 hardness, 6 bring to front, 7 clear.
 */
class UiConfigBrush(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * A fresh instance passes a null parcel to the primary constructor, so fresh and restored
     * instances declare the same delegated properties.
     */
    constructor() : this(null)

    /**
     * CREATOR rebuilds a parcelled instance through the primary constructor, and newArray only
     * sizes an array of nulls.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigBrush> = object : Parcelable.Creator<UiConfigBrush> {

            override fun createFromParcel(source: Parcel) = UiConfigBrush(source)
            override fun newArray(size: Int): Array<UiConfigBrush?> = arrayOfNulls(size)
        }
    }

    /**
     * The brush colour the panel starts with; null takes the first colour of [colorList].
     */
    var defaultBrushColor: Int? by ManagedValue<Int?>(null, null, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * These are the hardness slider bounds, 0 to 1 by default. Each bound is a separate value and
     * neither setter checks the other, so callers keep brushHardnessMin at or below
     * brushHardnessMax.
     */
    var brushHardnessMax: Float by ManagedValue(1f, null, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    var brushHardnessMin: Float by ManagedValue(0f, null, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** Relative to the shorter side of the image. */
    var brushSizeMax: Float by ManagedValue(0.25f, null, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
    /**
     * This is the lower size bound, 0 by default. With brushSizeMax at 0.25, an image of 1000 by
     * 2000 allows sizes from 0 up to 0.25 × 1000 = 250 along its shorter side. As with hardness,
     * the minimum must stay at or below the maximum.
     */
    var brushSizeMin: Float by ManagedValue(0f, null, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * The quick options of the brush tool.
     */
    val quickOptionList: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                // Type 6, bring to front, is a ToggleOption, while type 7, clear, is a plain
                // QuickOptionItem.
                add(ToggleOption(
                        6,
                        R.string.pesdk_brush_button_bringToFront,
                        ImageSource.create(R.drawable.imgly_icon_to_front))
                )
                add(QuickOptionItem(
                        7,
                        R.string.pesdk_brush_button_delete,
                        ImageSource.create(R.drawable.imgly_icon_delete))
                )
                // The SpaceFillItem sits between the two edit actions and the undo and redo pair
                // that follows.
                add(SpaceFillItem(1))
                // Undo (type 3) comes before redo (type 2), so the bar order does not follow the
                // type numbers.
                add(HistoryOption(
                        3,
                        R.drawable.imgly_icon_undo,
                        false)
                )
                add(HistoryOption(
                        2,
                        R.drawable.imgly_icon_redo,
                        false)
                )
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * The brush options: size, hardness and colour.
     */
    val optionList: DataSourceArrayList<BrushOption> by ManagedValue(
            DataSourceArrayList<BrushOption>(1, false).apply {
                // Types 1 and 5 are the size and hardness options, whose slider ranges are the
                // bounds above.
                add(BrushOption(1))
                add(BrushOption(5))
                // The colour option starts at -0x1, the same value as the white palette entry.
                // defaultBrushColor is a separate setting and is not read here.
                add(BrushColorOption(4, -0x1))
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * List of [ColorItem] to show in the brush colour palette.
     */
    val colorList: DataSourceArrayList<ColorItem> by ManagedValue(
            DataSourceArrayList<ColorItem>(1, false).apply {
                // The pipette entry sits at index 0, so the fixed colours start at index 1.
                add(ColorPipetteItem(
                        R.string.pesdk_common_title_pipettableColor))
                // The 15 colours that follow repeat colorPalette() from UiConfigText.kt, value for
                // value and in the same order. They are written out here, so a change to one list
                // does not reach the other.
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
                        ColorAsset(-0x89d)))
                add(ColorItem(
                        R.string.pesdk_common_title_oliveColor,
                        ColorAsset(-0x34009b)))
                add(ColorItem(
                        R.string.pesdk_common_title_greenColor,
                        ColorAsset(-0x63106a)))
                add(ColorItem(
                        R.string.pesdk_common_title_aquamarinColor,
                        ColorAsset(-0xab0016)))
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
}
