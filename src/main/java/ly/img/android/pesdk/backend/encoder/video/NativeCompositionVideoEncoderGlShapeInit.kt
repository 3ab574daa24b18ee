/*
 * Factory that returns a new ShapeDrawer on every invocation.
 */
package ly.img.android.pesdk.backend.encoder.video

import ly.img.android.opengl.canvas.ShapeDrawer

internal object NativeCompositionVideoEncoderGlShapeInit : Function0<ShapeDrawer> {
  override fun invoke() = ShapeDrawer()
}
