/*
 * Response body that wraps the Data payload for accepting terms.
 */
package com.selrevel.refactor.model.data.api.dto.accepttermandcond

import androidx.annotation.Keep

@Keep
data class AcceptTermsAndCondResponse(
    val data: Data
)
