/*
 * Creates a new VideoDecoderState on each call; FACTORY is one shared instance.
 */
package ly.img.android.opengl.textures

import app.video.gl.GlVideoTexture

class VideoDecoderStateFactory : () -> GlVideoTexture.VideoDecoderState {
    override fun invoke() = GlVideoTexture.VideoDecoderState()

    companion object {
        val FACTORY = VideoDecoderStateFactory()
    }
}
