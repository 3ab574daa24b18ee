// Stand-in for the editor's brush stamp GL program (its GL renderer, not served): the default
// vertex shader with a fragment shader that draws the brush texture at the stamp's alpha. Written
// from BrushDrawer, its one caller; the uniform handles it caches start at -1 (not looked up).
package engine.main.core.backend.render.gl.programs

import com.selrevel.R
import app.editor.sdk.render.glsl.FragmentShader
import app.editor.sdk.render.glsl.VertexShader
import ly.img.android.opengl.canvas.GlProgram

class BrushProgram : GlProgram(VertexShader(R.raw.vertex_shader_default), FragmentShader(R.raw.fragment_shader_brush)) {
    @JvmField var imageHandle = -1
    @JvmField var stepAlphaHandle = -1
    @JvmField var brushSizeHandle = -1

    override fun onHandlesInvalid() {
        imageHandle = -1
        stepAlphaHandle = -1
        brushSizeHandle = -1
    }
}
