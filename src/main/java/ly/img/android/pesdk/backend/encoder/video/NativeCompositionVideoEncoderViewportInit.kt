/*
 * Factory that returns a new GlViewport on every invocation.
 */
package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.canvas.GlViewport

internal object NativeCompositionVideoEncoderViewportInit : Function0<GlViewport> {
  override fun invoke() = GlViewport()
}
