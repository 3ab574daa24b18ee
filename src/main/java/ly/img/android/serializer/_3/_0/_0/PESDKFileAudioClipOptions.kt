/*
 * Holds the identifier and start time of one audio clip, compared by value.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileAudioClipOptions {
  lateinit var identifier: String

  /** The start of the audio clip. */
  var startTime: Long = 0L

  /**
   * Equality and hash use both fields, and reading identifier before it is assigned throws because
   * it is lateinit.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PESDKFileAudioClipOptions

    if (startTime != other.startTime) return false
    if (identifier != other.identifier) return false

    return true
  }

  override fun hashCode(): Int {
    var result = startTime.hashCode()
    result = 31 * result + identifier.hashCode()
    return result
  }
}
