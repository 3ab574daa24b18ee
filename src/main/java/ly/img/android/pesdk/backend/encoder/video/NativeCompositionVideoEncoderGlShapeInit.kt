package ly.img.android.pesdk.backend.encoder.video

import sdk.shared.engine.opengl.shapes.ShapeDrawer

/**
 * Factory that creates a new ShapeDrawer on every call.
 */
internal object NativeCompositionVideoEncoderGlShapeInit : Function0<ShapeDrawer> {
  override fun invoke() = ShapeDrawer()
}
