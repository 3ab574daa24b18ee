/*
 * Top-level user status reply whose "data" field holds the plan data.
 */
package com.selrevel.chat.model

import unnamed.JsonName

class UserStatusResponse {
    @JsonName("data")
    lateinit var data: UserPlanData
}
