/*
 * Maps each GL texture id to a SurfaceTexture and Surface pair, so a producer can render into the
 * Surface while the GL side pulls frames into the texture. createSurfaceTexture registers the
 * holder as its own frame listener. onFrameAvailable only raises a flag, and update or updateAll
 * later call updateTexImage when that flag is set. checkValidAll and isReadyOnGPU read the flags
 * under each holder's lock, and removeSurfaceTexture releases both objects and drops the entry.
 */
package com.fenriro.renderer;

import android.graphics.SurfaceTexture;
import android.util.SparseArray;
import android.view.Surface;

import androidx.annotation.Keep;

@Keep
public class VideoTextureProvider {

    /**
     * Static and shared by all callers, keyed by GL texture id; it is read and changed without
     * locking, so only the holders' flags are guarded.
     */
    private static SparseArray<TextureHolder> currentTextures = new SparseArray<>();

    public static Surface createSurfaceTexture(int glTextureId) {
        TextureHolder holder = new TextureHolder();
        holder.surfaceTexture = new SurfaceTexture(glTextureId);
        holder.surface = new Surface(holder.surfaceTexture);

        holder.surfaceTexture.setOnFrameAvailableListener(holder);
        // append is cheapest when ids arrive in increasing order; otherwise it acts like put and
        // replaces the entry stored under that id.
        currentTextures.append(glTextureId, holder);

        return holder.surface;
    }

    public static void removeSurfaceTexture(int glTextureId) {
        TextureHolder holder = currentTextures.get(glTextureId);
        if (holder != null) {
            holder.surface.release();
            holder.surfaceTexture.release();
            currentTextures.remove(glTextureId);
        }
    }

    public static void update(int glTextureId) {
        TextureHolder holder = currentTextures.get(glTextureId);
        if (holder != null) {
            holder.latchFrame();
        }
    }

    public static void updateAll() {
        int len = currentTextures.size();
        for (int i = 0; i < len; i++) {
            TextureHolder holder = currentTextures.valueAt(i);
            holder.latchFrame();
        }
    }

    public static boolean checkValidAll() {
        boolean valid = true;
        int len = currentTextures.size();
        for (int i = 0; i < len; i++) {
            TextureHolder holder = currentTextures.valueAt(i);
            synchronized (holder) {
                // The result stays true only if every holder has latched at least once; with no
                // registered textures it is true.
                valid &= holder.textureUpdated;
            }
        }
        return valid;
    }

    public static boolean isReadyOnGPU(int glTextureId) {
        TextureHolder holder = currentTextures.get(glTextureId);
        if (holder == null) {
            return false;
        }
        synchronized (holder) {
            // textureUpdated is never cleared, so after the first latch this stays true even with
            // no pending frame.
            boolean ready = holder.textureUpdated || holder.frameAvailable;
            return ready;
        }
    }

    public static class TextureHolder implements SurfaceTexture.OnFrameAvailableListener {
        public SurfaceTexture surfaceTexture;
        public Surface surface;
        public boolean textureUpdated = false;
        public boolean frameAvailable = false;

        public void latchFrame() {
            synchronized (this) {
                // latch the pending frame into the GL texture
                if (frameAvailable) {
                    // updateTexImage binds the newest frame to the GL texture and must run on the
                    // thread whose GL context owns that texture.
                    surfaceTexture.updateTexImage();
                    frameAvailable = false;
                    textureUpdated = true;
                }
            }
        }

        @Override // SurfaceTexture.OnFrameAvailableListener
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            synchronized (this) {
                // Runs on whatever thread SurfaceTexture uses for callbacks, which is why it only
                // sets a flag under the lock instead of touching GL.
                frameAvailable = true;
            }
        }
    }
}
