/*
 * Carries an error's overall message and a list of messages for each key.
 */
package com.selrevel.networking.model

import androidx.annotation.Keep

@Keep
data class GenericErrorResponse(
    val message: String,
    val errors: Map<String, List<String>>,
)
