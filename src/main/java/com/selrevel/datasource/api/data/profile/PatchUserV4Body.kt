/*
 * Carries terms acceptance, which is required, and an optional date of birth that stays null
 * unless given.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
class PatchUserV4Body(
    @field:SerializedName("tos_accepted")
    val tosAccepted: Boolean,
    @field:SerializedName("dob")
    val dob: String?  = null
)
