/*
 * Carries terms acceptance, which is required, and an optional date of birth that stays null
 * unless given.
 */
package com.selrevel.datasource.api.data.profile

import unnamed.VE1

class PatchUserV4Body(
    @field:VE1("tos_accepted")
    val tosAccepted: Boolean,
    @field:VE1("dob")
    val dob: String?  = null
)
