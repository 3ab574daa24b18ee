/*
 * GL program built from the layer vertex shader and the frame-opacity fragment shader raw
 * resources, with three int location slots that go back to -1 whenever onHandlesInvalid reports
 * the GL handles invalid.
 */
package app.gl.program;

import com.selrevel.R;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;

import java.io.IOException;

import ly.img.android.opengl.canvas.GlProgram;

public abstract class LayerProgram extends GlProgram {
    /**
     * -1 marks a location as not yet set; onHandlesInvalid() puts all three back to it.
     */
    public int location1 = -1;

    public int location2 = -1;

    public int location3 = -1;

    /**
     * Loads both shaders from raw resources, so a resource read failure surfaces here as
     * IOException.
     */
    public LayerProgram() throws IOException { super(new VertexShader(R.raw.vertex_shader_layer), new FragmentShader(R.raw.fragment_shader_frame_opacity)); }

    @Override
    public void onHandlesInvalid() {
        this.location1 = -1;
        this.location2 = -1;
        this.location3 = -1;
    }
}
