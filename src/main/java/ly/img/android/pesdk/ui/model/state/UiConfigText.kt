package ly.img.android.pesdk.ui.model.state

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption
import ly.img.android.pesdk.ui.panels.item.TextStickerOption
import ly.img.android.pesdk.ui.panels.item.TextStickerQuickOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings for the text tools: the fonts, the text option tool's options and quick options, and
 * the text and background colour palettes.
 */
class UiConfigText(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigText> = object : Parcelable.Creator<UiConfigText> {

            override fun createFromParcel(source: Parcel) = UiConfigText(source)
            override fun newArray(size: Int): Array<UiConfigText?> = arrayOfNulls(size)
        }
    }

    private val fontListValue: DataSourceIdItemList<FontItem> by ManagedValue(
            DataSourceIdItemList<FontItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getFontList(): DataSourceIdItemList<FontItem> = fontListValue

    /**
     * Replaces the fonts.
     */
    fun setFontList(fontList: List<FontItem>) {
        fontListValue.replaceContents(fontList)
    }
    /**
     * The options of the text option tool: font, text colour, background colour, alignment and the
     * vertical flip (the types TextOptionToolPanel handles).
     */
    val textOptions: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                add(TextStickerOption(2))
                add(TextStickerColorOption(3, defaultForegroundColor()))
                add(TextStickerColorOption(4, defaultBackgroundColor()))
                add(TextStickerAlignOption(5, Paint.Align.LEFT))
                add(TextStickerOption(7))
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /**
     * The quick options of the text option tool: add and delete, flip, straighten and bring to
     * front, undo and redo.
     */
    val quickOptions: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                add(TextStickerQuickOption(0))
                add(TextStickerQuickOption(9))
                add(SpaceFillItem(1))
                add(TextStickerQuickOption(6))
                add(TextStickerQuickOption(10))
                add(ToggleOption(
                        8,
                        R.string.pesdk_text_button_bringToFront,
                        ImageSource.create(R.drawable.imgly_icon_to_front))
                )
                add(SpaceFillItem(1))
                add(HistoryOption(
                        11,
                        R.drawable.imgly_icon_undo,
                        false)
                )
                add(HistoryOption(
                        12,
                        R.drawable.imgly_icon_redo,
                        false)
                )
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The palette of the text colour tool. */
    val textColorList: DataSourceArrayList<ColorItem> by ManagedValue(
            colorPalette(), DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The palette of the text background colour tool (it offers "transparent" first). */
    val backgroundColorList: DataSourceArrayList<ColorItem> by ManagedValue(
            colorPalette().apply {
                add(0, ColorItem(R.string.pesdk_common_title_transparentColor, ColorAsset(0)))
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The colour of a new text: the first colour of the text palette, white. */
    fun defaultForegroundColor(): Int = -0x1

    /** The background of a new text: none (transparent). */
    fun defaultBackgroundColor(): Int = 0
}

/** The editor's colour palette (the text and text design tools). */
internal fun colorPalette() = DataSourceArrayList<ColorItem>(1, false).apply {
    add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(-0x1)))
    add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-0x828283)))
    add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(-0x1000000)))
    add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-0x993301)))
    add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-0x997901)))
    add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-0x799901)))
    add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-0x42981d)))
    add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-0x9a35)))
    add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-0x18afb0)))
    add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-0xd77ab)))
    add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-0x1339a)))
    add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-0x89d)))
    add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-0x34009b)))
    add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-0x63106a)))
    add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-0xab0016)))
}
