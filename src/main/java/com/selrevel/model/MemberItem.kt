/*
 * Mutable row holding header text, a nullable Member and a nullable sent flag.
 */
package com.selrevel.model

import com.selrevel.datasource.api.data.followers.Member

data class MemberItem(
    var header: String = "",
    var member: Member?,
    var isSent: Boolean? = false
)
