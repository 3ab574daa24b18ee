/*
 * Kept content notification model: thumbnail and id strings plus a nullable comment id.
 */
package com.selrevel.model

import androidx.annotation.Keep

@Keep
data class ContentNotificationModel(
    val thumbnail: String = "",
    val id: String = "",
    val comment_id : Int? = null,
)
