/*
 * Blurs an image away from a band around a straight line, reading a virtual mip-mapped texture at
 * a level that grows with the local radius. The shader runs the same 11-tap tent kernel along
 * u_delta as BlurProgram, but scales u_blurRadius per fragment by the fragment's distance from the
 * line. bindVirtualMipMapTexture caches the texture and level-rectangle uniform locations, binds
 * the texture to unit 0 and uploads the rectangles. onHandlesInvalid resets all ten cached
 * locations to -1.
 */
package app.shader.program;

import android.opengl.GLES20;

import com.selrevel.R;

import app.editor.sdk.render.glsl.FragmentShader;
import app.editor.sdk.render.glsl.VertexShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.textures.GlVirtualMipMapTexture;

public abstract class LineBlurProgram extends GlProgram {
    public int uniformLocation0 = -1;
    public int uniformLocation1 = -1;
    public int uniformLocation2 = -1;
    public int uniformLocation3 = -1;
    public int uniformLocation4 = -1;
    public int textureImageLocation = -1;
    public int lodRectLocation = -1;
    public int uniformLocation7 = -1;
    public int uniformLocation8 = -1;
    public int uniformLocation9 = -1;

    public LineBlurProgram() {
        // normal is the start-to-end direction turned 90 degrees, so |dot(p - start, normal)| is
        // the distance of p from the infinite line through both points. The radius is u_blurRadius
        // * smoothstep(0, 1, (distance - u_size) / u_gradientSize): zero within u_size of the
        // line, and full beyond u_size + u_gradientSize. With size 0.1, gradient 0.2 and distance
        // 0.2, the ratio is 0.5 and the radius is half. At distance 0.05 the ratio is negative,
        // the radius is zero, and every tap lands on the fragment itself.
        super(new VertexShader(R.raw.vertex_shader_offset), new FragmentShader("" +
                "precision highp float;\n" +
                "\n" +
                "virtualMipMap2D#u_image#" +
                "// use textureVirtualMipMap2D to access it, it's magic. See GlProgramProcessor for more details.\n" +
                "uniform #ABSOLUTE float u_blurRadius;\n" +
                "uniform #RELATIVE float u_gradientSize;\n" +
                "uniform #RELATIVE float u_size;\n" +
                "\n" +
                "uniform #RELATIVE vec2 u_startPosition;\n" +
                "uniform #RELATIVE vec2 u_endPosition;\n" +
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
                "    vec2 normal = normalize(vec2(u_startPosition.y - u_endPosition.y, u_endPosition.x - u_startPosition.x));\n" +
                "\n" +
                "    float radius = u_blurRadius * smoothstep(\n" +
                "    0.0,\n" +
                "    1.0,\n" +
                "    (abs(dot(v_texCoord - u_startPosition, normal)) - u_size) / u_gradientSize\n" +
                "    );\n" +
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
        uniformLocation4 = -1;
        textureImageLocation = -1;
        lodRectLocation = -1;
        uniformLocation7 = -1;
        uniformLocation8 = -1;
        uniformLocation9 = -1;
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
