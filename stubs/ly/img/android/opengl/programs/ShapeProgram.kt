package ly.img.android.opengl.programs

import app.video.gl.GlTexture

/**
 * Stand-in for the photo editor's brush stroke shader program (part of its GL renderer, not
 * served): it keeps the texture it shows; no shader is built.
 */
class ShapeProgram {
    var texture: GlTexture? = null
}
