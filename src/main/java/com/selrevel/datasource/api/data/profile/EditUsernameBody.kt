/*
 * Holds a new name that is empty by default, and as a plain class it lacks value equality.
 */
package com.selrevel.datasource.api.data.profile

import unnamed.VE1

class EditUsernameBody(
    @field:VE1("name")
    val name: String = ""
)
