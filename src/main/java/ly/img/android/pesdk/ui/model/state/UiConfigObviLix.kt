/*
 * Builds each default list once, when its delegated property is declared, and exposes it through a
 * getter or a read-only val. Only the design list has a setter, and it refills that list in place.
 * Designs are matched by string id, so the list's order and ids decide what the option tool shows
 * and which design a new text design starts with. The palette comes from the shared colorPalette()
 * builder, and the quick options carry the types the option tool's click switch reads.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ObviLixInvertOption
import ly.img.android.pesdk.ui.panels.item.ObviLixItem
import ly.img.android.pesdk.ui.panels.item.ObviLixQuickOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings for the text design tools: the designs the option tool lists (by the ids the designs
 * are registered under in the AssetConfig), the colour palette, and the option tool's quick options.
 */
class UiConfigObviLix(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * A fresh instance passes a null parcel and CREATOR passes the real one, so both reach the
     * same delegated properties.
     */
    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigObviLix> = object : Parcelable.Creator<UiConfigObviLix> {
            override fun createFromParcel(source: Parcel) = UiConfigObviLix(source)
            override fun newArray(size: Int): Array<UiConfigObviLix?> = arrayOfNulls(size)
        }
    }

    private val obviLixListValue: DataSourceIdItemList<ObviLixItem> by ManagedValue(
            DataSourceIdItemList<ObviLixItem>().apply {
                // Sixteen designs follow, each keyed by a string id with a display name resource
                // and a null third argument. The first, the blocks design, is the one a new text
                // design receives.
                add(ObviLixItem("imgly_text_design_blocks", R.string.pesdk_obviLix_asset_blocks, null))
                add(ObviLixItem("imgly_text_design_rotated", R.string.pesdk_obviLix_asset_rotated, null))
                add(ObviLixItem("imgly_text_design_blocks_light", R.string.pesdk_obviLix_asset_blocks_light, null))
                add(ObviLixItem("imgly_text_design_equal_width", R.string.pesdk_obviLix_asset_equal_width, null))
                add(ObviLixItem("imgly_text_design_masked", R.string.pesdk_obviLix_asset_masked, null))
                add(ObviLixItem("imgly_text_design_celebrate", R.string.pesdk_obviLix_asset_celebrate, null))
                add(ObviLixItem("imgly_text_design_sunshine", R.string.pesdk_obviLix_asset_sunshine, null))
                add(ObviLixItem("imgly_text_design_masked_badge", R.string.pesdk_obviLix_asset_masked_badge, null))
                add(ObviLixItem("imgly_text_design_blocks_condensed", R.string.pesdk_obviLix_asset_blocks_condensed, null))
                add(ObviLixItem("imgly_text_design_celebrate_simple", R.string.pesdk_obviLix_asset_celebrate_simple, null))
                add(ObviLixItem("imgly_text_design_equal_width_fat", R.string.pesdk_obviLix_asset_equal_width_fat, null))
                add(ObviLixItem("imgly_text_design_watercolor", R.string.pesdk_obviLix_asset_watercolor, null))
                add(ObviLixItem("imgly_text_design_particles", R.string.pesdk_obviLix_asset_particles, null))
                add(ObviLixItem("imgly_text_design_masked_speech_bubble", R.string.pesdk_obviLix_asset_masked_speech_bubble, null))
                add(ObviLixItem("imgly_text_design_masked_speech_bubble_comic", R.string.pesdk_obviLix_asset_masked_speech_bubble_comic, null))
                add(ObviLixItem("imgly_text_design_multiline", R.string.pesdk_obviLix_asset_multiline, null))
            },
            DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The designs the option tool lists; the first is the design of a new text design. */
    fun getObviLixList(): DataSourceIdItemList<ObviLixItem> = obviLixListValue

    /** Replaces the listed designs. */
    fun setObviLixList(list: List<ObviLixItem>) {
        // The backing property is a val, so the new designs replace the contents of the existing
        // list. Their ids must match designs registered in the AssetConfig.
        obviLixListValue.replaceContents(list)
    }

    /**
     * colorPalette() builds a new list on every call, so this palette and the text tool's two
     * palettes are separate objects. Changing one leaves the others as they are.
     */
    private val colorListValue: DataSourceArrayList<ColorItem> by ManagedValue(
            colorPalette(),
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The palette of the text design tools. */
    fun getColorList(): DataSourceArrayList<ColorItem> = colorListValue

    /**
     * The quick options of the option tool: add, invert, bring to front (a toggle), delete, undo
     * and redo (the types its click switch handles).
     */
    val quickOptions: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                // Type 5 (add) comes first and type 2 (delete) sits after the toggle, so positions
                // and types differ. The two SpaceFillItem entries split the bar into add, the
                // group from invert to delete, and the history pair.
                add(ObviLixQuickOption(5))
                add(SpaceFillItem(1))
                add(ObviLixInvertOption(0))
                add(ToggleOption(1, R.string.pesdk_obviLix_button_bringToFront, R.drawable.imgly_icon_to_front))
                add(ObviLixQuickOption(2))
                add(SpaceFillItem(1))
                // Undo and redo here take types 3 and 4, unlike the brush tool's 3 and 2, because
                // each panel switches on its own numbering.
                add(HistoryOption(3, R.drawable.imgly_icon_undo, false))
                add(HistoryOption(4, R.drawable.imgly_icon_redo, false))
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)
}
