/*
 * Gson model naming a blocker id, a blocked user id and a livestream id; each defaults to -1,
 * which fails validation.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LivestreamBlockedModel(
    @SerializedName("user_blocker_id")
    var userBlocker: Int? = -1,
    @SerializedName("user_blocked_id")
    var userBlocked: Int? = -1,
    @SerializedName("livestream_id")
    var streamId: Int? = -1
) {

    /**
     * True only when all three ids are non-null and at least 0; a default -1 or a null streamId
     * gives false.
     */
    fun isDataValidated(): Boolean {
        if (this.userBlocker == null || this.userBlocked == null || this.streamId == null) return false
        return this.userBlocker!! >= 0 && this.userBlocked!! >= 0 && this.streamId!! >= 0
    }
}
