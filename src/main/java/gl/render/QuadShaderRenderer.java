/*
 * Draws a full-screen quad with a shader program built from the given sources, sampling one input
 * texture. The constructor compiles the program, uploads quad positions and texture coordinates
 * into two buffers, and looks up the position and texCoord attributes and the iChannel0, iTime and
 * iResolution uniforms. render binds these, then calls setupRender so subclasses can set extra
 * uniforms while the program is in use. After that it draws and unbinds. release deletes the
 * program and the buffers.
 */
package gl.render;

import android.opengl.GLES20;
import android.util.Size;
import app.gl.GlUtils;

import java.nio.FloatBuffer;

public abstract class QuadShaderRenderer implements Renderer {
    /**
     * Texture coordinates in the same corner order as RECTANGLE_VERTEX: bottom-left, bottom-right,
     * top-left, top-right. A triangle strip draws these four points as two triangles covering the
     * quad.
     */
    public static final float[] RECTANGLE_TEXTURE_UV = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] RECTANGLE_VERTEX = {-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f};
    private final int mAttributePosition;
    private final int mAttributeTextureUV;
    public final int mProgramHandle;
    private final Size mResolution;
    private final int mUniformResolution;
    private final int mUniformSampler;
    private final int mUniformTime;
    private final int mVertexCount;
    public final int[] mVBO;

    public QuadShaderRenderer(String vertexShaderSource, String fragmentShaderSource, Size resolution) {
        this.mResolution = resolution;
        this.mProgramHandle = GlUtils.createProgram(vertexShaderSource, fragmentShaderSource);
        // Each vertex has three floats, so the quad has 12 / 3 = 4 vertices.
        this.mVertexCount = RECTANGLE_VERTEX.length / 3;
        this.mVBO = GlUtils.createVertexBuffers(RECTANGLE_VERTEX, RECTANGLE_TEXTURE_UV);
        // A location is -1 when the shader lacks that name. render skips missing attributes, and
        // GL ignores uniform calls at location -1.
        this.mAttributePosition = GLES20.glGetAttribLocation(this.mProgramHandle, "position");
        this.mAttributeTextureUV = GLES20.glGetAttribLocation(this.mProgramHandle, "texCoord");
        this.mUniformSampler = GLES20.glGetUniformLocation(this.mProgramHandle, "iChannel0");
        this.mUniformTime = GLES20.glGetUniformLocation(this.mProgramHandle, "iTime");
        this.mUniformResolution = GLES20.glGetUniformLocation(this.mProgramHandle, "iResolution");
        GlUtils.checkGlError(" Load " + this);
    }

    @Override
    public void release() {
        GLES20.glDeleteProgram(this.mProgramHandle);
        int[] iArr = this.mVBO;
        GLES20.glDeleteBuffers(iArr.length, iArr, 0);
    }

    @Override
    public final void render(int textureUnit, int backgroundColor, FloatBuffer fillMode, float strength, float effectPosition) {
        GLES20.glUseProgram(this.mProgramHandle);
        if (this.mAttributePosition >= 0) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.mVBO[0]);
            // Stride 12 is three 4-byte floats per position. The UV stride below is two floats, or
            // 8 bytes.
            GLES20.glVertexAttribPointer(this.mAttributePosition, 3, GLES20.GL_FLOAT, false, 12, 0);
            GLES20.glEnableVertexAttribArray(this.mAttributePosition);
        }
        if (this.mAttributeTextureUV >= 0) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.mVBO[1]);
            GLES20.glVertexAttribPointer(this.mAttributeTextureUV, 2, GLES20.GL_FLOAT, false, 8, 0);
            GLES20.glEnableVertexAttribArray(this.mAttributeTextureUV);
        }
        // strength is sent as iTime and is also passed to setupRender.
        GLES20.glUniform1f(this.mUniformTime, strength);
        GLES20.glUniform2f(this.mUniformResolution, (float) this.mResolution.getWidth(), (float) this.mResolution.getHeight());
        GlUtils.bindTextureUnit(0, this.mUniformSampler, textureUnit, false);
        setupRender(strength);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, this.mVertexCount);
        if (this.mAttributePosition >= 0) {
            GLES20.glDisableVertexAttribArray(this.mAttributePosition);
        }
        if (this.mAttributeTextureUV >= 0) {
            GLES20.glDisableVertexAttribArray(this.mAttributeTextureUV);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);
    }

    public void setupRender(float secondsElapsed) {
    }
}
