/*
 * Background removal operation that carries only its fixed type tag, so equality and hash depend
 * on that tag alone.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

class PESDKFileBackgroundRemovalOperation : PESDKFileOperation() {
  @Required
  override var type: String = "backgroundRemoval"

  /**
   * Any two instances with the same type string compare equal, since they hold no other state.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PESDKFileBackgroundRemovalOperation

    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    return type.hashCode()
  }

  override fun toString(): String {
    return "PESDKFileBackgroundRemovalOperation(type='$type')"
  }
}
