package app.camera.control;

/**
 * Marker interface for message handlers.
 */
public interface MessageTarget {
}
