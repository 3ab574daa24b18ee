/*
 * Describes an asset by its identifier and resolver id, plus optional key-value data that
 * getDataAsMap flattens into a map for lookup.
 */
package ly.img.android.serializer._3._0._0

class PESDKResolvableAsset {
  /** The identifier used to reference the asset. */
  lateinit var identifier: String

  /** The resolver that will resolve the asset. */
  lateinit var resolverId: String

  /** The data of the asset. */
  var data: Array<PESDKResolvableAssetData>? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PESDKResolvableAsset

    if (identifier != other.identifier) return false
    if (resolverId != other.resolverId) return false
    if (!data.contentEquals(other.data)) return false

    return true
  }

  /**
   * Copies entries in array order, so a later entry with a repeated key overwrites an earlier one,
   * and null data yields an empty map; for data [a=1, b=null, a=2] the result is {a=2, b=null}.
   */
  fun getDataAsMap(): Map<String, String?> {
    val map = mutableMapOf<String, String?>()

    data?.forEach {
      map[it.key] = it.value
    }

    return map
  }

  override fun hashCode(): Int {
    var result = identifier.hashCode()
    result = 31 * result + resolverId.hashCode()
    result = 31 * result + (data?.contentHashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PESDKResolvableAsset(identifier='$identifier', resolverId='$resolverId', data=$data)"
  }
}
