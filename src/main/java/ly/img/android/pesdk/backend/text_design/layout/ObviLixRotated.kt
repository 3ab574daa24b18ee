package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.text_design.model.row.shearing.ObviLixRowForm
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * Upper-cases the text, gives every text row c = -0.1f and always frames the rows with one form
 * row above and one below.
 */
open class ObviLixRotated : ObviLix {

  /**
   * This setup sits in the constructor bodies, which run after all property initializers, so
   * pseudoRandomRowType is already assigned. Both constructors must stay identical.
   */
  constructor() : super("imgly_text_design_rotated", camptonFonts) {
    j = 1f / 120f
    k.Q0(0.10f)
    k.M0(0.0f)
    k.H0(0.0f)
    k.P0(0.0f)
    g.a.a.a.d.b.a.a(pseudoRandomRowType, f)
  }

  constructor(`in`: Parcel) : super(`in`) {
    j = 1f / 120f
    k.Q0(0.10f)
    k.M0(0.0f)
    k.H0(0.0f)
    k.P0(0.0f)
    g.a.a.a.d.b.a.a(pseudoRandomRowType, f)
  }

  override fun D(
    word: Words,
    index: Int,
    with: Float,
    attributes: g.a.a.a.d.s.d.e.a
  ): g.a.a.a.d.s.d.f.a.a {
    return g.a.a.a.d.s.d.f.a.b(
      word,
      with,
      attributes
    ).apply {
      // Matches the -0.1f given to the form rows in s; change both together.
      c = -0.1f
    }
  }

  override fun C(inputText: String): String {
    return super.C(inputText).toUpperCase()
  }

  override fun s(lineRows: ArrayList<Words>, width: Float): MutableList<g.a.a.a.d.s.d.f.a.a> {
    val addedRows = super.s(lineRows, width)
    // Pick a top and a bottom form
    val firstFrom = pseudoRandomRowType.b()
    val lastForm = pseudoRandomRowType.b()

    // add the top and the bottom for specific layout elements
    addedRows.add(0, ObviLixRowForm(width, 30f, -0.1f, firstFrom).also { it.f() })
    addedRows.add(ObviLixRowForm(width, 30f, -0.1f, lastForm).also {
      it.f()
    })

    return addedRows
  }

  var pseudoRandomRowType = g.a.a.a.d.p.a {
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
