/*
 * Provides a particle-themed text design built on the sunshine layout, with no top or bottom
 * decoration rows, no image row on the first or last line, and the same inset of 0.3 on all four
 * sides. Each call to getBackground picks one of three particle painters, and each image row gets
 * one of three drawable pairs from getDecorationSources. Both pickers are bound to seedRandoms in
 * init.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import app.obvilix.particle.ObviLixBrushParticles
import app.obvilix.particle.ObviLixCircleParticles
import app.obvilix.particle.ObviLixPainter
import app.obvilix.particle.ObviLixParticleBase
import app.obvilix.particle.ObviLixTriangleParticles
import app.random.RandomListPicker
import app.random.RandomRangePicker
import studio.imaging.mobile.editor.engine.binding.ConfigBinder

open class ObviLixParticles : ObviLixSunshine {

  constructor() : super("imgly_text_design_particles", particleFonts)

  constructor(`in`: Parcel) : super(`in`)

  val decoTypes: List<ObviLixParticleBase> = listOf(ObviLixBrushParticles(), ObviLixCircleParticles(), ObviLixTriangleParticles())
  val pseudoRandomBackground = RandomListPicker { decoTypes }
  /**
   * The range 0..2 must match the three branches in getDecorationSources; any other value reaches
   * the throwing else branch.
   */
  val pseudoRandomDecoType = RandomRangePicker { 0..2 }

  /**
   * This init block runs after the property initializers above it, so both pickers exist when they
   * are bound.
   */
  init {
    relativeInsets.top = 0.3f
    relativeInsets.left = 0.3f
    relativeInsets.bottom = 0.3f
    relativeInsets.right = 0.3f
    ConfigBinder.bind(pseudoRandomBackground, seedRandoms)
    ConfigBinder.bind(pseudoRandomDecoType, seedRandoms)
  }

  /**
   * With false, the inherited layoutLines returns the text rows without adding the top and bottom
   * ImageLayout rows.
   */
  override fun hasRowDecorations() = false

  /**
   * With true, the inherited createBlock never makes the first or last line an image row.
   */
  override fun usesEdgeWordsOnly(): Boolean = true

  override fun getDecorationSources(): Array<ImageSource> {
    return when (pseudoRandomDecoType.pick()) {
      0 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_01),
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_02)
      )
      1 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_03),
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_04)
      )
      2 -> arrayOf(
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_05),
        ImageSource.create(R.drawable.imgly_text_design_particle_holder_06)
      )
      else -> throw RuntimeException("Random out of range")
    }
  }

  override fun getBackground(): ObviLixPainter {
    return pseudoRandomBackground.pick()
  }

  companion object {
    @JvmField
    val particleFonts = listOf(
      "imgly_font_permanent_marker",
      "imgly_font_wolesbro",
      "imgly_font_wolesbro",
      "imgly_font_montserrat_light"
    )

    @JvmField
    val CREATOR: Parcelable.Creator<ObviLixParticles> =
      object : Parcelable.Creator<ObviLixParticles> {
        override fun createFromParcel(`in`: Parcel): ObviLixParticles {
          return ObviLixParticles(`in`)
        }

        override fun newArray(size: Int): Array<ObviLixParticles?> {
          return arrayOfNulls(size)
        }
      }
  }
}
