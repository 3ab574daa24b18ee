/*
 * Sets each word group on a single uppercase line over a background picked at random from
 * ObviLixEqualWidthBackground presets. Fonts come from the parent's selection, but the petit
 * formal script font may appear only once per layout. createLayout clears petitFormalScriptSeen
 * before delegating, and selectFont swaps any later pick of that font for bungee inline. Blocks in
 * the script font get lowercased words, which undoes the uppercasing from formatText.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import app.random.RandomArrayPicker
import app.model.size.ObviLixLayout
import text.design.attributes.ObviLixAttributes
import app.obvilix.particle.ObviLixPainter
import text.design.layout.base.TextLayout
import text.design.layout.base.TextLayoutSingleLine
import app.obvilix.requireAssetById
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.text_design.model.background.ObviLixEqualWidthBackground
import ly.img.android.pesdk.backend.text_design.type.Words

open class ObviLixEqualWidth : ObviLix {
  constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

  constructor(parcel: Parcel) : super(parcel)

  init {
    // Line spacing and all four insets are set relative to the layout, with each inset at 0.1.
    relativeLineSpacing = 0.025f

    relativeInsets.apply {
      setTopLimited(0.1f)
      setLeftLimited(0.1f)
      setBottomLimited(0.1f)
      setRightLimited(0.1f)
    }
  }

  override fun createBlock(
    words: Words, index: Int, width: Float, attributes: ObviLixAttributes
  ): TextLayout {
    // formatText uppercases all the text, so only the script font gets a lowercase copy here.
    return TextLayoutSingleLine(
      if (attributes.font.id == "imgly_font_petit_formal_script") words.copyInLowerCase()
      else words,
      width,
      attributes
    )
  }

  /**
   * Shared between selectFont and createLayout, and it stays true until the next createLayout
   * call.
   */
  var petitFormalScriptSeen = false

  override fun formatText(inputText: String): String {
    // Uses the device's default locale, so the uppercasing can differ between locales.
    return super.formatText(inputText).uppercase(java.util.Locale.getDefault())
  }

  override fun selectFont(index: Int, words: Words): FontAsset {
    // The return inside also leaves selectFont itself, because also is inline. If the first and
    // second blocks both pick the script font, the first keeps it and sets the flag, and the
    // second gets bungee inline.
    return super.selectFont(index, words).also {
      if (it.id == "imgly_font_petit_formal_script") {
        if (petitFormalScriptSeen) {
          return assetConfig.requireAssetById(FontAsset::class, "imgly_font_bungee_inline")
        } else {
          petitFormalScriptSeen = true
        }
      }
    }
  }

  override fun createLayout(text: String, width: Float): ObviLixLayout {
    // Clearing the flag first lets each new layout use the script font once again.
    petitFormalScriptSeen = false
    return super.createLayout(text, width)
  }

  /**
   * The lambda supplies the preset array from which pick chooses.
   */
  val pseudoRandomBackgrounds = RandomArrayPicker {
    ObviLixEqualWidthBackground.presets
  }.also {
    ConfigBinder.bind(it, seedRandoms)
  }

  override fun getBackground(): ObviLixPainter? {
    // Each call picks again and may return null.
    return pseudoRandomBackgrounds.pick()
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<ObviLixEqualWidth> {
      override fun createFromParcel(source: Parcel) = ObviLixEqualWidth(source)
      override fun newArray(size: Int) = arrayOfNulls<ObviLixEqualWidth?>(size)
    }

    /**
     * selectFont's substitution refers to the last two ids in this list.
     */
    @JvmField
    val fonts = listOf(
      "imgly_font_ultra",
      "imgly_font_bungee_inline",
      "imgly_font_petit_formal_script"
    )
  }
}
