/*
 * Holds a new email with the password, and both default to empty strings, which also gives it a
 * no-argument constructor.
 */
package com.selrevel.datasource.api.data.profile

import unnamed.VE1

data class EditEmailBody(
    @field:VE1("email")
    val email: String = "",
    @field:VE1("password")
    val password: String = ""
)
