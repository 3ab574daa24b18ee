/*
 * Draws the incoming texture as a quad over the whole clip space, either into the framebuffer
 * texture handed in by GlScreenOperation.render or into whatever target is already bound. setup
 * must run before renderScreen, because it creates the shape and program that renderScreen uses.
 * Each call writes the quad's corner positions into the shared vertex array and uploads it before
 * drawing.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;
import android.util.Log;

import app.opengl.program.DefaultProgramImpl;
import ly.img.android.opengl.canvas.ShapeDrawer;
import app.video.gl.GlTexture;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class GlCameraDrawOperation extends GlScreenOperation {
    /**
     * Scratch corner positions as x,y pairs in strip order, refilled and copied into the x,y slots
     * of vertices on every render.
     */
    public float[] positions = new float[8];
    /**
     * Four vertices of four floats each (x, y, u, v); clip-space corner (-1,1) samples texture
     * point (0,0) and (-1,-1) samples (0,1), so texture v runs opposite to clip y.
     */
    public float[] vertices = {
        -1, 1, 0, 0,
        -1, -1, 0, 1,
        1, 1, 1, 0,
        1, -1, 1, 1,
    };
    public DefaultProgramImpl program;
    public ShapeDrawer shape;

    @Override
    public void setup() {
        ShapeDrawer shape = new ShapeDrawer(vertices, false);
        DefaultProgramImpl program;
        try {
            program = new DefaultProgramImpl();
        } catch (java.io.IOException e) {
            // the program reads its shaders from the app's raw resources
            throw new IllegalStateException(e);
        }

        this.shape = shape;
        this.program = program;
    }


    @Override
    public void bindStateHandler(StateHandler stateHandler) {

    }


    @Override
    public GlTexture renderScreen(GlTexture sourceTexture, boolean useFrameBufferRendering,
                                  GlFrameBufferTexture renderFrameBufferTexture) {

        // Drawing lands in the framebuffer only between startRecord and stopRecord; with the flag
        // off it goes to whatever target is already bound.
        if (useFrameBufferRendering) {
            renderFrameBufferTexture.startRecord(true, 0);
        }

        program.setUseExternalTexture(sourceTexture.isExternalTexture());

        // coords refers to the vertices field itself, not a copy, so the writes below change the
        // field.
        float[] coords = vertices;

        positions[0] = -1;
        positions[1] = 1;
        positions[2] = -1;
        positions[3] = -1;
        positions[4] = 1;
        positions[5] = 1;
        positions[6] = 1;
        positions[7] = -1;


        // Vertex k keeps x and y at indices 4k and 4k+1, so only those slots change; the texture
        // coordinates at 4k+2 and 4k+3 keep their values.
        coords[0] = positions[0];
        coords[1] = positions[1];
        coords[4] = positions[2];
        coords[5] = positions[3];
        coords[8] = positions[4];
        coords[9] = positions[5];
        coords[12] = positions[6];
        coords[13] = positions[7];

        // Changing a static shape's data is reported as an error with the current stack trace, and
        // verticesChanged is then forced to true before the update goes ahead anyway.
        if (shape.isStatic) {
            Log.e("OpenGl",
                "Do not change the vertices data of an static GlShape! " + Log.getStackTraceString(new Throwable()));
            shape.verticesChanged = true;
        }
        shape.startUpdate();
        shape.writeVertices(coords);
        shape.finishUpdate();

        // The shape is enabled against the program before the texture is bound, and it is disabled
        // right after the four-vertex strip is drawn.
        shape.enable(program);
        program.bindTexture(sourceTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        shape.disable();

        if (useFrameBufferRendering) {
            renderFrameBufferTexture.stopRecord();
        }

        // With framebuffer rendering off there is no texture holding the result, so null is
        // returned.
        return useFrameBufferRendering ? renderFrameBufferTexture : null;
    }


}
