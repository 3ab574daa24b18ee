/*
 * Sealed alert-count result: Success holds the notifications count and created_at text.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

sealed class AlertsQuantityResponse {
    class Success : AlertsQuantityResponse() {
        /**
         * Defaults to empty text and 0 for missing keys; Error has no fields.
         */
        @SerializedName("created_at")
        var createdAt: String = ""

        @SerializedName("notifications")
        var notifications: Int = 0
    }

    class Error : AlertsQuantityResponse()
}
