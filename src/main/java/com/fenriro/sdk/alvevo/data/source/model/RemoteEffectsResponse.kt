/*
 * Wraps the list of remote effects found under the effects key.
 */
package com.fenriro.sdk.alvevo.data.source.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteEffectsResponse(
    val effects: List<RemoteEffect>
)
