/*
 * Holds PCM samples with their sample rate and channel count, and can be sent across a Parcel. It
 * writes the header and then each sample as an int, and reads them back in the same order.
 * getResampleData maps a time window onto sample indices and averages absolute amplitudes into
 * chunks off the main thread.
 */
package com.fenriro.sdk.core.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoundRawData constructor(
    val sampleRate: Int,
    val channel: Int,
    val samples: List<Short>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sampleRate)
        out.writeInt(channel)
        // The count must come before the samples so that createFromParcel knows how many ints to
        // read.
        out.writeInt(samples.size)

        for (s in samples) {
            out.writeInt(s.toInt())
        }
    }

    companion object CREATOR : Parcelable.Creator<SoundRawData> {
        override fun createFromParcel(parcel: Parcel): SoundRawData {
            val sampleRate = parcel.readInt()
            val channel = parcel.readInt()
            val sampleSize = parcel.readInt()
            val samples = ArrayList<Short>(sampleSize)

            repeat(sampleSize) {
                // Each int was widened from a Short on write, so narrowing it back loses nothing.
                val s = parcel.readInt().toShort()
                samples.add(s)
            }

            return SoundRawData(sampleRate, channel, samples)
        }

        override fun newArray(size: Int): Array<SoundRawData?> {
            return arrayOfNulls(size)
        }
    }


    override fun toString(): String = "Sample rate: $sampleRate, Number of channels: $channel Data size: ${samples.size}"

    override fun hashCode(): Int {
        // Mixes the rate and channels, then adds the content hash of the samples, matching the
        // three fields that equals compares.
        var result = 31 * (31 * sampleRate + channel)
        result += samples.toShortArray().contentHashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundRawData) return false
        if (sampleRate != other.sampleRate) return false
        if (channel != other.channel) return false
        return samples == other.samples
    }

    suspend fun getResampleData(resampleRate: Float, windowSize: Long, duration: Long, offset: Long): List<Float> =
        withContext(Dispatchers.Default) {
            // Scales the offset to an index against the larger of window and duration, clamped to
            // lastIndex. For 1000 samples, duration 10000, window 2000 and offset 1000, start is
            // 100 and end is 300.
            val d = Math.max(windowSize, duration).toDouble()
            val start = Math.min((offset.toDouble() * this@SoundRawData.samples.size.toDouble() / d).toInt(), this@SoundRawData.samples.lastIndex)
            val end = Math.min((((offset + windowSize).toDouble() * this@SoundRawData.samples.size.toDouble()) / d).toInt(), this@SoundRawData.samples.lastIndex)

            // Empty samples give start = end = -1, so the result is an empty list.
            if (start == end) {
                return@withContext emptyList()
            }

            val resample = mutableListOf<Float>()
            return@withContext resample.apply {
                // With end - start = 200 and resampleRate 50, each chunk holds 4 samples. The
                // inclusive range covers 201 samples, giving 50 averages plus one trailing
                // average. If resampleRate exceeds end - start, chunkSize is 0, no chunk ever
                // fills, and only the trailing average is produced.
                val chunkSize = ((end - start) / resampleRate).toInt()
                var i = 0
                var sum = 0
                for (j in start..end) {
                    sum += Math.abs(this@SoundRawData.samples[j].toInt())

                    i++
                    if (i == chunkSize) {
                        resample.add(sum.toFloat() / i)
                        i = 0
                        sum = 0
                    }
                }

                if (i != 0) {
                    resample.add(sum.toFloat() / i)
                }
            }
        }
}
