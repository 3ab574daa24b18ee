/*
 * Holds the plan's id, type and attributes; attributes is lateinit, so reading it unset throws.
 */
package com.selrevel.chat.model

import unnamed.JsonName

class UserPlanData {
    @JsonName("id")
    var id: Int = 0

    @JsonName("type")
    var type: String = ""

    @JsonName("attributes")
    lateinit var attributes: UserPlanAttributes
}
