/*
 * Gson-mapped version info that picks the direct-message flow to use.
 */
package com.selrevel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VersionsModel(
    @SerializedName("directMessage")
    val directMessage: DirectMessageVersionModel
) {

    fun shouldUseDirectMessage2(): Boolean {
        // This is true only for the exact string 2.0, so values like 2.1 or 2.0.0 return false.
        return directMessage.android.version == "2.0"
    }
}
