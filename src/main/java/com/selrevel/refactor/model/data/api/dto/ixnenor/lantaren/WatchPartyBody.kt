/*
 * Holds one watch-party flag tagged with the key watch_party_enabled, which defaults to 1.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName
data class WatchPartyBody(
    @SerializedName("watch_party_enabled") val watchPartyEnabled: Int = 1
)
