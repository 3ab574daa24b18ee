package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.row.image.ObviLixRowImage
import ly.img.android.pesdk.backend.text_design.type.Words
import app.model.size.ObviLixLayout
import app.random.ChanceRoller
import app.random.RandomListPicker
import app.random.RandomRangePicker
import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.base.TextLayoutSingleLine
import text.design.layout.image.ImageLayout

/**
 * Upper-cases the text, places at most one image row per layout and, when hasRowDecorations() is
 * true, adds one decoration row above and one below the text rows.
 */
open class ObviLixSunshine : ObviLix {

  constructor(identifier: String, textFonts: List<String>) : super(identifier, textFonts)

  constructor(`in`: Parcel) : super(`in`)

  var lineCount = 0

  var imageUsed = false

  var spacing: Float

  val rowImageRandom = ChanceRoller(1, 1)

  val pseudoRandomRowType = RandomListPicker { decorativeImages }

  val pseudoRandomLineDecorativeType = RandomRangePicker { 0..1 }

  init {
    relativeLineSpacing = 1f / 30f
    relativeInsets.top = 0f
    relativeInsets.left = 0f
    relativeInsets.bottom = 0f
    relativeInsets.right = 0f
    spacing = defaultSpacing
    ConfigBinder.bind(rowImageRandom, seedRandoms)
    ConfigBinder.bind(pseudoRandomRowType, seedRandoms)
    ConfigBinder.bind(pseudoRandomLineDecorativeType, seedRandoms)
  }

  override fun createBlock(
    words: Words,
    index: Int,
    with: Float,
    attributes: ObviLixAttributes
  ): TextLayout {
    val myWords = when (attributes.font.id) {
      "imgly_font_permanent_marker" -> words.copyInUpperCase()
      "imgly_font_wolesbro" -> words.copyInLowerCase()
      else -> words
    }
    // lineCount is set in modifiedLines; if it has not run for this text it is stale, and at 0 the last-row
    // test compares against -1, so only index 0 counts as an edge.
    val isEdgeRow = usesEdgeWordsOnly() && (index == 0 || index == lineCount - 1)

    // At most one image row per layout, and never on an excluded edge row
    return if (rowImageRandom.roll() || imageUsed || isEdgeRow) {
      TextLayoutSingleLine(myWords, with, attributes)
    } else {
      // Set before the row is built so later rows of this layout fall back to plain rows; it is
      // cleared again only in createLayout.
      imageUsed = true
      // The first source is passed as back and the second as front, so getDecorationSources must
      // return them in that order.
      val (decoBack, decoFront) = getDecorationSources()
      ObviLixRowImage(
        myWords, with,
        attributes,
        decoBack,
        decoFront
      )
    }
  }

  override fun layoutLines(lineRows: ArrayList<Words>, width: Float): MutableList<TextLayout> {
    val addedRows = super.layoutLines(lineRows, width)
    if (!hasRowDecorations()) {
      return addedRows
    }
    // Pick the edge decorations
    val firstDeco = pseudoRandomRowType.pick()
    val lastDeco = pseudoRandomRowType.pick()

    // add the top and the bottom for specific layout elements
    firstDeco.also {
      // The second argument scales with width: width 480 with defaultSpacing 1/16 gives 30.
      addedRows.add(0, ImageLayout(width, spacing * width, it, false).also { row ->
        row.updateElements()
      })
    }
    lastDeco.also { addedRows.add(ImageLayout(width, spacing * width, it, false).also { row ->
      row.updateElements()
    }) }

    return addedRows
  }

  override fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> {
    // Lines pass through unchanged; only their count is kept for the edge-row test in createBlock.
    lineCount = inputLines.size
    return inputLines
  }

  override fun formatText(inputText: String): String {
    return super.formatText(inputText).uppercase(java.util.Locale.getDefault())
  }

  open fun hasRowDecorations(): Boolean = true

  open fun usesEdgeWordsOnly(): Boolean = false

  open fun getDecorationSources(): Array<ImageSource> {
    // The cases must cover the whole 0..1 range of pseudoRandomLineDecorativeType; any other value
    // throws.
    return when (pseudoRandomLineDecorativeType.pick()) {
      0 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_03),
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_04)
      )
      1 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_07),
        ImageSource.create(R.drawable.imgly_text_design_asset_decorative_08)
      )
      else -> throw RuntimeException("RandomOutOfRange")
    }
  }

  override fun selectFont(i: Int, words: Words): FontAsset {
    val totalLenght = words.totalLength()
    // Lengths 0..3 use pairFonts and exactly 4 uses montserratFonts, while negative or larger
    // lengths use every font. If the design's fonts hold none of the listed names, fonts is empty and i % 0
    // throws. Example: two matches and i = 3 pick fonts[1].
    val fonts = if (totalLenght in 0..3) {
      getFontAssets().filter { it.id in pairFonts }
    } else if (totalLenght == 4) {
      getFontAssets().filter { it.id in montserratFonts }
    } else {
      getFontAssets().toList()
    }
    return fonts[i % fonts.size]
  }

  override fun createLayout(s: String, width: Float): ObviLixLayout {
    // Cleared before super.createLayout so each new layout may place one image row again.
    imageUsed = false
    return super.createLayout(s, width)
  }

  companion object {
    const val defaultSpacing = 1f / 16f

    // fonts for rows with a length between 0 and 3
    @JvmField
    val pairFonts = listOf("imgly_font_montserrat_light", "imgly_font_wolesbro")

    // fonts for rows with a length of exactly 4
    @JvmField
    val montserratFonts = listOf("imgly_font_montserrat_light")

    @JvmField
    val permanentMarkerFonts = listOf(
      "imgly_font_permanent_marker",
      "imgly_font_wolesbro",
      "imgly_font_wolesbro",
      "imgly_font_montserrat_light"
    )

    @JvmField
    val decorativeImages = listOf(
      ImageLayout.DECORATIVE_01,
      ImageLayout.DECORATIVE_02,
      ImageLayout.DECORATIVE_05,
      ImageLayout.DECORATIVE_06
    )

    @JvmField
    val CREATOR: Parcelable.Creator<ObviLixSunshine> = object : Parcelable.Creator<ObviLixSunshine> {
      override fun createFromParcel(`in`: Parcel): ObviLixSunshine {
        return ObviLixSunshine(`in`)
      }

      override fun newArray(size: Int): Array<ObviLixSunshine?> {
        return arrayOfNulls(size)
      }
    }
  }
}
