package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import app.model.size.ObviLixLayout
import app.obvilix.particle.ObviLixPainter
import app.random.RandomListPicker
import app.random.SeedableRandom
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.text_design.type.Words
import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.base.TextLayoutSingleLine

/**
 * A text design: lays a text out as rows (one row a line of words) in a space [width] wide, with
 * the design's fonts, insets, row gap and background. The subclasses shape each step. Every
 * random choice goes through a generator in [seedRandoms], so the layer's seed, handed to each of
 * them before a layout, gives the same layout again.
 */
abstract class ObviLix : AbstractAsset {

    /** The ids of the fonts this design draws with, looked up in the editor's [AssetConfig]. */
    val fontIds: List<String>

    /** The design's random generators (see [ConfigBinder]). */
    val seedRandoms: MutableList<SeedableRandom> = ArrayList()

    /** Set by the renderer before a layout; the fonts are looked up in its [AssetConfig]. */
    var stateHandler: StateHandler? = null

    /** The gap between two rows, relative to the width. */
    var relativeLineSpacing: Float = 0.05f

    /** The insets around the rows, relative to the width. */
    val relativeInsets: MultiRect = MultiRect.obtainPermanentFromFloats(0.05f, 0.05f, 0.05f, 0.05f)

    private val fontPicker = ConfigBinder.bind(RandomListPicker { getFontAssets().asList() }, seedRandoms)

    constructor(id: String, fontIds: List<String>) : super(id) {
        this.fontIds = fontIds
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.fontIds = parcel.createStringArrayList() ?: emptyList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeStringList(fontIds)
    }

    override fun getAssetClass(): Class<out AbstractAsset> = ObviLix::class.java

    val assetConfig: AssetConfig
        get() = (stateHandler ?: error("no state handler: set stateHandler before a layout"))
            .getStateModel(AssetConfig::class.java)

    /** The design's fonts that the editor knows; the default font when it knows none of them. */
    fun getFontAssets(): Array<FontAsset> {
        val fonts = fontIds.mapNotNull { assetConfig.getAssetById(FontAsset::class.java, it) }
        return if (fonts.isEmpty()) arrayOf(FontAsset.DEFAULT) else fonts.toTypedArray()
    }

    /** Lays [text] out in a space [width] wide. */
    open fun createLayout(text: String, width: Float): ObviLixLayout {
        val lines = modifiedLines(splitLines(formatText(text)))
        val rows = layoutLines(lines, width)
        return ObviLixLayout(text, lines, relativeInsets, relativeLineSpacing, rows, getBackground(), width)
    }

    /** The text as the design shows it: trimmed; subclasses change the case. */
    open fun formatText(inputText: String): String = inputText.trim()

    /** One [Words] a line, the words split at white space; empty lines are dropped. */
    open fun splitLines(text: String): ArrayList<Words> {
        val lines = ArrayList<Words>()
        for (line in text.split('\n')) {
            val words = line.split(Regex("\\s+")).filter { it.isNotEmpty() }
            if (words.isNotEmpty()) lines.add(Words(words))
        }
        return lines
    }

    /** Lets a design regroup the lines before they are laid out. */
    open fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> = inputLines

    /** One row a line, each in the font [selectFont] picks for it. */
    open fun layoutLines(lines: ArrayList<Words>, width: Float): MutableList<TextLayout> {
        val rows = ArrayList<TextLayout>(lines.size)
        lines.forEachIndexed { index, words ->
            val attributes = ObviLixAttributes(selectFont(index, words), 0, 0, null, 0.0f, 30)
            rows.add(createBlock(words, index, width, attributes))
        }
        return rows
    }

    open fun createBlock(words: Words, index: Int, width: Float, attributes: ObviLixAttributes): TextLayout =
        TextLayoutSingleLine(words, width, attributes)

    open fun selectFont(index: Int, words: Words): FontAsset = fontPicker.pick()

    /** What the design paints behind its rows; none by default. */
    open fun getBackground(): ObviLixPainter? = null
}
