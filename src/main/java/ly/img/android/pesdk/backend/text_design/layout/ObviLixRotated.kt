/*
 * Provides an uppercase, single-font text design. Each text line becomes a single-line block
 * scaled by -0.1f, and layoutLines puts a randomly picked ObviLixRowForm above and below the text
 * rows. Both constructors apply the same line spacing of 1/120, the same insets and the same seed
 * binding.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.text_design.model.row.shearing.ObviLixRowForm
import ly.img.android.pesdk.backend.text_design.type.Words
import app.random.RandomArrayPicker
import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.base.TextLayoutSingleLine

open class ObviLixRotated : ObviLix {

  constructor() : super("imgly_text_design_rotated", camptonFonts) {
    relativeLineSpacing = 1f / 120f
    relativeInsets.top = 0.10f
    relativeInsets.left = 0.0f
    relativeInsets.bottom = 0.0f
    relativeInsets.right = 0.0f
    // The property initializer of pseudoRandomRowType runs before this constructor body, so the
    // picker is already set when it is bound here.
    ConfigBinder.bind(pseudoRandomRowType, seedRandoms)
  }

  constructor(`in`: Parcel) : super(`in`) {
    relativeLineSpacing = 1f / 120f
    relativeInsets.top = 0.10f
    relativeInsets.left = 0.0f
    relativeInsets.bottom = 0.0f
    relativeInsets.right = 0.0f
    ConfigBinder.bind(pseudoRandomRowType, seedRandoms)
  }

  override fun createBlock(
    word: Words,
    index: Int,
    with: Float,
    attributes: ObviLixAttributes
  ): TextLayout {
    return TextLayoutSingleLine(
      word,
      with,
      attributes
    ).apply {
      // Matches the -0.1f given to the form rows in layoutLines; change both together.
      scale = -0.1f
    }
  }

  override fun formatText(inputText: String): String {
    // The uppercasing uses the device's default locale, so letters whose case mapping depends on
    // the locale can come out differently on different devices.
    return super.formatText(inputText).uppercase(java.util.Locale.getDefault())
  }

  /**
   * Three text rows come back as five: one form row at index 0, the three text rows, then one form
   * row at the end.
   */
  override fun layoutLines(lineRows: ArrayList<Words>, width: Float): MutableList<TextLayout> {
    val addedRows = super.layoutLines(lineRows, width)
    // Pick a top and a bottom form
    val firstFrom = pseudoRandomRowType.pick()
    // The two picks are separate, so the top and bottom forms may be the same type.
    val lastForm = pseudoRandomRowType.pick()

    // add the top and the bottom for specific layout elements
    addedRows.add(0, ObviLixRowForm(width, 30f, -0.1f, firstFrom).also { it.updateElements() })
    addedRows.add(ObviLixRowForm(width, 30f, -0.1f, lastForm).also {
      it.updateElements()
    })

    return addedRows
  }

  /**
   * This picker is bound to seedRandoms only in the constructors, so assigning a new picker later
   * leaves the new one unbound.
   */
  var pseudoRandomRowType = RandomArrayPicker {
    arrayOf(
      ObviLixRowForm.FormType.rect,
      ObviLixRowForm.FormType.doubleRect,
      ObviLixRowForm.FormType.doubleRectFirstPunctuated,
      ObviLixRowForm.FormType.doubleRectSecondPunctuated
    )
  }

  companion object {
    @JvmField
    val camptonFonts = listOf("imgly_font_campton_bold")

    @JvmField
    val CREATOR: Parcelable.Creator<ObviLixRotated> = object : Parcelable.Creator<ObviLixRotated> {
      override fun createFromParcel(`in`: Parcel): ObviLixRotated {
        return ObviLixRotated(`in`)
      }

      override fun newArray(size: Int): Array<ObviLixRotated?> {
        return arrayOfNulls(size)
      }
    }
  }
}
