package ly.img.android.serializer._3._0._0

/**
 * The input image of a file. data is the image's uri as a string.
 */
data class PESDKFileImage(var data: String? = null)
