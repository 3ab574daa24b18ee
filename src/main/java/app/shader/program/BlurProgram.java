/*
 * Wraps a GL program that blurs an image along one direction, sampling a virtual mip-mapped
 * texture so that larger radii read coarser levels. The constructor builds the fragment shader
 * inline. bindVirtualMipMapTexture looks up and caches the texture and level-rectangle uniform
 * locations, binds the texture to unit 0 and uploads the rectangles. onHandlesInvalid clears every
 * cached location so that later calls query them again.
 */
package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.textures.GlVirtualMipMapTexture;

public abstract class BlurProgram extends GlProgram {
    public int uniformLocation0 = -1;
    public int uniformLocation1 = -1;
    public int textureImageLocation = -1;
    public int lodRectLocation = -1;
    public int uniformLocation4 = -1;
    public int uniformLocation5 = -1;

    public BlurProgram() {
        // The shader takes 11 taps at t = -5..5, each offset by u_delta * (t/5) * u_blurRadius /
        // u_texSize. The tent weights 1 - |t/5| run 1, 0.8, 0.6, 0.4, 0.2, 0 on each side and sum
        // to 5, so the outermost taps add nothing. The level is log2(radius/5) floored at 0: a
        // radius of 40 reads level 3, and any radius of 5 or less reads level 0.
        super(new VertexShader(R.raw.vertex_shader_offset), new FragmentShader("" +
                "precision highp float;\n" +
                "\n" +
                "virtualMipMap2D#u_image#" +
                "// use textureVirtualMipMap2D to access it, it's magic. See GlProgramProcessor for more details.\n" +
                "\n" +
                "uniform #ABSOLUTE float u_blurRadius;\n" +
                "\n" +
                "uniform vec2 u_delta;\n" +
                "uniform vec2 u_texSize;\n" +
                "\n" +
                "varying vec2 v_texCoord;\n" +
                "\n" +
                "const float blurSteps = 5.0;\n" +
                "const float EPSILON = 0.000001;\n" +
                "\n" +
                "void main() {\n" +
                "    vec4 color = vec4(0.0);\n" +
                "    float total = 0.0;\n" +
                "\n" +
                "    float radius = u_blurRadius;\n" +
                "\n" +
                "    float percent;\n" +
                "    float weight;\n" +
                "    vec4 samplePix;\n" +
                "\n" +
                "    float lod = max(log2(radius / blurSteps), 0.0);\n" +
                "    for (float t = -blurSteps; t <= blurSteps; t++) {\n" +
                "        percent = t / blurSteps;\n" +
                "\n" +
                "        samplePix = textureVirtualMipMap2D(u_image, v_texCoord + u_delta * percent * radius / u_texSize, lod);\n" +
                "\n" +
                "        weight = (1.0 - abs(percent));\n" +
                "        color += samplePix * weight;\n" +
                "        total += weight;\n" +
                "    }\n" +
                "\n" +
                "    color /= max(total, EPSILON);\n" +
                "\n" +
                "    gl_FragColor = clamp(color, 0.0, 1.0);\n" +
                "}\n" +
                "",
                false, GlVirtualMipMapTexture.VirtualTextureType.NATIVE_MIP_MAP, 1));
    }

    @Override
    public void onHandlesInvalid() {
        uniformLocation0 = -1;
        uniformLocation1 = -1;
        textureImageLocation = -1;
        lodRectLocation = -1;
        uniformLocation4 = -1;
        uniformLocation5 = -1;
    }

    public void bindVirtualMipMapTexture(GlVirtualMipMapTexture mipMapTexture) {
        if (textureImageLocation == -1) {
            // The names texu_image and lodRectu_image are u_image with the prefixes tex and
            // lodRect, matching the shader's virtualMipMap2D#u_image# declaration.
            textureImageLocation = getUniform("texu_image");
        }
        if (lodRectLocation == -1) {
            lodRectLocation = getUniform("lodRectu_image");
        }

        mipMapTexture.c(textureImageLocation, GLES20.GL_TEXTURE0);
        int[] lodSizes = mipMapTexture.f_3;
        // glUniform4iv reads four ints per rectangle from lodSizes, starting at index 0, for as
        // many rectangles as its count argument gives.
        GLES20.glUniform4iv(lodRectLocation, mipMapTexture.d(), lodSizes, 0);
    }
}
