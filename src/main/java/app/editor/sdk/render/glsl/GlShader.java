package app.editor.sdk.render.glsl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.AppContext;

/**
 * GLSL source of one shader stage, given as text or read from a raw resource. GlProgram compiles
 * and links the stages when it first needs its handle.
 */
public abstract class GlShader {
    public final String source;

    protected GlShader(String source) {
        this.source = source;
    }

    protected GlShader(int rawResId) throws IOException {
        this(readRaw(rawResId));
    }

    private static String readRaw(int rawResId) throws IOException {
        try (InputStream in = AppContext.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
