package ly.img.android.serializer._3._0._0

/**
 * One entry of a serialized file's operation list, told apart by its type tag.
 */
abstract class PESDKFileOperation {
    abstract var type: String

    /**
     * The options an operation carries.
     */
    interface Options
}
