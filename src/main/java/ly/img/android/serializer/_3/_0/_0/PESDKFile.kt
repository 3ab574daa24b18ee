/*
 * Holds a whole serialized editor document: a version, optional meta, image and asset library, and
 * an ordered array of operations. Equality, hashing and the string form read every field,
 * including the array by content, so version and operations must be assigned first or these calls
 * throw. The getOperation overloads scan the operations array to fetch one operation by its
 * runtime class.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.IMGLYJsonSemVersion
import ly.img.android.serializer._3.type.Required
import kotlin.reflect.KClass

class PESDKFile {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PESDKFile

        if (version != other.version) return false
        if (meta != other.meta) return false
        if (image != other.image) return false
        if (assetLibrary != other.assetLibrary) return false
        // Arrays compare by identity with !=, so contentEquals compares them element by element in
        // order; the same operations in another order are not equal.
        if (!operations.contentEquals(other.operations)) return false

        return true
    }

    // Returns the first operation that is an instance of the given class, or null if there is none.
    fun <T : Any> getOperation(operationClass: KClass<T>): T? {
        for (operation in operations) {
            // isAssignableFrom also matches subclasses of the requested class, and null elements
            // are skipped.
            if (operation != null && operationClass.java.isAssignableFrom(operation.javaClass)) {
                return operation as T
            }
        }
        return null

    }

    // Returns the first operation that is an instance of the given class, or null if there is none.
    fun <T> getOperation(operationClass: Class<T>): T? {
        for (operation in operations) {
            if (operation != null && operationClass.isAssignableFrom(operation.javaClass)) {
                return operation as T
            }
        }
        return null
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (assetLibrary?.hashCode() ?: 0)
        result = 31 * result + operations.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PESDKFile(version=$version, meta=$meta, image=$image, assetLibrary=$assetLibrary, operations=${operations.contentToString()})"
    }


    lateinit var version: IMGLYJsonSemVersion

    var meta: PESDKFileMeta? = null

    @Required
    var image: PESDKFileImage? = null

    var assetLibrary: PESDKFileAssetLibrary? = null

    lateinit var operations: Array<PESDKFileOperation>
}
