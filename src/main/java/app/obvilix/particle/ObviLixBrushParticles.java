/*
 * Particle background that scatters ten brush-stroke drawables. All placement and drawing come
 * from ObviLixParticleBase; this class only picks the images and the sizing.
 */
package app.obvilix.particle;

import kotlin.collections.CollectionsKt;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ObviLixBrushParticles extends ObviLixParticleBase {

  // mask 4 keeps the default particle count
  public ObviLixBrushParticles() {
    // Density 0.06 makes each particle's half-size round(0.06 × 1000) = 60 units, so a particle
    // spans 120 of the 1000 grid units, about 12% of the width. The count argument of 0 is ignored
    // in favour of 50.
    super(CollectionsKt.listOf(new ImageSource[]{ImageSource.create(R.drawable.imgly_text_design_particle_brush_01),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_02),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_03),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_04),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_05),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_06),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_07),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_08),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_09),
            ImageSource.create(R.drawable.imgly_text_design_particle_brush_10)}), 0.06f, 0, 4);
  }
}
