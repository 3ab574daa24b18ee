package ly.img.android.pesdk.kotlin_extension

/**
 * How Canvas.drawImage (app.obvilix) places an image in its destination: [FIT] fills the
 * destination rect, [CENTER] keeps the image's aspect ratio, fitted and centred in it.
 */
enum class ImageDrawMode {
    FIT,
    CENTER
}
