package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * id has no default and must be given. user may be null.
 */
@Keep
data class CreateStreamDataResponse(
    @b("id") val id: Int,
    @b("attributes") val attributes: CreateStreamDataAttribsResponse = CreateStreamDataAttribsResponse(),
    @b("user") val user: CreateStreamDataUserInfo? = null
)
