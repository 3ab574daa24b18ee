package app.editor.sdk.render.glsl;

import java.io.IOException;

/** The vertex stage of a GlProgram. */
public class VertexShader extends GlShader {
    public VertexShader(int rawResId) throws IOException {
        super(rawResId);
    }
}
