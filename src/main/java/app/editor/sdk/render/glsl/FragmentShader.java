package app.editor.sdk.render.glsl;

import java.io.IOException;

/** The fragment stage of a GlProgram. */
public class FragmentShader extends GlShader {
    public FragmentShader(String source) {
        super(source);
    }

    public FragmentShader(int rawResId) throws IOException {
        super(rawResId);
    }
}
