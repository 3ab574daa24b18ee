/*
 * Factory that returns a new DefaultProgramImpl each time it is invoked.
 */
package ly.img.android.pesdk.backend.encoder.video

import app.opengl.program.DefaultProgramImpl

internal object NativeCompositionVideoEncoderGlProgramShapeDrawInit : Function0<DefaultProgramImpl> {
  override fun invoke() = DefaultProgramImpl()
}
