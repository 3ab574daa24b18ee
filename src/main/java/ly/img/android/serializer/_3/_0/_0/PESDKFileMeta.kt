package ly.img.android.serializer._3._0._0

/**
 * The file's meta block: the platform that wrote it. The reader treats iOS files of some versions
 * as a later version.
 */
data class PESDKFileMeta(var platform: Platform? = null) {
    enum class Platform { IOS, ANDROID, WEB }
}
