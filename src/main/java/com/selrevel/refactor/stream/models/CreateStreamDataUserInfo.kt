package com.selrevel.refactor.stream.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * badge is typed Any?, so readers must check its type before use.
 */
@Keep
data class CreateStreamDataUserInfo(
    @b("id") val id: String = "",
    @b("name") val name: String = "",
    @b("display_name") val displayName: String = "",
    @b("image") val image: String = "",
    @b("badge") val badge: Any? = null
)
