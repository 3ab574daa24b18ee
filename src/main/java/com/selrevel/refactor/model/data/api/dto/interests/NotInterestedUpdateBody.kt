/*
 * Carries the reason for a not-interested update, tagged reason. USER and INTEREST are the two
 * reason values the code defines.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import com.google.gson.annotations.SerializedName
data class NotInterestedUpdateBody(
    @SerializedName("reason") var reason: String = "",
) {
    companion object {
        const val USER = "user"
        const val INTEREST = "interest"
    }
}
