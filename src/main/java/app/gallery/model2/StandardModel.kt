/*
 * Holds media upload limits, including image and video size, video resolution, accepted video
 * formats and JPEG quality. Each value has a default for use when it is not set.
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

data class StandardModel(
    @SerializedName("max_size") val maxSize: Int = 1024,
    @SerializedName("max_video_size") val maxVideoSize: Int = 720,
    @SerializedName("max_video_resolution") val maxVideoResolution: MaxVideoResolution = MaxVideoResolution(),
    @SerializedName("video_formats") val videoFormats: ArrayList<String> = arrayListOf(),
    @SerializedName("jpg_compression_quality") val jpgCompressionQuality: Int = 100
)
