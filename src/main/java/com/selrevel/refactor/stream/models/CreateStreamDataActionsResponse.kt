/*
 * Holds two flags from a stream action response: exclusive and unlocked.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both flags default to false when not supplied.
 */
@Keep
data class CreateStreamDataActionsResponse(
    @SerializedName("is_exclusive") val isExclusive: Boolean = false,
    @SerializedName("is_unlocked") val isUnlocked: Boolean = false
)
