/*
 * Builds a celebration text design that puts a randomly chosen celebration image above the text
 * lines and sometimes draws a short word group as a masked block. createBlock switches very short
 * groups to the Rasa font and uses a chance roll to decide on masking. layoutLines then puts an
 * ImageLayout half as tall as the width in front of the lines from the parent. Both random sources
 * are passed to ConfigBinder.bind with seedRandoms.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import app.random.ChanceRoller
import app.random.RandomListPicker
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.image.ImageLayout
import app.obvilix.requireAssetById
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.type.Words

class ObviLixCelebrateSimple : ObviLixCelebrate {

  constructor() : super(
    "imgly_text_design_celebrate_simple",
    fonts,
    ObviLixCelebrate.celebrateBanderoles
  )

  constructor(parcel: Parcel) : super(parcel)

  init {
    // All four insets are zero, so the image and text blocks can reach the edges.
    relativeInsets.set(0f, 0f, 0f, 0f)
  }

  override fun createBlock(
    words: Words, index: Int, width: Float, attributes: ObviLixAttributes
  ): TextLayout{

    // Groups under 4 in total length, for example 3, get the Rasa font; groups of 4 or more keep
    // the font they were given.
    if (words.totalLength() < 4) {
      attributes.font =
        assetConfig.requireAssetById(FontAsset::class, "imgly_font_rasa_regular")
    }

    // Rolled for every block, also when the mask is not used.
    val roll = randomChance.roll()
    // Masking needs all three conditions: total length 12 passes but 13 does not, the layout must
    // not already be masked, and the roll must succeed.
    val showMask = words.totalLength() < 13 && !masked && roll

    return if (!showMask) super.createBlock(words, index, width, attributes)
    else createMaskedBlock(words, ObviLixBlocks.TextMaskType.masked, width, attributes)
  }

  override fun layoutLines(lines: ArrayList<Words>, width: Float): MutableList<TextLayout> {
    // A new image is picked on each layoutLines call.
    val imgSource = pseudoTypeRandom.pick()

    // For a width of 1000 the frame is 500 high.
    val frameHeight = width * 0.5f
    val imageLayout = ImageLayout(width, frameHeight, imgSource, true)
    imageLayout.updateElements()

    // The cast assumes the parent returns an ArrayList; inserting at index 0 puts the image before
    // every text line.
    return super.layoutLines(lines, width).also {
      (it as ArrayList<TextLayout>).add(0, imageLayout)
    }
  }

  /**
   * This init runs before pseudoTypeRandom is declared, so the list is set before the picker is
   * built.
   */
  lateinit var imageSources: List<ImageSource>
  init {
    imageSources = listOf(
      ImageLayout.CELEBRATE_03,
      ImageLayout.CELEBRATE_04,
      ImageLayout.CELEBRATE_05
    )
  }

  val pseudoTypeRandom = RandomListPicker { imageSources }
    .also {
      ConfigBinder.bind(it, seedRandoms)
    }

  val randomChance = ChanceRoller(2, 1)
    .also {
      ConfigBinder.bind(it, seedRandoms)
    }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<ObviLixCelebrateSimple> {
      override fun createFromParcel(source: Parcel) = ObviLixCelebrateSimple(source)
      override fun newArray(size: Int) = arrayOfNulls<ObviLixCelebrateSimple?>(size)
    }
    val fonts = listOf(
      "imgly_font_amberlight",
      "imgly_font_rasa_regular"
    )
  }
}
