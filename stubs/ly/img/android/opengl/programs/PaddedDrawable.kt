package ly.img.android.opengl.programs

/**
 * Stand-in for the brush drawer's padded stamp drawable (part of the photo editor's GL renderer,
 * not served): it keeps the padding, in pixels, around each stamp; nothing is drawn.
 */
class PaddedDrawable {
    var padding = 0
}
