/*
 * Carries a love amount that is mutable and zero unless set, and @Keep guards it from shrinking.
 */
package com.selrevel.datasource.api.data.post.loves

import androidx.annotation.Keep
import unnamed.VE1

@Keep
data class GivedLovesBody(
    @field:VE1("amount")
    var amount: Int = 0
)
