// Stand-in for the editor's brush texture GL program (its GL renderer, not served): the default
// vertex shader with a fragment shader that draws a round stamp of the given colour that fades out
// from the hardness fraction of its radius. Written from BrushDrawer, its one caller.
package engine.main.core.backend.render.gl.programs

import com.selrevel.R
import app.editor.sdk.render.glsl.FragmentShader
import app.editor.sdk.render.glsl.VertexShader
import ly.img.android.opengl.canvas.GlProgram

class BrushTextureProgram : GlProgram(VertexShader(R.raw.vertex_shader_default), FragmentShader(R.raw.fragment_shader_brush_texture)) {
    @JvmField var hardnessHandle = -1
    @JvmField var colorHandle = -1

    override fun onHandlesInvalid() {
        hardnessHandle = -1
        colorHandle = -1
    }
}
