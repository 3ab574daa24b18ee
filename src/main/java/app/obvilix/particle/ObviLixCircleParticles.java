/*
 * Particle background using ten circle drawables as its images. ObviLixParticleBase does the
 * placing, tinting and drawing, so only the image list and sizing arguments live here.
 */
package app.obvilix.particle;

import kotlin.collections.CollectionsKt;

import com.selrevel.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ObviLixCircleParticles extends ObviLixParticleBase {

  // mask 4 keeps the default particle count
  public ObviLixCircleParticles() {
    // With density 0.06 a particle's half-size is 60 grid units, which gives 120-unit squares out
    // of 1000. Because mask 4 is set, the passed count of 0 becomes the default placement target
    // of 50.
    super(CollectionsKt.listOf(new ImageSource[]{ImageSource.create(R.drawable.imgly_text_design_particle_circle_01),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_02),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_03),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_04),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_05),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_06),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_07),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_08),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_09),
            ImageSource.create(R.drawable.imgly_text_design_particle_circle_10)}), 0.06f, 0, 4);
  }
}
