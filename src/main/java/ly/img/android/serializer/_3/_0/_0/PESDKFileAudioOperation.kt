/*
 * Audio operation entry that pairs a fixed type tag with audio options and is compared by value.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.serializer._3.type.Required

class PESDKFileAudioOperation : PESDKFileOperation() {
  @Required
  override var type: String = "audio"

  @Required
  var options: PESDKFileAudioOptions = PESDKFileAudioOptions()

  /**
   * Requires an exact class match, so subclass instances never compare equal; the options
   * comparison defers to the options' own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PESDKFileAudioOperation

    if (type != other.type) return false
    if (options != other.options) return false

    return true
  }

  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + options.hashCode()
    return result
  }

  override fun toString(): String {
    return "PESDKFileAudioOperation(type='$type', options=$options)"
  }
}
