/*
 * Holds one video source with a start and an end time and carries it through a Parcel. The fields
 * are written and read in the same order: source, then start, then end.
 */
package ly.img.android.pesdk.backend.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.VideoSource

class VideoPart constructor(
  val videoSource: VideoSource,
  val startTime: Long,
  val endTime: Long
) : Parcelable {

    /**
     * Builds the source from the Uri, with start 0 and end -1.
     */
    constructor(uri: Uri) : this(VideoSource.create(uri), 0L, -1L)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(videoSource, flags)
        dest.writeLong(startTime)
        dest.writeLong(endTime)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPart> = object : Parcelable.Creator<VideoPart> {
            override fun createFromParcel(source: Parcel): VideoPart {
                // The "!!" throws if the parcel holds a null source.
                val videoSource = source.readParcelable<VideoSource>(VideoSource::class.java.classLoader)!!
                // These reads must keep the order used in writeToParcel, or the two times would be
                // swapped.
                val startTime = source.readLong()
                val endTime = source.readLong()
                return VideoPart(videoSource, startTime, endTime)
            }

            override fun newArray(size: Int): Array<VideoPart?> = arrayOfNulls(size)
        }
    }
}
