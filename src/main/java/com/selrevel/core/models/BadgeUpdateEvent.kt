package com.selrevel.core.models

import androidx.annotation.Keep
import t.q.e.q.b

/**
 * Built without show, the event starts as not shown.
 */
@Keep
data class BadgeUpdateEvent(
    @b("date") val date: String?,
    @b("show") val show: Boolean = false,
) {

    companion object {

    }
}
