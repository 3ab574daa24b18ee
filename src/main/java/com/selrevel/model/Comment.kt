/*
 * Kept comment model with a single nullable id, null by default.
 */
package com.selrevel.model

import androidx.annotation.Keep

@Keep
data class Comment(
    var id: Int? = null
)
