/*
 * Holds two flags from a stream action response: exclusive and unlocked.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import unnamed.JsonField

/**
 * Both flags default to false when not supplied.
 */
@Keep
data class CreateStreamDataActionsResponse(
    @JsonField("is_exclusive") val isExclusive: Boolean = false,
    @JsonField("is_unlocked") val isUnlocked: Boolean = false
)
