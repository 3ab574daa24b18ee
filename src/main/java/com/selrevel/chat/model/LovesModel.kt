/*
 * Wraps an optional DmLoves under the data key, with a default of null.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import unnamed.JsonName

@Keep
data class LovesModel(
    @JsonName("data") var data: DmLoves? = null
)
