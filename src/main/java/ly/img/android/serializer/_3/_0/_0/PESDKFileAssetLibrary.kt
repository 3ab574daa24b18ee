package ly.img.android.serializer._3._0._0

/**
 * Custom assets carried in a file. A sticker brings its raster as base64 data.
 */
data class PESDKFileAssetLibrary(var assets: Assets? = null) {
    data class Assets(var stickers: List<Sticker>? = null)

    data class Sticker(var identifier: String = "", var raster: Raster? = null)

    data class Raster(var data: String = "")
}
