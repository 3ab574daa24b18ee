/*
 * Wraps the VideoPlayerThread passed at construction, keeping it in a final field while acting as
 * a GLEffectsDrawer.ErrorReporter.
 */
package app.playback;

import app.effects.gl.GLEffectsDrawer;

import com.fenriro.sdk.playback.internal.VideoPlayerThread;

public final class PlayerThreadHolder implements GLEffectsDrawer.ErrorReporter {
    public final VideoPlayerThread playerThread;

    public PlayerThreadHolder(VideoPlayerThread videoPlayerThread) {
        this.playerThread = videoPlayerThread;
    }
}
