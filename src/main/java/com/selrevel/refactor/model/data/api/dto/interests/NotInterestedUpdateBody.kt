/*
 * Carries the reason for a not-interested update, tagged reason. USER and INTEREST are the two
 * reason values the code defines.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import unnamed.VE1

data class NotInterestedUpdateBody(
    @VE1("reason") var reason: String = "",
) {
    companion object {
        const val USER = "user"
        const val INTEREST = "interest"
    }
}
