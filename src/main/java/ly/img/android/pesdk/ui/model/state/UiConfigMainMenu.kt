/*
 * Holds the editor's main menu configuration as settings: a tool list and a quick-options row,
 * both created with their defaults when the properties are first set up. The quick-options row is
 * built from groups of options, padded with spacers so each group is as wide as the largest one,
 * with flexible fill items between groups. When the settings are attached, onAttached first blanks
 * out the two toggle entries for every product except VESDK. It then fills the tool list from the
 * product's features, but only if the list is still empty, so calling setToolList before
 * attachment replaces the defaults entirely.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import kotlin.math.roundToInt

import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.panels.item.ToolItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings for the main editor menu: the tool list and the quick options row. Defaults are built
 * here and adjusted for the product in onAttached().
 */
class UiConfigMainMenu(parcel: Parcel?) : ImglySettings(parcel), Parcelable {

    /**
     * Constructor without a parcel; passes null to the primary constructor so the settings start
     * from the defaults declared below rather than from restored values.
     */
    constructor() : this(null)

    companion object {
        // Id of the transform tool in the default tool list; it is public so other code can refer
        // to the same entry.
        const val TRANSFORM_TOOL_ID = "imgly_tool_transform"

        // Exposed as a Java static field through @JvmField, because the Android Parcelable
        // contract expects a CREATOR field on the class.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {

            // Rebuilds the settings by handing the parcel to the primary constructor, which passes
            // it on to ImglySettings.
            override fun createFromParcel(source: Parcel) = UiConfigMainMenu(source)
            override fun newArray(size: Int): Array<UiConfigMainMenu?> = arrayOfNulls(size)
        }
    }

    override fun isValid() = false

    /**
     * Runs after super.onAttached(), so the product and its features are known before the lists
     * are adjusted.
     */
    override fun onAttached() {
        super.onAttached()
        /**
         * Remove quick options based on used SDK
         */
        if (product != IMGLYProduct.VESDK) {
            // Replaces entries by index instead of removing them, so the list keeps its length and
            // the spacer layout built below stays aligned. Each removed option becomes a SpaceItem
            // of 48, the same width the layout reserves per icon. With the defaults, the row
            // [toggle 3, space 48, fill, space 24, toggle 2, space 24, fill, undo, redo] keeps
            // this shape, with both toggles swapped for SpaceItem(48).
            for (index in 0 until quickOptionsList.size) {
                val item: OptionItem = quickOptionsList[index]
                if (item.optionType == 3 || item.optionType == 2) {
                    quickOptionsList[index] = SpaceItem(48)
                }
            }
        }
        /**
         * Create the default Tool List for the given SDK, if its not configured yet.
         */
        if (toolList.size == 0) {

            if (product == IMGLYProduct.VESDK) {
                // This is an else-if, so the trim tool is added only when composition is absent
                // and at most one of the two appears.
                if (product.hasFeature(Feature.COMPOSITION)) {
                    toolList.add(ToolItem("imgly_tool_composition",
                            R.string.vesdk_video_composition_title_name, ImageSource.create(R.drawable.imgly_icon_tool_video_composition)))
                } else if (product.hasFeature(Feature.TRIM)) {
                    toolList.add(ToolItem("imgly_tool_trim",
                            R.string.vesdk_video_trim_title_name, ImageSource.create(R.drawable.imgly_icon_tool_trim)))
                }
                if (product.hasFeature(Feature.AUDIO)) {
                    toolList.add(ToolItem("imgly_tool_audio_overlay_options",
                            R.string.vesdk_audio_composition_title_name, ImageSource.create(R.drawable.imgly_icon_tool_audio)))
                }
            }

            // From here on, tools are added for any product that has the feature, and they follow
            // any VESDK-only tools added above.
            if (product.hasFeature(Feature.TRANSFORM)) {
                toolList.add(ToolItem(TRANSFORM_TOOL_ID,
                        R.string.pesdk_transform_title_name, ImageSource.create(R.drawable.imgly_icon_tool_transform)))
            }
            if (product.hasFeature(Feature.FILTER)) {
                toolList.add(ToolItem("imgly_tool_filter",
                        R.string.pesdk_filter_title_name, ImageSource.create(R.drawable.imgly_icon_tool_filters)))
            }
            if (product.hasFeature(Feature.ADJUSTMENTS)) {
                toolList.add(ToolItem("imgly_tool_adjustment",
                        R.string.pesdk_adjustments_title_name, ImageSource.create(R.drawable.imgly_icon_tool_adjust)))
            }

            if (product.hasFeature(Feature.FOCUS)) {
                toolList.add(ToolItem("imgly_tool_focus",
                        R.string.pesdk_focus_title_name, ImageSource.create(R.drawable.imgly_icon_tool_focus)))
            }

            if (product.hasFeature(Feature.STICKER)) {
                toolList.add(ToolItem("imgly_tool_sticker_selection",
                        R.string.pesdk_sticker_title_name, ImageSource.create(R.drawable.imgly_icon_tool_sticker)))
            }
            if (product.hasFeature(Feature.TEXT)) {
                toolList.add(ToolItem("imgly_tool_text",
                        R.string.pesdk_text_title_name, ImageSource.create(R.drawable.imgly_icon_tool_text)))
            }
            if (product.hasFeature(Feature.TEXT_DESIGN)) {
                toolList.add(ToolItem("imgly_tool_text_design",
                        R.string.pesdk_obviLix_title_name, ImageSource.create(R.drawable.imgly_icon_tool_text_design)))
            }
            if (product.hasFeature(Feature.OVERLAY)) {
                toolList.add(ToolItem("imgly_tool_overlay",
                        R.string.pesdk_overlay_title_name, ImageSource.create(R.drawable.imgly_icon_tool_overlay)))
            }
            if (product.hasFeature(Feature.FRAME)) {
                toolList.add(ToolItem("imgly_tool_frame",
                        R.string.pesdk_frame_title_name, ImageSource.create(R.drawable.imgly_icon_tool_frame)))
            }
            if (product.hasFeature(Feature.BRUSH)) {
                toolList.add(ToolItem("imgly_tool_brush",
                        R.string.pesdk_brush_title_name, ImageSource.create(R.drawable.imgly_icon_tool_brush)))
            }
        }
    }

    /**
     * The initial identifier of the Tool to display at start.
     */
    val initialToolValue: String? by ManagedValue<String?>(
            null, String::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null)

    /**
     * The contents of the main menu.
     */
    val toolList: DataSourceIdItemList<ToolItem> by ManagedValue(
            DataSourceIdItemList<ToolItem>(), DataSourceIdItemList::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null)


    /**
     * Sets the list of [ToolItem]s of the main menu.
     */
    fun setToolList(vararg toolList: ToolItem) {
        // Replaces the contents of the existing list object instead of assigning a new one, since
        // the property is a read-only delegated value.
        this.toolList.replaceContents(listOf(*toolList))
    }


    /**
     * The contents of the quick options menu.
     */
    val quickOptionsList: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>(1, false).apply {
                listOf(
                        listOf(ToggleOption(3, R.string.pesdk_editor_title_name, ImageSource.create(R.drawable.imgly_icon_mute_unmute))),
                        listOf(ToggleOption(2, R.string.pesdk_editor_title_name, ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
                        listOf(
                                HistoryOption(0, R.drawable.imgly_icon_undo, false),
                                HistoryOption(1, R.drawable.imgly_icon_redo, false))
                ).let { optionGroupList ->
                    val itemIconSize = optionGroupList.fold(0) { biggest, group -> maxOf(biggest, group.size) } //get the biggest icon group size
                    // Index of the middle group as a float: with three groups it is 1.0, and with
                    // two groups it is 0.5, which matches no index. For an even count no group
                    // counts as centered, and each group's padding goes on its inner side.
                    val centerGroup = (optionGroupList.size - 1) / 2f
                    // Empties the list before the groups are appended, so the row holds only the
                    // items built in this block.
                    clear()
                    var i = 0f
                    optionGroupList.forEach { groupList ->
                        //Add a small space to make sure every group has the same size
                        var space = (itemIconSize - groupList.size) * 48
                        // Leading padding: groups right of the center get all of it before their
                        // items, groups left of the center get none here, and the center group
                        // splits it.
                        when {
                            space < 1 -> Unit
                            i == centerGroup -> {
                                // the center group gets half of the space on each side
                                space /= 2
                                add(SpaceItem(space))
                            }
                            i > centerGroup && space >= 1 -> add(SpaceItem(space))
                        }
                        //Add the group of options or fill with empty items
                        groupList.map { it ?: SpaceItem(48) }
                                .forEach(this::add)
                        //Add a small space to make sure every group has the same size
                        when {
                            // Trailing padding mirrors the leading one: the center group gets its
                            // second half here, and groups left of the center get all of it after
                            // their items. Tracing the first default group, i = 0 is below the
                            // center 1.0, so SpaceItem(48) follows the toggle.
                            space < 1 -> Unit
                            i == centerGroup -> add(SpaceItem(space))
                            i < centerGroup && space >= 1 -> add(SpaceItem(space))
                            else -> Unit
                        }
                        //Adds a space between groups
                        if (i.roundToInt() < optionGroupList.size - 1) {
                            // Every group but the last is followed by a SpaceFillItem, so the
                            // three default groups are separated by two fill items.
                            add(SpaceFillItem(1))
                        }
                        // Groups are counted as a float so the counter can be compared directly
                        // with the fractional center index.
                        i++
                    }
                }
            },
            DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

}
