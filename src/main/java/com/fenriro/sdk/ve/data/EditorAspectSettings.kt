/*
 * Defines the editor's aspect-ratio choices as a sealed hierarchy: four fixed-ratio singleton
 * objects plus two classes, Original and Free, whose mutable ratio starts from an injected
 * AspectRatioProvider default. Original replaces that default with the display ratio of the first
 * video range's source, and Free takes any ratio through setAspect. Every variant writes one
 * placeholder int to a Parcel, and its CREATOR reads and discards it. Unparcelling therefore
 * returns the same singleton, or a new Original or Free at the provider's default ratio. Koin must
 * already provide a Context and an AspectRatioProvider before Original or Free is built.
 */
package com.fenriro.sdk.ve.data

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.media.effects.AspectRatioProvider
import app.media.util.VideoMetadataReader
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.ve.domain.VideoRecordRange
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Keep
sealed class EditorAspectSettings : AspectSettings {

    companion object
    
    @Keep
    object _9_16 : EditorAspectSettings() {
        /**
         * The ratio is width divided by height, the same form Original computes, so 9.0 / 16.0
         * gives 0.5625 for a portrait frame.
         */
        override val aspectRatio = AspectRatio(9.0 / 16.0)
        
        @JvmField
        val CREATOR: Parcelable.Creator<_9_16> = object : Parcelable.Creator<_9_16> {
            override fun createFromParcel(parcel: Parcel): _9_16 {
                // Consumes the placeholder int written by writeToParcel so the parcel position
                // stays aligned for any data that follows, then hands back the singleton itself.
                parcel.readInt()
                return _9_16
            }
            override fun newArray(size: Int): Array<_9_16?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This value carries no state and must stay paired with the single readInt in CREATOR.
            out.writeInt(1)
        }
    }
    @Keep
    object _16_9 : EditorAspectSettings() {
        override val aspectRatio = AspectRatio(16.0 / 9.0)

        @JvmField
        val CREATOR: Parcelable.Creator<_16_9> = object : Parcelable.Creator<_16_9> {
            override fun createFromParcel(parcel: Parcel): _16_9 {
                parcel.readInt()
                return _16_9
            }
            override fun newArray(size: Int): Array<_16_9?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        
    }

    @Keep
    object _4_3 : EditorAspectSettings() {
        override val aspectRatio = AspectRatio(4.0/3.0)

        @JvmField
        val CREATOR: Parcelable.Creator<_4_3> = object : Parcelable.Creator<_4_3> {
            override fun createFromParcel(parcel: Parcel): _4_3 {
                parcel.readInt()
                return _4_3
            }
            override fun newArray(size: Int): Array<_4_3?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Keep
    object _4_5 : EditorAspectSettings() {
        override val aspectRatio = AspectRatio(4.0/5.0)

        @JvmField
        val CREATOR: Parcelable.Creator<_4_5> = object : Parcelable.Creator<_4_5> {
            override fun createFromParcel(parcel: Parcel): _4_5 {
                parcel.readInt()
                return _4_5
            }
            override fun newArray(size: Int): Array<_4_5?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Keep
    class Original internal constructor() : EditorAspectSettings(), KoinComponent {

        private val appContext: Context by inject()

        private val defaultAspectRatioProvider: AspectRatioProvider by inject()

        /**
         * Both delegates resolve lazily, so this initializer is where Koin is first queried and
         * where it fails if nothing is registered.
         */
        override var aspectRatio: AspectRatio = defaultAspectRatioProvider.provide()
            private set

        /**
         * The primary constructor runs first, so the provider is still consulted before its value
         * is overwritten.
         */
        internal constructor(aspectRatio: AspectRatio) : this() {
            this.aspectRatio = aspectRatio
        }

        fun setVideoRanges(videoRanges: List<VideoRecordRange>) {
            // With an empty list, the data source becomes Uri.EMPTY. If opening any source fails,
            // runCatching yields null, the retriever is released, and the method returns with the
            // ratio unchanged.
            val firstRecordUri = videoRanges.firstOrNull()?.sourceUri ?: Uri.EMPTY
            val retriever = MediaMetadataRetriever()
            val (width, height) = runCatching {
                VideoMetadataReader(retriever.apply { setDataSource(appContext, firstRecordUri) })
            }.onFailure { runCatching { retriever.release() } }.getOrNull()?.use {
                val rotation = it.getRotation()
                // Rotated sources are displayed sideways, so a 1920x1080 stream with rotation 90
                // becomes 1080 by 1920, giving 0.5625.
                if (rotation == 90 || rotation == 270) {
                    it.getHeight() to it.getWidth()
                } else {
                    it.getWidth() to it.getHeight()
                }
            } ?: return

            // A zero height yields Infinity, or NaN when the width is also zero. Both are skipped
            // so the earlier ratio is kept.
            with(width.toDouble() / height.toDouble()) {
                if (isNaN().not() && isInfinite().not()) {
                    aspectRatio = AspectRatio(this)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Original> = object : Parcelable.Creator<Original> {
                override fun createFromParcel(parcel: Parcel): Original {
                    parcel.readInt()
                    // No ratio is read from the parcel, so the result holds the provider's
                    // default, not any ratio set by setVideoRanges.
                    return Original()
                }
                override fun newArray(size: Int): Array<Original?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

    @Keep
    class Free internal constructor() : EditorAspectSettings(), KoinComponent {

        private val defaultAspectRatioProvider: AspectRatioProvider by inject()

        override var aspectRatio: AspectRatio = defaultAspectRatioProvider.provide()
            private set

        internal constructor(aspectRatio: AspectRatio) : this() {
            this.aspectRatio = aspectRatio
        }

        /**
         * The ratio is stored as given, without any range check.
         */
        fun setAspect(aspectRatio: AspectRatio) {
            this.aspectRatio = aspectRatio
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Free> = object : Parcelable.Creator<Free> {
                override fun createFromParcel(parcel: Parcel): Free {
                    parcel.readInt()
                    // As with Original, the rebuilt instance starts at the default ratio, not the
                    // one passed to setAspect.
                    return Free()
                }
                override fun newArray(size: Int): Array<Free?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
