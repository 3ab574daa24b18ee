/*
 * Holds one watch-party flag tagged with the key watch_party_enabled, which defaults to 1.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import unnamed.VE1

data class WatchPartyBody(
    @VE1("watch_party_enabled") val watchPartyEnabled: Int = 1
)
