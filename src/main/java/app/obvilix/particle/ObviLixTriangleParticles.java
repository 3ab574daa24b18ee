/*
 * Particle background built from ten triangle drawables. ObviLixParticleBase does all of the
 * placing, tinting and drawing.
 */
package app.obvilix.particle;

import kotlin.collections.CollectionsKt;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ObviLixTriangleParticles extends ObviLixParticleBase {

  // mask 6 keeps the default particle size and count
  public ObviLixTriangleParticles() {
    // Mask 6 discards both the 0.0 density and the 0 count, so the base defaults apply. The
    // half-size becomes round(0.04 × 1000) = 40 grid units, which gives 80-unit particles, smaller
    // than the brush and circle ones, with a target of 50 particles.
    super(CollectionsKt.listOf(new ImageSource[]{ImageSource.create(R.drawable.imgly_text_design_particle_triangle_01),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_02),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_03),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_04),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_05),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_06),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_07),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_08),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_09),
            ImageSource.create(R.drawable.imgly_text_design_particle_triangle_10)}), 0.0f, 0, 6);
  }
}
