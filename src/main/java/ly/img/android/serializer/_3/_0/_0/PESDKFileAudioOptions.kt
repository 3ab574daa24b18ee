/*
 * Audio options hold the clip list plus a volume balance, compared and hashed element by element.
 */
package ly.img.android.serializer._3._0._0

class PESDKFileAudioOptions {
  /** List of audio clips. */
  lateinit var clips: Array<PESDKFileAudioClip>

  var volumeBalance: Float = 0f

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PESDKFileAudioOptions

    // contentEquals compares the clips pairwise, in order, using each clip's equals.
    if (!clips.contentEquals(other.clips)) return false
    if (volumeBalance != other.volumeBalance) return false

    return true
  }

  override fun hashCode(): Int {
    var result = clips.contentHashCode()
    result = 31 * result + volumeBalance.hashCode()
    return result
  }
}
