package ly.img.android.pesdk.backend.frame;

/**
 * How a frame image fills its side: stretched over it or repeated along it.
 */
public enum FrameTileMode {
    Stretch,
    Repeat
}
