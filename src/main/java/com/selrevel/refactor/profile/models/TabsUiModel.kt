/*
 * Holds one profile tab's data and can be serialized; -1 and empty strings mark values that were
 * never set.
 */
package com.selrevel.refactor.profile.models

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * @param tag - tag states if the tab is exclusive
 * */
data class TabsUiModel(
    val position: Int = -1,
    val quantity: Int = -1,
    @DrawableRes val resourceId: Int = -1,
    val userId: Int = -1,
    val isMyOwnTab: Boolean = false,
    val tag: String = "",
    val username: String = ""
) : Serializable {

    fun isExclusive(): Boolean {
        // The match is exact and case-sensitive, so any other tag, including the default, gives
        // false.
        return tag == "exclusive"
    }
}
