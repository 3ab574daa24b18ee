package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.row.image.ObviLixRowImage
import ly.img.android.pesdk.backend.text_design.type.Words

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

  val rowImageRandom = g.a.a.a.d.p.b()

  val pseudoRandomRowType = g.a.a.a.d.p.c { decorativeImages }

  val pseudoRandomLineDecorativeType = g.a.a.a.d.p.e { 0..1 }

  init {
    j = 1f / 30f
    k.Q0(0f)
    k.M0(0f)
    k.H0(0f)
    k.P0(0f)
    spacing = defaultSpacing
    g.a.a.a.d.b.a.a(rowImageRandom, f)
    g.a.a.a.d.b.a.a(pseudoRandomRowType, f)
    g.a.a.a.d.b.a.a(pseudoRandomLineDecorativeType, f)
  }

  override fun D(
    words: Words,
    index: Int,
    with: Float,
    attributes: g.a.a.a.d.s.d.e.a
  ): g.a.a.a.d.s.d.f.a.a {
    val myWords = when (attributes.a.e()) {
      "imgly_font_permanent_marker" -> words.d()
      "imgly_font_wolesbro" -> words.b()
      else -> words
    }
    // lineCount is set in A; if A has not run for this text it is stale, and at 0 the last-row
    // test compares against -1, so only index 0 counts as an edge.
    val isEdgeRow = usesEdgeWordsOnly() && (index == 0 || index == lineCount - 1)

    // At most one image row per layout, and never on an excluded edge row
    return if (rowImageRandom.b() || imageUsed || isEdgeRow) {
      g.a.a.a.d.s.d.f.a.b(myWords, with, attributes)
    } else {
      // Set before the row is built so later rows of this layout fall back to plain rows; it is
      // cleared again only in i.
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

  override fun s(lineRows: ArrayList<Words>, width: Float): MutableList<g.a.a.a.d.s.d.f.a.a> {
    val addedRows = super.s(lineRows, width)
    if (!hasRowDecorations()) {
      return addedRows
    }
    // Pick the edge decorations
    val firstDeco = pseudoRandomRowType.b()
    val lastDeco = pseudoRandomRowType.b()

    // add the top and the bottom for specific layout elements
    firstDeco.also {
      // The second argument scales with width: width 480 with defaultSpacing 1/16 gives 30.
      addedRows.add(0, g.a.a.a.d.s.d.f.b.a(width, spacing * width, it, false).also { row ->
        row.f()
      })
    }
    lastDeco.also { addedRows.add(g.a.a.a.d.s.d.f.b.a(width, spacing * width, it, false).also { row ->
      row.f()
    }) }

    return addedRows
  }

  override fun A(inputLines: ArrayList<Words>): ArrayList<Words> {
    // Lines pass through unchanged; only their count is kept for the edge-row test in D.
    lineCount = inputLines.size
    return inputLines
  }

  override fun C(inputText: String): String {
    return super.C(inputText).toUpperCase()
  }

  open fun hasRowDecorations(): Boolean = true

  open fun usesEdgeWordsOnly(): Boolean = false

  open fun getDecorationSources(): Array<ImageSource> {
    // The cases must cover the whole 0..1 range of pseudoRandomLineDecorativeType; any other value
    // throws.
    return when (pseudoRandomLineDecorativeType.b()) {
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

  override fun h(i: Int, words: Words): FontAsset {
    val totalLenght = words.f()
    // Lengths 0..3 use pairFonts and exactly 4 uses montserratFonts, while negative or larger
    // lengths use every font. If r() holds none of the listed names, fonts is empty and i % 0
    // throws. Example: two matches and i = 3 pick fonts[1].
    val fonts = if (totalLenght in 0..3) {
      r().filter { it.e() in pairFonts }
    } else if (totalLenght == 4) {
      r().filter { it.e() in montserratFonts }
    } else {
      r().toList()
    }
    return fonts[i % fonts.size]
  }

  override fun i(s: String, width: Float): g.a.a.a.d.s.d.c {
    // Cleared before super.i so each new layout may place one image row again.
    imageUsed = false
    return super.i(s, width)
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
      g.a.a.a.d.s.d.f.b.a.i,
      g.a.a.a.d.s.d.f.b.a.j,
      g.a.a.a.d.s.d.f.b.a.k,
      g.a.a.a.d.s.d.f.b.a.l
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
