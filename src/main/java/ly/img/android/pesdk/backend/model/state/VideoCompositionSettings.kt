/*
 * Holds the clip list of a video composition as revertible settings state and maps times between
 * the composition timeline and each clip's source. Each CompositionPart wraps a parcelable
 * VideoPart and finds its timeline start by walking its previous links. It reads those links under
 * the owner's partListLock, which it reaches through a weak settings reference. onAttached and
 * addVideo set that reference, and removeVideo clears it. getPartIndexAtTime combines the
 * TrimSettings range with the part positions to pick a clip, optionally wrapping time and index
 * for looped playback, while list changes refresh VideoState.cachedDuration and send change
 * events.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.max
import ly.img.android.Feature
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.DataSourceArrayList
import intent.extras.WeakReferenceDelegate

class VideoCompositionSettings : ImglySettings {

    class VideoPart(var videoSource: VideoSource,
                    var startOffset: Long,
                    var endTime: Long) : Parcelable {

        /**
         * Reads the fields in the same order writeToParcel writes them, so the two must change
         * together; the non-null assertion throws if no source was written.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable<VideoSource>(VideoSource::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readLong())

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(videoSource, flags)
            dest.writeLong(startOffset)
            dest.writeLong(endTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<VideoPart> {
                override fun createFromParcel(source: Parcel): VideoPart {
                    return VideoPart(source)
                }

                override fun newArray(size: Int): Array<VideoPart?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Represents a VideoPart on the composition time line.
     * The source is trimmed to the range from [sourceStart] to [sourceEnd].
     */
    class CompositionPart(val videoPart: VideoPart) : DataSourceArrayList.Linkable<CompositionPart>, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CompositionPart> {
                override fun createFromParcel(source: Parcel): CompositionPart {
                    return CompositionPart(source)
                }

                override fun newArray(size: Int): Array<CompositionPart?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Raw link fields: previous and next below read them under the owner's read lock, and when
         * no owner is set they read as null, so an unowned part behaves as both first and last.
         */
        var previousPart: CompositionPart? = null
        override var next: CompositionPart?
            get() = settings?.partListLock?.read {
                nextPart
            }
            set(value) {
                nextPart = value
            }
        var nextPart: CompositionPart? = null
        override var previous: CompositionPart?
            get() = settings?.partListLock?.read {
                previousPart
            }
            set(value) {
                previousPart = value
            }

        val videoSource = VideoSource.create(videoPart.videoSource)

        var sourceStart: Long = videoPart.startOffset
        /**
         * An end time of zero or less, such as the -1 passed by onAttached, resolves to the full
         * duration of the created source.
         */
        var sourceEnd: Long = videoPart.endTime.takeIf { it > 0 } ?: videoSource.durationInNanoseconds

        // Weakly held owner, whose lock guards the links between the parts
        var settings: VideoCompositionSettings? by WeakReferenceDelegate(WeakReference<VideoCompositionSettings?>(null))


        /**
         * Only the VideoPart is parceled, so a restored part derives sourceStart and sourceEnd
         * from it again and has no owner until onAttached assigns one.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable<VideoPart>(VideoPart::class.java.classLoader)!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(videoPart, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        val trimLength: Long
            get() = sourceEnd - sourceStart

        val timelineEnd: Long
            get() = timelineStart + if (sourceEnd > 0) trimLength else sourceDuration

        /**
         * Recurses through the previous parts back to one without a predecessor, which starts at
         * 0, so the cost grows with the part's position in the list.
         */
        val timelineStart: Long
            get() = previous?.timelineEnd ?: 0L

        val sourceDuration: Long
            get() = videoSource.durationInNanoseconds


        /**
         * Example: timelineStart 5s and sourceStart 2s map timeline time 7s to source time 4s;
         * toTimelineTime below performs the inverse mapping.
         */
        fun toSourceTime(timeInNanoseconds: Long): Long {
            return timeInNanoseconds - timelineStart + sourceStart
        }


        fun toTimelineTime(timeInNanoseconds: Long): Long {
            return timelineStart + timeInNanoseconds - sourceStart
        }

    }

    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    private val videoStateHandler by stateHandlerResolve<VideoState>()

    val trimSettings by stateHandlerResolve<TrimSettings>()

    /**
     * Fair read-write lock over the part list and its links; read locks are reentrant per thread,
     * so getPartIndexAtTime can take the read lock again inside findPartAtTime.
     */
    val partListLock = ReentrantReadWriteLock(true)
    /**
     * The list is handed to ManagedValue together with the four lock callbacks defined further
     * down.
     */
    var videosValue: DataSourceArrayList<CompositionPart> by ManagedValue(
            DataSourceArrayList<CompositionPart>(true),
            DataSourceArrayList::class.java,
            RevertStrategy.REVERTIBLE_INTERFACE,
            true,
            arrayOf(),
            ::acquirePartListReadLock,
            ::releasePartListReadLock,
            ::acquirePartListWriteLock,
            ::releasePartListWriteLock
    )

    override fun onAttached() {
        super.onAttached()

        val source = getState(LoadState::class.java).videoSource

        // Seeds a single part spanning the whole loaded source (end -1) only when a non-empty
        // source is loaded and the list is still empty.
        if (source != null &&
                source.sourceType != VideoSource.SOURCE_TYPE.EMPTY
                && videosValue.size == 0) {
            videosValue.add(CompositionPart(VideoPart(source, 0, -1)))
        }

        // Every part gets this as owner; parts restored from a parcel need it, because the owner
        // is not written.
        videosValue.forEach { it.settings = this@VideoCompositionSettings }
        videoStateHandler.cachedDuration = videosValue.lastOrNull()?.timelineEnd ?: -1
    }


    /**
     * Valid means the composition differs from the plain loaded video: more than one part, a
     * different source, or a trimmed single part.
     */
    override fun isValid(): Boolean {
        val source = getState(LoadState::class.java).videoSource
        val first = videosValue.firstOrNull()

        when {
            videosValue.size > 1 -> return true
            first == null -> return false
            first.videoSource != source -> return true
            // Recomputes the default sourceEnd the same way CompositionPart does, so an untouched
            // single part counts as not valid.
            first.sourceStart == 0L && first.sourceEnd == (first.videoPart.endTime.takeIf { it > 0 }
                    ?: first.videoSource.durationInNanoseconds) -> return false
            else -> return true
        }
    }

    /* *********************************************************************************************
     *     Access functions if the state is available or not
     **********************************************************************************************/

    override fun isAvailable() =
            product.hasFeature(Feature.COMPOSITION)

    fun findPartAtTime(atTimeInNanoseconds: Long, offset: Int = 0, loop: Boolean = false): CompositionPart? {
        return partListLock.read {
            // getOrNull turns the -1 "no part" index into null.
            videosValue.getOrNull(getPartIndexAtTime(atTimeInNanoseconds, offset, loop))
        }
    }

    fun findPartIndexAtTime(atTimeInNanoseconds: Long, offset: Int = 0, loop: Boolean = false): Int {
        return partListLock.read {
            getPartIndexAtTime(atTimeInNanoseconds, offset, loop)
        }
    }

    fun getPartIndexAtTime(atTimeInNanoseconds: Long, offset: Int = 0, loop: Boolean = false): Int {
        return partListLock.read {
            val trimStartTime = trimSettings.startTimeInNanoseconds
            // A negative trim end means no end is set, so the composition length (last part's
            // timelineEnd minus first part's timelineStart) is used.
            val trimEndTime = trimSettings.endTimeInNanoseconds.takeIf { it >= 0 }
                    ?: ((videosValue.lastOrNull()?.timelineEnd ?: 0L) - (videosValue.firstOrNull()?.timelineStart
                    ?: 0L))

            val timeInTimeline =
                    if (loop) {
                        // Shift the time into the first loop range
                        val loopRange = max(trimEndTime - trimStartTime, 0L)
                        // Example: a trim from 2s to 10s gives loopRange 8s, and 13s maps to (11 %
                        // 8) + 2 = 5s; a zero range pins the time to trimStart.
                        if (loopRange > 0L) {
                            ((atTimeInNanoseconds - trimStartTime) % loopRange) + trimStartTime
                        } else {
                            trimStartTime
                        }
                    } else {
                        // Nothing to do. Just check the input
                        if (trimStartTime > atTimeInNanoseconds || trimEndTime < atTimeInNanoseconds)
                            // Non-local return from the function; read releases the lock in its
                            // finally block.
                            return -1
                        atTimeInNanoseconds
                    }

            var startIndex = -1
            var endIndex = -1
            var resIndex = -1
            // startIndex is the first part ending at or after the trim start, endIndex the last
            // part starting at or before the trim end, and resIndex the last part starting at or
            // before the time.
            for (index in videosValue.indices) {
                val videoPart = videosValue[index]
                val timelineStart = videoPart.timelineStart

                if (videoPart.timelineEnd >= trimStartTime && startIndex == -1) startIndex = index
                if (timelineStart <= trimEndTime) endIndex = index
                if (timelineStart <= timeInTimeline) resIndex = index
            }
            if (resIndex < 0) {
                return -1
            }


            var res = resIndex + offset
            if (loop) {
                val trimLength = max(endIndex - startIndex + 1, 1)
                // Example: startIndex 1 and endIndex 3 give trimLength 3. resIndex 3 with offset 1
                // gives 4, which wraps to 1. resIndex 1 with offset -1 gives 0, which wraps to 3.
                // Adding trimLength before the second modulo keeps a negative remainder in range.
                res = ((res - startIndex) % trimLength + trimLength) % trimLength + startIndex
            }

            // Without looping, an offset that leaves the trimmed range yields -1.
            if (startIndex > res || endIndex < res) {
                return -1
            }
            res
        }
    }


    /* *********************************************************************************************
    *     Thread safety
    **********************************************************************************************/

    fun acquirePartListReadLock() {
        // Each acquire must be matched by a release on the same thread; ReentrantReadWriteLock
        // throws IllegalMonitorStateException when a thread unlocks a lock it does not hold.
        partListLock.readLock().lock()
    }

    fun releasePartListReadLock() {
        partListLock.readLock().unlock()
    }

    fun acquirePartListWriteLock() {
        partListLock.writeLock().lock()
    }

    fun releasePartListWriteLock() {
        partListLock.writeLock().unlock()
    }


    /**
     * Appends a clip at the end of the composition (the video library's add), as the story editor
     * adds its clip: the part joins the list under the write lock with its back-reference set,
     * the length is updated and the trim end reset to the whole composition. Without the
     * composition feature of the licence nothing is added.
     */
    fun addVideo(videoPart: VideoPart) {
        if (!product.hasFeature(Feature.COMPOSITION)) return
        partListLock.write {
            videosValue.add(CompositionPart(videoPart).also { it.settings = this })
        }
        // Runs after the write lock is released; it reads timelineEnd, which takes the read lock
        // through the previous links.
        resetStartTime()
        // -1 makes getPartIndexAtTime fall back to the full composition length as the trim end.
        trimSettings.endTimeInNanoseconds = -1
        notifyChanged("VideoCompositionSettings.VIDEO_ADDED", false)
        notifyChanged(VIDEO_LIST_CHANGED, false)
    }

    /**
     * Takes a clip out of the composition (the clip trim panel's delete); the clips after it move
     * up on the timeline. Returns false when the clip is not in the composition, or the licence
     * lacks the composition feature.
     */
    fun removeVideo(part: CompositionPart): Boolean {
        if (!product.hasFeature(Feature.COMPOSITION)) return false
        val removed = partListLock.write { videosValue.remove(part) }
        if (removed) {
            // With no owner, the removed part's next and previous read as null, so its
            // timelineStart becomes 0.
            part.settings = null
            resetStartTime()
            notifyChanged(VIDEO_LIST_CHANGED, false)
        }
        return removed
    }

    /** A snapshot of the clips, taken under the read lock. */
    fun videoListSnapshot(): List<CompositionPart> = partListLock.read { ArrayList(videosValue) }

    fun resetStartTime() {
        // -1 for an empty list leaves VideoState.duration to fall back on the loaded source's
        // duration.
        videoStateHandler.cachedDuration = videosValue.lastOrNull()?.timelineEnd ?: -1
        notifyChanged(VIDEO_START_TIME, false)
    }


    companion object {

        const val VIDEO_START_TIME = "VideoCompositionSettings.VIDEO_START_TIME"

        const val VIDEO_LIST_CHANGED = "VideoCompositionSettings.VIDEO_LIST_CHANGED"

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCompositionSettings> {
            override fun createFromParcel(source: Parcel): VideoCompositionSettings {
                return VideoCompositionSettings(source)
            }

            override fun newArray(size: Int): Array<VideoCompositionSettings?> {
                return arrayOfNulls(size)
            }
        }

    }

}
