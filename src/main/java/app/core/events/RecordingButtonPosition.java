package app.core.events;

/** The corner where the screen-recording button first appears. */
public enum RecordingButtonPosition {
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM
}
