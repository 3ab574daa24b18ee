/*
 * Blurs an image with a strength that ramps from none at a start point to full at an end point,
 * measured along the line between the two points. The shader uses the same 11-tap tent kernel and
 * mip-level choice as BlurProgram, with u_blurRadius scaled per fragment. bindVirtualMipMapTexture
 * caches the texture and level-rectangle locations, binds the texture to unit 0 and uploads the
 * rectangles. onHandlesInvalid resets all eight cached locations.
 */
package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.textures.GlVirtualMipMapTexture;

public abstract class LinearGradientBlurProgram extends GlProgram {
    public int uniformLocation0 = -1;
    public int uniformLocation1 = -1;
    public int uniformLocation2 = -1;
    public int uniformLocation3 = -1;
    public int textureImageLocation = -1;
    public int lodRectLocation = -1;
    public int uniformLocation6 = -1;
    public int uniformLocation7 = -1;

    public LinearGradientBlurProgram() {
        // Both vectors have y divided by aspect = width/height, which expresses a y step in units
        // of texture width, so the projection is not skewed on non-square images. The ratio dot(p
        // - start, end - start) / |end - start|^2 is clamped to 0..1, so pixels before start get
        // radius 0 and pixels past end get the full radius. At the midpoint the ratio is 0.5 and
        // smoothstep gives 0.5 of u_blurRadius; at 0.25 it gives 0.15625.
        super(new VertexShader(R.raw.vertex_shader_offset), new FragmentShader("" +
                "precision highp float;\n" +
                "\n" +
                "virtualMipMap2D#u_image#" +
                "// use textureVirtualMipMap2D to access it, it's magic. See GlProgramProcessor for more details.\n" +
                "uniform #ABSOLUTE float u_blurRadius;\n" +
                "\n" +
                "uniform #RELATIVE vec2 u_startPosition;\n" +
                "uniform #RELATIVE vec2 u_endPosition;\n" +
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
                "    float aspect = u_texSize.x / u_texSize.y;\n" +
                "\n" +
                "    vec2 vector = u_endPosition - u_startPosition;\n" +
                "    vector.y /= aspect;\n" +
                "\n" +
                "    vec2 vector2 = v_texCoord - u_startPosition;\n" +
                "    vector2.y /= aspect;\n" +
                "\n" +
                "    float radius = smoothstep(0.0, 1.0, abs(clamp(dot(vector2, vector) / dot(vector, vector), 0.0, 1.0))) * u_blurRadius;\n" +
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
        uniformLocation2 = -1;
        uniformLocation3 = -1;
        textureImageLocation = -1;
        lodRectLocation = -1;
        uniformLocation6 = -1;
        uniformLocation7 = -1;
    }

    public void bindVirtualMipMapTexture(GlVirtualMipMapTexture mipMapTexture) {
        if (textureImageLocation == -1) {
            // The names are u_image with the prefixes tex and lodRect, matching the shader's
            // virtualMipMap2D#u_image# declaration.
            textureImageLocation = getUniform("texu_image");
        }
        if (lodRectLocation == -1) {
            lodRectLocation = getUniform("lodRectu_image");
        }

        mipMapTexture.c(textureImageLocation, GLES20.GL_TEXTURE0);
        int[] lodSizes = mipMapTexture.f_3;
        // glUniform4iv reads four ints per rectangle from lodSizes, starting at index 0, for as
        // many rectangles as the count argument gives.
        GLES20.glUniform4iv(lodRectLocation, mipMapTexture.d(), lodSizes, 0);
    }
}
