/*
 * Carries a love amount that is mutable and zero unless set, and @Keep guards it from shrinking.
 */
package com.selrevel.datasource.api.data.post.loves

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class GivedLovesBody(
    @field:SerializedName("amount")
    var amount: Int = 0
)
