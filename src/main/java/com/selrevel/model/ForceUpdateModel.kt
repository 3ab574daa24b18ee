/*
 * Holds the three update blocks that Gson reads from the keys selrevel, selrevelAudio and
 * directMessage. Each check needs forceUpdate set and minVersion above 238: 239 with the flag
 * gives true, and 238 gives false.
 */
package com.selrevel.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ForceUpdateModel(
    @SerializedName("selrevel")
    val selrevel: Selrevel,
    @SerializedName("selrevelAudio")
    val selrevelAudio: SelrevelAudio?,
    @SerializedName("directMessage")
    val directMessage: DirectMessage?
) {
    /**
     * Unlike the audio and DM checks, this has no null guard, because selrevel and its android
     * block are non-null types.
     */
    fun shouldForceUpdate(): Boolean {
        return selrevel.android.forceUpdate && selrevel.android.minVersion > 238
    }

    /**
     * A missing selrevelAudio or android block means no forced update.
     */
    fun shouldForceUpdateAudio(): Boolean {
        val android = selrevelAudio?.android
        return android != null && android.forceUpdate && android.minVersion > 238
    }

    fun shouldForceUpdateDM(): Boolean {
        val android = directMessage?.android
        return android != null && android.forceUpdate && android.minVersion > 238
    }
}
