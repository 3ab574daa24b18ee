/*
 * One key-value pair of asset data; the key is required, the value may be null, and both take part
 * in equality and hash.
 */
package ly.img.android.serializer._3._0._0

class PESDKResolvableAssetData {
  lateinit var key: String

  var value: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PESDKResolvableAssetData

    if (key != other.key) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    // A null value hashes as 0.
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PESDKResolvableAssetData(key='$key', value=$value)"
  }
}
