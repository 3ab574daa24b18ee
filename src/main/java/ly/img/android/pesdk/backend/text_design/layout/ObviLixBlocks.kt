/*
 * Turns a text into block rows: createLayout clears the banderole flag, and modifiedLines pools
 * all words and regroups them into rows. createBlock then makes each row plain, or masked on a
 * picked banderole for at most one row per layout. Fonts, banderoles and the mask roll come from
 * pickers bound to seedRandoms, so the same seed replays the same choices.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Color
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import app.model.size.ObviLixLayout
import app.random.ChanceRoller
import app.random.RandomListPicker
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.ObviLixBanderole
import ly.img.android.pesdk.backend.text_design.type.Words
import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.base.TextLayoutSingleLine
import text.design.layout.masked.MaskedLayout

/**
 * The block designs: all words of the text are spread over a number of rows ([getLineCount],
 * at most [getLineLimit]), each row in its own font; at most one row a layout is drawn on one of
 * the design's banderoles.
 */
open class ObviLixBlocks : ObviLix {

    enum class TextMaskType { plain, masked }

    val banderoles: List<ObviLixBanderole>

    /** Set once a row of the current layout is drawn on a banderole. */
    var masked = false

    /**
     * Shadows the base class's private picker; selectFont below reads this one.
     */
    val fontPicker = ConfigBinder.bind(RandomListPicker { getFontAssets().asList() }, seedRandoms)

    private val banderolePicker = ConfigBinder.bind(RandomListPicker { banderoles }, seedRandoms)

    private val maskChance = ConfigBinder.bind(ChanceRoller(2, 1), seedRandoms)

    constructor(id: String, fonts: List<String>, banderoles: List<ObviLixBanderole>) : super(id, fonts) {
        this.banderoles = banderoles
    }

    /**
     * Reads in the order writeToParcel writes, first the base fields and then the banderoles; a
     * missing list becomes empty.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.banderoles = parcel.createTypedArrayList(ObviLixBanderole.CREATOR) ?: emptyList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(banderoles)
    }

    override fun createLayout(text: String, width: Float): ObviLixLayout {
        // Without this reset, once a layout drew a banderole row, no later layout of this design
        // could draw one.
        masked = false
        return super.createLayout(text, width)
    }

    /** All words in [getLineCount] rows, at most [getLineLimit]. */
    override fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> {
        // Example: lines "a b c" and "d e" give five words, a count of 2 and a limit of 5, so two
        // rows.
        val words = Words(inputLines.flatten())
        // An empty text yields no rows rather than one empty row.
        if (words.isEmpty()) return ArrayList()
        // The limit caps a subclass's count; by default one word still gives one row.
        val rowCount = minOf(getLineCount(words), getLineLimit(words))
        return words.splitIntoChunks(rowCount)
            .filter { it.isNotEmpty() }
            .mapTo(ArrayList()) { Words(it.split(' ')) }
    }

    /** Two words a row. */
    open fun getLineCount(words: Words): Int = maxOf(words.size / 2, 1)

    /** A row holds one word at least. */
    open fun getLineLimit(words: Words): Int = maxOf(words.size, 1)

    override fun createBlock(words: Words, index: Int, width: Float, attributes: ObviLixAttributes): TextLayout {
        // The chance is rolled only while no row is masked and banderoles exist, so how many rolls
        // a layout draws depends on earlier outcomes; reordering these conditions changes seeded
        // layouts.
        return if (!masked && banderoles.isNotEmpty() && maskChance.roll()) {
            createMaskedBlock(words, TextMaskType.masked, width, attributes)
        } else {
            createRow(words, TextMaskType.plain, width, attributes)
        }
    }

    /** A row on a banderole, in the banderole's font. */
    open fun createMaskedBlock(words: Words, type: TextMaskType, width: Float, attributes: ObviLixAttributes): TextLayout {
        // Set first so createBlock offers no further banderole to the rows after this one.
        masked = true
        val banderole = banderolePicker.pick()
        // A banderole font the editor does not know leaves the font selectFont chose.
        assetConfig.getAssetById(FontAsset::class.java, banderole.fontId)?.let { attributes.font = it }
        val insets = banderole.relativeInsets
        // Insets are relative to the width: width 500 and a left inset of 0.1 give 50.
        val imageInsets = MultiRect.obtainFromFloats(
            insets.left * width, insets.top * width, insets.right * width, insets.bottom * width
        )
        return MaskedLayout(words, width, attributes, banderole.image, imageInsets, Rect(), Color.WHITE)
    }

    open fun createRow(words: Words, type: TextMaskType, width: Float, attributes: ObviLixAttributes): TextLayout =
        TextLayoutSingleLine(words, width, attributes)

    override fun selectFont(index: Int, words: Words): FontAsset = fontPicker.pick()

    companion object {
        @JvmField
        val defaultFonts = listOf("imgly_font_roboto_black", "imgly_font_roboto_light", "imgly_font_montserrat_light")

        @JvmField
        val defaultBanderoles = listOf(ObviLixBanderole.SMALL, ObviLixBanderole.BLACK_BACKGROUND)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ObviLixBlocks> {
            override fun createFromParcel(source: Parcel) = ObviLixBlocks(source)
            override fun newArray(size: Int) = arrayOfNulls<ObviLixBlocks?>(size)
        }
    }
}
