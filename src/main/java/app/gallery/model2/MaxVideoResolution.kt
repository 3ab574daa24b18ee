/*
 * Holds the maximum video dimensions, which default to 1080 by 1920 when not set.
 */
package app.gallery.model2

import com.google.gson.annotations.SerializedName

data class MaxVideoResolution(
    @SerializedName("max_width") val maxWidth: Int = 1080,
    @SerializedName("max_height") val maxHeight: Int = 1920
)
