/*
 * Single-method contract reporting whether an implementation is ready.
 */
package app.video.gl;

public interface Readiness {
    boolean isReady();
}
