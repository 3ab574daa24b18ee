package ly.img.android.pesdk.backend.frame;

/**
 * Which frame sides run the full length: the horizontal ones (top and bottom, with the left and
 * right sides fitted inside them) or the vertical ones.
 */
public enum FrameLayoutMode {
    HorizontalInside,
    VerticalInside
}
