package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Both fields default to empty strings, so an argument-less request is valid.
 */
@Keep
data class CreateStreamRequest(
    @b("title") val title: String = "",
    @b("description") val description: String = ""
)
