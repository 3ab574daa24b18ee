/*
 * Worker thread for GL photo processing. It owns an EGL core that shares a supplied context and is
 * kept current on a 720 by 1280 pbuffer, plus a Blitter created once that surface is current. The
 * constructor precomputes texMatrix, which flips texture y about the centre, and an identity
 * matrix. Messages are handled by a CameraStreamBinding.
 */
package app.camera.control;

import android.opengl.Matrix;
import android.os.Handler;

import app.gfx.blur.Blitter;
import app.gl.EglCore;
import app.gl.GlUtils;
import app.gl.PbufferSurface;
import t.j.b.d.worker.BaseWorkThread;

/**
 * Perform GL processing in this thread
 */
public final class PhotoThread extends BaseWorkThread {

    /**
     * Created in onHandlerReady on the worker thread and released when the loop exits; null before
     * that.
     */
    public EglCore glCore;

    public final EglCore sharedCore;
    public final RecordingHandler callback;
    /**
     * Null until onHandlerReady, which creates it just after the pbuffer becomes current.
     */
    public Blitter pipeline;

    public final float[] texMatrix;
    public final RenderApi config;
    public final String label;
    public final float[] identityMatrix;

    @Override
    public Handler createHandler() {
        return new CameraStreamBinding(this);
    }

    @Override
    public void onHandlerReady() {
        glCore = new EglCore(sharedCore.context, 2);
        PbufferSurface surface = new PbufferSurface(glCore, 720, 1280);
        surface.makeCurrent();

        pipeline = new Blitter(false);
        GlUtils.checkGlError("Context Create and Photo Thread Init");
    }

    @Override
    public void onLoopExit() {
        if (glCore != null) {
            glCore.releaseEgl();
        }
    }

    public PhotoThread(EglCore eglCore, RenderApi config, RecordingHandler callback, String filterId) {
        super("PhotoThread");
        sharedCore = eglCore;
        this.config = config;
        this.callback = callback;
        this.label = filterId;
        texMatrix = new float[16];
        identityMatrix = new float[16];
        Matrix.setIdentityM(identityMatrix, 0);
        {
            float[] presentIdentityMatrix = new float[16];
            float[] fillRectToCenterCrop = new float[16];
            float[] fillRectToCenterCrop2 = new float[16];
            float[] tmpMatrix = new float[16];
            float[] wToH = new float[16];
            float[] flipY = new float[16];

            Matrix.setIdentityM(flipY, 0);
            Matrix.scaleM(flipY, 0, 1, -1f, 1f);

            Matrix.setIdentityM(fillRectToCenterCrop, 0);
            Matrix.setIdentityM(fillRectToCenterCrop2, 0);
            Matrix.setIdentityM(presentIdentityMatrix, 0);

            Matrix.translateM(fillRectToCenterCrop, 0, 0.5f, 0.5f, 0.0f);
            Matrix.translateM(fillRectToCenterCrop2, 0, -0.5f, -0.5f, 0.0f);

            // A rotation of 0 degrees about z, so presentIdentityMatrix stays the identity.
            Matrix.setRotateM(presentIdentityMatrix, 0/*offset*/, 0f, 0f, 0f, 1f);

            // Composed as T(+0.5) · R(0) · S(1, -1, 1) · T(-0.5), applied right to left: shift to
            // the centre, flip y, rotate by zero, shift back, so y maps to 1 - y. Example:
            // coordinate (0.2, 0.3) becomes (0.2, 0.7).
            Matrix.multiplyMM(tmpMatrix, 0, fillRectToCenterCrop, 0, presentIdentityMatrix, 0);
            Matrix.multiplyMM(wToH, 0, tmpMatrix, 0, flipY, 0);
            Matrix.multiplyMM(texMatrix, 0, wToH, 0, fillRectToCenterCrop2, 0);
        }
    }
}
