package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Face data. Description of a face processing objects (landmarks, mesh etc.) */
@Keep
public interface FaceData {
    /** List of landmark points positions. */
    ArrayList<Float> getLandmarks();

    /** Set new list of landmark points positions. */
    void setLandmarks(ArrayList<Float> landmarks);

    /** List of face mesh vertex positions. */
    ArrayList<Float> getVertices();

    /** Set new list of face mesh vertex positions. */
    void setVertices(ArrayList<Float> vertices);

    /** list of latents which can be consumed by neural networks. */
    ArrayList<Float> getLatents();

    /** Set new list of latents which can be consumed by neural networks. */
    void setLatents(ArrayList<Float> latents);

    /** face rectangle coordinates. */
    PixelRect getFaceRect();

    /** Set new face rectangle coordinates. */
    void setFaceRect(PixelRect faceRect);

    /** matrix, containing face position in 3D space. */
    CameraPosition getCameraPosition();

    /** Set new matrix, containing face position in 3D. */
    void setCameraPosition(CameraPosition cameraPosition);

    /** true if face is detected. */
    boolean hasFace();

    /**
     * Java handle for a native FaceData. It holds only the native address, so every getter and
     * setter reads or writes state on the native side.
     */
    @Keep
    final class CppProxy implements FaceData
    {
        /**
         * Fixed for the proxy's lifetime and passed unchanged to every native method.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private: instances come from native code, such as create(), never from a Java
         * constructor call.
         */
        private CppProxy(long nativeRef)
        {
            // Zero would mean no native object, so it is refused before any native call can
            // receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet makes the release happen at most once, even when an explicit call and the
            // finalizer race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Fallback for when the handle is collected without an explicit release; the flag
            // turns this into a no-op if the release already ran.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<Float> getLandmarks()
        {
            return native_getLandmarks(this.nativeRef);
        }
        private native ArrayList<Float> native_getLandmarks(long _nativeRef);

        @Override
        public void setLandmarks(ArrayList<Float> landmarks)
        {
            // Nothing is cached in Java, so a following getLandmarks call returns whatever the
            // native side now holds.
            native_setLandmarks(this.nativeRef, landmarks);
        }
        private native void native_setLandmarks(long _nativeRef, ArrayList<Float> landmarks);

        @Override
        public ArrayList<Float> getVertices()
        {
            return native_getVertices(this.nativeRef);
        }
        private native ArrayList<Float> native_getVertices(long _nativeRef);

        @Override
        public void setVertices(ArrayList<Float> vertices)
        {
            native_setVertices(this.nativeRef, vertices);
        }
        private native void native_setVertices(long _nativeRef, ArrayList<Float> vertices);

        @Override
        public ArrayList<Float> getLatents()
        {
            return native_getLatents(this.nativeRef);
        }
        private native ArrayList<Float> native_getLatents(long _nativeRef);

        @Override
        public void setLatents(ArrayList<Float> latents)
        {
            native_setLatents(this.nativeRef, latents);
        }
        private native void native_setLatents(long _nativeRef, ArrayList<Float> latents);

        @Override
        public PixelRect getFaceRect()
        {
            return native_getFaceRect(this.nativeRef);
        }
        private native PixelRect native_getFaceRect(long _nativeRef);

        @Override
        public void setFaceRect(PixelRect faceRect)
        {
            native_setFaceRect(this.nativeRef, faceRect);
        }
        private native void native_setFaceRect(long _nativeRef, PixelRect faceRect);

        @Override
        public CameraPosition getCameraPosition()
        {
            return native_getCameraPosition(this.nativeRef);
        }
        private native CameraPosition native_getCameraPosition(long _nativeRef);

        @Override
        public void setCameraPosition(CameraPosition cameraPosition)
        {
            native_setCameraPosition(this.nativeRef, cameraPosition);
        }
        private native void native_setCameraPosition(long _nativeRef, CameraPosition cameraPosition);

        @Override
        public boolean hasFace()
        {
            return native_hasFace(this.nativeRef);
        }
        private native boolean native_hasFace(long _nativeRef);

        /** Create empty FaceData */
        public static native FaceData create();
    }
}
